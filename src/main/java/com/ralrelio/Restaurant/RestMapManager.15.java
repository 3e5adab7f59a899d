/*
 * Routes drag gestures on the restaurant screens to whichever list, slider or placement action the
 * current screen selects. The `state` field picks the screen, and `lv1Select`, `shopTabSelect` and
 * `putTabSelect` pick a view within it. Sliders turn the finger's x position into a fraction of a
 * CollisionArea's width and scale a maximum by it, storing the result in a field or an
 * AntiCrackNum. In the placement screen, dragging outside the list area creates a new Board2,
 * Board4 or Decorate at cell (10, 10) and reports its use to restData.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.util.AntiCrackNum;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Board2;
import com.ralrelio.furniture.Board4;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Menu;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DMusic;
import com.ralrelio.medio.DSound;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import java.util.Vector;

public class RestMapManager implements SubSys, RestTimeListener {
	public BaseMapManager baseMapManager;

	public RestData restData;

	public int state;
	/**
	 * -1 means the top-level list of a screen; in states 1, 10 and 11 only that value drags the
	 * main list.
	 */
	public int lv1Select = -1;

	private static boolean ShowEvent = false;
	static float[] procent = {0.0005F, 0.006F, 0.0005F, 0.0F, 0.0F, 0.0F, 0.005F, 0.001F, 0.0001F, 0.0F, 0.0F, 0.0F,
			0.0F, 0.0F, 0.0F};
	private Board board;

	/**
	 * Where the current press began; the shop's food slider checks these to ignore drags that
	 * started on shopFoodMat[4] or [5].
	 */
	private float pressedX, pressedY;
	private Decorate furn;
	private boolean oldDesk = false;
	private boolean isClickHDD = false;

	private FairyListCustor achieveList;
	public CollisionArea[] adArea;
	private FairyListCustorH decDeskList;
	private FairyListCustorH decFloorList;
	private FairyListCustorH decList;
	private FairyListCustorH decWallList;
	private FairyListCustorH deskList;
	public CollisionArea[] gameui2PutDeskArea;
	public CollisionArea[] gameui2SetArea;
	public CollisionArea[] menuDetailArea3;
	private FairyListCustor menuList;
	private FairyListCustorH rewardList;
	private int selPutDecId;
	public CollisionArea[] shopFoodMat;
	private FairyListCustorH staffList;
	private FairyListCustorH staffmenuList;
	private FairyListCustorH staffnewList;
	private FairyListCustorH suitList;
	private FairyListCustor taskList;
	/**
	 * Indexed by selPutDecId when a decoration is dragged out of the placement list.
	 */
	private Vector<RestData.DecData> vDecData;
	private Vector<RestData.DecData> vDecDeskData;
	private AntiCrackNum[] foodMatNum = new AntiCrackNum[4];
	private int shopTabSelect = 0;
	private int SelectMenuMatId = 0;
	private int menuCurNum = 0;
	private int menuCurMaxNum = 0;
	private int SelectPayMatId = 0;
	private int PayGoldCurNum = 0;
	private int PayGoldCurMaxNum = 0;
	private int PayCouPonCurNum = 0;
	private int PayCouPonCurMaxNum = 0;
	private AntiCrackNum[][] adPayNum;
	private int putTabSelect;
	private boolean pressedMusic;
	private int selectMenuId;
	private int studyMenuMoney;

	@Override
	public void HUDPointerDragged(float screenX, float screenY, int pointer) {
		// While ShowEvent is set, every drag is ignored whatever the state.
		if (ShowEvent) return;
		switch (state) {
			case 0:
				baseMapManager.HUDPointerDragged(screenX, screenY, pointer);
				break;
			case 1:
				if (lv1Select == -1) {
					menuList.DragList((int) screenX, (int) screenY);
				} else {
					if (lv1Select == 2) {
						// SellLv1 to the fourth power over 8,000,000, truncated; a SellLv1 of 100
						// gives 100000000 / 8000000 = 12.5, so 12.
						int maxMoney = (int) (Math.pow(Menu.datas[selectMenuId].SellLv1, 4) / 8000000);
						int adjust = adjustStudyMenuMoney(maxMoney);
						// Only drags inside the slider's vertical band count; x is clamped to its
						// edges so the fraction stays in 0..1, and the product is truncated toward
						// zero.
						if (screenY > menuDetailArea3[8].y && screenY < menuDetailArea3[8].bottom()) {
							float curx = screenX;
							if (curx < menuDetailArea3[8].x) curx = menuDetailArea3[8].x;
							if (curx > menuDetailArea3[8].right()) curx = menuDetailArea3[8].right();
							// This local shadows the static procent array for the rest of the
							// block.
							float procent = (float) (curx - menuDetailArea3[8].x) / (float) menuDetailArea3[8].width;
							studyMenuMoney = (int) (adjust * procent);
						}

					} else if (lv1Select == 3) {
						staffmenuList.DragList((int) screenX, (int) screenY);

					}
				}
				break;
			case 2:
				switch (shopTabSelect) {
					case 0:
						decDeskList.DragList((int) screenX, (int) screenY);
						break;
					case 1:
						decWallList.DragList((int) screenX, (int) screenY);
						break;
					case 2:
						decFloorList.DragList((int) screenX, (int) screenY);
						break;
					case 3:
						// With menuCurMaxNum 40 and a finger halfway along shopFoodMat[6], value
						// is 0.5 and 20 is stored; SelectMenuMatId must index a filled entry of
						// the four-slot foodMatNum.
						if (!shopFoodMat[4].contains(pressedX, pressedY) && !shopFoodMat[5].contains(pressedX, pressedY) && screenY > shopFoodMat[6].y && screenY < shopFoodMat[6].bottom()) {
							if (screenX < shopFoodMat[6].x) screenX = shopFoodMat[6].x;
							float value = ((screenX > shopFoodMat[6].right() ? shopFoodMat[6].right() : screenX) - shopFoodMat[6].x) / (float) shopFoodMat[6].width;
							menuCurNum = (int) (menuCurMaxNum * value);
							foodMatNum[SelectMenuMatId].setValue(menuCurNum);
						}
						break;
				}
				break;
			case 7:
				// Views 0, 1 and 2 of this screen take no drag.
				if (lv1Select != 0 && lv1Select != 1 && lv1Select != 2) {
					if (lv1Select == -1) {
						staffList.DragList((int) screenX, (int) screenY);
					} else if (lv1Select == 7) {
						staffnewList.DragList((int) screenX, (int) screenY);
					} else if (lv1Select == 10) {
						suitList.DragList((int) screenX, (int) screenY);
					}
				}
				break;
			case 4:
				if (putTabSelect == 0) {

					// Only one desk can be held at a time; while board is set, drags here do
					// nothing.
					if (board == null) {
						if (gameui2PutDeskArea[9].contains(screenX, screenY)) {
							deskList.DragList((int) screenX, (int) screenY);
						} else {
							// -1 means no list entry is chosen; the size check keeps a stale index
							// from reading past the list.
							if (selPutDecId != -1 && selPutDecId < vDecDeskData.size()) {

								int id = vDecDeskData.get(selPutDecId).id;
								// Only desk types 3 and 4 create a board; any other type leaves
								// board null. oldDesk false marks the piece as newly taken rather
								// than one already placed.
								if (Forniture_desk.datas[id].Type == 3) {
									board = new Board2(id, (byte) 0);
									board.setCell(10, 10);

									restData.useDesk(id);

									oldDesk = false;
									isClickHDD = false;
								}
								if (Forniture_desk.datas[id].Type == 4) {
									board = new Board4(id, (byte) 0);
									board.setCell(10, 10);

									restData.useDesk(id);
									oldDesk = false;
									isClickHDD = false;
								}
							}
						}
					}
				} else {
					// As with desks, a decoration already held blocks creating another.
					if (furn == null) {
						if (gameui2PutDeskArea[9].contains(screenX, screenY)) {
							decList.DragList((int) screenX, (int) screenY);
						} else {
							if (selPutDecId != -1 && selPutDecId < vDecData.size()) {

								int id = vDecData.get(selPutDecId).id;

								furn = new Decorate(id);
								furn.setCell(10, 10);

								restData.useDec(id);

								oldDesk = false;
								isClickHDD = false;
							}
						}
					}
				}
				break;
			case 10:
				if (lv1Select == -1) {
					achieveList.DragList((int) screenX, (int) screenY);
				}
				break;
			case 13:
				rewardList.DragList((int) screenX, (int) screenY);
				break;
			case 21:
				caseRankPointDragged(screenX, screenY);
				break;
			case 22:
				caseMessagePointDragged(screenX, screenY);
				break;
			case 23:
				caseFriendPointDraged(screenX, screenY);
				break;
			case 5:
				// volume slider: music and sound are switched off at or below 10%
				if (pressedMusic && screenY > gameui2SetArea[0].y && screenY < gameui2SetArea[0].bottom()) {
					if (screenX < gameui2SetArea[0].x) screenX = gameui2SetArea[0].x;
					// The offset is truncated to whole pixels before becoming a fraction.
					int tt = (int) ((screenX > gameui2SetArea[0].right() ? gameui2SetArea[0].right() : screenX) - gameui2SetArea[0].x);
					float volume = tt / (float) gameui2SetArea[0].width;
					if (volume <= 0) volume = 0;
					if (volume >= 1) volume = 1;
					System.out.println(volume);
					// Crossing above 10% while music is off turns both flags back on and starts
					// track 1; the volume is still applied below the threshold even though
					// playback is switched off.
					if (volume > 0.1f) {
						if (!DMusic.MusicFlag) {
							DMusic.setMusicFlag(true);
							DSound.setSoundFlag(true);
							DMusic.PlayMusic(1);
						}

					} else {
						DMusic.setMusicFlag(false);
						DSound.setSoundFlag(false);
					}
					DMusic.setVolume(volume);
					DSound.setSoundVolume(volume);
				}
				break;
			case 11:
				if (lv1Select == -1) {
					taskList.DragList((int) screenX, (int) screenY);
				}
				break;
			case 8:
				// One step size per package; SelectPayMatId must be 0 to 3.
				int[] untils = {5000, 10000, 30000, 50000};
				if (screenY > adArea[6].y && screenY < adArea[6].bottom()) {
					if (screenX < adArea[6].x) screenX = adArea[6].x;
					if (screenX > adArea[6].right()) screenX = adArea[6].right();
					// screenX is clamped in place here, so the gold check below reads the clamped
					// value.
					float value = (float) (screenX - adArea[6].x) / (float) adArea[6].width;
					// Rounded, not truncated; a maximum of 7 at the midpoint gives 3.5, so 4.
					PayCouPonCurNum = Math.round(PayCouPonCurMaxNum * value);
					adPayNum[SelectPayMatId][1].setValue(PayCouPonCurNum);
				}
				if (screenY > adArea[4].y && screenY < adArea[4].bottom()) {
					if (screenX < adArea[4].x) screenX = adArea[4].x;
					float value = ((screenX > adArea[4].right() ? adArea[4].right() : screenX) - adArea[4].x) / (float) adArea[4].width;
					// With a maximum of 120000 at 0.4 of the width this is 48000; for package 1
					// the step of 10000 then cuts it to 40000.
					PayGoldCurNum = Math.round(PayGoldCurMaxNum * value);
					// gold is paid in whole steps of the selected package's unit
					PayGoldCurNum = (PayGoldCurNum / untils[SelectPayMatId]) * untils[SelectPayMatId];
					adPayNum[SelectPayMatId][0].setValue(PayGoldCurNum);
				}
				break;

		}

	}
}
