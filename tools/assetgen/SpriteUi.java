import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The UI sprites (V1 unless noted): every panel frame holds the collision areas its screen reads
 * (buttons, lists, text boxes, icon slots, bars) and draws each of them as a box, with a word on
 * the buttons whose text the game does not draw itself; element frames (pressed buttons, icons,
 * badges, bar parts) are boxes centred on the point the game paints them at. Screen frames take
 * HUD coordinates (800 x 480, y down) and store them relative to the screen centre, as the game
 * adds half the screen back; item frames take coordinates relative to their paint point.
 * Frames no code draws get a small numbered marker.
 */
class SpriteUi {

	static final int BTN = 0, PRESS = 1, CLOSE = 2, TXT = 3, DARK = 4, LIST = 5, SLOT = 6, BAR = 7, TAB = 8,
			TABON = 9, PANEL = 10, FILL = 11, LBTN = 12, ICON = 13;
	/** fill, border, word colour */
	static final int[][] STYLE = { { 0xFF388E3C, 0xFF1B5E20, -1 }, { 0xFFEF6C00, 0xFFBF360C, -1 },
			{ 0xFFC62828, 0xFF7F0000, -1 }, { 0xFFFFFFFF, 0xFFBDBDBD, 0xFF202020 }, { 0xFF455A64, 0xFF263238, -1 },
			{ 0xFFE3ECF3, 0xFF90A4AE, 0xFF202020 }, { 0xFFBBDEFB, 0xFF1976D2, 0xFF202020 },
			{ 0xFF9E9E9E, 0xFF616161, 0xFF202020 }, { 0xFFD7CCC8, 0xFF8D6E63, 0xFF202020 },
			{ 0xFFFFE082, 0xFFFF8F00, 0xFF202020 }, { 0xFFF3E9D2, 0xFF8D6E63, 0xFF202020 },
			{ 0xFF66BB6A, 0xFF2E7D32, 0xFF202020 }, { 0xFFA5D6A7, 0xFF388E3C, 0xFF202020 },
			{ 0xFFFFD54F, 0xFFF57F17, 0xFF202020 } };

	final SpriteFile s;
	final Set<Integer> defined = new HashSet<>();
	SpriteFile.Frame f;
	int ox, oy;
	/** swatch side; 96 for frames drawn as nine-patches with 45 px corners */
	int side = 8;

	SpriteUi(String name) {
		this(name, SpriteFile.V1);
	}

	SpriteUi(String name, int variant) {
		s = new SpriteFile(name, variant);
	}

	/** Starts a frame whose coordinates are HUD pixels (stored relative to the screen centre). */
	SpriteUi screen(int frame) {
		return start(frame, 400, 240);
	}

	/** Starts a frame whose coordinates are relative to its paint point. */
	SpriteUi item(int frame) {
		return start(frame, 0, 0);
	}

	private SpriteUi start(int frame, int x, int y) {
		if (!defined.add(frame))
			throw new IllegalStateException(s.name + " frame " + frame + " defined twice");
		f = s.frame(frame);
		ox = x;
		oy = y;
		side = 8;
		return this;
	}

	/** A backing panel (drawn, not an area). */
	SpriteUi bg(int x, int y, int w, int h) {
		return draw(PANEL, null, x, y, w, h);
	}

	/**
	 * A drawn box with an optional word, not an area. A word starting with '<' sits at the left
	 * end of the box, '>' at its right end, '^' at its top, so that text the game draws in the middle
	 * or at the right stays clear.
	 */
	SpriteUi draw(int style, String word, float x, float y, float w, float h) {
		rect(STYLE[style][1], x - ox, y - oy, w, h);
		rect(STYLE[style][0], x - ox + 2, y - oy + 2, w - 4, h - 4);
		if (word == null || word.isEmpty())
			return this;
		float cx = x - ox + w / 2, cy = y - oy + h / 2;
		int lw = (int) w - 4, lh = (int) h - 2;
		if (word.length() > 1 && (word.charAt(0) == '<' || word.charAt(0) == '>' || word.charAt(0) == '^')) {
			boolean left = word.charAt(0) != '^';
			String at = word;
			word = word.substring(1);
			int m = s.label(word, STYLE[style][2], left ? lw / 2 : lw, left ? lh : Math.min(lh, 18), 0);
			int[] mod = s.modules.get(m);
			if (at.charAt(0) == '<')
				cx = x - ox + 4 + mod[2] / 2f;
			else if (at.charAt(0) == '>')
				cx = x - ox + w - 4 - mod[2] / 2f;
			else
				cy = y - oy + 3 + mod[3] / 2f;
			s.center(f, m, cx, cy);
			return this;
		}
		s.center(f, s.label(word, STYLE[style][2], lw, lh, side == 8 ? 0 : 96), cx, cy);
		return this;
	}

	/** An element frame that only outlines a w x h box (a selection mark over a slot). */
	SpriteUi ring(int frame, int argb, int w, int h) {
		item(frame);
		rect(argb, -w / 2f, -h / 2f, w, 4);
		rect(argb, -w / 2f, h / 2f - 4, w, 4);
		rect(argb, -w / 2f, -h / 2f, 4, h);
		rect(argb, w / 2f - 4, -h / 2f, 4, h);
		return this;
	}

	private void rect(int argb, float x, float y, float w, float h) {
		int m = s.swatch(argb, side);
		s.put(f, m, x + w / 2 - side / 2f, y + h / 2 - side / 2f, w / side, h / side);
	}

	/** The next area, drawn in the given style with an optional word. */
	SpriteUi a(int style, String word, int x, int y, int w, int h) {
		draw(style, word, x, y, w, h);
		return hid(x, y, w, h);
	}

	/** The next area, not drawn here (another frame or the game draws it). */
	SpriteUi hid(int x, int y, int w, int h) {
		f.areas.add(new int[] { x - ox, y - oy, w, h });
		return this;
	}

	/** n areas stepping dx, dy; words are taken in turn from the comma-separated list, if any. */
	SpriteUi row(int style, String words, int n, int x, int y, int w, int h, int dx, int dy) {
		String[] ws = words == null ? new String[0] : words.split(",", -1);
		for (int i = 0; i < n; i++)
			a(style, i < ws.length ? ws[i] : null, x + i * dx, y + i * dy, w, h);
		return this;
	}

	/** An element frame: one box of w x h centred on the paint point. */
	SpriteUi el(int frame, int style, String word, int w, int h) {
		item(frame);
		return draw(style, word, -w / 2f, -h / 2f, w, h);
	}

	/** An element frame sized like area k of another frame. */
	SpriteUi elA(int frame, int style, String word, int areaFrame, int k) {
		int[] a = s.frames.get(areaFrame).areas.get(k);
		return el(frame, style, word, a[2], a[3]);
	}

	/** An empty frame. */
	SpriteUi none(int frame) {
		item(frame);
		return this;
	}

	/** Fills frames 0..count-1 that were not defined with a small numbered marker, then writes. */
	void write(File dir, int count) throws IOException {
		for (int i = 0; i < count; i++)
			if (!defined.contains(i))
				el(i, BAR, "" + i, 26, 20);
		if (s.frames.size() != count)
			throw new IllegalStateException(s.name + " has " + s.frames.size() + " frames, not " + count);
		s.write(dir);
	}

	static void generate(File dir) throws IOException {
		gameUi2(dir);
		gameUiR(dir);
		event(dir);
		small(dir);
	}

	// ---------------------------------------------------------------- GameUI2

