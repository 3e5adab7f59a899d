/*
 * Paints the restaurant's menu screens: the dish list with the chosen dish's details, a popup for
 * a newly obtained dish, the study (upgrade) setup or progress panel, a staff picker, a study
 * summary and a study result. drawMenu picks one panel from lv1Select and reads dish state from
 * FoodManager, static dish data from Menu.datas and layout rectangles from the CollisionArea
 * arrays. Several of those arrays must already hold many entries, up to menuDetailArea1[15] and
 * menuDetailArea3[11]. Painting also changes state: it advances curMenuAniFrame, currStarAni and
 * the gameui action, and it rewrites MenuStudyProcent, so what is shown depends on how often
 * drawMenu is called.
 */
package com.ralrelio.Restaurant;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.Menu;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import java.util.Vector;

/**
 * Restaurant map manager. drawMenu paints the restaurant menu screens, picking a
 * panel by the selected level-one tab and painting its contents.
 */
public class RestMapManager implements SubSys, RestTimeListener {

	public Playerr gameui;

	/**
	 * -1 means no price roll is running. Any other value is a pixel offset that drawMenu raises by
	 * one per paint until 18, then sets back to -1. Being static, it is shared by every instance.
	 */
	public static int curMenuAniFrame = -1;// 涨价收益动画

	/**
	 * Layout rectangles for the list panel. Index 1 holds the title and index 5 holds the
	 * main-menu line, drawn from its left edge.
	 */
	public CollisionArea[] menuArea;// 菜单界面
	/**
	 * Slot 0 holds the name and 1 the icon. Slots 2 to 6 hold the level stars, 7 the price, 8 to
	 * 12 the ingredient lines, 13 and 14 the two buttons and 15 a marker next to button 14.
	 */
	public CollisionArea[] menuDetailArea1;// 菜单详细界面
	public CollisionArea[] menuDetailArea2;// 未开通菜单详细界面
	/**
	 * Shared by the study setup panel (lv1Select 2) and the study summary (lv1Select 4). Slot 11
	 * is the progress bar, 8 the money slider, 9 the main button and 6 the staff portrait.
	 */
	public CollisionArea[] menuDetailArea3;// 已开通菜单详细界面
	public CollisionArea[] menuStaffArea;// 选择垂询界面
	public CollisionArea[] menuResultArea;// 垂询结果界面
	public CollisionArea[] staffSpArea;// 自定义获取员工ALL
	/**
	 * Entries 0 and 1 are offsets added to the centre of menuDetailArea1[13], not screen
	 * positions. They place the label and icon on that button.
	 */
	public CollisionArea[] menuButArea;

	private FairyListCustor menuList;

	private FairyListCustorH staffList;// 左右menu的
	private FairyListCustorH staffmenuList;

	/**
	 * Id of the button held down. 13 and 14 swap in the pressed frame on the detail buttons, and 1
	 * and 2 do so for the staff picker arrows.
	 */
	private int putbutId = -1;
	/**
	 * Picks the panel drawMenu paints: -1, 1, 2, 3, 4 or 5. Any other value paints nothing.
	 */
	public int lv1Select = -1;
	/**
	 * Price shown scrolling up out of the price slot while curMenuAniFrame runs, with the current
	 * price replacing it from below.
	 */
	private int oldMenuPrice = 0;// 原有菜单价钱

	/**
	 * Picks between the success and failure layouts of the result panel (lv1Select 5).
	 */
	private boolean isUpdataMenuScuess = false;
	private int updataResultMenuId = 0;
	/**
	 * Star count shown as already earned on the result panel. -1 hides the whole star row. Stars
	 * from this value up to the dish's current level fade in.
	 */
	private int updataResultStar = 1;
	private int updataResultProcent = 1;
	private int updataResultMoney = 1;
	private int showMenuId = 0;
	/**
	 * -1 means no dish is chosen, so the list panel draws no detail overlay.
	 */
	private int selectMenuId;

