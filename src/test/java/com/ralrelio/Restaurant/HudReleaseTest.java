/*
 * Drives one shared restaurant through its HUD panels by pressing and releasing at the centres of
 * the manager's collision areas, then checks gold, stock, staff and state. startRestaurant builds
 * the game once for the class, deletes any save and loads a new restaurant with a million extra
 * gold, so every test inherits the stock, staff and money that earlier tests leave behind.
 * runningScreen returns the manager to STATE_RUN before each test, except while the first start's
 * reward is still up. Online tests call login first and logout last; in between, every command the
 * client posts is decoded by a local HTTP listener into a shared list that sent() takes from.
 */
package com.ralrelio.Restaurant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FairyFont;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.brivavan.release.Statics;
import com.ralrelio.gameData.Ad;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.MenuUnlock;
import com.ralrelio.gameData.Quest;
import com.ralrelio.gameData.StaffTrain;
import com.ralrelio.gameData.dailyreward;
import com.ralrelio.gameData.suit;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.furniture.FurnitureManager;
import com.ralrelio.person.Customer;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyTextField;
import com.ralrelio.ui.FairyTip;
import com.sun.net.httpserver.HttpServer;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.Cafe;
import com.valtanix.share.bean.FriendRequest;
import com.valtanix.share.bean.Message;
import com.valtanix.share.bean.MsgContent;
import com.valtanix.share.bean.User;
import com.valtanix.share.bean.cmd.CMD;
import com.valtanix.share.bean.cmd.CMD_client_download_cafe;
import com.valtanix.share.bean.cmd.CMD_client_get_friend_request;
import com.valtanix.share.bean.cmd.CMD_client_get_random_users;
import com.valtanix.share.bean.cmd.CMD_client_rate_cafe;
import com.valtanix.share.bean.cmd.CMD_client_read_msg;
import com.valtanix.share.bean.cmd.CMD_client_request_friend;
import com.valtanix.share.bean.cmd.CMD_client_request_friends_list;
import com.valtanix.share.bean.cmd.CMD_client_response_friend;
import com.valtanix.share.bean.cmd.CMD_client_send_msg;
import com.valtanix.share.bean.cmd.CmdLoader;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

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
	/**
	 * Commands the local listener decoded; the server's handler threads add to it while test code
	 * reads and removes, hence a copy-on-write list.
	 */
	private static final List<CMD> sent = new CopyOnWriteArrayList<CMD>();
	private static HttpServer server;
	/**
	 * The Statics.Url in force before login, which logout puts back.
	 */
	private static String serverUrl;

	@BeforeClass
	public static void startRestaurant() {
		main = TestGame.start();
		// Deleting the save before loading makes this a first start, which is what shows the daily
		// reward the first test claims.
		RestMapManager.delGame();
		RestGame.startLoading();
		load();
		mm = RestMapManager.instance;
		// A large balance so purchases in later tests never stop for lack of gold.
		mm.restData.addGold(1000000, (byte) -1);
	}

	@Before
	public void runningScreen() {
		// Any other panel a previous test left open is replaced by the running screen; the reward
		// panel is kept so its day can still be tapped.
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

	/**
	 * Press and release at the same point, so the release lands on the area the press chose; tests
	 * that need a slide call the pointer methods themselves.
	 */
	private static void tap(float x, float y) {
		main.game.HUDPointerPressed(x, y, 0);
		main.game.HUDPointerReleased(x, y, 0);
	}

	/** Item i of the slide-out menu, opening the menu first. */
	private static void menu(int i) throws Exception {
		// isOpenMenu is private and read by reflection; unless it is 1, item 0 is tapped first to
		// open the menu.
		if ((Integer) field("isOpenMenu") != 1) {
			tap(mm.menuArea2[0]);
		}
		tap(mm.menuArea2[i]);
	}

	/**
	 * The tip is driven through RestMain's touch methods rather than the game's HUD pointer
	 * methods, at the centre of its second button area.
	 */
	private static void tipOk() {
		CollisionArea ok = RestMain.tip.getArea2();
		main.pHUDToucDown(ok.centerX(), ok.centerY(), 0);
		main.pHUDTouchUp(ok.centerX(), ok.centerY(), 0);
	}

	/**
	 * Reads a private field of the shared manager by name; a wrong name throws
	 * NoSuchFieldException and fails the test.
	 */
	private static Object field(String name) throws Exception {
		Field f = RestMapManager.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(mm);
	}

	/**
	 * Gold plus coupons; assertions on this total pass whichever of the two balances a purchase
	 * reduces.
	 */
	private static int money() {
		return mm.restData.getGold() + mm.restData.getCoupon();
	}

	/** A staff member hired as a finished search hires one. */
	private static void hire() {
		PersonHandler staff = mm.baseMapManager.peronHandler;
		// empolyStaff yields a staff member and hireStaff adds it, skipping the timed search the
		// staff panel runs.
		staff.hireStaff(staff.empolyStaff((byte) 1));
	}

	/**
	 * Logged in, as MainHandler's login answer leaves the client. Till logout() the client's
	 * commands go to a listener here that keeps each and answers none.
	 */
	private static MainInternet login() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the client's
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try (DataInputStream in = new DataInputStream(exchange.getRequestBody())) {
				// Each request body begins with a short command id that CmdLoader uses to decode
				// the rest of the stream.
				sent.add(CmdLoader.load(null, null, in.readShort(), in));
			} finally {
				// In finally so every request gets a 503 with no body and is closed even when
				// decoding throws.
				exchange.sendResponseHeaders(503, -1);
				exchange.close();
			}
		});
		server.start();
		serverUrl = Statics.Url;
		Statics.Url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// A nick and the login flag put the client in the logged-in state the online panels check,
		// with no login exchange.
		MainInternet.instance.userMessage.user_nick = "me";
		MainInternet.instance.setLoginState(true);
		return MainInternet.instance;
	}

	private static void logout() {
		// The client's logged-in work and pending delayed work stop before the listener does, and
		// the original URL is restored for later tests.
		MainInternet.instance.stopLogined();
		main.stopDelayPro();
		server.stop(0);
		Statics.Url = serverUrl;
	}

	/** The command of this kind the client sent (each goes on a thread of its own). */
	private static <T extends CMD> T sent(Class<T> kind) throws InterruptedException {
		// Polls 250 times with 20 ms sleeps, about five seconds, because commands arrive from
		// other threads. remove returning true claims a command for this call, so two calls for
		// the same kind get two commands: the friend cafe test reads LIKE first and DISLIKE
		// second.
		for (int i = 0; i < 250; i++) {
			for (CMD cmd : sent) {
				if (kind.isInstance(cmd) && sent.remove(cmd)) {
					return kind.cast(cmd);
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError(kind.getSimpleName() + " sent");
	}

	private static User user(int id) {
		// For example user(7) has id 7 and both name and nick "n7".
		User u = new User();
		u.user_id = id;
		u.user_name = u.user_nick = "n" + id;
		return u;
	}

	@Test
	public void claimsDailyRewardTaskAndAchievementOnce() throws Exception {
		int gold = mm.restData.getGold();
		// Runs first by name order, while the reward panel of the new restaurant is still up; day
		// one pays dailyreward.datas[0].Number gold.
		tap(mm.rewardRect[1]); // day 1
		assertEquals(gold + dailyreward.datas[0].Number, mm.restData.getGold());
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		// Finishing the first task directly gives the task panel a claimable row.
		RestTask.getTaskVector().get(0).finishTask();
		tap(mm.gameui2Area[0]);
		assertEquals(RestMapManager.STATE_TASK, mm.state);
		// sortTask holds the panel's display order, so row 0 is the task whose reward is expected.
		RestTask.Task task = ((RestTask.Task[]) field("sortTask"))[0];
		int before = money();
		// the "finished" box of the first row, twice
		float x = mm.taskArea[0].centerX() + mm.taskCustArea[1].centerX(), y = mm.taskArea[0].y + 35 + mm.taskCustArea[1].centerY();
		// Row cells are offsets within a row that starts 35 px below taskArea[0]'s top; the second
		// tap checks the reward is paid only once, so the total rises by one RewardValue.
		tap(x, y);
		tap(x, y);
		assertEquals(before + Quest.datas[task.taskId].RewardValue, money());
		tap(mm.taskArea[1]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		// Finishing the second achievement gives the achievement panel a claimable card.
		RestAchieve.getAchiVector().get(1).finishAchieve();
		menu(6);
		assertEquals(RestMapManager.STATE_ACHIEVE, mm.state);
		// the left achievement of the first row opens its card, whose button claims it
		tap(mm.achieveRect[1].centerX() + mm.achieveListRect[5].centerX(), mm.achieveRect[1].y + 50 + mm.achieveListRect[5].centerY());
		// lv1Select 1 means the card is open; claiming sets isObtainReward and closes it back to
		// -1.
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
		// deskData[0] tracks the stock of the first desk in the list.
		int desks = mm.restData.deskData[0].num; // the first in the list
		// drag the first desk of the list onto the map, then take it back into stock
		CollisionArea list = mm.gameui2PutDeskArea[5];
		// Pressing 52 px into the list picks the first entry; dragging 100 px above the list
		// carries it onto the map, and releasing there takes one desk from stock.
		main.game.HUDPointerPressed(list.x + 52, list.centerY(), 0);
		main.game.HUDPointerDragged(list.centerX(), list.y - 100, 0);
		main.game.HUDPointerReleased(list.centerX(), list.y - 100, 0);
		assertEquals(desks - 1, mm.restData.deskData[0].num);
		// A frame lays out the carried piece so deskPos, the HUD origin of its buttons, is current
		// before they are tapped.
		frame();
		Vector2 at = (Vector2) field("deskPos");
		// The piece's buttons in gameui2PutDeskArea2 are offsets from deskPos; button 1 returns
		// the desk to stock.
		tap(at.x + mm.gameui2PutDeskArea2[1].centerX(), at.y + mm.gameui2PutDeskArea2[1].centerY());
		assertEquals(desks, mm.restData.deskData[0].num);

		// a piece let go where it cannot stand: a new desk goes back into stock, and a placed
		// decoration picked up from the map stays the player's
		FurnitureManager placed = mm.baseMapManager.boardManager;
		int onMap = placed.addDeskBoard.size();
		main.game.HUDPointerPressed(list.x + 52, list.centerY(), 0);
		main.game.HUDPointerDragged(list.centerX(), list.y - 100, 0);
		main.game.HUDPointerReleased(list.centerX(), list.y - 100, 0);
		((Board) field("board")).setCell(0, 0);
		// With the carried desk moved to cell 0,0, button 2 is refused: stock is back to the
		// starting count and addDeskBoard gains nothing.
		frame();
		at = (Vector2) field("deskPos");
		tap(at.x + mm.gameui2PutDeskArea2[2].centerX(), at.y + mm.gameui2PutDeskArea2[2].centerY());
		assertEquals(desks, mm.restData.deskData[0].num);
		assertEquals(onMap, placed.addDeskBoard.size());
		tipOk(); // the "cannot put" message
		// A decoration is put on the map directly, so the pick-up below acts on a known piece.
		Decorate deco = new Decorate(0);
		mm.baseMapManager.decorateManager.putBoard(deco, 12, 12);
		// The check below adds stock and pieces on the map, so it holds whichever place the
		// refused decoration ends in.
		int decos = mm.restData.decData[0].num, decosOnMap = mm.baseMapManager.decorateManager.addDecFurn.size();
		Vector2 on = StageApplicationAdapter.instance.convertPt2HUD(deco.pos.x, deco.pos.y);
		// Touches go through the libGDX input processor at the decoration's map position converted
		// to the HUD, as a player's tap would.
		Gdx.input.getInputProcessor().touchDown((int) on.x, (int) on.y, 0, 0); // a tap on it picks it up
		Gdx.input.getInputProcessor().touchUp((int) on.x, (int) on.y, 0, 0);
		assertSame(deco, field("furn"));
		deco.setCell(0, 0);
		frame();
		at = (Vector2) field("deskPos");
		tap(at.x + mm.gameui2PutDeskArea2[2].centerX(), at.y + mm.gameui2PutDeskArea2[2].centerY());
		assertEquals(decos + decosOnMap, mm.restData.decData[0].num + mm.baseMapManager.decorateManager.addDecFurn.size());
		tipOk();

		int gold = mm.restData.getGold();
		// Expanding asks for confirmation, tipOk gives it and load runs the loading that follows;
		// mission becomes 1 and gold falls by the first Restaurant entry's Price.
		tap(mm.gameui2PutDeskArea[0]);
		tipOk();
		load();
		assertEquals(1, mm.mission);
		assertEquals(gold - com.ralrelio.gameData.Restaurant.datas[0].Price, mm.restData.getGold());
		assertEquals(RestMapManager.STATE_PUTDESK, mm.state);
		// Area 3 leaves the placing panel for the running screen.
		tap(mm.gameui2PutDeskArea[3]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
	}

	@Test
	public void friendCafeRatesAddsAFriendAndGoesHome() throws Exception {
		MainInternet net = login();
		// a friend's cafe on show, as after the download MainHandler hands in
		RestGame.LoadingMode = RestGame.LOAD_TYPE_FRIEND;
		net.friendMessage.user_id = 7;
		net.updataFriend(new User[0]);
		mm.setState(RestMapManager.STATE_FriendCafe);
		frame();
		// friendUiRect[3] likes, [2] dislikes and [10] requests friendship with the shown cafe's
		// owner.
		tap(mm.friendUiRect[3]);
		CMD_client_rate_cafe rate = sent(CMD_client_rate_cafe.class);
		assertEquals(7, rate.rate_id);
		assertEquals(CMD_client_rate_cafe.LIKE, rate.rate);
		tap(mm.friendUiRect[2]);
		assertEquals(CMD_client_rate_cafe.DISLIKE, sent(CMD_client_rate_cafe.class).rate);
		tap(mm.friendUiRect[10]);
		assertEquals(7, sent(CMD_client_request_friend.class).friend_id);
		assertTrue(net.friendMessage.isAddFiend);
		tap(mm.friendUiRect[0]); // home: the account's own save loads
		assertEquals(RestGame.LOAD_TYPE_INTENT, RestGame.LoadingMode);
		assertTrue(SimpleGame.showLoading);
		// The home button left the game loading; after logout a new load puts the player's own
		// restaurant back for later tests.
		logout();
		RestGame.startLoading();
		load();
	}

	@Test
	public void friendsVisitedAddedAndAnswered() throws Exception {
		MainInternet net = login();
		tap(mm.zoneRect[4]); // the friend zone's friends button
		tap(mm.zoneRect[1]);
		// Both commands are taken so they are not left in the list for later sent() calls.
		sent(CMD_client_request_friends_list.class);
		sent(CMD_client_get_friend_request.class);
		net.updataFriend(new User[] { user(7) }); // the answer, as MainHandler hands it in
		assertEquals(RestMapManager.STATE_FRIEND, mm.state);
		// the buttons of the first row
		CollisionArea list = mm.friendRect[6], left = mm.friendAdapterRect[3], right = mm.friendAdapterRect[4];
		float x = list.centerX(), y = list.y + 37;
		tap(x + left.centerX(), y + left.centerY()); // visit
		assertEquals(7, sent(CMD_client_download_cafe.class).user_id);

		tap(mm.friendRect[8]); // other players
		sent(CMD_client_get_random_users.class);
		// The listener answers nothing, so the random users' answer is handed in directly.
		mm.Fct_IntoFriend(new User[] { user(8) });
		tap(x + right.centerX(), y + right.centerY()); // add
		assertEquals(8, sent(CMD_client_request_friend.class).friend_id);

		tap(mm.friendRect[3]); // requests
		sent(CMD_client_get_friend_request.class);
		FriendRequest request = new FriendRequest();
		request.id0 = 9;
		mm.Fct_IntoFriendRequst(new FriendRequest[] { request });
		tap(x + left.centerX(), y + left.centerY()); // accept
		CMD_client_response_friend answer = sent(CMD_client_response_friend.class);
		assertEquals(9, answer.friend_id);
		assertEquals(CMD_client_response_friend.ACCEPT_REQUEST, answer.action);
		tap(mm.friendRect[0]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
		logout();
	}

	@Test
	public void giftPackAndMenuUnlock() throws Exception {
		tap(mm.gameui2Area[17]);
		assertEquals(RestMapManager.STATE_GIFT, mm.state);
		Vector<Staff> staff = mm.baseMapManager.peronHandler.getStaffVector();
		int desks = mm.restData.deskData[4].num, count = staff.size();
		// The first buy leaves stock and state unchanged; with isPaid set the second tap adds two
		// desks of entry 4 and offers the pack's staff member.
		tap(mm.giftArea[1]); // buy: unpaid on desktop
		assertEquals(RestMapManager.STATE_GIFT, mm.state);
		assertEquals(desks, mm.restData.deskData[4].num);
		RestMapManager.isPaid = true; // as RestData.PayDollor records the pack paid
		tap(mm.giftArea[1]);
		assertEquals(desks + 2, mm.restData.deskData[4].num);
		tap(mm.staffSpArea[1]); // the staff member in the pack
		assertEquals(count + 1, staff.size());
		assertEquals(RestMapManager.STATE_RUN, mm.state);
		tap(mm.gameui2Area[17]);
		assertEquals("given once", RestMapManager.STATE_RUN, mm.state);

		// closing time with a guest still in the room, as PersonHandler.addCustom adds one
		Customer guest = new Customer(mm.baseMapManager, mm.baseMapManager.peronHandler);
		guest.setPlayer(false, -1);
		mm.baseMapManager.spriteManager.addPerson(guest);
		// allnight ends the day; with a guest present it opens the menu-unlock popup.
		mm.allnight();
		assertEquals(RestMapManager.STATE_UNLOCKMENU, mm.state);
		main.renderHUD(TestGame.g); // the popup, presented by the guest
		// curMenuUnlockTime indexes MenuUnlock to find the dish the popup offers; a tap on
		// unLockRect[1] keeps the popup, [2] opens the dish and returns to running.
		int dish = MenuUnlock.datas[(Integer) field("curMenuUnlockTime")].Menu;
		assertFalse(mm.foodManager.isOpen(dish));
		tap(mm.unLockRect[1]);
		assertEquals(RestMapManager.STATE_UNLOCKMENU, mm.state);
		tap(mm.unLockRect[2]);
		assertTrue(mm.foodManager.isOpen(dish));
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
		// The save is deleted first so exists() proves that settings area 3 wrote it.
		DataBase save = new DataBase(RestMapManager.REC_PATH, RestMapManager.makeData);
		save.delete();
		tap(mm.gameui2SetArea[3]);
		assertTrue(save.exists());
		tap(mm.gameui2SetArea[2]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		tap(mm.gameui2Area[12]);
		// Area 4 returns to the cover with isExitGame set; startLoading and load then continue
		// from the save written above, which opens the offline-earnings panel.
		tap(mm.gameui2SetArea[4]);
		assertSame(main.game.cover, main.game.currSubSys);
		assertTrue(RestCover.isExitGame);
		RestGame.startLoading(); // continue
		load();
		assertSame(mm, main.game.currSubSys);
		// the earnings while away; only the panel's button closes it
		assertEquals(RestMapManager.STATE_OFFLINEREWARD, mm.state);
		tap(mm.offLineArea[1]);
		assertEquals(RestMapManager.STATE_OFFLINEREWARD, mm.state);
		tap(mm.offLineArea[0]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
	}

	@Test
	public void hiresTrainsPostsAndFiresStaff() throws Exception {
		menu(2);
		assertEquals(RestMapManager.STATE_STAFF, mm.state);
		Vector<Staff> staff = mm.baseMapManager.peronHandler.getStaffVector();
		int count = staff.size(), gold = mm.restData.getGold();
		tap(mm.staffArea[4]);
		// A normal hire costs 2000 gold; fifty frames let the search finish, after which lv1Select
		// 2 shows the candidate and staffSpArea[1] takes them on.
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
		// 81 px into staffArea[0] hits the first staff card; staffDetails.obj is the member its
		// detail shows.
		tap(card.x + 81, card.centerY());
		Staff s = (Staff) mm.staffDetails.obj;
		gold = mm.restData.getGold();
		// Training area 7 starts fostering at StaffTrain.datas[0].Price.
		tap(mm.staffUpdataArea[7]);
		assertTrue(s.isFostering());
		assertEquals(gold - StaffTrain.datas[0].Price, mm.restData.getGold());
		tap(mm.staffUpdataArea[4]);
		// staffPost[2] sets RoleState 2 and closes the detail.
		tap(mm.staffPost[2]);
		assertEquals(2, s.RoleState);
		assertEquals(-1, mm.lv1Select);

		// Worked example: level 1 with exp two short of LevelExp.datas[0].EXP, plus 5, gives level
		// 2 with the remaining 3 carried over as exp.
		s.level = 1;
		s.exp = LevelExp.datas[0].EXP - 2;
		s.addExpTime(5); // 3 past the first level's threshold
		assertEquals(2, s.level);
		assertEquals(3, s.exp);

		tap(card.x + 81, card.centerY());
		s = (Staff) mm.staffDetails.obj;
		// staffUpdataArea[3] fires the member the detail shows.
		tap(mm.staffUpdataArea[3]);
		assertFalse(staff.contains(s));
		assertEquals(count, staff.size());
	}

	@Test
	public void menuResearchStudiesAndMainDishes() throws Exception {
		// The hire gives the study picker a staff member to choose.
		hire();
		menu(1);
		tap(mm.menuArea[3].centerX(), mm.menuArea[3].y + 47); // the first dish
		boolean isMain = mm.foodManager.isMainMenu((byte) 0);
		// menuDetailArea1[14] flips dish 0's main-dish flag; comparing with the value read before
		// works whichever it was.
		tap(mm.menuDetailArea1[14]);
		assertEquals(!isMain, mm.foodManager.isMainMenu((byte) 0));
		tap(mm.menuDetailArea1[13]); // upgrade: pick who studies it, start
		assertEquals(2, mm.lv1Select);
		tap(mm.menuDetailArea3[6]);
		// The first staff card, 81 px into the picker as in the staff panel.
		tap(mm.menuStaffArea[0].x + 81, mm.menuStaffArea[0].centerY());
		assertNotNull(mm.menuStudyStaff);
		tap(mm.menuDetailArea3[9]);
		assertTrue(mm.foodManager.isMenuUpdating(0));
		// A second tap on area 9 asks to cancel the study; tipOk confirms it.
		tap(mm.menuDetailArea3[9]); // cancel
		tipOk();
		assertFalse(mm.foodManager.isMenuUpdating(0));
		tap(mm.menuDetailArea3[10]);
		assertEquals(-1, mm.lv1Select);
	}

	@Test
	public void merchantAdsStatisticsAndGrading() throws Exception {
		Field played = RestMapManager.class.getDeclaredField("isPlayTutorial8");
		played.setAccessible(true);
		played.set(mm, true); // no merchant tutorial
		RestMapManager.showGameEvent(2); // the merchant visits: accepting opens the cards
		tap(((CollisionArea[]) field("eventArea2"))[0]);
		assertEquals(RestMapManager.STATE_BUSIN, mm.state);
		// besinPoker[0][2] is the first card's state: 1 after turning it, 2 after buying.
		int[] first = ((int[][]) field("besinPoker"))[0];
		CollisionArea card = mm.businRect[3], buy = mm.shopFrameRect[6];
		tap(card);
		assertEquals(1, first[2]);
		int before = money();
		// The buy button is an offset from the turned card's centre.
		tap(card.centerX() + buy.centerX(), card.centerY() + buy.centerY());
		assertEquals(2, first[2]);
		assertTrue(money() < before);
		tap(mm.businRect[0]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		menu(4);
		assertEquals(RestMapManager.STATE_AD, mm.state);
		tap(mm.adArea[0]);
		frame();
		// Dragging to the right end of adArea[4] sets a spend; area 5 pays it and an ad effect
		// starts.
		main.game.HUDPointerDragged(mm.adArea[4].right(), mm.adArea[4].centerY(), 0);
		int gold = mm.restData.getGold();
		tap(mm.adArea[5]);
		assertNotNull(mm.restData.isAdEffect());
		assertTrue(mm.restData.getGold() < gold);
		mm.restData.addAdPay(new int[] { 1000, 0 }, 0); // street flyers: both effects
		// Each effect is the 1000 spent divided by that effect's factor in Ad.datas[0].
		assertEquals(1000 / Ad.datas[0].MoneyAffect, mm.restData.useAdEffect()[0]);
		assertEquals(1000 / Ad.datas[0].PayMoneyAffect, mm.restData.useAdEffect()[1]);

		menu(5);
		assertEquals(RestMapManager.STATE_DETAIL, mm.state);
		tap(mm.detailsArea[2]);
		assertEquals(true, field("isLastMonth"));
		tap(mm.detailsArea[16]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		// showGrade opens a tip first; frames run until lv1Select reaches 0 or 2000 frames pass.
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
		// Closing the grade copies the scores into lastSynGradeScore as a separate array with
		// equal values.
		assertArrayEquals((int[]) field("synGradeScore"), (int[]) field("lastSynGradeScore"));
		assertNotSame(field("synGradeScore"), field("lastSynGradeScore"));
	}

	@Test
	public void dialogPanelKeepsItsColoursAndAdsShowTheirAmounts() throws Exception {
		final List<Float> tints = new ArrayList<Float>();
		final List<String> texts = new ArrayList<String>();
		// Records the packed colour in force for each sprite draw.
		Graphics g = new Graphics() {
			@Override
			public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
					float height, float scaleX, float scaleY, float rotation) {
				tints.add(getPackedColor()); // the sprite frames' call
				super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
			}
		};
		menu(4); // Ads: its panel is painted over the half-black backdrop
		tap(mm.adArea[0]);
		frame();
		main.game.HUDPointerDragged(mm.adArea[4].right(), mm.adArea[4].centerY(), 0); // some gold
		// The font is swapped to record every string drawn and restored in finally so later tests
		// draw with the original.
		FairyFont font = middlePainter.freeSystem;
		middlePainter.freeSystem = new FairyFont(font.fontName, 24) {
			@Override
			public void drawString(Graphics g, String str, float x, float y, int anchor) {
				texts.add(str);
				super.drawString(g, str, x, y, anchor);
			}
		};
		try {
			main.renderHUD(g);
		} finally {
			middlePainter.freeSystem = font;
		}
		// The first sprite of the panel must be drawn with a white tint, so the backdrop's colour
		// is not left on the batch.
		assertEquals(Color.WHITE.toFloatBits(), tints.get(0), 0);
		// adPayNum indexed by SelectPayMatId holds the two amounts the panel should print.
		AntiCrackNum[] pay = ((AntiCrackNum[][]) field("adPayNum"))[(Integer) field("SelectPayMatId")];
		assertTrue(texts.contains(String.valueOf(pay[0].getValue())));
		assertTrue(texts.contains(String.valueOf(pay[1].getValue())));
	}

	@Test
	public void mergesStaffAndChangesSuits() throws Exception {
		hire();
		// Two hires leave another member to merge into the first.
		hire();
		menu(2);
		Vector<Staff> staff = mm.baseMapManager.peronHandler.getStaffVector();
		CollisionArea card = mm.staffArea[0], suits = mm.staffSuit[7];
		tap(card.x + 81, card.centerY());
		Staff s = (Staff) mm.staffDetails.obj;
		tap(mm.staffUpdataArea[1]); // suits: in the shop, buy the first
		tap(mm.staffSuit[5]);
		// 75 px into staffSuit[7] hits the first suit; staffSuit[13] buys it in the shop and, in
		// the store, puts it on, taking one from stock and setting selectBodyID 3.
		tap(suits.x + 75, suits.centerY());
		int before = money(), owned = mm.restData.suitData[0].num;
		tap(mm.staffSuit[13]);
		assertEquals(before - suit.datas[0].Price, money());
		assertEquals(owned + 1, mm.restData.suitData[0].num);
		tap(mm.staffSuit[5]); // in the store, put it on
		tap(suits.x + 75, suits.centerY());
		tap(mm.staffSuit[13]);
		assertEquals(3, s.selectBodyID);
		assertEquals(owned, mm.restData.suitData[0].num);
		tap(mm.staffSuit[1]);
		assertEquals(3, mm.lv1Select);

		int count = staff.size();
		// Merging: staffHeti[6] opens the picker, the first card is chosen and confirmed, and
		// frames run while lv1Select is 6 until the result panel, 8, shows one fewer member with
		// the target kept.
		tap(mm.staffUpdataArea[5]); // merge the first of the others into it
		tap(mm.staffHeti[6]);
		tap(card.x + 81, card.centerY());
		tap(mm.staffSelectUpdata[4]);
		tap(mm.staffHeti[4]);
		for (int i = 0; i < 100 && mm.lv1Select == 6; i++) {
			frame();
		}
		assertEquals(8, mm.lv1Select);
		assertEquals(count - 1, staff.size());
		assertTrue(staff.contains(s));
		tap(mm.staffFinUpdata[14]);
		assertEquals(-1, mm.lv1Select);
	}

	@Test
	public void messagesReadRepliedAndSent() throws Exception {
		MainInternet net = login();
		// Whether the message file existed is kept so the test deletes only a file it created.
		FileHandle store = Gdx.files.local("brivavan/restaurant/" + net.userMessage.account + "/messageData");
		boolean kept = store.exists();
		Message m = new Message();
		m.msg_id = 5;
		m.id0 = 8; // from 8 to me
		m.id1 = net.userMessage.user_id;
		net.friendList = new User[0];
		m.content = new MsgContent();
		m.content.sender = "n8";
		mm.Fct_IntoMessage(new Message[] { m }); // as MainHandler hands in a message list
		assertEquals(RestMapManager.STATE_MESSAGE, mm.state);
		// The first row sits 42 px below the list top; opening it sends a read command and shows
		// the message, lv1Select 2.
		tap(mm.messageRect[0].centerX(), mm.messageRect[0].y + 42); // the first message
		assertEquals(2, mm.lv1Select);
		CMD_client_read_msg read = sent(CMD_client_read_msg.class);
		assertEquals(5, read.msg_id);
		assertEquals(CMD_client_read_msg.STATE_READ, read.state);
		tap(mm.messageLookRect[6]); // add the sender
		assertEquals(8, sent(CMD_client_request_friend.class).friend_id);
		tap(mm.messageLookRect[7]); // reply, written as the input dialog gives it back
		((FairyTextField) field("mseesageTitle")).setString("hi");
		((FairyTextField) field("messageContent")).setString("come round");
		tap(mm.messageSendRect[9]);
		CMD_client_send_msg send = sent(CMD_client_send_msg.class);
		assertEquals(8, send.friend_id);
		assertEquals("come round", send.msg.content);

		tap(mm.messageSendRect[8]); // to a friend from the list
		sent(CMD_client_request_friends_list.class);
		// The friend list arrives while the picker, lv1Select 3, is open; picking the first row
		// returns to the compose view, 1.
		net.updataFriend(new User[] { user(9) });
		assertEquals(3, mm.lv1Select);
		tap(mm.friendListRect[0].centerX(), mm.friendListRect[0].y + 40);
		assertEquals(1, mm.lv1Select);
		tap(mm.messageSendRect[10]);
		tap(mm.messageRect[5]);
		assertEquals(RestMapManager.STATE_RUN, mm.state);
		logout();
		if (!kept) {
			store.delete();
		}
	}

	@Test
	public void tipsWrapTheirTextAndLookIdleAfterARelease() throws Exception {
		// A string cut at its own width stays on one line.
		assertEquals(1, EnvConst.cutString(TestGame.g.getFont(), "abcdef", middlePainter.stringWidth("abcdef")).length);
		assertEquals("a long first word opens no empty line", "Supercalifragilistic ",
				EnvConst.cutTokenS(TestGame.g.getFont(), "Supercalifragilistic a", 50, " ")[0]);
		FairyTip tip = RestMain.tip;
		tip.ShowTip("?", null, FairyTip.DOUBLEBUTTON, (byte) 0);
		// Pressed on the second button and released at 0,0, off every button; the tip must fall
		// back to TipState 0, and isShow is cleared so later tests see no tip.
		tip.PressDown(tip.getArea2().centerX(), tip.getArea2().centerY());
		tip.ReleaseUp(0, 0); // slid off the button
		Field state = FairyTip.class.getDeclaredField("TipState");
		state.setAccessible(true);
		assertEquals("the idle panel", 0, state.get(tip));
		tip.isShow = false;
	}

	@Test
	public void onlinePanelsCloseOnTheirButtons() throws Exception {
		// An empty rank list opens the rank panel; rankRect[4] closes it.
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