	static void gameUi2(File dir) throws IOException {
		SpriteUi u = new SpriteUi("GameUI2");
		// main view HUD (gameui2Area): top bar texts, left column buttons
		u.screen(14)
				.a(BTN, "Task", 8, 60, 64, 52) // 0
				.a(DARK, null, 304, 6, 100, 34) // 1 gold
				.a(DARK, null, 206, 6, 64, 34) // 2 year (text at top)
				.a(DARK, null, 452, 6, 96, 34) // 3 coupon
				.a(ICON, "Pop", 580, 8, 30, 30) // 4 popularity icon (fly target)
				.a(DARK, null, 8, 6, 112, 34) // 5 clock digits
				.a(BTN, "Shop", 8, 118, 64, 52) // 6
				.a(ICON, "$", 274, 8, 28, 30) // 7 gold icon
				.a(ICON, "C", 422, 8, 28, 30) // 8 coupon icon
				.row(BAR, null, 3, 730, 8, 18, 14, 22, 0) // 9-11 spare status lights
				.a(BTN, "Setup", 728, 60, 64, 52) // 12
				.a(DARK, null, 630, 6, 90, 34) // 13 popularity
				.a(TXT, null, 126, 6, 76, 34) // 14 month (black text)
				.a(BTN, "Share", 728, 176, 64, 52) // 15
				.a(BTN, "Help", 728, 118, 64, 52) // 16
				.hid(8, 176, 64, 64); // 17 gift (drawn by GameUIR 126/163)
		// slide-out menu (menuArea2), a nine-patch with 45 px corners: items, window [7]
		u.screen(24);
		u.side = 96;
		u.draw(PANEL, null, 330, 414, 470, 62);
		u.hid(740, 418, 54, 54) // 0 toggle (frames 25/26)
				.row(BTN, "Dish,Staff,Desk,Ads,Stats,Prize", 6, 336, 418, 62, 54, 66, 0) // 1-6
				.hid(330, 414, 470, 62); // 7 window
		u.elA(25, BTN, "Close", 24, 0);
		u.elA(26, BTN, "Menu", 24, 0);
		// friends zone (zoneRect): panel [0] slides out from the toggle [4]
		u.screen(94).a(PANEL, null, 36, 414, 270, 62)
				.a(BTN, "Friend", 70, 420, 54, 50) // 1
				.a(BTN, "Like", 130, 420, 54, 50) // 2
				.a(BTN, "Mail", 190, 420, 54, 50) // 3
				.hid(8, 418, 56, 56) // 4 toggle (frame 95)
				.a(BTN, "Me", 250, 420, 54, 50); // 5
		u.elA(95, BTN, "Zone", 94, 4);
		// clock digits (RestTimeHandler draws frame 1+d with its left edge at the pen, centred
		// vertically)
		for (int d = 0; d < 10; d++) {
			u.item(1 + d);
			u.s.center(u.f, u.s.label("" + d, -1, 16, 24, 0), 7, 0);
		}
		u.el(41, ICON, "Ad", 24, 20);
		u.el(42, CLOSE, "!", 20, 20);
		u.el(0, ICON, "+", 24, 24);
		u.s.action(0);
		social(u);
		u.screen(15).bg(200, 80, 400, 320) // settings
				.a(BAR, null, 260, 110, 280, 30) // 0 music volume (fill = frame 16, knob = 18)
				.row(BTN, null, 4, 260, 170, 280, 46, 0, 54); // 1-4
		u.item(16);
		u.rect(0xFF66BB6A, -400, -240, 800, 480);
		u.el(18, LBTN, null, 18, 40);
		u.el(19, PRESS, null, 280, 46);
		u.item(23) // buttons under the piece being placed
				.a(BTN, "Turn", -100, -22, 56, 44) // 0
				.a(BTN, "Stock", -40, -22, 56, 44) // 1
				.a(BTN, "OK", 20, -22, 56, 44) // 2 (frame 40 over it)
				.a(PANEL, null, 80, -22, 30, 44); // 3 (only pressed)
		u.el(40, BTN, "OK", 56, 44); // puts the piece; accepts a friend request
		u.screen(43).draw(PANEL, null, 0, 318, 800, 162) // placing toolbar and lists
				.a(BTN, "Expand", 340, 324, 90, 44) // 0
				.a(BTN, "Opt1", 440, 324, 60, 44) // 1
				.a(BTN, "Opt2", 508, 324, 60, 44) // 2
				.hid(690, 324, 100, 44) // 3 done (frames 21/22)
				.hid(580, 324, 100, 44) // 4 shop (frame 11)
				.a(LIST, null, 44, 374, 712, 96) // 5 pieces (105 px each)
				.hid(4, 374, 36, 96).hid(760, 374, 36, 96) // 6, 7 arrows (GameUIR 37/38)
				.a(BAR, null, 19, 470, 762, 8) // 8 scroll bar (frame 128 x 13.6)
				.hid(44, 374, 712, 96) // 9 drag zone of the list (same box as 5)
				.draw(PANEL, null, 34, 324, 274, 44).hid(58, 324, 250, 44); // 10 tabs from x (50 px apart)
		u.el(11, BTN, "Shop", 100, 44);
		u.el(21, BTN, "OK", 100, 44);
		u.el(22, PRESS, "OK", 100, 44);
		u.el(28, BAR, null, 90, 44);
		u.el(44, PRESS, "Expand", 90, 44);
		u.el(45, PRESS, "Opt1", 60, 44);
		u.el(46, PRESS, "Opt2", 60, 44);
		u.el(47, TAB, "Deco", 44, 44);
		u.el(48, ICON, "$", 30, 30);
		u.el(49, TAB, null, 168, 300);
		u.item(50);
		Sprites.oval(u.s, u.f, 0xFFFFF9C4, -45, -45, 90, 90);
		u.screen(27).bg(10, 50, 780, 426) // help: the page image covers 104-679 x 62-417
				.a(DARK, null, 230, 424, 150, 44) // 0 page
				.hid(130, 424, 80, 44).hid(400, 424, 80, 44) // 1, 2 previous / next (frames 38 / 39)
				.row(TAB, null, 4, 14, 70, 84, 60, 0, 70) // 3-6 tabs (frames 30-37, titles 51-66)
				.hid(500, 424, 170, 50); // 7 close (GameUIR 109)
		for (int k = 0; k < 4; k++) {
			u.el(30 + 2 * k, PRESS, null, 84, 60);
			u.el(31 + 2 * k, TAB, null, 84, 60);
		}
		String[] tabs = { "Start", "Staff", "Menu", "More" };
		for (int i = 0; i < 16; i++)
			u.el(51 + i, ICON, tabs[i % 4], 70, 24);
		u.screen(38).draw(BTN, "<", 130, 424, 80, 44);
		u.screen(39).draw(BTN, ">", 400, 424, 80, 44);
		u.write(dir, 101);
	}

	// ---------------------------------------------------------------- GameUIR

	static void gameUiR(File dir) throws IOException {
		SpriteUi u = new SpriteUi("GameUIR");
		menu(u);
		shop(u);
		staff(u);
		panels(u);
		grade(u);
		for (int a = 0; a < 160; a++)
			u.s.action(126);
		u.write(dir, 190);
	}