	/**
	 * Rewritten every time the unstudied study panel paints, from the base odds, the chosen staff
	 * and studyMenuMoney, capped at 100.
	 */
	private int MenuStudyProcent;// 菜品有改变的成功率
	/**
	 * Null until a staff member is chosen. The study panel then shows no portrait and greys out
	 * its main button.
	 */
	public staffList menuStudyStaff;
	/**
	 * Money put into the study. It sets the slider fill as a share of the adjusted maximum and
	 * feeds the money part of the success rate.
	 */
	private int studyMenuMoney;
	/**
	 * Alpha values for the fade-in of newly earned stars, used in order through currStarAni.
	 */
	private float[] starAlpha;
	private int currStarAni;
	private int oldStar;

	public BaseMapManager baseMapManager;

	public FoodManager foodManager;

	/**
	 * Each branch paints one whole panel from the current fields. Apart from the animation
	 * counters and MenuStudyProcent, it changes no game state.
	 */
	private void drawMenu(Graphics g) {
		// List panel: the background, the scrolling dish list and headers first, then the detail
		// overlay for the chosen dish on top.
		if (lv1Select == -1) {
			gameui.getFrame(20).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			menuList.Paint(g);

			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.drawString(g, Lan.menuDetail[8], menuArea[1].centerX(), menuArea[1].centerY(), 3, 0xff464646,
					-1);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
			middlePainter.drawString(g, Lan.menuDetail[9] + ": " + foodManager.getMainMenuMsg(), menuArea[5].x, menuArea[5].centerY(),
					6, 0xff464646, -1);

			if (selectMenuId != -1) {
				// Opened dishes get the full detail card. Unopened ones get a smaller locked
				// notice.
				if (foodManager.isOpen(selectMenuId)) {// 已开通
					gameui.getFrame(28).paint(g);

					middlePainter.setColor2D(g, -1);
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					middlePainter.drawString(g, Menu.datas[selectMenuId].Name, menuDetailArea1[0].centerX(), menuDetailArea1[0].centerY(), 3);

					SourceManager.instance.FoodIcon.getFrame(selectMenuId).paintFrame(g, menuDetailArea1[1].centerX(), menuDetailArea1[1].centerY());

					// One star for each level, placed in slots 2 onward. Level 5 uses slots 2 to
					// 6.
					for (int i = 0; i < foodManager.getMenuLevel(selectMenuId); i++)
						gameui.getFrame(26).paintFrame(g, menuDetailArea1[i + 2].centerX(), menuDetailArea1[i + 2].centerY());

					// Price roll: the new price starts 18 px below centre and the old price at
					// centre, and both rise by curMenuAniFrame. For example, at frame 9 the new
					// price sits at centreY+9 and the old at centreY-9. At 18 the new price
					// reaches centre, and on the next paint the counter goes back to -1, so the
					// roll takes 19 paints.
					if (curMenuAniFrame == -1) {
						middlePainter.drawString(g, String.valueOf(foodManager.getMenuPrice(selectMenuId)), menuDetailArea1[7].centerX(),
								menuDetailArea1[7].centerY(), 3);
					} else {
						// The clip keeps both rising numbers inside the price slot, so the part
						// outside it is hidden.
						g.setClipF(menuDetailArea1[7].x, menuDetailArea1[7].y, menuDetailArea1[7].width, menuDetailArea1[7].height);
						middlePainter.drawString(g, String.valueOf(foodManager.getMenuPrice(selectMenuId)), menuDetailArea1[7].centerX(), menuDetailArea1[7]
								.centerY() + 18 - curMenuAniFrame, 3);
						middlePainter.drawString(g, String.valueOf(oldMenuPrice), menuDetailArea1[7].centerX(), menuDetailArea1[7].centerY() - curMenuAniFrame,
								3);
						// The full-screen clip must come back before anything else is drawn, or
						// the rest of the card would be cut to the price slot.
						g.setClip(0, 0, Global.scrWidth, Global.scrHeight);

						if (curMenuAniFrame < 18)
							curMenuAniFrame++;
						else
							curMenuAniFrame = -1;
					}

					middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
					middlePainter.setColor2D(g, 0xff464646);
					middlePainter.drawString(g, Lan.menuDetail[1], menuDetailArea1[8].x, menuDetailArea1[8].centerY(), 6);

					// Ingredient amounts for Vegetable, Meet, Seafood and Other, each drawn at the
					// right edge of its own slot.
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Vegetable, menuDetailArea1[9].right(), menuDetailArea1[9].centerY(),
							24, 0x44000000, -1);
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Meet, menuDetailArea1[10].right(), menuDetailArea1[10].centerY(),
							24, 0x44000000, -1);
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Seafood, menuDetailArea1[11].right(), menuDetailArea1[11].centerY(),
							24, 0x44000000, -1);
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Other, menuDetailArea1[12].right(), menuDetailArea1[12].centerY(),
							24, 0x44000000, -1);

