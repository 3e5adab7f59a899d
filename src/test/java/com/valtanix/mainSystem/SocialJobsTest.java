package com.valtanix.mainSystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.brivavan.GdxTestSupport;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.release.Statics;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestDesktop_CN;
import com.ralrelio.Restaurant.RestGame;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustor;
import com.studio.java.sql.CRC;
import com.studio.java.sql.ConnectionPool;
import com.valtanix.server.GameServerStandIn;
import com.valtanix.share.bean.MsgContent;
import com.valtanix.share.bean.cmd.CMD_client_upload_archive;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The social jobs as the player meets them: the game runs headless (RestMain with the desktop
 * handler) with its restaurant loaded, MainInternet's own send methods go to the game server
 * stand-in and MariaDB (RESTAURANT_DB_* settings, see .ci/run), and the checks read what
 * MainHandler hands to the game: the account, the tips and toasts, the lists on the screens.
 * One client plays one account at a time, so the tests switch accounts by logging in.
 */
public class SocialJobsTest {
	/**
	 * The current milliseconds modulo 100000000 are written in base 36, which gives at most six
	 * characters. Account names and nicks therefore differ between runs against the same database.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000, 36);
	/** A cafe with the highest score, put in before the server loads its rank cache. */
	private static final int SEED = -1;
	/**
	 * A copy-on-write list lets the game add toasts from any thread while a test reads the last
	 * one.
	 */
	private static final List<String> toasts = new CopyOnWriteArrayList<String>();
	/**
	 * Every account name made here is kept so that clean() can delete its local save folder.
	 */
	private static final List<String> accounts = new ArrayList<String>();
	private static RestMain main;
	/**
	 * Numbers the accounts of this run; it is shared by all tests and never reset.
	 */
	private static int count;
	private static final String MARKER = "android/data/com.brivavan.restaurant.temp";
	/**
	 * Whether the marker folder existed before the run; clean() deletes it only when it did not.
	 */
	private static boolean marker;

	/**
	 * The credentials exactly as sent at registration; id is filled in from the answer.
	 */
	static class Player {
		String name, pwd, nick;
		int id;
	}

	@BeforeClass
	public static void start() throws Exception {
		// The run stops unless the game is pointed at the local machine.
		assertTrue(Statics.Url, Statics.Url.startsWith("http://127.0.0.1"));
		try (Connection c = new ConnectionPool().getConnection()) {
			// The "where not exists" clause makes the insert a no-op when the seed row is already
			// there, so reruns keep a single seed cafe.
			PreparedStatement seed = c.prepareStatement("insert cafe select ?, 0, 0, '', 0, 'seed', 2000000000, 0, 0, 0, '', '', 0, 0, 0, 0, 0"
					+ " from dual where not exists (select * from cafe where user_id=?)");
			seed.setInt(1, SEED);
			seed.setInt(2, SEED);
			seed.executeUpdate();
		}
		GameServerStandIn.main(new String[0]);
		GdxTestSupport.init();
		marker = Gdx.files.local(MARKER).exists();
		// The handler subclass records each toast and still calls super, so the game shows it as
		// it normally would.
		main = new RestMain(new RestDesktop_CN() {
			@Override
			public void showToast(String message) {
				toasts.add(message);
				super.showToast(message);
			}
		});
		main.create();
		main.setFps(1000);
		main.render();
		RestGame.startLoading();
		load();
	}

	@AfterClass
	public static void clean() {
		// Logs out before the save folders below are deleted.
		net().stopLogined();
		for (String account : accounts)
			Gdx.files.local("brivavan/restaurant/" + account).deleteDirectory();
		Gdx.files.local("brivavan/restaurant_friend").deleteDirectory();
		// Removes the marker folder only when the run created it.
		if (!marker)
			Gdx.files.local(MARKER).deleteDirectory();
	}