	/** Dish menu (state 1): list, detail, locked note. */
	static void menu(SpriteUi u) {
		u.screen(20).bg(20, 20, 760, 440)
				.a(CLOSE, "X", 730, 26, 44, 40) // 0
				.a(DARK, null, 40, 30, 310, 40) // 1 title
				.a(ICON, "Menu", 360, 30, 70, 40) // 2
				.a(LIST, null, 40, 80, 310, 328) // 3 dish list (rows of 94)
				.a(BAR, null, 356, 80, 12, 328) // 4 scroll bar
				.a(TXT, null, 40, 414, 330, 36); // 5 main dishes
		u.item(21); // list row (310 x 94 around its centre)
		u.draw(PANEL, null, -153, -45, 306, 90)
				.a(SLOT, null, -148, -40, 80, 80) // 0 icon
				.a(DARK, null, -62, -40, 136, 30) // 1 name
				.a(DARK, null, 80, -40, 68, 30) // 2 price / progress text
				.row(ICON, null, 5, -62, -4, 22, 22, 26, 0) // 3-7 stars
				.a(BAR, null, 72, -4, 76, 22) // 8
				.a(BAR, null, -62, 22, 200, 16); // 9 study progress
		u.item(22).draw(DARK, null, -153, -45, 306, 90);
		u.elA(23, SLOT, "?", 21, 0);
		u.item(172).draw(ICON, "$", 62, -39, 16, 28);
		u.el(27, ICON, "*", 20, 20);
		u.el(130, BAR, null, 8, 60);
		u.el(131, BTN, null, 14, 30);
		u.screen(28) // detail of an open dish
				.a(DARK, null, 390, 80, 370, 40) // 0 name
				.a(SLOT, null, 390, 130, 96, 96) // 1 icon
				.row(SLOT, null, 5, 500, 132, 30, 30, 36, 0) // 2-6 stars
				.a(DARK, null, 500, 180, 170, 36) // 7 price
				.a(TXT, null, 390, 234, 370, 30) // 8 ingredients title
				.row(DARK, "Veg,Meat,Sea,Other", 4, 390, 272, 86, 40, 94, 0) // 9-12
				.a(BTN, null, 390, 340, 180, 56) // 13 upgrade
				.a(BTN, null, 590, 340, 170, 56) // 14 main dish
				.a(PANEL, null, 690, 130, 70, 40); // 15 main dish badge spot
		u.screen(29).a(DARK, null, 390, 80, 370, 40).a(DARK, null, 390, 130, 370, 200);
		u.elA(24, BTN, null, 28, 13).hid(-86, -14, 110, 28).hid(30, -14, 50, 28);
		u.elA(25, PRESS, null, 28, 13);
		u.el(26, ICON, "*", 22, 22);
		u.el(30, ICON, "$", 24, 24);
		u.el(136, CLOSE, "Main", 64, 34);
	}

	/** Shop (state 2): tabs, furniture cards, food materials, currency packs. */
	static void shop(SpriteUi u) {
		u.screen(0).bg(20, 20, 760, 440)
				.a(CLOSE, "X", 730, 26, 44, 40) // 0
				.a(DARK, "<$", 470, 32, 120, 34) // 1 gold
				.a(DARK, "<C", 600, 32, 120, 34) // 2 coupons
				.a(LIST, null, 40, 96, 720, 292) // 3 card list (143 px per card)
				.a(BAR, null, 84, 398, 632, 14) // 4 scroll bar (track = frame 128 x 11.3)
				.a(PANEL, null, 64, 30, 380, 52); // 5 tab row: tab i at x + 50 i (+100 after the open one)
		String[] tabs = { "Desk", "Wall", "Floor", "Food", "Pay" };
		for (int i = 0; i < 5; i++)
			u.el(6 + i, TAB, tabs[i], 44, 44);
		u.f.areas.add(new int[] { -24, -24, 48, 48 }); // frame 10 area 0: a tab's hit box
		u.item(11).draw(TABON, null, -24, -24, 148, 48).hid(-24, -24, 148, 48);
		u.item(13) // furniture card, 136 x 286 around its centre
				.draw(PANEL, null, -68, -143, 136, 286)
				.a(TXT, null, -64, -140, 128, 26) // 0 name
				.a(TXT, null, -64, -26, 128, 22) // 1 owned count
				.a(SLOT, null, -64, 52, 26, 26) // 2 currency
				.a(TXT, null, -36, 52, 100, 26) // 3 price
				.a(TXT, null, -64, 0, 58, 22) // 4 comfort
				.a(TXT, null, -64, 26, 58, 22) // 5 decoration
				.a(BTN, null, -60, 88, 120, 40) // 6 buy
				.a(BAR, null, -4, 3, 68, 16) // 7 comfort bar
				.a(BAR, null, -4, 29, 68, 16) // 8 decoration bar
				.a(SLOT, null, -40, -110, 80, 80) // 9 icon
				.a(PANEL, null, 42, -112, 24, 22); // 10 "in use" badge
		u.elA(14, CLOSE, "Use", 13, 10);
		u.elA(15, ICON, "C", 13, 2);
		u.elA(16, ICON, "$", 13, 2);
		u.elA(17, BTN, null, 13, 6);
		u.elA(18, FILL, null, 13, 8);
		u.elA(19, FILL, null, 13, 7);
		u.elA(81, ICON, null, 13, 1);
		u.el(128, BAR, null, 56, 8);
		u.el(129, BTN, null, 24, 16);
		u.screen(12) // food materials
				.row(SLOT, "^Veg,^Meat,^Sea,^Misc", 4, 60, 100, 140, 110, 170, 0) // 0-3
				.a(BTN, "+10", 680, 296, 60, 40) // 4
				.a(BTN, "-10", 60, 296, 60, 40) // 5
				.a(BAR, null, 136, 304, 528, 24) // 6 amount slider
				.a(TXT, null, 60, 226, 300, 30) // 7 title
				.a(BTN, null, 600, 396, 140, 44) // 8 buy
				.a(PANEL, null, 136, 262, 528, 32) // 9 amount label row
				.a(DARK, null, 60, 350, 460, 34) // 10 gold arithmetic
				.a(TXT, null, 530, 350, 210, 34); // 11 note
		u.ring(54, 0xFFFF8F00, 140, 110);
		u.item(50);
		u.rect(0xFF66BB6A, -400, -240, 800, 480); // slider fill, clipped by the game
		u.el(51, BTN, null, 18, 36);
		u.el(52, LBTN, null, 18, 36);
		u.el(53, PRESS, null, 18, 36);
		u.screen(4); // currency packs: 4 x 3 cells of name, price, buy button
		for (int k = 0; k < 12; k++)
			u.a(BTN, null, 65 + k % 4 * 180, 152 + k / 4 * 100, 120, 40);
		for (int k = 0; k < 11; k++)
			u.a(TXT, null, 80 + k % 4 * 180, 126 + k / 4 * 100, 90, 24);
		u.a(TXT, "Extra", 45 + 3 * 180, 294, 160, 30); // 23
		for (int k = 0; k < 11; k++)
			u.a(DARK, null, 45 + k % 4 * 180, 94 + k / 4 * 100, 160, 30);
		u.elA(5, PRESS, null, 4, 0);
	}

	/** Staff card (staffDetials, frame 33), 156 x 270 around its paint point. */
	static void staffCard(SpriteUi u) {
		u.item(33).draw(PANEL, null, -78, -135, 156, 270)
				.a(SLOT, null, -74, -131, 36, 36) // 0 role badge
				.a(TXT, null, -34, -131, 108, 36) // 1 name
				.row(SLOT, null, 5, -62, -90, 22, 22, 25, 0) // 2-6 stars
				.a(TXT, null, -50, -64, 84, 100) // 7 portrait
				.row(DARK, null, 3, -74, 42, 46, 24, 51, 0) // 8 charm, 9 speed, 10 skill
				.a(TXT, null, -74, 72, 40, 24) // 11 level
				.a(TXT, null, -30, 72, 104, 24) // 12 price
				.a(BAR, null, -74, 102, 148, 14) // 13 exp
				.a(SLOT, null, 38, -64, 36, 36) // 14 training badge (frames 83-88, 166)
				.a(PANEL, null, 38, -24, 36, 20); // 15
		u.item(100).draw(TABON, null, -78, -135, 156, 270); // rare card
		u.item(91).draw(ICON, null, -78, -135, 156, 270); // 5-star card
		u.ring(82, 0xFF8D6E63, 156, 270);
		u.ring(104, 0xFFFF8F00, 156, 270);
		u.ring(103, 0xFFF57F17, 156, 270);
		u.elA(101, TAB, null, 33, 0);
		u.elA(105, ICON, null, 33, 0);
		u.elA(106, TABON, null, 33, 0);
		u.elA(34, LBTN, "Cook", 33, 0);
		u.elA(35, LBTN, "Wait", 33, 0);
		u.elA(36, LBTN, "Greet", 33, 0);
		u.elA(39, FILL, null, 33, 13);
		for (int i = 0; i < 6; i++)
			u.elA(83 + i, ICON, "T" + (i + 1), 33, 14);
		u.elA(166, ICON, "Dish", 33, 14);
		u.el(96, TXT, null, 40, 40);
		u.el(97, FILL, "OK", 40, 40);
	}

