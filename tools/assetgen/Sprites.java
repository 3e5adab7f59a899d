import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Placeholder sprites under sprite/ (one .bin plus one atlas PNG each) and the TempPlayerr files
 * under staff/ and staff-body/. World sprites are drawn here; the UI sprites (screens, buttons,
 * panels) are laid out in SpriteUi. Sizes follow the frame, action and area indexes the game
 * uses and leave room above the rows in tables.txt: Menu ids 0-83, 16 desk pairs, 20 walls and
 * floors, 27 decorations, 16 suits.
 */
class Sprites {

	/** PersonHandler.staff_PlayerStr folders as TempPlayerr.staffPath names them. */
	static final String[] STAFF = { "00staff_lanmao", "01staff_yika", "02staff_xuhua", "03staff_qiushan",
			"04staff_naiyazi", "05staff_jieyi", "06staff_xianlang", "07staff_benjian", "08staff_banshang",
			"09staff_ailuxi", "10staff_xiaoan", "11staff_wuzei", "12staff_liuhua", "13staff_jiecheng",
			"14staff_heimao", "15staff_boli", "16staff_saber", "17staff_miku", "18staff_paojie", "19staff_akalin",
			"20staff_wuqie", "21staff_kuangsan", "22staff_yeye" };
	static final String[] HEAD_FILES = { "bqhead", "bhead", "qhead", "bbhead" };
	static final String[] BODIES = { "body-cook", "body-greet", "body-waiter", "body-00", "body-01", "body-02",
			"body-03", "body-04", "body-05", "body-06", "body-07", "body-08", "body-09", "body-10", "body-11",
			"body-12", "body-13", "body-14", "body-15" };
	static final String[] SP_CUSTOMERS = { "csp_ac01", "csp_aliang01", "csp_axu01", "csp_fengqi01", "csp_luys01",
			"csp_llx01", "csp_sba01", "csp_tongyin01", "csp_xj01", "csp_xr01", "csp_xuejie01", "csp_yeyues01",
			"csp_yzuo01", "csp_zczg01", "csp_gongmei01", "csp_bingzhang01", "csp_daofeng01" };

	static final int DARK_TEXT = 0xFF202020;

	static void generate(File dataRoot) throws IOException {
		File dir = new File(dataRoot, "sprite");
		for (int i = 0; i < 6; i++) {
			person("c_girl0" + (i + 1), "G" + (i + 1), hsb(0.92f + i * 0.02f, 0.45f, 0.95f), 60).write(dir);
			person("c_man0" + (i + 1), "M" + (i + 1), hsb(0.55f + i * 0.03f, 0.5f, 0.9f), 60).write(dir);
		}
		for (int i = 0; i < SP_CUSTOMERS.length; i++)
			person(SP_CUSTOMERS[i], "S" + (i + 1), hsb(0.1f + i * 0.05f, 0.65f, 0.95f), 60).write(dir);
		person("c_business", "Shop", 0xFF9575CD, 16).write(dir);
		for (int i = 1; i <= 17; i++)
			desk(i).write(dir);
		for (int m = 0; m < 4; m++)
			for (int s = 0; s < 12; s++)
				walls(m, s).write(dir);
		door().write(dir);
		foodIcon().write(dir);
		headIcon().write(dir);
		deskFlag().write(dir);
		effectAd().write(dir);
		decorate().write(dir);
		number("Number1", 0xFFFFD54F).write(dir);
		number("Number2", 0xFFFFFFFF).write(dir);
		SpriteUi.generate(dir);
		staff(dataRoot);
		bodies(dataRoot);
	}

	static int hsb(float h, float s, float b) {
		return Color.HSBtoRGB(h, s, b) | 0xFF000000;
	}

	static int darker(int argb) {
		Color c = new Color(argb, true);
		return new Color(c.getRed() * 3 / 5, c.getGreen() * 3 / 5, c.getBlue() * 3 / 5).getRGB();
	}

	/** A filled box with a 2-pixel darker border, made of two scaled swatches. */
	static void box(SpriteFile s, SpriteFile.Frame f, int argb, float x, float y, float w, float h) {
		rect(s, f, darker(argb), x, y, w, h);
		rect(s, f, argb, x + 2, y + 2, w - 4, h - 4);
	}