					if (foodManager.isOpen(selectMenuId)) {// 已开通
						// At level 5 no upgrade button frame is drawn on slot 13, only its text.
						// Button 14 is drawn greyed when the dish is already the main menu.
						if (foodManager.getMenuLevel(selectMenuId) == 5) {// 满级
							middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
							if (foodManager.isMainMenu((byte) selectMenuId)) {
								// The half-grey tint dims the frame. It is set back to white at
								// once so later frames are not tinted.
								g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							}

							middlePainter.setColor2D(g, -1);
							middlePainter.drawString(g, Lan.menuDetail[2], menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY(),
									3);
							middlePainter.drawString(g, Lan.menuDetail[6], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
									3);
						} else if (foodManager.getMenuLevel(selectMenuId) == 0) {

							if (putbutId == 13)
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());
							else
								gameui.getFrame(24).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());

							gameui.getFrame(30).paintFrame(g, menuDetailArea1[13].centerX() + menuButArea[1].centerX(),
									menuDetailArea1[13].centerY() + menuButArea[1].centerY());

							middlePainter.setColor2D(g, -1);
							middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
							middlePainter.drawString(g, Lan.menuDetail[4], menuDetailArea1[13].centerX() + menuButArea[0].centerX(), menuDetailArea1[13]
									.centerY() + menuButArea[0].centerY(), 3);

							g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
							gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
							g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