	/** Staff screens (state 7): list, card, store, search, hire, detail, merge, post, suits. */
	static void staff(SpriteUi u) {
		staffCard(u);
		u.screen(32).bg(20, 20, 760, 440)
				.a(LIST, null, 68, 72, 664, 276) // 0 staff cards (162 px each)
				.hid(26, 160, 36, 100) // 1 left (frame 37 mirrored)
				.hid(738, 160, 36, 100) // 2 right
				.a(DARK, null, 260, 26, 280, 40) // 3 title
				.a(BTN, "Hire", 440, 380, 130, 56) // 4
				.a(BTN, "Store", 590, 380, 130, 56) // 5
				.a(CLOSE, "X", 730, 26, 44, 40) // 6 back
				.a(DARK, ">Cook", 40, 380, 170, 34) // 7 cooks
				.a(DARK, ">Greet", 220, 380, 170, 34) // 8 greeters
				.a(BAR, null, 137, 354, 526, 14); // 9 scroll bar (frame 128 x 9.4)
		u.elA(37, BTN, ">", 32, 2);
		u.elA(38, PRESS, ">", 32, 2);
		u.screen(94).bg(20, 20, 760, 440) // choose staff to merge (with frame 32's list, arrows, title)
				.a(LIST, null, 68, 72, 664, 276).a(BTN, "<", 26, 160, 36, 100).a(BTN, ">", 738, 160, 36, 100)
				.a(DARK, null, 260, 26, 280, 40)
				.hid(250, 384, 120, 40) // 4 OK (frame 17)
				.hid(440, 384, 120, 40) // 5 cancel (frame 17)
				.draw(BAR, null, 137, 354, 526, 14);
		u.screen(46).bg(20, 20, 760, 440) // staff store: two staff x five head styles
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(CLOSE, "X", 730, 26, 44, 40) // 1 back
				.row(SLOT, null, 5, 60, 76, 120, 150, 136, 0) // 2-6
				.row(SLOT, null, 5, 60, 236, 120, 150, 136, 0) // 7-11
				.hid(60, 398, 60, 44) // 12 previous page (frame 48/49 mirrored)
				.hid(680, 398, 60, 44) // 13 next page
				.a(DARK, null, 340, 398, 120, 44); // 14 page
		u.el(48, PRESS, ">", 60, 44);
		u.el(49, BTN, ">", 60, 44);
		u.el(89, TABON, null, 96, 12);
		u.el(90, TAB, null, 96, 12);
		u.el(92, BAR, "Lock", 60, 40);
		u.screen(43).bg(200, 110, 400, 260) // searching
				.a(DARK, null, 220, 126, 360, 40).a(SLOT, null, 340, 190, 120, 120);
		u.el(44, ICON, "Find", 48, 48);
		u.screen(45).bg(220, 36, 360, 414) // new staff / new dish
				.a(PANEL, null, 322, 50, 156, 280) // 0 card spot
				.a(LBTN, null, 330, 370, 140, 50); // 1 OK
		u.screen(47).hid(322, 50, 156, 280).hid(330, 370, 140, 50); // same spots as frame 45
		u.elA(134, TXT, null, 45, 0);
		u.screen(42).bg(20, 20, 760, 440) // ways to hire
				.a(DARK, ">$", 60, 222, 220, 34) // 0 price
				.a(DARK, ">C", 300, 222, 220, 34) // 1 price
				.a(TXT, null, 60, 150, 220, 30) // 2 caption
				.a(TXT, null, 300, 150, 220, 30) // 3 caption
				.a(TXT, null, 60, 186, 220, 30) // 4 stars
				.a(TXT, null, 300, 186, 220, 30) // 5 stars
				.a(TXT, null, 200, 28, 400, 40) // 6 title
				.a(BTN, null, 300, 382, 200, 50) // 7 close
				.a(TXT, null, 60, 76, 680, 64) // 8 text
				.a(BTN, "Hire", 60, 264, 220, 60) // 9
				.a(BTN, "Hire", 300, 264, 220, 60) // 10
				.a(DARK, ">C", 540, 222, 200, 34) // 11 price
				.a(LBTN, null, 540, 264, 200, 60) // 12 hire 11
				.a(TXT, null, 540, 186, 200, 30); // 13 stars
		u.screen(40).bg(20, 20, 760, 440) // one staff member: train, suits, fire, post, merge
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(BTN, "Suits", 590, 86, 160, 56) // 1
				.a(PANEL, null, 50, 76, 164, 280) // 2 card spot
				.a(BTN, "Fire", 590, 152, 160, 56) // 3
				.a(BTN, "Post", 590, 218, 160, 56) // 4
				.a(BTN, "Merge", 590, 284, 160, 56) // 5
				.a(BTN, null, 590, 380, 160, 54); // 6 close
		for (int i = 0; i < 6; i++)
			u.a(BTN, "<T" + (i + 1), 236 + i % 2 * 172, 86 + i / 2 * 80, 164, 70); // 7-12 training
		u.screen(173).draw(BAR, "Busy", 232, 82, 344, 238); // dims over the training buttons
		u.screen(175).draw(BAR, null, 586, 82, 168, 262);
		u.screen(174).draw(BAR, "Study", 46, 72, 172, 288);
		u.screen(93).bg(20, 20, 760, 440) // merge
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(CLOSE, "X", 730, 26, 44, 40) // 1 back
				.a(PANEL, null, 430, 76, 164, 280) // 2 cards merged in
				.a(PANEL, null, 90, 76, 164, 280) // 3 staff member
				.a(BTN, null, 250, 384, 160, 50) // 4 merge
				.a(BTN, null, 430, 384, 160, 50) // 5 fill
				.hid(620, 176, 110, 80); // 6 choose (frame 98)
		u.elA(98, BTN, "+Add", 93, 6);
		u.el(99, TXT, "Empty", 156, 270);
		u.screen(95).bg(20, 20, 760, 440) // merge result
				.a(PANEL, null, 260, 336, 500, 30) // 0
				.a(DARK, null, 260, 26, 280, 40) // 1 title
				.row(DARK, null, 4, 270, 96, 140, 44, 0, 62) // 2-5 names
				.row(DARK, null, 4, 430, 96, 130, 44, 0, 62) // 6-9 before
				.row(DARK, null, 4, 600, 96, 140, 44, 0, 62) // 10-13 after
				.a(LBTN, null, 330, 384, 140, 50) // 14 OK
				.a(PANEL, null, 60, 76, 164, 280); // 15 card
		u.screen(102).bg(200, 96, 400, 292) // post
				.a(DARK, null, 220, 108, 360, 40) // 0 title
				.a(BTN, "Cook", 230, 170, 160, 60) // 1
				.a(BTN, "Waiter", 410, 170, 160, 60) // 2
				.a(BTN, "Greeter", 230, 250, 160, 60) // 3
				.a(BTN, null, 410, 250, 160, 60); // 4 standby
		u.screen(179).bg(20, 20, 760, 440) // suits (tab at 286-434, 106-154 is drawn by the game)
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(CLOSE, "X", 730, 26, 44, 40) // 1 back
				.a(PANEL, null, 36, 348, 228, 36) // 2
				.a(TXT, null, 46, 84, 208, 30) // 3 name
				.a(SLOT, null, 90, 124, 120, 110) // 4 figure
				.hid(460, 106, 140, 48) // 5 shop / store (frame 180 / 188)
				.a(TXT, "Suits", 620, 106, 140, 48) // 6
				.a(LIST, null, 280, 162, 480, 214) // 7 suit cards (150 px each)
				.a(BAR, null, 352, 384, 336, 12) // 8 scroll bar (frame 128 x 6)
				.a(DARK, "<$", 470, 404, 140, 36) // 9 gold
				.a(DARK, "<C", 620, 404, 140, 36) // 10 coupons
				.hid(46, 244, 60, 44) // 11 (frame 48/49 at 0.8, mirrored)
				.hid(194, 244, 60, 44) // 12
				.hid(56, 396, 188, 46) // 13 buy / wear (frame 181)
				.hid(46, 300, 60, 44) // 14 previous staff (0.6)
				.hid(194, 300, 60, 44); // 15 next staff
		u.elA(180, BTN, "^Shop", 179, 5);
		u.elA(188, LBTN, "^Store", 179, 5);
		u.elA(181, BTN, null, 179, 13);
		u.el(182, TAB, "Suit", 44, 44);
		u.item(187).draw(PANEL, null, -73, -100, 146, 200) // suit card
				.a(TXT, null, -69, -96, 138, 26) // 0 name
				.a(SLOT, null, -34, -34, 68, 68) // 1 icon
				.a(TXT, null, -69, 40, 60, 24) // 2 count
				.a(PANEL, null, 30, -66, 36, 22) // 3 worn mark
				.a(SLOT, null, -69, 68, 26, 26) // 4 currency
				.a(TXT, null, -40, 68, 108, 26); // 5 price
	}