	static void rect(SpriteFile s, SpriteFile.Frame f, int argb, float x, float y, float w, float h) {
		int m = s.swatch(argb, 8);
		s.put(f, m, x + w / 2 - 4, y + h / 2 - 4, w / 8, h / 8);
	}

	/** A swatch scaled to w x h around its centre cx, cy and turned by rot degrees clockwise. */
	static void turned(SpriteFile s, SpriteFile.Frame f, int argb, float cx, float cy, float w, float h, float rot) {
		s.put(f, s.swatch(argb, 8), cx - 4, cy - 4, w / 8, h / 8, rot);
	}

	static void oval(SpriteFile s, SpriteFile.Frame f, int argb, float x, float y, float w, float h) {
		int m = s.shape(argb, 32, 32, true);
		s.put(f, m, x + w / 2 - 16, y + h / 2 - 16, w / 32, h / 32);
	}

	static void text(SpriteFile s, SpriteFile.Frame f, String t, int argb, float cx, float cy, int maxW, int maxH) {
		s.center(f, s.label(t, argb, maxW, maxH, 0), cx, cy);
	}

	/**
	 * A customer or merchant (V2): a body box and a round head around the paint point, which the
	 * game puts 38 px above the person's cell point. Odd frames bob up 2 px; action a shows frames
	 * 2a and 2a+1 (mod 40), so every action loops over two frames. 41 frames (Customer draws frames
	 * 36 and 40).
	 */
	static SpriteFile person(String name, String tag, int color, int actionCount) {
		SpriteFile s = new SpriteFile(name, SpriteFile.V2);
		for (int i = 0; i < 41; i++) {
			SpriteFile.Frame f = s.frame(i);
			float bob = (i % 2) * -2;
			box(s, f, color, -15, -10 + bob, 30, 44);
			oval(s, f, darker(color), -14, -38 + bob, 28, 28);
			oval(s, f, 0xFFFFE0C8, -11, -35 + bob, 22, 22);
			text(s, f, tag, DARK_TEXT, 0, 10 + bob, 26, 16);
		}
		for (int a = 0; a < actionCount; a++)
			s.action(2 * a % 40, 2 * a % 40 + 1);
		return s;
	}

	/** Isometric cell (k along u, r along v) centre relative to the anchor cell's bottom point. */
	static float[] cell(float k, float r) {
		return new float[] { 38 * k - 38 * r, -19 + 19 * k + 19 * r };
	}

	/**
	 * Desk NN (V1): frames 0-3 are the 2-seat (left-right, up-down) and 4-seat (left-right,
	 * up-down) tables drawn at the anchor cell's bottom point, with the food spots and the bill
	 * spot as areas (Board2 uses 3, Board4 5); frames 4-9 are chair parts (BoardChair).
	 */
	static SpriteFile desk(int id) {
		SpriteFile s = new SpriteFile(String.format("Desk%02d", id), SpriteFile.V1);
		int color = hsb(0.05f + id * 0.055f, 0.45f, 0.85f);
		float[][][] cells = { { { 1, 0 }, { 2, 0 } }, { { 0, 1 }, { 0, 2 } },
				{ { 1, 0 }, { 2, 0 }, { 1, 1 }, { 2, 1 } }, { { 0, 1 }, { 0, 2 }, { 1, 1 }, { 1, 2 } } };
		for (int t = 0; t < 4; t++) {
			SpriteFile.Frame f = s.frame(t);
			float cx = 0, cy = 0;
			for (float[] c : cells[t]) {
				float[] p = cell(c[0], c[1]);
				cx += p[0] / cells[t].length;
				cy += p[1] / cells[t].length;
			}
			float rot = t % 2 == 0 ? 27 : -27;
			float w = 80, h = cells[t].length == 2 ? 30 : 62;
			turned(s, f, darker(color), cx, cy - 8, 12, 22, 0);
			turned(s, f, darker(color), cx, cy - 17, w + 4, h + 4, rot);
			turned(s, f, color, cx, cy - 20, w, h, rot);
			text(s, f, "D" + id, DARK_TEXT, cx, cy - 20, 40, 16);
			for (float[] c : cells[t]) {
				float[] p = cell(c[0], c[1]);
				f.areas.add(new int[] { Math.round(p[0]) - 12, Math.round(p[1]) - 28, 24, 16 });
			}
			f.areas.add(new int[] { Math.round(cx) - 20, Math.round(cy) - 62, 40, 16 });
		}
		int seat = hsb(0.08f, 0.5f, 0.55f);
		for (int i = 4; i < 8; i++)
			box(s, s.frame(i), seat, -14, -14, 28, 22);
		for (int i = 8; i < 10; i++)
			rect(s, s.frame(i), darker(seat), -14, 6, 28, 5);
		return s;
	}