							middlePainter.setColor2D(g, -1);
							middlePainter.drawString(g, Lan.menuDetail[6], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
									3);
						} else {
							if (putbutId == 13)
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());
							else
								gameui.getFrame(24).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());
							if (foodManager.isMainMenu((byte) selectMenuId)) {
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
								gameui.getFrame(136).paintFrame(g, menuDetailArea1[15].centerX(), menuDetailArea1[15].centerY());
							} else {
								if (putbutId == 14)
									gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
								else
									gameui.getFrame(24).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
							}

							middlePainter.setColor2D(g, -1);
							middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
							gameui.getFrame(30).paintFrame(g, menuDetailArea1[13].centerX() + menuButArea[1].centerX(),
									menuDetailArea1[13].centerY() + menuButArea[1].centerY());
							middlePainter.drawString(g, Lan.menuDetail[4], menuDetailArea1[13].centerX() + menuButArea[0].centerX(), menuDetailArea1[13]
									.centerY() + menuButArea[0].centerY(), 3);

							middlePainter.setColor2D(g, -1);
							if (foodManager.isMainMenu((byte) selectMenuId))
								middlePainter.drawString(g, Lan.menuDetail[7], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
										3);
							else
								middlePainter.drawString(g, Lan.menuDetail[6], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
										3);
						}
					}
				} else {
					// Locked dish: a title and a notice drawn on their own background instead of
					// the detail card.
					gameui.getFrame(29).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

					middlePainter.setColor2D(g, -1);
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					middlePainter.drawString(g, Lan.menuDetail[0], menuDetailArea2[0].centerX(), menuDetailArea2[0].centerY(), 3);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
					middlePainter.drawString(g, Lan.menuDetail[5], menuDetailArea2[1].centerX(), menuDetailArea2[1].centerY(), 3);
				}
			}
		} else if (lv1Select == 1) {
			// Obtained-dish popup for showMenuId. It shows the title, an animated gameui action,
			// the dish icon and name, and an OK label.
			gameui.getFrame(45).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

			gameui.getFrame(134).paintNinePatch(g, staffSpArea[0].centerX(), staffSpArea[0].centerY(), 1.0f);
			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.drawString(g, Lan.obtain, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].y + 5, 3);

			// Drawing and playAction together advance the gameui animation by one step on every
			// paint of this panel.
			gameui.paint(g, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].centerY() - 5);
			gameui.playAction();

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			SourceManager.instance.FoodIcon.getFrame(showMenuId).paintFrame(g, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].centerY() + 15);
			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Menu.datas[showMenuId].Name, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].centerY() - 65, 3);

			middlePainter.drawString(g, Lan.Ok, (int) staffSpArea[1].centerX(), (int) staffSpArea[1].centerY(), 3);

		} else if (lv1Select == 2) {
			// Study panel for selectMenuId. One branch shows a study in progress, the other the
			// setup of a new study.
			gameui.getFrame(167).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			gameui.getFrame(178).paint(g);
			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.menuDetail[4], (int) menuDetailArea3[0].centerX(), (int) menuDetailArea3[0].centerY(), 3, 0xff464646, -1);

			SourceManager.instance.FoodIcon.getFrame(selectMenuId).paintFrame(g, menuDetailArea3[7].centerX(), menuDetailArea3[7].centerY());

			// Study in progress: the rate, the remaining time and a progress bar, all read from
			// foodManager.menuUpdata[selectMenuId].
			if (foodManager.isMenuUpdating(selectMenuId)) {// 正在研究中的
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Lan.menuUpdata[0] + " :", (int) menuDetailArea3[1].x, (int) menuDetailArea3[1].centerY(), 6,
						0xff464646, -1);

				float width = middlePainter.stringWidth(Lan.menuUpdata[0] + " :");

				// Entry 5 of the dish's menuUpdata row is shown as the stored success rate. Entry
				// 2 is used as the study length in hours and entry 3 as its start hour.
				middlePainter.drawString(g, foodManager.menuUpdata[selectMenuId][5] + "%", (int) menuDetailArea3[1].x + width, (int) menuDetailArea3[1].centerY(),
						6, 0xff464646, 0xff00ff00);

				middlePainter.drawString(g, "Time:", (int) menuDetailArea3[3].x, (int) menuDetailArea3[3].centerY(), 6, 0xff464646, -1);

				width = middlePainter.stringWidth("Time:");

				// Remaining hours = length + start - current hour. The value is then turned into
				// tenths of a day, truncated. For example, 30 hours gives 30/24*10 = 12.5, cut to
				// 12, shown as 1.2.
				int Stime = foodManager.menuUpdata[selectMenuId][2] + foodManager.menuUpdata[selectMenuId][3] - RestTimeHandler.getInstance().getCurrentHour();
				int year = (int) (Stime / 24.0f * 10.0f);

				middlePainter.drawString(g, year / 10.0f + " " + Lan.unitStr[5], (int) menuDetailArea3[3].x + width, (int) menuDetailArea3[3].centerY(), 6,
						0xff464646, -1);

				middlePainter.drawString(g, Lan.menuUpdata[2], (int) menuDetailArea3[9].centerX(), (int) menuDetailArea3[9].centerY(), 3,
						0xff464646, -1);

				gameui.getFrame(169).paintFrame(g, menuDetailArea3[5].centerX(), menuDetailArea3[5].centerY());
				gameui.getFrame(15).paintFrame(g, menuDetailArea3[5].x + 20, menuDetailArea3[5].centerY());
				middlePainter.drawString(g, Lan.menuUpdata[3], (int) menuDetailArea3[5].x + 80, (int) menuDetailArea3[5].centerY(), 3,
						0xff464646, -1);

				int time = RestTimeHandler.getInstance().getCurrentHour();
				// Elapsed share of the study. For example, start 10, length 20 and current hour 15
				// give 0.25, so a quarter of the full bar is drawn under the clip and the label
				// reads 25%.
				float pro = (time - foodManager.menuUpdata[selectMenuId][3]) / (float) foodManager.menuUpdata[selectMenuId][2];

				float clipWidth = pro * menuDetailArea3[11].width;
				gameui.getFrame(58).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
				// Clipping to the elapsed width draws only that part of the full-bar frame over
				// the empty-bar frame.
				g.setClipF(menuDetailArea3[11].x, menuDetailArea3[11].y, clipWidth, menuDetailArea3[11].height);
				gameui.getFrame(59).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
				g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
				middlePainter.drawString(g, (int) (100 * pro) + "%", menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY(), 3);

				// Finds the staff member whose foster id is the dish id plus 100. Staff who are
				// not fostering are skipped. If several match, the last one in the vector is
				// drawn.
				staffList drapter = null;
				Vector<Staff> allStar = baseMapManager.peronHandler.getStaffVector();
				int FosterId = selectMenuId + 100;
				for (int i = 0; i < allStar.size(); i++) {
					Staff temp = allStar.get(i);
					if (temp.isFostering() == false)
						continue;
					if (temp.getFosterId() == FosterId) {
						drapter = new staffList();
						drapter = new staffList();
						drapter.player = gameui;
						drapter.id = temp.playerId;
						drapter.obj = temp;
					}
				}

				if (drapter != null)
					drapter.DrawAdapter(g, (int) menuDetailArea3[6].centerX(), (int) menuDetailArea3[6].centerY(), -50);
			} else {// 未研究
				// Slider maximum: SellLv1 to the fourth power divided by 80000000, truncated. For
				// example, SellLv1 200 gives 1.6e9 / 8e7 = 20. adjustStudyMenuMoney then turns it
				// into the bar's full-scale value.
				int maxMoney = (int) (Math.pow(Menu.datas[selectMenuId].SellLv1, 4) / 80000000);
				int adjust = adjustStudyMenuMoney(maxMoney);
				// The fill width is the share of the adjusted maximum that is spent. The knob
				// drawn at its end changes frame at one third and two thirds of that maximum.
				float posAdjustX = ((float) studyMenuMoney / (float) adjust) * menuDetailArea3[8].width;
				gameui.getFrame(177).paint(g);
				g.setClipF(menuDetailArea3[8].x, 0, posAdjustX, Global.scrHeight);
				gameui.getFrame(176).paint(g);
				g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
				if (studyMenuMoney < (adjust / 3))
					gameui.getFrame(51).paintFrame(g, menuDetailArea3[8].x + posAdjustX, menuDetailArea3[8].centerY());
				else if (studyMenuMoney < ((adjust / 3) * 2))
					gameui.getFrame(52).paintFrame(g, menuDetailArea3[8].x + posAdjustX, menuDetailArea3[8].centerY());
				else
					gameui.getFrame(53).paintFrame(g, menuDetailArea3[8].x + posAdjustX, menuDetailArea3[8].centerY());

				// 成功率
				middlePainter.setTrueTypeSize(Global.fontFree, 25);

				// Success rate is made of three parts: a flat 30% of the base odds, a staff share
				// of up to 40% and a money share of up to 30%. The total is capped at 100.
				float basicProcent = foodManager.getBasicOdds(selectMenuId) * .3f;
				float staffProcent = 0;
				if (menuStudyStaff != null) {
					Staff staff = (Staff) menuStudyStaff.obj;
					// The staff rating is a weighted mix of CArtistry, CSpeed and Charm divided by
					// 1.5, the sum of the weights. The staff share grows linearly and reaches its
					// 40% cap at a rating of 80.
					float cArist = (0.8f * staff.CArtistry + 0.2f * staff.CSpeed + 0.5f * staff.Charm) / 1.5f;
					staffProcent = (foodManager.getBasicOdds(selectMenuId) * .4f / 80) * cArist;
					if (staffProcent > (foodManager.getBasicOdds(selectMenuId) * .4f))
						staffProcent = foodManager.getBasicOdds(selectMenuId) * .4f;
				}
				// The money share is divided by the raw SellLv1^4/80000000 as a double, not by
				// maxMoney or the adjusted value. It hits its cap when studyMenuMoney equals that
				// raw figure. For example, base odds 50, staff rating 40 and half that money give
				// 15 + 10 + 7.5 = 32.5, stored as 32.
				float moneyProcent = (float) (foodManager.getBasicOdds(selectMenuId) * .3f * studyMenuMoney / (Math
						.pow(Menu.datas[selectMenuId].SellLv1, 4) / 80000000));
				if (moneyProcent > (foodManager.getBasicOdds(selectMenuId) * .3f))
					moneyProcent = (foodManager.getBasicOdds(selectMenuId) * .3f);

				// Truncated to int and kept in the field, so the number shown matches the last
				// computed rate.
				MenuStudyProcent = (int) (basicProcent + staffProcent + moneyProcent);
				if (MenuStudyProcent > 100)
					MenuStudyProcent = 100;

				middlePainter.drawString(g, Lan.menuUpdata[0] + " :", (int) menuDetailArea3[1].x, (int) menuDetailArea3[1].centerY(), 6,
						0xff464646, -1);
				float width = middlePainter.stringWidth(Lan.menuUpdata[0] + " :");
				middlePainter.drawString(g, MenuStudyProcent + "%", (int) menuDetailArea3[1].x + width, (int) menuDetailArea3[1].centerY(), 6,
						0xff464646, 0xff00ff00);

				middlePainter.drawString(g, Lan.menuUpdata[1] + " :", (int) menuDetailArea3[3].x, (int) menuDetailArea3[3].centerY(), 6,
						0xff464646, -1);
				width = middlePainter.stringWidth(Lan.menuUpdata[1] + " :");
				middlePainter.drawString(g, String.valueOf(studyMenuMoney), (int) menuDetailArea3[3].x + width, (int) menuDetailArea3[3].centerY(), 6,
						0xff464646, -1);

				// With no staff chosen, a dark half-alpha copy of the button frame is painted over
				// the main button slot before its label.
				if (menuStudyStaff != null)
					menuStudyStaff.DrawAdapter(g, (int) menuDetailArea3[6].centerX(), (int) menuDetailArea3[6].centerY(), -50);
				else {
					if (!foodManager.isMenuUpdating(selectMenuId)) {
						g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
						gameui.getFrame(169).paintFrame(g, menuDetailArea3[9].centerX(), menuDetailArea3[9].centerY());
						g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					}
				}

				middlePainter.drawString(g, Lan.menuUpdata[4], (int) menuDetailArea3[9].centerX(), (int) menuDetailArea3[9].centerY(), 3,
						0xff464646, -1);
			}
		} else if (lv1Select == 3) {
			// Staff picker: a title, the horizontal staff list and two arrow buttons.
			gameui.getFrame(168).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.menuDetail[4], (int) menuStaffArea[3].centerX(), (int) menuStaffArea[3].centerY(), 3,
					0xff464646, -1);

			staffmenuList.Paint(g);
			// The left arrow uses the same frames as the right one, drawn with extra arguments.
			// Frame 38 replaces 37 while that arrow's id is held in putbutId.
			if (putbutId == 1)
				gameui.getFrame(38).paintFrame(g, menuStaffArea[1].centerX(), menuStaffArea[1].centerY(), 0, true, -1.0f, 1.0f);
			else
				gameui.getFrame(37).paintFrame(g, menuStaffArea[1].centerX(), menuStaffArea[1].centerY(), 0, true, -1.0f, 1.0f);

			if (putbutId == 2)
				gameui.getFrame(38).paintFrame(g, menuStaffArea[2].centerX(), menuStaffArea[2].centerY());
			else
				gameui.getFrame(37).paintFrame(g, menuStaffArea[2].centerX(), menuStaffArea[2].centerY());
		} else if (lv1Select == 4) {
			// Study summary before confirming: the result fields stand in for the live rate and
			// money, and the bar is always drawn full and labelled 100%.
			gameui.getFrame(167).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.menuDetail[4], (int) menuDetailArea3[0].centerX(), (int) menuDetailArea3[0].centerY(), 3, 0xff464646, -1);

			SourceManager.instance.FoodIcon.getFrame(updataResultMenuId).paintFrame(g, menuDetailArea3[7].centerX(), menuDetailArea3[7].centerY());

			middlePainter.setTrueTypeSize(Global.fontFree, 25);
			middlePainter.drawString(g, Lan.menuUpdata[0] + " :", (int) menuDetailArea3[1].x, (int) menuDetailArea3[1].centerY(), 6,
					0xff464646, -1);
			float width = middlePainter.stringWidth(Lan.menuUpdata[0] + " :");
			middlePainter.drawString(g, updataResultProcent + "%", (int) menuDetailArea3[1].x + width, (int) menuDetailArea3[1].centerY(), 6,
					0xff464646, 0xff00ff00);

			middlePainter.drawString(g, Lan.menuUpdata[1] + " :", (int) menuDetailArea3[3].x, (int) menuDetailArea3[3].centerY(), 6,
					0xff464646, -1);
			width = middlePainter.stringWidth(Lan.menuUpdata[1] + " :");
			middlePainter.drawString(g, String.valueOf(updataResultMoney), (int) menuDetailArea3[3].x + width, (int) menuDetailArea3[3].centerY(), 6,
					0xff464646, -1);

			gameui.getFrame(58).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
			gameui.getFrame(59).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
			middlePainter.drawString(g, "100%", menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY(), 3);

			if (menuStudyStaff != null)
				menuStudyStaff.DrawAdapter(g, (int) menuDetailArea3[6].centerX(), (int) menuDetailArea3[6].centerY(), -50);

			middlePainter.setTrueTypeSize(Global.fontFree, 25);
			middlePainter.drawString(g, Lan.menuUpdata[5], (int) menuDetailArea3[9].centerX(), (int) menuDetailArea3[9].centerY(), 3,
					0xff464646, -1);
		} else if (lv1Select == 5) {
			// Success and failure share the title, text sizes and OK label. Only success shows the
			// dish name, stars and icon.
			if (isUpdataMenuScuess) {
				gameui.getFrame(170).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

				middlePainter.setColor2D(g, 0xff464646);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.drawString(g, Lan.menuUpdata[7], (int) menuResultArea[3].centerX(), (int) menuResultArea[3].centerY(), 3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Menu.datas[updataResultMenuId].Name, (int) menuResultArea[0].centerX(), (int) menuResultArea[0].centerY(),
						3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				// Five star slots. Those below updataResultStar are drawn normally and the rest in
				// black as empty. Then the slots from that count up to the current level are drawn
				// again with the fade alpha.
				if (updataResultStar != -1) {
					int oldStar = updataResultStar;
					int newStar = foodManager.getMenuLevel(updataResultMenuId);

					int i = 0;
					for (i = 0; i <= 4; i++) {
						if (oldStar > i) {
							gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
						} else {
							// The black tint turns the star frame into an empty-slot outline.
							// White is restored at once.
							g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
							gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
							g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
						}
					}

					// newly gained stars fade in through starAlpha
					for (i = oldStar; i < newStar; i++) {
						if (newStar > i) {
							// Each newly earned star uses one starAlpha entry per paint, and all
							// of them share the same counter. For example, going from 2 to 4 stars
							// with 10 alpha values uses two entries per paint, so the fade ends
							// after 5 paints and the stars are then drawn opaque.
							if (currStarAni >= starAlpha.length) {
								gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
							} else {
								g.setColor(1.0f, 1.0f, 1.0f, starAlpha[currStarAni]);
								gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
								currStarAni++;
							}
						}
					}
				}

				SourceManager.instance.FoodIcon.getFrame(updataResultMenuId).paintFrame(g, menuResultArea[2].centerX(), menuResultArea[2].centerY());
			} else {
				gameui.getFrame(171).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

				middlePainter.setColor2D(g, 0xff464646);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.drawString(g, Lan.menuUpdata[7], (int) menuResultArea[3].centerX(), (int) menuResultArea[3].centerY(), 3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Lan.menuUpdata[6], (int) menuResultArea[0].centerX(), (int) menuResultArea[0].centerY(),
						3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			// The OK label is drawn for both outcomes, in black italic.
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) menuResultArea[4].centerX(), (int) menuResultArea[4].centerY(), 3);
		}
	}

}