	/** The common backing of frame 2 (ad screen): panel, title (achieveRect[0]), close and money (shopArea). */
	static void panels(SpriteUi u) {
		u.screen(2).bg(20, 20, 760, 440).draw(DARK, null, 120, 28, 320, 40).draw(CLOSE, "X", 730, 26, 44, 40)
				.draw(DARK, "<$", 470, 32, 120, 34).draw(DARK, "<C", 600, 32, 120, 34);
		u.screen(60) // ads: four offers, gold and coupon sliders
				.row(SLOT, "^Ad1,^Ad2,^Ad3,^Ad4", 4, 60, 90, 140, 110, 178, 0) // 0-3
				.a(BAR, null, 110, 250, 500, 24) // 4 gold
				.a(BTN, null, 330, 384, 140, 50) // 5 buy
				.a(BAR, null, 110, 310, 500, 24) // 6 coupons
				.a(TXT, null, 630, 246, 120, 32) // 7
				.a(TXT, null, 630, 306, 120, 32) // 8
				.draw(ICON, "$", 60, 246, 40, 32).draw(ICON, "C", 60, 306, 40, 32);
		u.screen(55).bg(120, 20, 560, 440) // tasks
				.a(LIST, null, 140, 76, 520, 300) // 0 rows of 70
				.a(BTN, null, 340, 398, 120, 40) // 1 back
				.a(DARK, null, 260, 28, 280, 40); // 2 title
		u.item(57).draw(PANEL, null, -258, -33, 516, 66) // task row
				.a(TXT, null, -250, -28, 360, 56) // 0 name
				.a(DARK, null, 130, -20, 120, 40); // 1 progress / claim (frame 17)
		u.screen(56).bg(120, 20, 560, 440).draw(DARK, null, 260, 28, 280, 40) // task detail
				.a(TXT, null, 140, 80, 520, 70) // 0 text
				.a(TXT, null, 140, 160, 120, 34) // 1 progress label
				.a(TXT, null, 140, 204, 520, 34) // 2 reward label
				.a(TXT, null, 140, 246, 200, 70) // 3 reward (food icon at its bottom)
				.a(SLOT, null, 360, 262, 40, 40) // 4 currency
				.a(BTN, null, 340, 398, 120, 40) // 5 back
				.a(PANEL, null, 560, 262, 100, 40) // 6
				.a(BAR, null, 270, 168, 200, 16) // 7 progress
				.a(TXT, null, 410, 262, 140, 40); // 8 reward value
		u.el(58, BAR, null, 200, 16);
		u.el(59, FILL, null, 200, 16);
		u.el(3, CLOSE, "+1", 26, 26); // popularity pick-up
		u.el(159, ICON, "$", 26, 26); // gold pick-up
		u.screen(61).bg(20, 20, 760, 440).draw(DARK, null, 36, 118, 340, 310).draw(DARK, null, 390, 118, 370, 256)
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(BTN, null, 40, 76, 120, 36).a(BTN, null, 170, 76, 120, 36) // 1, 2 this / last month
				.a(DARK, null, 160, 124, 100, 30).a(DARK, null, 270, 124, 100, 30) // 3, 4 column heads
				.row(DARK, null, 6, 44, 160, 110, 32, 0, 36) // 5-10 rows
				.a(DARK, null, 160, 384, 100, 32).a(DARK, null, 270, 384, 100, 32) // 11, 12 totals
				.row(BTN, null, 3, 400, 76, 52, 36, 60, 0) // 13-15 chart kinds (frames 62-66)
				.a(CLOSE, "X", 730, 26, 44, 40) // 16
				.row(BAR, null, 12, 458, 344, 20, 20, 25, 0) // 17-28 months
				.a(DARK, null, 590, 76, 170, 36) // 29 chart title
				.a(BTN, null, 400, 384, 100, 32).a(BTN, null, 510, 384, 100, 32) // 30, 31
				.row(DARK, null, 5, 394, 150, 56, 20, 0, 44); // 32-36 scale (bottom of 36 = chart base)
		u.el(62, BTN, null, 52, 36);
		u.el(63, PRESS, null, 52, 36);
		u.el(64, LBTN, "Profit", 44, 28);
		u.el(65, LBTN, "Guests", 44, 28);
		u.el(66, LBTN, "Happy", 44, 28);
		u.el(67, PRESS, null, 120, 36);
		u.el(68, BTN, null, 100, 32);
		u.screen(69).bg(20, 20, 760, 440) // achievements
				.a(DARK, null, 120, 28, 320, 40) // 0 title
				.a(LIST, null, 84, 76, 632, 370) // 1 rows of 100, two per row
				.a(BAR, null, 724, 76, 14, 370) // 2 scroll bar
				.a(CLOSE, "X", 730, 26, 44, 40); // 3
		for (int k = 0; k < 2; k++) {
			int c = k == 0 ? -151 : 151;
			u.item(70 + k).draw(PANEL, null, c - 145, -47, 290, 94)
					.a(DARK, null, c - 141, -44, 170, 38) // 0 name
					.a(DARK, null, c - 141, 2, 200, 16) // 1 progress
					.a(DARK, null, c - 141, 20, 100, 22) // 2 reward label
					.a(DARK, null, c + 34, -44, 44, 44) // 3 reward icon
					.a(DARK, null, c + 82, -44, 60, 44) // 4 reward value
					.a(LBTN, "View", c + 64, 2, 78, 40); // 5 opens frame 74
			u.ring(107 + k, 0xFFFF8F00, 290, 94);
			u.f.parts.forEach(p -> p[1] += c);
		}
		u.el(161, ICON, "$", 40, 40);
		u.el(162, ICON, "C", 40, 40);
		u.el(73, BTN, null, 14, 30);
		u.screen(74).bg(200, 120, 400, 240) // one achievement
				.hid(320, 292, 160, 50) // 0 claim (frames 75/76)
				.a(DARK, null, 220, 136, 360, 40) // 1 name
				.a(DARK, null, 220, 184, 360, 90); // 2 detail
		u.el(75, BTN, null, 160, 50);
		u.el(76, BAR, null, 160, 50);
		u.screen(110).bg(20, 20, 760, 440) // daily reward
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.hid(350, 384, 100, 44) // 1 claim (GameUI2 21/22)
				.a(TXT, null, 520, 384, 240, 44) // 2
				.hid(26, 160, 36, 100).hid(738, 160, 36, 100) // 3, 4 arrows (37/38)
				.a(LIST, null, 76, 80, 648, 264); // 5 days (148 px each)
		u.item(111).draw(PANEL, null, -72, -128, 144, 256)
				.a(DARK, null, -70, 84, 140, 40) // 0 text
				.a(SLOT, null, -60, -120, 120, 110) // 1 glow and stamp
				.a(SLOT, null, -40, -4, 80, 80); // 2 day icon
		for (int d = 0; d < 7; d++) {
			u.el(112 + 2 * d, TAB, "Day" + (d + 1), 80, 80);
			u.el(113 + 2 * d, TABON, "Day" + (d + 1), 80, 80);
		}
		u.item(126);
		Sprites.oval(u.s, u.f, 0xFFFFF59D, -45, -45, 90, 90);
		u.el(127, PRESS, "Gift", 60, 60);
		u.el(163, PRESS, "Gift", 56, 56);
		u.el(132, ICON, "$", 80, 30);
		u.el(133, ICON, "C", 80, 30);
		u.screen(135).bg(80, 80, 640, 320) // something new unlocked
				.a(SLOT, null, 110, 96, 140, 184) // 0 figure
				.a(DARK, null, 270, 110, 420, 180) // 1 text
				.hid(340, 320, 120, 40); // 2 OK (frame 17 / 5)
		u.screen(160).bg(20, 20, 760, 440) // merchant
				.a(CLOSE, "X", 730, 26, 44, 40) // 0
				.a(DARK, "<$", 60, 30, 160, 36) // 1
				.a(DARK, "<C", 240, 30, 160, 36) // 2
				.row(PANEL, null, 4, 56, 80, 168, 300, 176, 0) // 3-6 cards
				.a(BTN, "Refresh", 580, 392, 150, 46) // 7
				.a(DARK, null, 380, 392, 190, 46) // 8
				.hid(336, 398, 34, 34) // 9 (GameUI2 48)
				.a(DARK, null, 60, 392, 260, 46); // 10
		u.screen(164).bg(100, 40, 600, 400).draw(DARK, null, 260, 46, 280, 40) // gift pack (title at rewardRect[0] + 20)
				.a(PANEL, null, 120, 250, 560, 40) // 0
				.a(BTN, null, 200, 310, 180, 56) // 1 buy / get
				.row(SLOT, null, 5, 140, 124, 96, 96, 108, 0) // 2 gift, 3 wall, 4 floor, 5 desk, 6 decoration
				.hid(420, 312, 170, 50); // 7 close (frame 109)
		u.el(109, BTN, "OK", 170, 50);
		u.screen(165).bg(60, 20, 680, 440) // offline earnings
				.hid(540, 392, 170, 50) // 0 OK (frame 109)
				.a(TXT, null, 80, 30, 400, 40) // 1 title
				.a(DARK, null, 80, 214, 300, 32).a(DARK, null, 400, 214, 300, 32) // 2, 3 heads
				.row(SLOT, null, 5, 100, 254, 56, 56, 120, 0) // 4-8 dishes
				;
		for (int i = 0; i < 5; i++)
			u.a(DARK, null, 80 + i * 120, 316, 96, 30).a(DARK, null, 80 + i * 120, 350, 96, 30); // 9-18 sold counts
		u.a(TXT, null, 80, 80, 200, 36).a(TXT, null, 80, 122, 200, 36).a(TXT, null, 80, 164, 200, 36) // 19-21
				.a(DARK, null, 290, 80, 160, 36).a(DARK, null, 290, 122, 160, 36).a(DARK, null, 290, 164, 160, 36); // 22-24
		u.screen(167).bg(20, 20, 760, 440) // dish study / upgrade
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(TXT, null, 180, 86, 300, 34) // 1 odds
				.a(TXT, null, 500, 86, 50, 34) // 2
				.a(TXT, null, 180, 130, 300, 34) // 3 money / time
				.a(TXT, null, 500, 130, 50, 34) // 4
				.hid(60, 300, 220, 50) // 5 speed up (frame 169)
				.a(PANEL, null, 570, 70, 164, 280) // 6 staff card (choose staff)
				.a(SLOT, null, 60, 80, 100, 100) // 7 dish
				.a(BAR, null, 60, 236, 400, 24) // 8 money slider (frames 176/177)
				.hid(300, 300, 220, 50) // 9 start / cancel (frame 169)
				.a(BTN, "Back", 60, 380, 160, 50) // 10
				.a(BAR, null, 180, 182, 200, 16); // 11 progress
		u.el(169, BTN, null, 220, 50);
		u.screen(176).draw(FILL, null, 60, 236, 400, 24);
		u.screen(177).draw(BAR, null, 60, 236, 400, 24);
		u.screen(178).draw(TAB, "Staff", 570, 354, 164, 30);
		u.screen(168).bg(20, 20, 760, 440) // choose the studying staff
				.a(LIST, null, 68, 72, 664, 276) // 0
				.hid(26, 160, 36, 100).hid(738, 160, 36, 100) // 1, 2 arrows
				.a(DARK, null, 260, 26, 280, 40) // 3 title
				.a(PANEL, null, 60, 384, 150, 50).a(PANEL, null, 230, 384, 150, 50) // 4, 5
				.a(CLOSE, "X", 730, 26, 44, 40) // 6 back
				.a(PANEL, null, 420, 384, 150, 50).a(PANEL, null, 590, 384, 150, 50) // 7, 8
				.a(BAR, null, 137, 354, 526, 14); // 9
		u.screen(170).bg(200, 60, 400, 360) // study result
				.a(DARK, null, 220, 236, 360, 36) // 0 name
				.a(PANEL, null, 290, 280, 140, 30) // 1 stars
				.a(SLOT, null, 350, 124, 100, 100) // 2 dish
				.a(DARK, null, 220, 72, 360, 40) // 3 title
				.a(BTN, null, 330, 340, 140, 50); // 4 OK
		u.screen(171).bg(200, 60, 400, 360).draw(DARK, null, 220, 236, 360, 36).draw(DARK, null, 220, 72, 360, 40)
				.draw(BTN, null, 330, 340, 140, 50).draw(BAR, "Failed", 350, 124, 100, 100);
	}