	/** Per mission: frame, kind (0 wall, 1 counter, 2 stove, 3 kitchen desk), cells, along v, gap cell. */
	static final int[][][] WALL_PIECES = {
			{ { 0, 0, 15, 0, -1 }, { 1, 0, 5, 1, -1 }, { 5, 0, 7, 1, -1 }, { 8, 1, 5, 1, 2 }, { 12, 2, 1, 0, -1 },
					{ 13, 3, 1, 0, -1 } },
			{ { 0, 0, 18, 0, -1 }, { 2, 0, 7, 1, -1 }, { 4, 1, 6, 1, 1 }, { 11, 2, 1, 0, -1 }, { 9, 3, 1, 0, -1 } },
			{ { 0, 0, 21, 0, -1 }, { 8, 0, 11, 1, -1 }, { 5, 0, 7, 1, -1 }, { 6, 1, 7, 1, 2 }, { 11, 2, 1, 0, -1 },
					{ 10, 3, 1, 0, -1 } },
			{ { 0, 0, 24, 0, -1 }, { 4, 0, 14, 1, -1 }, { 6, 0, 7, 1, -1 }, { 8, 1, 7, 1, 2 }, { 10, 2, 1, 0, -1 },
					{ 14, 3, 1, 0, -1 } } };

	/**
	 * Decorate{m+1}_{10+s} (V1): the wall style s of mission m. Frame = map logic id - 1, drawn at
	 * the anchor cell's bottom point: walls and counters as one column per cell along their strip,
	 * the stove and the kitchen desk as one box. Frames no map uses are small numbered boxes.
	 */
	static SpriteFile walls(int m, int style) {
		SpriteFile s = new SpriteFile("Decorate" + (m + 1) + "_" + (10 + style), SpriteFile.V1);
		int wall = hsb(style / 12f, 0.3f, 0.9f);
		boolean[] done = new boolean[20];
		for (int[] p : WALL_PIECES[m]) {
			SpriteFile.Frame f = s.frame(p[0]);
			done[p[0]] = true;
			if (p[1] >= 2) {
				int c = p[1] == 2 ? 0xFFC0504D : 0xFFD2B48C;
				box(s, f, c, -22, -44, 44, 40);
				text(s, f, p[1] == 2 ? "Stove" : "Prep", DARK_TEXT, 0, -24, 40, 16);
				continue;
			}
			int height = p[1] == 0 ? 90 : 36;
			int color = p[1] == 0 ? wall : 0xFF90A4AE;
			for (int k = 0; k < p[2]; k++) {
				if (k == p[4])
					continue;
				float[] c = p[3] == 1 ? cell(0, k) : cell(k, 0);
				box(s, f, color, c[0] - 20, c[1] - height + 10, 40, height);
			}
			if (p[1] == 1)
				text(s, f, "Kitchen", DARK_TEXT, cell(0, 0)[0], cell(0, 0)[1] - 8, 60, 16);
		}
		for (int i = 0; i < 20; i++)
			if (!done[i]) {
				box(s, s.frame(i), wall, -15, -30, 30, 30);
				text(s, s.frame(i), "" + i, DARK_TEXT, 0, -15, 26, 16);
			}
		return s;
	}