	@Test
	public void registerLoginAndAutoLogin() throws Exception {
		Player a = register();
		assertTrue(a.id > 0);
		assertTrue(net().isLogined());

		// Registering a name that is already taken, even with another nick, gets the same tip as
		// the wrong password below.
		net().sendRegister(false, a.name, "other" + a.nick, "pw", "player@mail.example", 0, "");
		assertEquals("a taken name: status 1", Lan.netTip2[0], tip());

		// logged out as the settings screen does; a wrong password gets status 1, which makes the
		// client register the name with that password, and that is refused as a taken name
		RestMapManager.instance.saveGame();
		net().stopLogined();
		net().sendLoginGame(a.name, "wrong");
		assertEquals(Lan.netTip2[0], tip());
		assertFalse(net().isLogined());

		// a restart reads the stored account back and logs in with it
		RestGame.instance.initNet();
		assertEquals(a.name, net().userMessage.account);
		assertTrue(net().sendAutoLogin());
		idle();
		load();
		assertEquals(a.id, net().userMessage.user_id);
		assertEquals(a.nick, net().userMessage.user_nick);

		// an unknown name is registered with the password of the login, and only that opens it
		String name = "u" + RUN + "new";
		accounts.add(name);
		net().sendLoginGame(name, "secret");
		idle();
		load();
		assertEquals(name, net().userMessage.account);
		RestMapManager.instance.saveGame();
		net().stopLogined();
		// The account was registered with "secret", so any other password is refused.
		net().sendLoginGame(name, "demo_pass");
		assertEquals(Lan.netTip2[0], tip());
		assertFalse(net().isLogined());
	}

	@Test
	public void profileUpdate() throws Exception {
		Player a = register(), b = register();
		// b is the account logged in here, since it registered last; the profile fields are edited
		// on b's open user set.
		RestMain.login.openUserSet(net().userMessage, RestLogin.SET_TYPE_0);
		RestLogin.UserProfile set = RestMain.login.user;
		set.userNike = a.nick;
		set.cafeName = "cafe" + b.nick;
		net().sendInfoUpdata(set, false);
		// a's nick is refused, and b keeps its own.
		assertEquals("a taken nick", Lan.netTip3[12], tip());
		assertEquals(b.nick, net().userMessage.user_nick);

		set.userNike = "new" + b.nick;
		net().sendInfoUpdata(set, false);
		assertEquals(Lan.netTip2[5], tip());
		assertEquals("new" + b.nick, net().userMessage.user_nick);
		// After a nick change the client is no longer logged in, so login(b) checks that both the
		// nick and the cafe name from the same request were stored on the server.
		assertFalse(RestMain.login.isLogin);
		login(b);
		assertEquals("new" + b.nick, net().userMessage.user_nick);
		assertEquals("cafe" + b.nick, net().userMessage.cafeName);
	}