	/** Restaurant review (state 15): three pages. */
	static void grade(SpriteUi u) {
		u.screen(137).bg(20, 20, 760, 440)
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(DARK, null, 580, 396, 160, 40) // 1
				.row(DARK, null, 3, 240, 130, 150, 40, 0, 90) // 2-4 row names
				.a(DARK, null, 240, 396, 200, 40) // 5
				.row(DARK, null, 3, 630, 130, 110, 40, 0, 90) // 6-8
				.a(DARK, null, 450, 396, 120, 40) // 9 total
				.row(SLOT, null, 3, 400, 120, 120, 60, 0, 90) // 10-12 score cards (frames 140-145)
				.row(DARK, null, 3, 530, 120, 90, 60, 0, 90) // 13-15 big digits
				.a(SLOT, null, 60, 290, 160, 120) // 16 dish
				.a(SLOT, null, 60, 80, 160, 200) // 17 staff
				.a(DARK, null, 240, 76, 500, 36); // 18
		for (int i = 0; i < 3; i++) {
			u.elA(140 + i, LBTN, "ABC".substring(i, i + 1), 137, 10);
			u.elA(143 + i, TAB, "?", 137, 10);
		}
		u.screen(153).draw(TXT, "Tap", 340, 444, 120, 30);
		u.screen(138).bg(20, 20, 760, 440)
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.row(BAR, null, 3, 210, 214, 360, 32, 0, 50) // 1-3 bars (fills 155-157)
				.a(DARK, null, 60, 370, 440, 44) // 4
				.a(SLOT, null, 70, 80, 110, 110).a(SLOT, null, 345, 80, 110, 110).a(SLOT, null, 620, 80, 110, 110) // 5-7
				.row(DARK, null, 3, 60, 210, 140, 40, 0, 50) // 8-10
				.row(DARK, null, 3, 580, 210, 150, 40, 0, 50) // 11-13
				.hid(560, 370, 170, 50); // 14 next (frame 109)
		for (int i = 0; i < 3; i++)
			u.elA(155 + i, FILL, null, 138, 1);
		u.el(154, ICON, "Deco", 60, 60);
		u.screen(139).bg(20, 20, 760, 440)
				.hid(80, 80, 200, 60).hid(520, 80, 200, 60) // 0, 1 ribbons (frame 189)
				.a(DARK, null, 300, 80, 200, 60) // 2 title
				.hid(300, 392, 200, 50) // 3 OK (frame 109)
				.hid(250, 160, 300, 120) // 4 grade (frame 146 + grade)
				.a(DARK, null, 200, 292, 400, 44) // 5
				.a(DARK, null, 200, 342, 400, 40); // 6
		for (int i = 0; i < 6; i++)
			u.el(146 + i, TABON, "Grade " + i, 300, 120);
		u.el(189, ICON, null, 200, 60);
	}