	/**
	 * Door (V0, modules at natural size): 14 frames, one sliding leaf each, drawn from the door
	 * cell's left point; pairs 0/1 … 12/13 share a colour.
	 */
	static SpriteFile door() {
		SpriteFile s = new SpriteFile("Door", SpriteFile.V0);
		for (int i = 0; i < 14; i++) {
			int c = hsb(0.08f + (i / 2) * 0.1f, 0.5f, i % 2 == 0 ? 0.7f : 0.6f);
			SpriteFile.Frame f = s.frame(i);
			s.put(f, s.shape(darker(c), 38, 64, false), 19, -60);
			s.put(f, s.shape(c, 34, 60, false), 21, -58);
		}
		return s;
	}

	/**
	 * FoodIcon (V1): frames 0-83 dish icons (frame = Menu id; drawn at scale 1 in panels and 0.3 on
	 * tables), frame 40 the list slot, 84 the glow, 85-100 desk icons (action 0, frame = desk id /
	 * 2), 101-120 wall icons (action 1), 121-140 floor icons (action 2).
	 */
	static SpriteFile foodIcon() {
		SpriteFile s = new SpriteFile("FoodIcon", SpriteFile.V1);
		for (int i = 0; i < 84; i++) {
			SpriteFile.Frame f = s.frame(i);
			if (i == 40) {
				box(s, f, 0xFFE8EEF4, -46, -46, 92, 92);
				continue;
			}
			oval(s, f, 0xFFFFFFFF, -36, -36, 72, 72);
			oval(s, f, hsb(i * 0.13f, 0.55f, 0.9f), -28, -28, 56, 56);
			text(s, f, "Dish" + i, DARK_TEXT, 0, 0, 52, 20);
		}
		oval(s, s.frame(84), 0xFFFFFFFF, -24, -24, 48, 48);
		String[] kinds = { "Desk", "Wall", "Floor" };
		int[] first = { 85, 101, 121 }, count = { 16, 20, 20 };
		for (int a = 0; a < 3; a++) {
			int[] ids = new int[count[a]];
			for (int i = 0; i < count[a]; i++) {
				SpriteFile.Frame f = s.frame(first[a] + i);
				box(s, f, hsb(0.1f + a * 0.3f + i * 0.04f, 0.35f, 0.9f), -36, -36, 72, 72);
				text(s, f, kinds[a] + (a == 0 ? 2 * i : i), DARK_TEXT, 0, 0, 66, 20);
				ids[i] = first[a] + i;
			}
			s.action(ids);
		}
		return s;
	}

	/**
	 * HeadIcon (V1): actions 0 and 1 hold 8 user icons each (female, male), actions 2-4 ten icons
	 * each (icon n = action n/10+2, frame n%10), action 5 the 16 suit icons.
	 */
	static SpriteFile headIcon() {
		SpriteFile s = new SpriteFile("HeadIcon", SpriteFile.V1);
		int[] sizes = { 8, 8, 10, 10, 10, 16 };
		String[] tags = { "F", "M", "A", "B", "C", "Suit" };
		int next = 0;
		for (int a = 0; a < 6; a++) {
			int[] ids = new int[sizes[a]];
			for (int i = 0; i < sizes[a]; i++) {
				SpriteFile.Frame f = s.frame(next);
				int c = hsb(a * 0.17f + i * 0.03f, 0.4f, 0.95f);
				if (a == 5)
					box(s, f, c, -30, -30, 60, 60);
				else
					oval(s, f, c, -30, -30, 60, 60);
				text(s, f, tags[a] + (a >= 2 && a <= 4 ? (a - 2) * 10 + i : i), DARK_TEXT, 0, 0, 54, 20);
				ids[i] = next++;
			}
			s.action(ids);
		}
		return s;
	}

	/** DeskFlag action words (customer and staff faces, staff mode effects, grade reveal). */
	static final String[] FLAG_WORDS = { "Angry", "Happy", "Yum", "Wait", "Go!", "Cheer", "Rest", "Event!", "Zzz",
			"Awake", "Boost", "Ta-da", "Great", "", "Hm", "Oh", "Ok" };

