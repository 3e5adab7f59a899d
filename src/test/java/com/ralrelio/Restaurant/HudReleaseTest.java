package com.ralrelio.Restaurant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.storage.DataBase;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Quest;
import com.ralrelio.gameData.StaffTrain;
import com.ralrelio.gameData.dailyreward;
import com.ralrelio.person.Staff;
import com.valtanix.share.bean.Cafe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The HUD panels' release actions, pressed and released through RestGame on a new restaurant
 * started with the desktop handler on the headless backend. The daily reward shows only on the
 * first start, so the test claiming it runs first (tests run in name order).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HudReleaseTest {
	private static RestMain main;
	private static RestMapManager mm;

	@BeforeClass
	public static void startRestaurant() {
		main = TestGame.start();
		RestMapManager.delGame();
		RestGame.startLoading();
		load();
		mm = RestMapManager.instance;
		mm.restData.addGold(1000000, (byte) -1);
	}

	@Before
	public void runningScreen() {
		if (mm.state != RestMapManager.STATE_REWARD) {
			mm.setState(RestMapManager.STATE_RUN);
		}
	}

	private static void frame() {
		TestGame.frame();
	}

	private static void load() {
		TestGame.load();
	}

	private static void tap(CollisionArea a) {
		tap(a.centerX(), a.centerY());
	}

	private static void tap(float x, float y) {
		main.game.HUDPointerPressed(x, y, 0);
		main.game.HUDPointerReleased(x, y, 0);
	}

	/** Item i of the slide-out menu, opening the menu first. */
	private static void menu(int i) throws Exception {
		if ((Integer) field("isOpenMenu") != 1) {
			tap(mm.menuArea2[0]);
		}
		tap(mm.menuArea2[i]);
	}

	private static void tipOk() {
		CollisionArea ok = RestMain.tip.getArea2();
		main.pHUDToucDown(ok.centerX(), ok.centerY(), 0);
		main.pHUDTouchUp(ok.centerX(), ok.centerY(), 0);
	}

	private static Object field(String name) throws Exception {
		Field f = RestMapManager.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(mm);
	}

	private static int money() {
		return mm.restData.getGold() + mm.restData.getCoupon();
	}

	@Test
	public void claimsDailyRewardTaskAndAchievementOnce() throws Exception {
		int gold = mm.restData.getGold();
		tap(mm.rewardRect[1]); // day 1
		assertEquals(gold + dailyreward.datas[0].Number, mm.restData.getGold());
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		RestTask.getTaskVector().get(0).finishTask();
		tap(mm.gameui2Area[0]);
		assertEquals(RestMapManager.STATE_TASK, mm.state);
		RestTask.Task task = ((RestTask.Task[]) field("sortTask"))[0];
		int before = money();
		// the "finished" box of the first row, twice
		float x = mm.taskArea[0].centerX() + mm.taskCustArea[1].centerX(), y = mm.taskArea[0].y + 35 + mm.taskCustArea[1].centerY();
		tap(x, y);
		tap(x, y);
		assertEquals(before + Quest.datas[task.taskId].RewardValue, money());
		tap(mm.taskArea[1]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		RestAchieve.getAchiVector().get(1).finishAchieve();
		menu(6);
		assertEquals(RestMapManager.STATE_ACHIEVE, mm.state);
		// the left achievement of the first row opens its card, whose button claims it
		tap(mm.achieveRect[1].centerX() + mm.achieveListRect[5].centerX(), mm.achieveRect[1].y + 50 + mm.achieveListRect[5].centerY());
		assertEquals(1, mm.lv1Select);
		RestAchieve.Achieve achieve = ((RestAchieve.Achieve[]) field("achiList"))[0];
		tap(mm.achieveRect2[0]);
		assertTrue(achieve.isObtainReward);
		assertEquals(-1, mm.lv1Select);
	}

	@Test
	public void expandsAndPutsDesksBackIntoStock() throws Exception {
		menu(3);
		assertEquals(RestMapManager.STATE_PUTDESK, mm.state);
		int desks = mm.restData.deskData[0].num; // the first in the list
		// drag the first desk of the list onto the map, then take it back into stock
		CollisionArea list = mm.gameui2PutDeskArea[5];
		main.game.HUDPointerPressed(list.x + 52, list.centerY(), 0);
		main.game.HUDPointerDragged(list.centerX(), list.y - 100, 0);
		main.game.HUDPointerReleased(list.centerX(), list.y - 100, 0);
		assertEquals(desks - 1, mm.restData.deskData[0].num);
		frame();
		Vector2 at = (Vector2) field("deskPos");
		tap(at.x + mm.gameui2PutDeskArea2[1].centerX(), at.y + mm.gameui2PutDeskArea2[1].centerY());
		assertEquals(desks, mm.restData.deskData[0].num);

		int gold = mm.restData.getGold();
		tap(mm.gameui2PutDeskArea[0]);
		tipOk();
		load();
		assertEquals(1, mm.mission);
		assertEquals(gold - com.ralrelio.gameData.Restaurant.datas[0].Price, mm.restData.getGold());
		assertEquals(RestMapManager.STATE_PUTDESK, mm.state);
		tap(mm.gameui2PutDeskArea[3]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
	}

	@Test
	public void helpPagesSettingsAndBackToTheCover() throws Exception {
		tap(mm.gameui2Area[16]);
		assertEquals(RestMapManager.STATE_HELP, mm.state);
		// a press that slides from "close" to "next" does neither
		main.game.HUDPointerPressed(mm.helpArea[7].centerX(), mm.helpArea[7].centerY(), 0);
		main.game.HUDPointerReleased(mm.helpArea[2].centerX(), mm.helpArea[2].centerY(), 0);
		assertEquals(RestMapManager.STATE_HELP, mm.state);
		assertEquals(0, field("helpPage"));
		tap(mm.helpArea[2]);
		assertEquals(1, field("helpPage"));
		tap(mm.helpArea[7]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		tap(mm.gameui2Area[12]);
		DataBase save = new DataBase(RestMapManager.REC_PATH, RestMapManager.makeData);
		save.delete();
		tap(mm.gameui2SetArea[3]);
		assertTrue(save.exists());
		tap(mm.gameui2SetArea[2]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		tap(mm.gameui2Area[12]);
		tap(mm.gameui2SetArea[4]);
		assertSame(main.game.cover, main.game.currSubSys);
		assertTrue(RestCover.isExitGame);
		RestGame.startLoading(); // continue
		load();
		assertSame(mm, main.game.currSubSys);
	}

	@Test
	public void hiresTrainsPostsAndFiresStaff() throws Exception {
		menu(2);
		assertEquals(RestMapManager.STATE_STAFF, mm.state);
		Vector<Staff> staff = mm.baseMapManager.peronHandler.getStaffVector();
		int count = staff.size(), gold = mm.restData.getGold();
		tap(mm.staffArea[4]);
		tap(mm.staffEmpolyArea[9]); // normal hire
		assertEquals(gold - 2000, mm.restData.getGold());
		for (int i = 0; i < 50; i++) {
			frame(); // the search
		}
		assertEquals(2, mm.lv1Select);
		tap(mm.staffSpArea[1]);
		assertEquals(count + 1, staff.size());
		tap(mm.staffEmpolyArea[7]);

		CollisionArea card = mm.staffArea[0];
		tap(card.x + 81, card.centerY());
		Staff s = (Staff) mm.staffDetails.obj;
		gold = mm.restData.getGold();
		tap(mm.staffUpdataArea[7]);
		assertTrue(s.isFostering());
		assertEquals(gold - StaffTrain.datas[0].Price, mm.restData.getGold());
		tap(mm.staffUpdataArea[4]);
		tap(mm.staffPost[2]);
		assertEquals(2, s.RoleState);
		assertEquals(-1, mm.lv1Select);

		tap(card.x + 81, card.centerY());
		s = (Staff) mm.staffDetails.obj;
		tap(mm.staffUpdataArea[3]);
		assertFalse(staff.contains(s));
		assertEquals(count, staff.size());
	}

	@Test
	public void merchantAdsStatisticsAndGrading() throws Exception {
		Field played = RestMapManager.class.getDeclaredField("isPlayTutorial8");
		played.setAccessible(true);
		played.set(mm, true); // no merchant tutorial
		RestMapManager.showGameEvent(2); // the merchant visits: accepting opens the cards
		tap(((CollisionArea[]) field("eventArea2"))[0]);
		assertEquals(RestMapManager.STATE_BUSIN, mm.state);
		int[] first = ((int[][]) field("besinPoker"))[0];
		CollisionArea card = mm.businRect[3], buy = mm.shopFrameRect[6];
		tap(card);
		assertEquals(1, first[2]);
		int before = money();
		tap(card.centerX() + buy.centerX(), card.centerY() + buy.centerY());
		assertEquals(2, first[2]);
		assertTrue(money() < before);
		tap(mm.businRect[0]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		menu(4);
		assertEquals(RestMapManager.STATE_AD, mm.state);
		tap(mm.adArea[0]);
		frame();
		main.game.HUDPointerDragged(mm.adArea[4].right(), mm.adArea[4].centerY(), 0);
		int gold = mm.restData.getGold();
		tap(mm.adArea[5]);
		assertNotNull(mm.restData.isAdEffect());
		assertTrue(mm.restData.getGold() < gold);

		menu(5);
		assertEquals(RestMapManager.STATE_DETAIL, mm.state);
		tap(mm.detailsArea[2]);
		assertEquals(true, field("isLastMonth"));
		tap(mm.detailsArea[16]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		mm.showGrade();
		tipOk();
		assertEquals(RestMapManager.STATE_GRADE, mm.state);
		for (int i = 0; i < 2000 && mm.lv1Select != 0; i++) {
			frame(); // the scoring
		}
		tap(mm.grade2Rect[14]);
		assertEquals(1, mm.lv1Select);
		tap(mm.grade3Rect[3]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
		assertArrayEquals((int[]) field("synGradeScore"), (int[]) field("lastSynGradeScore"));
		assertNotSame(field("synGradeScore"), field("lastSynGradeScore"));
	}

	@Test
	public void onlinePanelsCloseOnTheirButtons() throws Exception {
		mm.Fct_IntoRank(new ArrayList<Cafe>(), 0);
		frame();
		assertEquals(RestMapManager.STATE_RANK, mm.state);
		tap(mm.rankRect[4]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
	}

	@Test
	public void runningScreenMenuAndShop() throws Exception {
		tap(mm.gameui2Area[6]);
		assertEquals(RestMapManager.STATE_SHOP, mm.state);
		int desks = mm.restData.deskData[0].num, gold = mm.restData.getGold();
		// the buy button of the first desk card (cards 143 px wide)
		tap(mm.shopArea[3].x + 71 + mm.shopFrameRect[6].centerX(), mm.shopArea[3].centerY() + mm.shopFrameRect[6].centerY());
		assertEquals(desks + 1, mm.restData.deskData[0].num);
		assertEquals(gold - Forniture_desk.datas[0].Price, mm.restData.getGold());
		tap(mm.shopArea[0]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		menu(1);
		assertEquals(RestMapManager.STATE_MENU, mm.state);
		tap(mm.menuArea[0]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
	}
}