	/** GameUI2 social screens: friend's restaurant, ranking, messages, friends. */
	static void social(SpriteUi u) {
		u.screen(67).bg(8, 8, 380, 110) // visiting a friend's restaurant (over the map)
				.hid(720, 8, 72, 44) // 0 home (frames 68+i)
				.hid(640, 8, 72, 44) // 1
				.hid(640, 400, 72, 44).hid(720, 400, 72, 44) // 2 dislike, 3 like (counts under them)
				.a(DARK, null, 236, 80, 140, 28) // 4 score
				.a(DARK, null, 88, 80, 140, 28) // 5 popularity
				.a(DARK, null, 88, 16, 200, 28) // 6 name
				.a(DARK, null, 88, 48, 200, 28) // 7 nick
				.a(SLOT, null, 16, 16, 64, 64) // 8 head
				.a(SLOT, null, 300, 16, 64, 56) // 9 rank icon
				.hid(560, 400, 72, 44); // 10 add friend (frame 100)
		String[] fb = { "Home", "Info", "Boo", "Like" };
		for (int i = 0; i < 4; i++)
			u.el(68 + i, BTN, fb[i], 72, 44);
		u.el(100, BTN, "+Friend", 72, 44);
		u.screen(72).bg(20, 20, 760, 440) // ranking
				.a(TAB, null, 40, 76, 150, 40).a(TAB, null, 200, 76, 150, 40) // 0, 1 tabs (frame 73 when chosen)
				.a(LIST, null, 40, 124, 680, 260) // 2 rows of 45
				.a(BAR, null, 728, 124, 14, 260) // 3
				.a(CLOSE, "X", 730, 26, 44, 40) // 4 close
				.a(DARK, null, 260, 26, 280, 40) // 5 title
				.a(DARK, "<#", 40, 394, 200, 40).a(DARK, "<Pts", 260, 394, 200, 40) // 6, 7 mine
				.a(TAB, null, 360, 76, 150, 40); // 8 random tab
		u.el(73, TABON, null, 150, 40);
		u.screen(81).draw(LIST, null, 40, 124, 680, 260);
		u.screen(99).a(LIST, null, 40, 124, 680, 260).a(BAR, null, 728, 124, 14, 260); // random cafes
		u.item(76).draw(PANEL, null, -338, -21, 676, 42) // ranking row
				.a(BTN, null, -334, -19, 120, 38).a(DARK, null, -200, -19, 400, 38).a(DARK, null, 210, -19, 124, 38);
		u.screen(77).bg(20, 20, 760, 440) // messages
				.a(LIST, null, 40, 76, 680, 300) // 0 rows of 85
				.a(BAR, null, 728, 76, 14, 300) // 1
				.hid(40, 392, 160, 44) // 2 new (frame 84)
				.hid(300, 392, 200, 50) // 3 refresh (82)
				.hid(560, 392, 200, 50) // 4 delete all (83)
				.a(CLOSE, "X", 730, 26, 44, 40) // 5
				.a(DARK, null, 260, 26, 280, 40); // 6 title
		u.el(82, BTN, "Refresh", 200, 50);
		u.el(83, BTN, "Del all", 200, 50);
		u.el(84, BTN, null, 160, 44);
		u.item(78).draw(PANEL, null, -338, -40, 676, 80) // message row
				.a(SLOT, null, -334, -38, 76, 76).a(TXT, null, -250, -38, 400, 34).a(TXT, null, -250, 2, 400, 34)
				.hid(200, -24, 130, 48); // 3 delete (frame 85)
		u.screen(80).bg(20, 20, 760, 440) // write a message
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(TXT, null, 60, 140, 680, 44) // 1 subject field
				.a(TXT, null, 60, 194, 680, 150) // 2 text field
				.a(TXT, null, 60, 352, 300, 30) // 3 counter
				.row(PANEL, null, 4, 380, 84, 80, 40, 90, 0) // 4-7
				.hid(60, 80, 200, 50) // 8 recipient (86 + 88)
				.hid(500, 392, 200, 50) // 9 send (86)
				.a(CLOSE, "X", 730, 26, 44, 40); // 10
		u.el(86, BTN, null, 200, 50);
		u.el(87, ICON, "Re", 36, 36);
		u.el(88, ICON, "To", 36, 36);
		u.screen(79).bg(20, 20, 760, 440) // read a message
				.a(DARK, null, 260, 26, 280, 40) // 0 title
				.a(TXT, null, 60, 76, 680, 40) // 1 subject
				.a(TXT, null, 60, 124, 680, 170) // 2 text
				.a(TXT, null, 440, 300, 300, 30) // 3 sender
				.a(TXT, null, 60, 300, 360, 30) // 4
				.a(TXT, null, 60, 338, 400, 30) // 5
				.hid(60, 392, 200, 50).hid(300, 392, 200, 50) // 6 reply, 7 (86)
				.a(PANEL, null, 680, 392, 60, 50) // 8
				.hid(540, 392, 120, 50) // 9 (96 + 68)
				.a(PANEL, null, 480, 338, 260, 30) // 10
				.a(CLOSE, "X", 730, 26, 44, 40); // 11
		u.el(96, BTN, null, 120, 50);
		u.screen(89).bg(20, 20, 760, 440) // friends
				.a(CLOSE, "X", 730, 26, 44, 40) // 0
				.a(DARK, null, 260, 26, 280, 40) // 1 title
				.hid(40, 76, 160, 44).hid(210, 76, 160, 44).hid(380, 76, 160, 44) // 2-4 tabs (84)
				.a(BAR, null, 560, 76, 180, 44) // 5 search field (dark hint, white text)
				.a(LIST, null, 40, 130, 680, 240) // 6 rows of 80
				.a(BAR, null, 728, 130, 14, 240) // 7
				.hid(40, 388, 160, 44).hid(220, 388, 160, 44).hid(400, 388, 160, 44); // 8-10 (84)
		u.screen(98).draw(LIST, null, 40, 130, 680, 240); // list backing (not in the promo view)
		u.item(90).draw(PANEL, null, -338, -38, 676, 76) // friend row
				.a(SLOT, null, -334, -34, 68, 68) // 0 head
				.a(TXT, null, -260, -34, 300, 32).a(TXT, null, -260, 2, 300, 32) // 1, 2
				.hid(60, -22, 56, 44) // 3 (frame 92 / 40)
				.hid(200, -22, 120, 44); // 4 (85 / 92)
		u.el(85, CLOSE, "Del", 120, 44);
		u.el(92, BTN, null, 120, 44);
		u.screen(93).bg(120, 40, 560, 400) // pick a friend
				.a(LIST, null, 140, 90, 500, 280) // 0
				.a(DARK, null, 260, 50, 280, 34) // 1
				.a(BTN, "Back", 330, 380, 140, 44) // 2
				.a(BAR, null, 648, 90, 14, 280); // 3
		u.item(97).draw(PANEL, null, -248, -34, 496, 68) // friend row to pick
				.a(SLOT, null, -240, -30, 60, 60).a(DARK, null, -170, -30, 300, 60).a(DARK, null, 140, -30, 100, 60);
	}

	/** GameUI_Event (frames 0-39): event panel, buttons, snowflakes, event pictures (action 0). */
	static void event(File dir) throws IOException {
		SpriteUi u = new SpriteUi("GameUI_Event");
		u.screen(0).bg(150, 60, 500, 360)
				.hid(320, 350, 160, 50) // 0 OK (frames 3 + 2)
				.a(DARK, null, 170, 216, 460, 120) // 1 text
				.a(SLOT, null, 300, 76, 200, 130); // 2 picture
		u.screen(1).hid(190, 350, 160, 50).hid(450, 350, 160, 50).hid(170, 216, 460, 120); // choice: 2 buttons, text
		u.el(3, PRESS, null, 160, 50); // pressed
		u.el(2, BTN, null, 160, 50);
		for (int i = 14; i <= 21; i++) {
			u.item(i);
			float r = 3 + (i % 4);
			Sprites.oval(u.s, u.f, 0xFFFFFFFF, -r, -r, 2 * r, 2 * r);
		}
		u.none(22);
		u.el(25, ICON, "*", 30, 30);
		int[] pics = new int[14];
		for (int e = 0; e < 14; e++) {
			u.el(26 + e, TABON, "Event " + e, 190, 120);
			pics[e] = 26 + e;
		}
		u.s.action(pics);
		u.write(dir, 40);
	}