	@Test
	public void archiveUploadAndRestore() throws Exception {
		Player a = register();
		// Writes restShop and restData under the account's folder and sends them as the archive.
		upload();
		FileHandle shop = Gdx.files.local("brivavan/restaurant/" + a.name + "/restShop");
		FileHandle data = Gdx.files.local("brivavan/restaurant/" + a.name + "/restData");
		byte[] shopBytes = shop.readBytes(), dataBytes = data.readBytes();
		// an archive whose checksum does not match is refused
		new MGC_Client(net()).sendCMD(CMD_client_upload_archive.create(a.id, a.nick, (byte) 0, 0, 0, 0, new byte[] { 1 }, "0",
				shopBytes, CRC.CRC_CCITT(0, shopBytes), 0, "x", 30));
		idle();
		// Seven free coupons are added only locally and never uploaded. After the restore the
		// count must return to the uploaded value: c, then c + 7 locally, then c again.
		int coupons = RestData.instance.getCoupon();
		RestData.instance.addCouponFree(7);
		RestMain.login.closeLogin(); // the new account's profile set
		RestGame.backCover();
		// The local files are deleted so the bytes checked after login can only have come from the
		// server.
		shop.delete();
		data.delete();

		// logged in again from the cover (继续游戏, then 登录 with the stored account)
		tap(((CollisionArea[]) field(RestGame.instance.cover, "coverArea"))[0]);
		tap(RestMain.login.selectCoverRect[0]);
		idle();
		assertEquals(RestGame.LOAD_TYPE_INTENT, RestGame.LoadingMode);
		// Equal bytes also show that the refused archive did not replace the earlier upload.
		assertArrayEquals(shopBytes, shop.readBytes());
		assertArrayEquals(dataBytes, data.readBytes());
		load();
		assertEquals("the restored restaurant is played", coupons, RestData.instance.getCoupon());

		// then 本地游戏 from the cover plays and saves the local game, logged out
		RestMain.tip.isShow = false;
		RestGame.backCover();
		tap(((CollisionArea[]) field(RestGame.instance.cover, "coverArea"))[0]);
		tap(RestMain.login.selectCoverRect[2]);
		load();
		assertFalse(net().isLogined());
		// The logged-out save at REC_PATH is deleted first, so exists() afterwards proves saveGame
		// wrote it.
		DataBase local = new DataBase(RestMapManager.REC_PATH, RestMapManager.makeData);
		local.delete();
		dataBytes = data.readBytes();
		RestMapManager.instance.saveGame();
		assertTrue(local.exists());
		assertArrayEquals("the account's save is left as it was", dataBytes, data.readBytes());
	}

	@Test
	public void friends() throws Exception {
		// c registered last and is the account that searches.
		Player a = register(), b = register(), c = register();
		net().sendFriendSeach(a.name);
		idle();
		assertArrayEquals(new int[] { a.id }, ids("friendList"));
		// The screen state after a search is 23, the same value that sendFriendGetList is given
		// below.
		assertEquals(23, RestMapManager.instance.state);

		net().sendFriendRandom();
		idle();
		int[] random = ids("friendList");
		// The random list holds one to five players and never the asker.
		assertTrue(random.length > 0 && random.length <= 5);
		for (int id : random)
			assertNotEquals("never oneself", c.id, id);

		// c and then a send requests to b, and both get the same tip.
		net().sendFriendAdd(b.id);
		assertEquals(Lan.netTip2[14], tip());
		login(a);
		net().sendFriendAdd(b.id);
		assertEquals(Lan.netTip2[14], tip());

		login(b);
		net().sendFriendRequstList();
		idle();
		int[] requests = ids("friendList");
		// Sorted because the server's order is not checked.
		Arrays.sort(requests);
		assertArrayEquals(new int[] { a.id, c.id }, requests);
		for (FairyListAdapter row : rows("friendList"))
			assertEquals("a request", 2, row.type);
		// Answer 2 accepts a and answer 1 refuses c. The requesters later see row types 3 and 4,
		// against type 2 for a pending request.
		net().sendFriendAgree(a.id, 2);
		idle();
		assertArrayEquals("the answered request is gone", new int[] { c.id }, ids("friendList"));
		net().sendFriendAgree(c.id, 1);
		idle();
		net().sendFriendGetList((byte) 23);
		idle();
		assertArrayEquals(new int[] { a.id }, ids("friendList"));
		assertEquals(a.id, net().friendList[0].user_id);

		login(a);
		net().sendFriendRequstList();
		idle();
		assertArrayEquals(new int[] { b.id }, ids("friendList"));
		assertEquals("accepted", 3, rows("friendList")[0].type);
		login(c);
		net().sendFriendRequstList();
		idle();
		assertEquals("refused", 4, rows("friendList")[0].type);

		login(b);
		// The delete shows a tip and fetches the friend list again, which is now empty both on
		// screen and in MainInternet.friendList.
		net().sendFrientDel(a.id);
		assertEquals(Lan.netTip2[11], tip());
		assertArrayEquals("the list is asked again", new int[0], ids("friendList"));
		assertEquals(0, net().friendList.length);

		// a new player who registers with b's invitation code is b's friend at once
		String code = net().userMessage.promo_code;
		Player d = register(code);
		net().sendFriendGetList((byte) 23);
		idle();
		assertArrayEquals(new int[] { b.id }, ids("friendList"));
		login(b);
		net().sendFriendGetList((byte) 23);
		idle();
		assertArrayEquals(new int[] { d.id }, ids("friendList"));
	}