	/**
	 * DeskFlag (V1): frame 0 the speech bubble (one natural-size module, stretched as a nine-patch
	 * with 16 px corners), frame 4 its tail; actions 0-16 four frames each (FairyPerson and Staff
	 * wait for frame 3 of actions 7 and 8); action 13 is empty because Staff loops it forever after
	 * a face; actions 17 and 18 are the two mode bars with one area each.
	 */
	static SpriteFile deskFlag() {
		SpriteFile s = new SpriteFile("DeskFlag", SpriteFile.V1);
		s.center(s.frame(0), s.shape(0xFFFFFFFF, 48, 40, false), 0, 0);
		for (int i = 1; i < 4; i++)
			rect(s, s.frame(i), 0xFFFFFFFF, -8, -8, 16, 16);
		s.put(s.frame(4), s.swatch(0xFFFFFFFF, 8), -4, 18, 1, 1.5f);
		int next = 5;
		for (int a = 0; a < 17; a++) {
			int[] ids = new int[4];
			for (int k = 0; k < 4; k++) {
				SpriteFile.Frame f = s.frame(next);
				if (a != 13) {
					float bob = k % 2 == 0 ? 0 : -3;
					box(s, f, hsb(a * 0.07f, 0.45f, 1f), -28, -14 + bob, 56, 26);
					text(s, f, FLAG_WORDS[a], DARK_TEXT, 0, -1 + bob, 52, 22);
				}
				ids[k] = next++;
			}
			s.action(ids);
		}
		for (int a = 17; a < 19; a++) {
			SpriteFile.Frame f = s.frame(next);
			box(s, f, 0xFF66BB6A, -30, -4, 60, 8);
			f.areas.add(new int[] { -30, -4, 60, 8 });
			s.action(next++);
		}
		return s;
	}

	/** Effect_Ad (V1): two looping sparkle actions beside the popularity value. */
	static SpriteFile effectAd() {
		SpriteFile s = new SpriteFile("Effect_Ad", SpriteFile.V1);
		for (int a = 0; a < 2; a++) {
			int[] ids = new int[4];
			for (int k = 0; k < 4; k++) {
				float r = 6 + (k % 2) * 3;
				oval(s, s.frame(a * 4 + k), a == 0 ? 0xFFFFEB3B : 0xFFFF8A65, -r, -r, 2 * r, 2 * r);
				ids[k] = a * 4 + k;
			}
			s.action(ids);
		}
		return s;
	}

	/**
	 * decorate (V2): frames 0-26 the placed decoration pieces (one cell, drawn at its centre),
	 * frames 27-53 their list icons; action 0 frame k = icon of decoration k.
	 */
	static SpriteFile decorate() {
		SpriteFile s = new SpriteFile("decorate", SpriteFile.V2);
		int[] ids = new int[27];
		for (int i = 0; i < 27; i++) {
			int c = hsb(0.3f + i * 0.09f, 0.45f, 0.9f);
			box(s, s.frame(i), c, -16, -40, 32, 46);
			text(s, s.frame(i), "d" + i, DARK_TEXT, 0, -17, 30, 16);
			box(s, s.frame(27 + i), c, -32, -32, 64, 64);
			text(s, s.frame(27 + i), "Deco" + i, DARK_TEXT, 0, 0, 60, 20);
			ids[i] = 27 + i;
		}
		s.action(ids);
		return s;
	}

	/** Number1/Number2 (V1): frame i = glyph of "0123456789 "[i] in a 13 x 42 cell from its top-left. */
	static SpriteFile number(String name, int color) {
		SpriteFile s = new SpriteFile(name, SpriteFile.V1);
		for (int i = 0; i < 11; i++)
			if (i < 10)
				s.center(s.frame(i), s.label("" + i, color, 13, 42, 0), 6.5f, 21);
			else
				s.frame(i);
		return s;
	}

	// ---- TempPlayerr files ----

	static void png(BufferedImage img, File file) throws IOException {
		file.getParentFile().mkdirs();
		ImageIO.write(img, "png", file);
	}