	/** Loading, load (V2), Tip, UI_NET, UI_Tut and the cover. */
	static void small(File dir) throws IOException {
		SpriteUi u = new SpriteUi("Loading");
		u.screen(0).hid(40, 40, 160, 40).hid(220, 40, 160, 40).hid(400, 40, 160, 40).hid(580, 40, 160, 40)
				.hid(40, 100, 160, 40) // 0-4 (unused)
				.hid(250, 424, 300, 16); // 5 progress bar; the runner moves 300 px along it
		u.el(1, BAR, null, 300, 16);
		u.el(2, FILL, null, 300, 16);
		u.screen(21).draw(DARK, null, 0, 0, 800, 480).draw(TABON, "Loading", 300, 200, 200, 60)
				.draw(BAR, null, 250, 424, 300, 16);
		for (int i = 3; i <= 6; i++)
			u.item(i).draw(i < 5 ? BTN : PRESS, null, -14, -40 - (i % 2) * 4, 28, 32);
		u.s.action(3, 4); // runner loop; action 1 plays once, RestGame holds 99 % until it ends
		u.s.action(5, 6);
		u.write(dir, 22);

		u = new SpriteUi("load", SpriteFile.V2); // RestMain's wait box, drawn as a nine-patch
		u.screen(0).bg(250, 170, 300, 140).a(DARK, null, 270, 186, 260, 40).hid(330, 246, 140, 46);
		u.el(1, BTN, null, 140, 46);
		u.write(dir, 2);

		u = new SpriteUi("Tip"); // FairyTip: frames 0-2 two buttons (idle, OK pressed, cancel pressed),
		for (int t = 0; t < 3; t++) // 3-4 one button (idle, pressed), 10 the tutorial bubble, 11-13 faces
			u.screen(t).bg(170, 130, 460, 220)
					.a(TXT, null, 276, 146, 340, 124) // 0 text
					.a(t == 1 ? PRESS : BTN, null, 290, 286, 140, 48) // 1 OK
					.a(t == 2 ? PRESS : BTN, null, 450, 286, 140, 48) // 2 cancel
					.a(SLOT, null, 186, 150, 80, 80); // 3 face
		for (int t = 3; t < 6; t++)
			u.screen(t).bg(170, 130, 460, 220).a(TXT, null, 276, 146, 340, 124)
					.a(t == 4 ? PRESS : BTN, null, 330, 286, 140, 48).draw(SLOT, null, 186, 150, 80, 80);
		u.screen(6).bg(170, 130, 460, 220);
		u.item(10).draw(PANEL, null, -150, -70, 420, 140).hid(-140, -62, 400, 124);
		String[] faces = { "?", "T_T", ":)" };
		for (int i = 0; i < 3; i++)
			u.el(11 + i, ICON, faces[i], 76, 76);
		u.write(dir, 14);

		u = new SpriteUi("UI_NET"); // RestLogin (5-arg t,t,t,f: V1)
		u.screen(0).bg(240, 96, 320, 300) // online or offline
				.hid(290, 150, 220, 52).hid(290, 214, 220, 52).hid(290, 278, 220, 52) // 0-2 (frame 10)
				.a(CLOSE, "X", 508, 106, 44, 40); // 3
		u.el(10, BTN, null, 220, 52);
		u.screen(12).bg(240, 96, 320, 300).hid(290, 150, 220, 52).hid(290, 214, 220, 52).hid(290, 278, 220, 52);
		u.screen(1).bg(180, 80, 440, 320) // log in
				.a(DARK, null, 200, 90, 400, 40) // 0 title
				.a(DARK, null, 200, 146, 120, 40).a(DARK, null, 200, 196, 120, 40) // 1, 2 labels
				.a(DARK, null, 330, 146, 270, 40).a(DARK, null, 330, 196, 270, 40) // 3 account, 4 password (white text)
				.a(BTN, "Back", 200, 320, 160, 52) // 5 back to the select
				.hid(440, 320, 160, 52); // 6 OK (frame 11)
		u.el(11, BTN, null, 160, 52);
		u.screen(2).bg(140, 40, 520, 400) // register
				.a(DARK, null, 160, 50, 480, 40) // 0
				.row(DARK, null, 3, 160, 100, 140, 42, 0, 52) // 1-3 labels
				.row(DARK, null, 3, 310, 100, 330, 42, 0, 52) // 4-6 account, password, mail (white text)
				.hid(440, 370, 160, 52) // 7 OK (frame 11)
				.a(BTN, "Back", 200, 370, 160, 52) // 8
				.a(DARK, null, 160, 256, 140, 42) // 9 code label
				.a(DARK, null, 310, 256, 330, 42); // 10 code
		u.screen(3).bg(100, 30, 600, 420); // player settings
		u.a(DARK, null, 200, 40, 400, 40) // 0
				.row(DARK, null, 4, 120, 92, 120, 40, 0, 50) // 1-4 labels
				.a(DARK, null, 250, 92, 420, 40).a(DARK, null, 250, 142, 420, 40) // 5 name, 6 restaurant (white text)
				.hid(250, 192, 120, 40).hid(390, 192, 120, 40) // 7, 8 female / male (frames 4-7)
				.a(LIST, null, 176, 292, 448, 96) // 9 heads (85 px each)
				.hid(250, 396, 160, 48) // 10 OK (frame 11)
				.hid(120, 300, 50, 80).hid(630, 300, 50, 80) // 11, 12 arrows (frames 8/9 at 0.7)
				.hid(440, 396, 160, 48); // 13 (frame 14)
		u.screen(15).bg(100, 30, 600, 420).draw(DARK, null, 200, 40, 400, 40).draw(DARK, null, 250, 92, 420, 40)
				.draw(DARK, null, 250, 142, 420, 40).draw(LIST, null, 176, 292, 448, 96);
		for (int i = 0; i < 4; i++)
			u.draw(DARK, null, 120, 92 + 50 * i, 120, 40); // labels, as on frame 3
		u.el(4, TABON, "Female", 120, 40);
		u.el(5, TAB, "Female", 120, 40);
		u.el(6, TABON, "Male", 120, 40);
		u.el(7, TAB, "Male", 120, 40);
		u.el(8, BTN, ">", 50, 80);
		u.el(9, PRESS, ">", 50, 80);
		u.el(14, BTN, "Close", 160, 48);
		u.screen(13).bg(250, 190, 300, 100).a(DARK, null, 270, 210, 260, 60); // waiting
		u.write(dir, 16);

		u = new SpriteUi("UI_Tut"); // tutorial pointer: actions 0-4 pulse around the target, 8 the drag hint
		for (int i = 0; i < 8; i++) {
			int side = i % 2 == 0 ? 56 : 68;
			u.ring(i, 0xFFFF5722, side, side);
			u.s.center(u.f, u.s.label("Tap", 0xFFFF5722, 40, 20, 0), 0, side / 2f + 10);
		}
		u.el(8, PRESS, "Drag", 40, 30);
		for (int a = 0; a < 5; a++)
			u.s.action(2 * a % 8, 2 * a % 8 + 1);
		u.write(dir, 9);

		u = new SpriteUi("cover"); // RestCover: 0 continue, 1 new game (the game writes both), 2 exit
		u.screen(0).draw(TAB, null, 0, 0, 800, 480).draw(PANEL, null, 260, 170, 280, 250)
				.a(BTN, null, 300, 200, 200, 56).a(BTN, null, 300, 270, 200, 56).a(CLOSE, "Exit", 300, 340, 200, 56);
		u.write(dir, 1);
	}
}
