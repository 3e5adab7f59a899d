/*
 * Draws the restaurant's staff-management panels every frame, and advances the timed steps that
 * change game state while it draws. drawStaff picks a panel from lv1Select and places it using the
 * CollisionArea arrays, whose indices also serve as button ids matched against putbutId. The
 * search and merge panels run on per-frame counters (searchTime, hetiPro). When a counter runs
 * out, the same draw call hires staff through peronHandler or applies the merge, then switches
 * lv1Select to the next panel. Values saved when a merge finishes are what panel 8 later shows
 * beside the new ones, so panel 6 must finish before panel 8 is drawn.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.onebin.TempPlayerr;
import com.brivavan.release.EnvConst;
import com.ralrelio.gameData.Restaurant;
import com.ralrelio.gameData.StaffTrain;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListCustorH;
import java.util.Vector;

public class RestMapManager implements SubSys, RestTimeListener {

	public BaseMapManager baseMapManager;


	/**
	 * Layout rectangles for each panel. drawStaff reads them by fixed index, so each array must
	 * hold at least as many entries as the highest index its panel uses (for example,
	 * staffNomalArea needs 15 and staffSuit needs 16).
	 */
	public CollisionArea[] staffArea;
	public CollisionArea[] staffSpArea;
	public CollisionArea[] staffUpdataArea;
	public CollisionArea[] staffNomalArea;
	public CollisionArea[] staffHeti;
	public CollisionArea[] staffSeachArea;
	public CollisionArea[] staffFinUpdata;
	public CollisionArea[] staffPost;
	public CollisionArea[] staffEmpolyArea;
	public CollisionArea[] staffSelectUpdata;

	public Playerr gameui;

	private TempPlayerr head;
	private TempPlayerr body;

	private FairyListCustorH staffList;
	private FairyListCustorH staffnewList;
	private FairyListCustorH suitList;
	public staffList staffDetails;

	public CollisionArea[] staffSuit;

	public int mission = 0;
	/**
	 * Id of the button currently held down, or -1 for none. Panels compare it with the index of
	 * the area a button is drawn in to choose the pressed frame (38 or 48) or the pressed scale.
	 */
	private int putbutId = -1;
	/**
	 * Selects which panel drawStaff paints. -1 is the staff list, 0 the store, 1 search, 2 and 5
	 * details, 3 training, 4 hiring, 6 merge, 7 merge selection, 8 merge result, 9 post and 10
	 * suits. Any other value paints nothing.
	 */
	public int lv1Select = -1;
	private int shopTabSelect = 0;
	/**
	 * Source of the gold and coupon totals shown on the suit panel.
	 */
	public RestData restData;

	/**
	 * Angle in radians for the orbiting search icon. It grows by 0.2 each frame and wraps to 0
	 * once it passes 360.
	 */
	private float searchAngle;
	/**
	 * -1 makes the finished search call empoly11TimeStaff for a batch. Any other value is passed
	 * to empolyStaff for a single hire.
	 */
	private byte searchType;
	/**
	 * Zero-based store page. Page p shows catalogue rows 2p and 2p+1.
	 */
	private byte storePage;
	/**
	 * Level, Charm, CSpeed and CArtistry of searchStaff, saved just before merged experience is
	 * added. Panel 8 prints them beside the new values.
	 */
	private int level;
	private int meili;
	private int sudu;
	private int daogong;
	private int currStarAni;
	/**
	 * Star, exp and level of searchStaff saved at the same moment as the values above, before
	 * addExpTime and addStar change them.
	 */
	private int oldStar;
	private int oldExp;
	private int oldLevel;
	private boolean isSuitShop;
	/**
	 * Position of the shown staff in vStaff. It greys out the previous arrow at 0 or below and the
	 * next arrow at size - 1 or above.
	 */
	private int selectStaffId;

	private Vector<Staff> vStaff;

	/**
	 * Paints the panel chosen by lv1Select. In panels 1 and 6 it also advances the frame counter
	 * and applies the outcome when the counter ends, so those steps only progress while this
	 * method is called once per frame.
	 */
	private void drawStaff(Graphics g) {

		switch (lv1Select) {
		case -1:

			// Staff list panel. The two arrows share one frame, and the left one is mirrored with
			// an x scale of -1.
			gameui.getFrame(32).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter
					.drawString(g, Lan.details[7], staffArea[3].centerX(), staffArea[3].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			gameui.getFrame(putbutId == 1 ? 38 : 37).paintFrame(g, staffArea[1].centerX(),
					staffArea[1].centerY(), 0.0f, true, -1.0f, 1.0f, false);

			gameui.getFrame(putbutId == 2 ? 38 : 37).paintFrame(g, staffArea[2].centerX(),
					staffArea[2].centerY(), 0.0f, true, 1.0f, 1.0f, false);

			// Pushes id 0 to the list before painting. Panel 7 pushes -2 to its own list.
			staffList.setPushId(0);
			staffList.Paint(g);

			// Element 0 is shown against the mission's cook limit and element 1 against its
			// reception limit, for example "3/5".
			int[] sm = baseMapManager.peronHandler.getStaffRole();
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, sm[0] + "/" + Restaurant.datas[this.mission].cook,
					staffArea[7].x, staffArea[7].centerY(), Graphics.VCENTER | Graphics.LEFT,
					0x44000000, 0xffffffff);
			middlePainter.drawString(g, sm[1] + "/" + Restaurant.datas[this.mission].recept,
					staffArea[8].x, staffArea[8].centerY(), Graphics.VCENTER | Graphics.LEFT,
					0x44000000, 0xffffffff);
			break;
		case 0:
			gameui.getFrame(46).paint(g);
			// Store page. Indexed as [row][slot][field]. When field 0 equals 1, the slot shows the
			// figure and field 1 is its star count. Any other value draws frame 92 instead.
			int[][][] staffstore = baseMapManager.peronHandler.getStoreStaff();
			// Each page holds two catalogue rows of five slots. For storePage 3, rows 6 and 7 are
			// drawn.
			int starStaffId = storePage * 2;
			int offys = 5;
			// The second row is guarded separately. If staff_PlayerStr has an odd length, the last
			// page draws only its top row.
			if (starStaffId < PersonHandler.staff_PlayerStr.length) {
				// Areas 2 to 6 hold slots 0 to 4 of the top row. The first slot uses frame 89 and
				// the rest use frame 90.
				for (int i = 2; i <= 6; i++) {
					if (i == 2) {
						gameui.getFrame(89).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					} else {
						gameui.getFrame(90).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					}
					int id = i - 2;
					if (staffstore[starStaffId][id][0] == 1) {
						Staff.DrawObject3(PersonHandler.staffPlayer[starStaffId][id], PersonHandler.body[0], g, (byte) 1,
								staffNomalArea[i].centerX() - 3.0f, staffNomalArea[i].bottom() - offys);
						int star = staffstore[starStaffId][id][1];
						// Always draws five star icons 16 px apart. Icons below the star count are
						// drawn normally and the others with a black tint. With star 3, icons 0 to
						// 2 are lit and 3 to 4 are dark.
						for (int z = 0; z <= 4; z++) {
							if (star > z) {
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16,
										staffNomalArea[i].y + 15.0f - offys);
							} else {
								// The colour is reset to white right after the dark icon, so later
								// frames are not tinted.
								g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16,
										staffNomalArea[i].y + 15.0f - offys);
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							}
						}
					} else {
						gameui.getFrame(92).paintFrame(g, staffNomalArea[i].centerX() + 7.0f, staffNomalArea[i].centerY() - offys);
					}
				}
			}
			if (starStaffId + 1 < PersonHandler.staff_PlayerStr.length) {
				// Bottom row, same layout as the top row but in areas 7 to 11 and reading
				// catalogue row starStaffId + 1.
				for (int i = 7; i <= 11; i++) {
					if (i == 7) {
						gameui.getFrame(89).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					} else {
						gameui.getFrame(90).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					}
					int id = i - 7;
					if (staffstore[starStaffId + 1][id][0] == 1) {
						Staff.DrawObject3(PersonHandler.staffPlayer[starStaffId + 1][id], PersonHandler.body[0], g, (byte) 1,
								staffNomalArea[i].centerX() - 3.0f, staffNomalArea[i].bottom() - offys);
						int star = staffstore[starStaffId + 1][id][1];
						for (int z = 0; z <= 4; z++) {
							if (star > z) {
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16, staffNomalArea[i].y + 15.0f - offys);
							} else {
								g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16, staffNomalArea[i].y + 15.0f - offys);
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							}
						}
					} else {
						gameui.getFrame(92).paintFrame(g, staffNomalArea[i].centerX() + 7.0f, staffNomalArea[i].centerY() - offys);
					}
				}
			}

			middlePainter.setTrueTypeSize(Global.fontFree, 28);
			middlePainter.drawString(g, Lan.staffStore[0],
					staffNomalArea[0].centerX(), staffNomalArea[0].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			// The total page count shown is the fixed 12, not derived from staff_PlayerStr.
			middlePainter.drawString(g, (storePage + 1) + " / 12",
					staffNomalArea[14].centerX(), staffNomalArea[14].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);

			// Page arrows in areas 12 and 13. The left one is mirrored, and the pressed frame is
			// 48 instead of 49.
			if (putbutId == 12) {
				gameui.getFrame(48).paintFrame(g, staffNomalArea[12].centerX(), staffNomalArea[12].centerY(), 0.0f, true, -1.0f, 1.0f);
			} else {
				gameui.getFrame(49).paintFrame(g, staffNomalArea[12].centerX(), staffNomalArea[12].centerY(), 0.0f, true, -1.0f, 1.0f);
			}
			if (putbutId == 13) {
				gameui.getFrame(48).paintFrame(g, staffNomalArea[13].centerX(), staffNomalArea[13].centerY());
			} else {
				gameui.getFrame(49).paintFrame(g, staffNomalArea[13].centerX(), staffNomalArea[13].centerY());
			}

			break;
		case 1:
			// Search animation. The icon circles at a 20 px radius around staffSeachArea[1], using
			// cos and sin of searchAngle.
			gameui.getFrame(43).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			searchAngle = searchAngle > 360 ? 0 : searchAngle + 0.2f;
			int offx = (int) (20.0f * MathUtils.cos(searchAngle));
			int offy = (int) (20.0f * MathUtils.sin(searchAngle));
			gameui.getFrame(44).paintFrame(g, staffSeachArea[1].centerX() + offx, staffSeachArea[1].centerY() + offy);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 28);
			middlePainter.drawString(g, Lan.search[0], staffSeachArea[0].centerX(), staffSeachArea[0].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);
			// After searchTime passes 45, the result is applied. Each frame before that only adds
			// 1 to searchTime.
			if (searchTime > 45) {
				// Set before showStaffDetails runs, so any panel those calls select is the one
				// that stays.
				lv1Select = -1;
				if (searchType == -1) {
					// Batch hire. The first staff is shown now and showHireId becomes 1, the index
					// of the next one to show.
					showHireId = 0;
					hireStaff = baseMapManager.peronHandler.empoly11TimeStaff();
					showStaffDetails(hireStaff[0], true, true);
					showHireId++;
				} else {
					// Single hire, wrapped in a one-element array so hireStaff is read the same
					// way in both cases. showHireId is incremented but not reset here.
					hireStaff = new Staff[1];
					hireStaff[0] = baseMapManager.peronHandler.empolyStaff(searchType);
					showStaffDetails(hireStaff[0], true, true);
					showHireId++;
					// Moves the tutorial on only while it is still running.
					if (!RestMain.instance.tutorial.isTutorialEnd()) {
						RestMain.instance.tutorial.continueToturial(0);
					}
				}
			} else {
				searchTime++;
			}
			break;
		case 2:
			// Details popup for staffDetails. Panel 2 draws its background as a nine-patch, and
			// panel 5 (below) paints frame 45 directly.
			gameui.getFrame(45).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			staffDetails.DrawAdapter(g, (int) (staffSpArea[0].centerX()), (int) (staffSpArea[0].centerY()), -50);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) (staffSpArea[1].centerX()), (int) (staffSpArea[1].centerY()),
					Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 5:
			gameui.getFrame(45).paint(g);
			staffDetails.DrawAdapter(g, (int) (staffSpArea[0].centerX()), (int) (staffSpArea[0].centerY()), -50);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) (staffSpArea[1].centerX()), (int) (staffSpArea[1].centerY()),
					Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 3:
			// Training panel for the staff in staffDetails.
			gameui.getFrame(40).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter
					.drawString(g, Lan.details[7], staffUpdataArea[0].centerX(), staffUpdataArea[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);
			staffDetails.DrawAdapter(g, (int) (staffUpdataArea[2].centerX()), (int) (staffUpdataArea[2].centerY()),
					-100);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			// Six training options in areas 7 to 12. Duration plus its unit is drawn 10 px above
			// each centre and price 10 px below.
			for (int i = 0; i < 6; i++) {

				middlePainter.drawString(g, StaffTrain.datas[i].Time + Lan.unitStr[5], staffUpdataArea[i + 7].centerX()
						- 10.0f, staffUpdataArea[i + 7].centerY() - 10.0f, Graphics.VCENTER | Graphics.LEFT, 0x44000000,
						0xffffffff);
				middlePainter.drawString(g, StaffTrain.datas[i].Price + "", staffUpdataArea[i + 7].centerX() - 10.0f,
						staffUpdataArea[i + 7].centerY() + 10.0f, Graphics.VCENTER | Graphics.LEFT, 0x44000000,
						0xffffffff);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, Lan.close, staffUpdataArea[6].centerX(), staffUpdataArea[6].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			// While the staff is fostering, frames 173 and 175 are laid over the panel at
			// half-alpha black. A foster id in [100, 200) also dims frame 174.
			if (((Staff) (staffDetails.obj)).isFostering()) {
				g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
				gameui.getFrame(173).paint(g);
				gameui.getFrame(175).paint(g);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				if (((Staff) (staffDetails.obj)).getFosterId() >= 100 && ((Staff) (staffDetails.obj)).getFosterId() < 200) {
					g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
					gameui.getFrame(174).paint(g);
					g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}
			}

			break;

		case 4:
			// Hiring panel, with fixed labels and costs.
			gameui.getFrame(42).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g, Lan.workRoom[4], staffEmpolyArea[6].centerX(), staffEmpolyArea[6].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);

			// The description is wrapped into lines no wider than 330 px, breaking at spaces.
			String[] str = EnvConst.cutToken(g.getFont(), Lan.workRoom[7], 330.0f, " ");

			for (int i = 0; i < str.length; i++) {
				middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
				// Lines sit 20 px apart, and the block is shifted up by 5 px per line. With three
				// lines the offsets are -15, 5 and 25.
				middlePainter.drawString(g, str[i], staffEmpolyArea[8].centerX(), staffEmpolyArea[8].centerY() + i * 20
						- str.length * 5, Graphics.VCENTER | Graphics.HCENTER);
			}

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.workRoom[5], staffEmpolyArea[2].x, staffEmpolyArea[2].y, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.workRoom[6], staffEmpolyArea[3].x, staffEmpolyArea[3].y, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "11" + Lan.workRoom[8], staffEmpolyArea[12].centerX(),
					staffEmpolyArea[12].centerY(), Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "1-3", staffEmpolyArea[4].x, staffEmpolyArea[4].y + 3.0f, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "3-5", staffEmpolyArea[5].x, staffEmpolyArea[5].y + 4.0f, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "3-5", staffEmpolyArea[13].x, staffEmpolyArea[13].y + 4.0f, Graphics.TOP
					| Graphics.LEFT);

			// Cost figures are fixed strings drawn in white.
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
			middlePainter.drawString(g, "2000", staffEmpolyArea[0].centerX(), staffEmpolyArea[0].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, "20", staffEmpolyArea[1].centerX(), staffEmpolyArea[1].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, "200", staffEmpolyArea[11].centerX(), staffEmpolyArea[11].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.drawString(g, Lan.close, staffEmpolyArea[7].centerX(), staffEmpolyArea[7].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			break;

		case 6:
			// Merge panel. hetiPro is -1 while idle. Once it is 0 or more, each frame adds 1 and
			// moves through the slide, fade and apply stages.
			gameui.getFrame(93).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter
					.drawString(g, Lan.heti[0], staffHeti[0].centerX(), staffHeti[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			int off1x = 0;
			float alpha = 0.0f;

			if (hetiPro >= 0) {
				hetiPro++;
				// Stage one, frames 1 to 30. The stack slides left by off1x toward staffHeti[3].
				// Integer division truncates, so frame 30 snaps to the full length: with length
				// 200, frame 29 gives 6 * 29 = 174 and frame 30 gives 200.
				if (hetiPro >= 0 && hetiPro <= 30) {
					int length = (int) (staffHeti[2].centerX() - staffHeti[3].centerX());
					off1x = length / 30 * hetiPro;
					if (hetiPro == 30) {
						off1x = length;
					}
				} else if (hetiPro > 30 && hetiPro < 80) {
					if (hetiPro >= 60) {

					}
					// Stage two, frames 31 to 79. Alpha rises by 0.015 per frame, from 0.015 up to
					// 0.735, and drives the additive glow drawn further down.
					alpha = (hetiPro - 30) * 0.015f;
				} else {
					// Stage three, frame 80. The merge is applied once, hetiPro returns to idle,
					// and the result panel 8 is selected.
					hetiPro = -1;

					lv1Select = 8;
					// Saves the target's values before any change, for the old-versus-new display
					// on panel 8.
					level = searchStaff.level;
					meili = searchStaff.Charm;
					sudu = searchStaff.CSpeed;
					daogong = searchStaff.CArtistry;
					currStarAni = 0;
					oldStar = searchStaff.star;
					oldExp = searchStaff.exp;
					oldLevel = searchStaff.level;

					// count of merged staff per star rating
					int[] step = new int[5];
					int size = selectUpdataStaff.size();
					float curexp = 0;
					float curStar = 0;
					int exp = 0;
					// Each consumed staff is worth 0.6 times its total exp plus 48 per star. One
					// with 100 exp and 2 stars gives 60 + 96 = 156. The compound add truncates
					// each sum to an int.
					for (int i = 0; i < size; i++) {
						curexp = 0.6f * selectUpdataStaff.get(i).getSelfAllExp();
						curStar = selectUpdataStaff.get(i).star * 0.6f * 80;
						exp += curexp + curStar;
						// Tallies consumed staff by star. A star outside 1 to 5 would index
						// outside step.
						step[selectUpdataStaff.get(i).star - 1]++;
					}
					searchStaff.addExpTime(exp);
					// A star upgrade is only attempted when headPlayerId is 0. The chance starts
					// from a base that falls as the target's star rises, and each consumed staff
					// of a higher star adds to it.
					if (searchStaff.headPlayerId == 0) {
						if (searchStaff.star == 1) {
							// For a 1-star target with two 3-star staff consumed, the chance is
							// 0.15 + 0.07 * 2 = 0.29.
							float value = 0.15f + 0.03f * step[1] + 0.07f * step[2] + 0.12f * step[3] + 0.2f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						} else if (searchStaff.star == 2) {
							float value = 0.1f + 0.03f * step[2] + 0.07f * step[3] + 0.12f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						} else if (searchStaff.star == 3) {
							float value = 0.05f + 0.03f * step[3] + 0.07f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						} else if (searchStaff.star == 4) {
							// A 5-star target matches no branch, so it never gains a star. Every
							// branch adds at most one star per merge.
							float value = 0.01f + 0.03f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						}
					}

					// Walks from the end, so each consumed staff is taken off duty through getOff
					// before peronHandler removes it.
					for (int i = size - 1; i >= 0; i--) {
						getOff(selectUpdataStaff.get(i));
						baseMapManager.peronHandler.removePerson(selectUpdataStaff.get(i));
					}
					RestTask.instance.checkTaskFinish(23, 1);
					DSound.play("StaffUP.ogg");
					// Leaves the switch at once. The frame that applies the merge draws nothing
					// after this point.
					break;
				}
			} else {
				// While idle (hetiPro below 0), frames 98 and 99 are drawn at staffHeti[6] and
				// staffHeti[2].
				gameui.getFrame(98).paintFrame(g, staffHeti[6].centerX(), staffHeti[6].centerY());
				gameui.getFrame(99).paintFrame(g, staffHeti[2].centerX(), staffHeti[2].centerY());
			}

			if (selectUpdataStaff != null) {
				int size = selectUpdataStaff.size();
				if (size > 0) {
					// The stack is hidden for frames 31 to 89, which covers the whole fade stage.
					if (hetiPro > 30 && hetiPro < 90) {
					} else {
						// At most three cards are drawn, each 8 px right and 2 px down from the
						// one before. Drawing in reverse order puts index 0 on top, and off1x
						// moves them all during the slide.
						if (size <= 3) {
							for (int i = size - 1; i >= 0; i--) {
								DrawAdapter(g, selectUpdataStaff.get(i), (int) staffHeti[2].centerX() + i * 8 - off1x,
										(int) staffHeti[2].centerY() + i * 2, 0);
							}
						} else {
							for (int i = 2; i >= 0; i--) {
								DrawAdapter(g, selectUpdataStaff.get(i), (int) staffHeti[2].centerX() + i * 8 - off1x,
										(int) staffHeti[2].centerY() + i * 2, 0);
							}
						}
					}
				}
			}

			staffDetails.DrawAdapter(g, (int) staffHeti[3].centerX(), (int) staffHeti[3].centerY(), -50);
			// During the fade, the target is drawn a second time with additive blending at the
			// current alpha to brighten it.
			if (selectUpdataStaff != null && hetiPro > 30 && hetiPro < 90) {
				g.setColor(1.0f, 1.0f, 1.0f, alpha);

				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				staffDetails.DrawAdapter(g, (int) staffHeti[3].centerX(), (int) staffHeti[3].centerY(), -50);
				// Restores normal alpha blending and white colour. Without this, every later draw
				// would also be additive.
				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);

			middlePainter.drawString(g, Lan.heti[1], (int) staffHeti[4].centerX(), (int) staffHeti[4].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, Lan.heti[2], (int) staffHeti[5].centerX(), (int) staffHeti[5].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 7:
			// Merge selection panel. It uses the same title and arrows as the staff list, but its
			// own list and the two buttons in staffSelectUpdata[4] and [5].
			gameui.getFrame(94).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter
					.drawString(g, Lan.details[7], staffArea[3].centerX(), staffArea[3].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			gameui.getFrame(putbutId == 1 ? 38 : 37).paintFrame(g, staffArea[1].centerX(), staffArea[1].centerY(),
					0.0f, true, -1.0f, 1.0f, false);

			gameui.getFrame(putbutId == 2 ? 38 : 37).paintFrame(g, staffArea[2].centerX(), staffArea[2].centerY(),
					0.0f, true, 1.0f, 1.0f, false);

			staffnewList.setPushId(-2);
			staffnewList.Paint(g);

			gameui.getFrame(17).paintFrame(g, staffSelectUpdata[4].centerX(), staffSelectUpdata[4].centerY());
			gameui.getFrame(17).paintFrame(g, staffSelectUpdata[5].centerX(), staffSelectUpdata[5].centerY());

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);

			middlePainter.drawString(g, Lan.butStr[0], (int) staffSelectUpdata[4].centerX(),
					(int) staffSelectUpdata[4].centerY() + 1, Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.drawString(g, Lan.butStr[1], (int) staffSelectUpdata[5].centerX(),
					(int) staffSelectUpdata[5].centerY() + 1, Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 8:
			// Merge result. Areas 6 to 9 show the values saved at frame 80. Areas 10 to 13 show
			// searchStaff's current values in green.
			gameui.getFrame(95).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.details[7], staffFinUpdata[1].centerX(), staffFinUpdata[1].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			DrawAdapter2(g, (Staff) staffDetails.obj, (int) staffFinUpdata[15].centerX(),
					(int) staffFinUpdata[15].centerY());

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			for (int i = 2; i <= 5; i++) {
				middlePainter.drawString(g, Lan.staffProfer[i - 2], (int) staffFinUpdata[i].centerX(), (int) staffFinUpdata[i].centerY(),
						Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			}

			middlePainter.drawString(g, level + "", (int) staffFinUpdata[6].centerX(), (int) staffFinUpdata[6].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter.drawString(g, meili + "", (int) staffFinUpdata[7].centerX(), (int) staffFinUpdata[7].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter.drawString(g, sudu + "", (int) staffFinUpdata[8].centerX(), (int) staffFinUpdata[8].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter.drawString(g, daogong + "", (int) staffFinUpdata[9].centerX(), (int) staffFinUpdata[9].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			middlePainter.drawString(g, searchStaff.level + "", (int) staffFinUpdata[10].centerX(), (int) staffFinUpdata[10].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);
			middlePainter.drawString(g, searchStaff.Charm + "", (int) staffFinUpdata[11].centerX(), (int) staffFinUpdata[11].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);
			middlePainter.drawString(g, searchStaff.CSpeed + "", (int) staffFinUpdata[12].centerX(), (int) staffFinUpdata[12].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);
			middlePainter.drawString(g, searchStaff.CArtistry + "", (int) staffFinUpdata[13].centerX(), (int) staffFinUpdata[13].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) staffFinUpdata[14].centerX(), (int) staffFinUpdata[14].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			break;
		case 9:
			// Post panel, showing only two captions.
			gameui.getFrame(102).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter
					.drawString(g, Lan.staffStore[1], staffPost[0].centerX(), staffPost[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter
					.drawString(g, Lan.staffStore[2], staffPost[4].centerX(), staffPost[4].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			break;
		case 10:
			// Suit panel. The loop below draws the tab strip. The selected tab gets frame 11
			// behind its icon and the caption Lan.suitWord[i + 1].
			gameui.getFrame(179).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter
					.drawString(g, Lan.suitWord[0], staffSuit[0].centerX(), staffSuit[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			int yy = 130;
			int off = 0;
			int startTabx = 310;
			for (int i = 0; i < 1; i++) {
				if (i >= 1) {
					g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					gameui.getFrame(i + 182).paintFrame(g, i * 50 + startTabx + off, yy);
					g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
				}
				if (shopTabSelect == i) {
					off = 90;
					gameui.getFrame(11).paintFrame(g, i * 50 + startTabx, yy);
					gameui.getFrame(i + 182).paintFrame(g, i * 50 + startTabx, yy);

					middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
					middlePainter.setColor2D(g, 0xff464646);
					middlePainter.drawString(g, Lan.suitWord[i + 1], i * 50 + 345 + 20, yy,
							Graphics.VCENTER | Graphics.HCENTER);
				} else {
					gameui.getFrame(i + 182).paintFrame(g, i * 50 + startTabx + off, yy);
				}
			}
			g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			// Button 13 shrinks from 0.95 to 0.9 scale while held.
			gameui.getFrame(181).paintFrame(g, staffSuit[13].centerX(), staffSuit[13].centerY(), 0.0f, true,
					putbutId == 13 ? 0.9f : 0.95f, putbutId == 13 ? 0.9f : 0.95f);
			// isSuitShop switches the main button between frames 188 and 180, and picks which pair
			// of suitWord captions labels buttons 5 and 13.
			if (isSuitShop) {
				if (putbutId == 5) {
					gameui.getFrame(188).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY(), 0.0f, true,
							0.95f, 0.95f);
				} else {
					gameui.getFrame(188).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY());
				}
				middlePainter.drawString(g, Lan.suitWord[9], staffSuit[5].centerX() + 5.0f, staffSuit[5].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
				middlePainter.drawString(g, Lan.suitWord[6], staffSuit[13].centerX(), staffSuit[13].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				if (putbutId == 5) {
					gameui.getFrame(180).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY(), 0.0f, true,
							0.95f, 0.95f);
				} else {
					gameui.getFrame(180).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY());
				}
				middlePainter.drawString(g, Lan.suitWord[8], staffSuit[5].centerX() + 5.0f, staffSuit[5].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
				middlePainter.drawString(g, Lan.suitWord[7], staffSuit[13].centerX(), staffSuit[13].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
			}
			// Staff arrows 14 and 15, drawn at 0.6 scale with the left one mirrored.
			gameui.getFrame(putbutId == 14 ? 48 : 49).paintFrame(g, staffSuit[14].centerX(),
					staffSuit[14].centerY(), 0.0f, true, -0.6f, 0.6f);

			gameui.getFrame(putbutId == 15 ? 48 : 49).paintFrame(g, staffSuit[15].centerX(),
					staffSuit[15].centerY(), 0.0f, true, 0.6f, 0.6f);

			int size = vStaff.size();

			// Greys out the previous arrow when there is no earlier staff and the next arrow when
			// there is no later one. With a single staff in vStaff, both are grey.
			if (selectStaffId <= 0) {
				g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
				gameui.getFrame(49).paintFrame(g, staffSuit[14].centerX(), staffSuit[14].centerY(), 0.0f, true, -0.6f, 0.6f);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
			if (selectStaffId >= size - 1) {
				g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
				gameui.getFrame(49).paintFrame(g, staffSuit[15].centerX(), staffSuit[15].centerY(), 0.0f, true, 0.6f, 0.6f);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			// Arrows 11 and 12, drawn at 0.8 scale with the left one mirrored.
			gameui.getFrame(putbutId == 11 ? 48 : 49).paintFrame(g, staffSuit[11].centerX(),
					staffSuit[11].centerY(), 0.0f, true, -0.8f, 0.8f);

			gameui.getFrame(putbutId == 12 ? 48 : 49).paintFrame(g, staffSuit[12].centerX(),
					staffSuit[12].centerY(), 0.0f, true, 0.8f, 0.8f);

			if (suitStaff != null) {
				// The preview uses the head and body players, offset 8 px right and 40 px down
				// from the centre of area 4. It is skipped while no staff is selected.
				Staff.DrawObject3(head, body, g, (byte) 3, 8.0f + staffSuit[4].centerX(), 40.0f + staffSuit[4].centerY());
			}
			suitList.Paint(g);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, 0xff464646);
			if (suitStaff != null)
				middlePainter.drawString(g, suitStaff.getName() + "", staffSuit[3].centerX(), staffSuit[3].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g, restData.getGold() + "", staffSuit[9].centerX(), staffSuit[9].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, restData.getCoupon() + "", staffSuit[10].centerX(), staffSuit[10].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			break;
		default:
			break;
		}
	}



	/**
	 * Frames spent on the search animation. The result is applied once it passes 45.
	 */
	private int searchTime;
	/**
	 * Staff that receives the merge. It must be set before hetiPro reaches 80.
	 */
	public Staff searchStaff;

	/**
	 * Merge animation frame. -1 means idle.
	 */
	private int hetiPro;

	/**
	 * Staff consumed by the merge. It is read by the stack drawing and by the apply step, and its
	 * members are removed from peronHandler when the merge is applied.
	 */
	private Vector<Staff> selectUpdataStaff;

	/**
	 * Staff produced by the last finished search: the whole batch for searchType -1, otherwise a
	 * single entry.
	 */
	public Staff[] hireStaff;

	/**
	 * Index in hireStaff of the next hire to show. It has already been incremented past the one
	 * shown when the search ends.
	 */
	public int showHireId;
	/**
	 * Staff previewed on the suit panel. When null, no figure or name is drawn.
	 */
	private Staff suitStaff;
}