	@Test
	public void messages() throws Exception {
		// b registers first and a second, so a is the sender.
		Player b = register(), a = register();
		MsgContent content = new MsgContent();
		content.title = "hello";
		content.content = "from " + a.nick;
		content.sender = a.nick;
		net().sendMsgFriend(b.id, content);
		assertEquals(Lan.netTip2[18], tip());
		assertEquals("sent today", 1, net().netCache.currentMessage);

		login(b);
		net().sendMsgList();
		idle();
		FairyListAdapter[] rows = rows("msgList");
		assertEquals(1, rows.length);
		// data[0] holds the sender's id, and bool is false before the message is read.
		assertEquals(a.id, rows[0].data[0]);
		assertEquals("from " + a.nick, ((MsgContent) rows[0].obj).content);
		assertFalse(rows[0].bool);
		int msg = rows[0].headId;

		// Read type 1 with zero item ids and sums is a plain message; type 2 below claims a gift.
		net().sendMsgRead(msg, 1, 0, 0, 0, 0, 0, 0);
		idle();
		assertTrue(net().localMessage.getMessage(msg).isRead);
		// The flag is set first, so a false value after the heartbeat shows that the server holds
		// nothing unread.
		beat(true);
		assertFalse("read on the server too", (Boolean) field(RestMapManager.instance, "isMessageTip"));
		// The delete reaches the server, which the refetched empty list shows, and the saved local
		// list, which load() rereads.
		net().localMessage.delMessage(msg);
		idle();
		assertArrayEquals("deleted on the server too", new int[0], ids("msgList"));
		net().localMessage.load();
		assertNull("and in the saved list", net().localMessage.getMessage(msg));

		login(a);
		net().sendMsgFriend(b.id, content);
		net().sendMsgFriend(b.id, content);
		idle();
		login(b);
		net().sendMsgList();
		idle();
		assertEquals(2, rows("msgList").length);
		net().localMessage.delAllMessage();
		idle();
		net().sendMsgList();
		idle();
		assertArrayEquals("all deleted on the server too", new int[0], ids("msgList"));
		net().localMessage.load();
		assertEquals(0, net().localMessage.getMessageID().length);
	}

	@Test
	public void rankAndRandomCafes() throws Exception {
		Player a = register();
		// Sorted by likes, the rank shows state 21 with lv1Select 1, and the seed cafe's top score
		// puts it first. The visit rank below uses lv1Select 0 and is led by the seed too.
		net().sendRankLike();
		idle();
		assertEquals(21, RestMapManager.instance.state);
		assertEquals(1, RestMapManager.instance.lv1Select);
		assertEquals(SEED, rows("cafeRank")[0].headId);
		assertEquals("seed", rows("cafeRank")[0].what1);
		net().sendRankVisit();
		idle();
		assertEquals(0, RestMapManager.instance.lv1Select);
		assertEquals(SEED, rows("cafeRank")[0].headId);
		assertEquals(SEED, net().netCache.rank_favor_cafe.get(0).user_id);

		// a's cafe is uploaded so the random list could contain it; it must still exclude a and
		// hold at most ten cafes.
		upload();
		net().sendRankRandom();
		idle();
		int[] random = ids("cafeRank");
		assertTrue(random.length > 0 && random.length <= 10);
		for (int id : random)
			assertNotEquals("never one's own cafe", a.id, id);
	}