	/**
	 * staff/<NNstaff_name>/<00..04>/<bqhead|bhead|qhead|bbhead>.png (64 x 64: a head in the staff's
	 * colour, lighter per head style, with the staff number) and staff/mode.bin (V2): four modules,
	 * one per head image; actions 0-55 show the front head (qhead) on top of the body, actions 56-111
	 * (the second layer Staff paints) are empty.
	 */
	static void staff(File dataRoot) throws IOException {
		File root = new File(dataRoot, "staff");
		for (int j = 0; j < STAFF.length; j++)
			for (int z = 0; z < 5; z++)
				for (int i = 0; i < 4; i++) {
					BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
					Graphics2D g = img.createGraphics();
					g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(new Color(hsb(j / 23f, 0.55f, 0.55f + z * 0.1f)));
					g.fillOval(2, 2, 60, 60);
					g.setColor(new Color(0xFFFFE0C8));
					if (i == 0 || i == 2)
						g.fillOval(12, 18, 40, 40);
					writeCentered(g, "" + j, 64, 44, 20);
					g.dispose();
					png(img, new File(root, STAFF[j] + "/0" + z + "/" + HEAD_FILES[i] + ".png"));
				}
		SpriteFile s = new SpriteFile("mode", SpriteFile.V2, false);
		for (int i = 0; i < 4; i++) {
			s.images.add(HEAD_FILES[i]);
			s.module(0, 0, 64, 64, i);
		}
		for (int a = 0; a < 112; a++) {
			SpriteFile.Frame f = s.frame(a);
			if (a < 56)
				s.put(f, 2, -32, -58, 36 / 64f, 36 / 64f);
			s.action(a);
		}
		s.write(root);
	}

	static void writeCentered(Graphics2D g, String t, int w, int baseline, int size) {
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(new Font(SpriteFile.FONT, Font.BOLD, size));
		FontMetrics fm = g.getFontMetrics();
		g.setColor(new Color(DARK_TEXT));
		g.drawString(t, (w - fm.stringWidth(t)) / 2, baseline);
	}

	/** bodyImagePath order: 0-29 then mode_0; entries 9-15 and 25-29 and mode_0 are shared files. */
	static boolean sharedBody(int i) {
		return (i >= 9 && i <= 15) || i >= 25;
	}

	/**
	 * staff-body/<body>/<n>.png (64 x 64 torso in the outfit's colour), the shared
	 * staff-body/<n>.png and mode_0.png (64 x 64 props), and staff-body/mode.bin (V2): 31 modules
	 * (one per image, module i = image i); 453 frames, action k shows frame k; actions 56-59 are
	 * the cook's knife and dish props; frames 99, 223, 338 and 452 hold the tray spot the waiter's
	 * food is drawn at.
	 */
	static void bodies(File dataRoot) throws IOException {
		File root = new File(dataRoot, "staff-body");
		for (int b = 0; b < BODIES.length; b++) {
			int c = b == 0 ? 0xFFF5F5F5 : b == 1 ? 0xFFE57373 : b == 2 ? 0xFF64B5F6 : hsb((b - 3) / 16f, 0.5f, 0.85f);
			for (int i = 0; i < 25; i++)
				if (!sharedBody(i)) {
					BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
					Graphics2D g = img.createGraphics();
					g.setColor(new Color(darker(c)));
					g.fillRoundRect(0, 0, 64, 64, 20, 20);
					g.setColor(new Color(c));
					g.fillRoundRect(4, 4, 56, 56, 16, 16);
					g.dispose();
					png(img, new File(root, BODIES[b] + "/" + i + ".png"));
				}
		}
		for (int i = 0; i <= 30; i++)
			if (sharedBody(i)) {
				BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = img.createGraphics();
				g.setColor(new Color(0xFF757575));
				g.fillRect(8, 24, 48, 16);
				g.dispose();
				png(img, new File(root, (i == 30 ? "mode_0" : "" + i) + ".png"));
			}
		SpriteFile s = new SpriteFile("mode", SpriteFile.V2, false);
		for (int i = 0; i <= 30; i++) {
			s.images.add(i == 30 ? "mode_0" : "body" + i);
			s.module(0, 0, 64, 64, i);
		}
		for (int i = 0; i < 453; i++) {
			SpriteFile.Frame f = s.frame(i);
			if (i >= 56 && i < 60)
				s.put(f, 9, -10, -24, 20 / 64f, 20 / 64f);
			else
				s.put(f, 0, -32, -19, 36 / 64f, 46 / 64f);
			if (i == 99 || i == 223 || i == 338 || i == 452)
				f.areas.add(new int[] { -12, 4, 24, 14 });
		}
		for (int a = 0; a < 60; a++)
			s.action(a);
		s.write(root);
	}
}