	@Test
	public void visitAFriendsCafeRateItAndClaimTheGift() throws Exception {
		// b uploads so that it has a cafe to visit; a then registers and is the visitor.
		Player b = register();
		upload();
		Player a = register();
		net().sendVisitCafe(b.id);
		idle();
		assertEquals(b.id, net().friendMessage.user_id);
		assertEquals(b.nick, net().friendMessage.user_nick);
		load();
		assertTrue(RestMapManager.instance.isFriendCafe());
		assertEquals(19, RestMapManager.instance.state);

		// Each like raises both the visited cafe's count and the visitor's own, from 1 up to 4.
		for (int i = 1; i <= 4; i++) {
			net().sendRateCafe(true);
			idle();
			assertEquals(i, net().friendMessage.like);
			assertEquals(i, net().userMessage.like);
		}
		// A fifth like on the same day gives only a toast, and the count stays at 4.
		net().sendRateCafe(true);
		idle();
		assertEquals("no likes left today", Lan.netTip2[24], toasts.get(toasts.size() - 1));
		assertEquals(4, net().friendMessage.like);

		RestGame.startLoading3();
		load();
		net().sendMsgList();
		idle();
		FairyListAdapter gift = rows("msgList")[0];
		MsgContent content = (MsgContent) gift.obj;
		assertEquals("System", content.sender);
		int coupons = RestData.instance.getCoupon();
		// Claiming the system gift shows a tip of 5 coupons; releasing on the tip's first area
		// adds them, so the balance goes from c to c + 5.
		net().sendMsgRead(gift.headId, 2, content.id0, content.id1, content.id2, content.sum0, content.sum1, content.sum2);
		idle();
		assertTrue(RestMain.tip.isShow);
		assertEquals(Lan.netTip3[7] + Lan.staffUpdateTip[2] + ":5 ", field(RestMain.tip, "Message"));
		RestMain.tip.ReleaseUp(RestMain.tip.getArea1().centerX(), RestMain.tip.getArea1().centerY());
		assertEquals(coupons + 5, RestData.instance.getCoupon());
		assertTrue(net().localMessage.getMessageReviceState(gift.headId));
		// The claim is stored as received, so a second read shows no tip.
		net().sendMsgRead(gift.headId, 2, content.id0, content.id1, content.id2, content.sum0, content.sum1, content.sum2);
		assertNull("a gift is given once", tip());
	}

	@Test
	public void heartbeatFlags() throws Exception {
		Player b = register(), a = register();
		MsgContent content = new MsgContent();
		content.title = content.content = content.sender = a.nick;
		// b gets both a message and a friend request from a.
		net().sendMsgFriend(b.id, content);
		net().sendFriendAdd(b.id);
		idle();
		login(b);
		// Both flags are cleared first, so true values show the heartbeat found new items for b.
		beat(false);
		assertTrue((Boolean) field(RestMapManager.instance, "isFriendTip"));
		assertTrue((Boolean) field(RestMapManager.instance, "isMessageTip"));
		// The new account has nothing pending, so the heartbeat clears both flags.
		register();
		beat(true);
		assertFalse((Boolean) field(RestMapManager.instance, "isFriendTip"));
		assertFalse((Boolean) field(RestMapManager.instance, "isMessageTip"));
	}

	/** A new account, registered from the cover and logged in (with its first loading run). */
	private static Player register() throws Exception {
		return register("");
	}

	/**
	 * Goes back to the cover, registers with the given invitation code and runs the first load. It
	 * then checks that the client holds the new account and reads its id from there.
	 */
	private static Player register(String promo) throws Exception {
		Player p = new Player();
		int n = ++count;
		p.name = "u" + RUN + "x" + n;
		p.pwd = "pw" + n;
		p.nick = "n" + RUN + "x" + n;
		accounts.add(p.name);
		RestGame.backCover(); // as from the cover's login select
		net().sendRegister(false, p.name, p.nick, p.pwd, "player@mail.example", 0, promo);
		idle();
		load();
		// Any tip left after the load is closed so that a later tip() reports only a new answer.
		RestMain.tip.isShow = false;
		assertEquals(p.name, net().userMessage.account);
		assertEquals(p.nick, net().userMessage.user_nick);
		p.id = net().userMessage.user_id;
		return p;
	}

	/**
	 * Logs in with the stored credentials, runs the load and checks that the client holds that
	 * account.
	 */
	private static void login(Player p) throws Exception {
		net().sendLoginGame(p.name, p.pwd);
		idle();
		load();
		RestMain.tip.isShow = false;
		assertEquals(p.id, net().userMessage.user_id);
	}

	/** The save and upload at the end of a game day (RestTimeHandler). */
	private static void upload() throws Exception {
		// Saves the game before the archive is sent.
		RestMapManager.instance.saveGame();
		net().updataArchive(RestData.instance.getCoupon(), RestMapManager.instance);
		idle();
	}

	/** Five minutes pass: the client's loop sends the heartbeat. */
	private static void beat(boolean flags) throws Exception {
		// The flags are set to a known value so a test can see whether the heartbeat changed them.
		RestMapManager.instance.showFriendip(flags);
		RestMapManager.instance.showMessageip(flags);
		Field last = MainInternet.class.getDeclaredField("lastLinkTime");
		last.setAccessible(true);
		// Zeroing lastLinkTime makes the client's loop send a heartbeat. A nonzero value again
		// means it was sent; the wait is up to 500 × 10 ms, or 5 s.
		last.setLong(net(), 0);
		for (int i = 0; last.getLong(net()) == 0; i++) {
			assertTrue("the loop sends the beat", i < 500);
			Thread.sleep(10);
		}
		idle();
	}

	private static MainInternet net() {
		return MainInternet.instance;
	}

	/** Runs the game's frames while its loading screen shows. */
	private static void load() throws Exception {
		// Renders frames until the loading screen is gone, failing after 3000 with the progress in
		// the message. It then waits for any commands the load started.
		for (int i = 0; SimpleGame.showLoading; i++) {
			assertTrue("loading ends " + SimpleGame.loadingProgress + "/" + SimpleGame.loadingStop, i < 3000);
			main.render();
		}
		idle();
	}

	/** Waits until no command is on its way (each runs on its own MGC_Client thread). */
	private static void idle() throws Exception {
		// Passes only after three polls in a row, about 90 ms, find no thread running code in an
		// MGC_Client inner class; any such frame resets the count. The whole wait is limited to 30
		// s.
		long end = System.currentTimeMillis() + 30000;
		for (int quiet = 0; quiet < 3;) {
			assertTrue("the server answers", System.currentTimeMillis() < end);
			Thread.sleep(30);
			quiet++;
			for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
				for (StackTraceElement e : stack)
					if (e.getClassName().startsWith(MGC_Client.class.getName() + "$"))
						quiet = 0;
		}
	}

	/** Text of the tip the game shows after the answer, null when none; the tip is then closed. */
	private static String tip() throws Exception {
		// Waits for the answer first; otherwise the tip could still be the old one or not yet
		// shown.
		idle();
		String text = RestMain.tip.isShow ? (String) field(RestMain.tip, "Message") : null;
		RestMain.tip.isShow = false;
		return text;
	}

	/**
	 * Presses and releases at the area's centre through the HUD handlers, as a finger would.
	 */
	private static void tap(CollisionArea a) {
		main.pHUDToucDown(a.centerX(), a.centerY(), 0);
		main.pHUDTouchUp(a.centerX(), a.centerY(), 0);
	}

	private static FairyListAdapter[] rows(String list) throws Exception {
		// Reads the named private list of RestMapManager and returns its rows.
		return ((FairyListCustor) field(RestMapManager.instance, list)).getListAdapter();
	}

	private static int[] ids(String list) throws Exception {
		// headId is the row's player or message id.
		return Arrays.stream(rows(list)).mapToInt(row -> row.headId).toArray();
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own runtime class, so the field must be
		// declared there and not in a superclass.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
