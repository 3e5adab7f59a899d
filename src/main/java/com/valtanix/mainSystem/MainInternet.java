/*
 * Client-side network layer for the game: it holds the signed-in user's state, builds command
 * objects for MGC_Client, and applies server replies to local files, screens and caches. The
 * constructor restores the saved account and password, then starts a background thread that, once
 * logged in, sends a heartbeat every five minutes and polls pending orders every five seconds
 * while hasOrder is set. Most senders go through sendCMD, which drops commands until login
 * succeeds, while login, registration and a few others call the client directly. UserMessage,
 * FriendMessage and NetCache hold the own account, the last downloaded foreign cafe and ranking
 * replies. save and load persist the credentials with DataBase in one fixed field order.
 */
package com.valtanix.mainSystem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.release.EnvConst;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestGame;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.gameData.Restaurant;
import com.ralrelio.lan.Lan;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.TipListener;
import com.valtanix.share.bean.Cafe;
import com.valtanix.share.bean.CafeLevel;
import com.valtanix.share.bean.MsgContent;
import com.valtanix.share.bean.User;
import com.valtanix.share.bean.cmd.CMD;
import com.valtanix.share.bean.cmd.CMD_client_beat;
import com.valtanix.share.bean.cmd.CMD_client_check_cafe_level;
import com.valtanix.share.bean.cmd.CMD_client_check_username;
import com.valtanix.share.bean.cmd.CMD_client_delete_friend;
import com.valtanix.share.bean.cmd.CMD_client_delete_msg;
import com.valtanix.share.bean.cmd.CMD_client_download_cafe;
import com.valtanix.share.bean.cmd.CMD_client_get_friend_request;
import com.valtanix.share.bean.cmd.CMD_client_get_message;
import com.valtanix.share.bean.cmd.CMD_client_get_noReceive_uc_order;
import com.valtanix.share.bean.cmd.CMD_client_get_random_list;
import com.valtanix.share.bean.cmd.CMD_client_get_random_users;
import com.valtanix.share.bean.cmd.CMD_client_login_uc_verify;
import com.valtanix.share.bean.cmd.CMD_client_login_v2;
import com.valtanix.share.bean.cmd.CMD_client_rate_cafe;
import com.valtanix.share.bean.cmd.CMD_client_read_msg;
import com.valtanix.share.bean.cmd.CMD_client_receive_uc_order;
import com.valtanix.share.bean.cmd.CMD_client_register_user;
import com.valtanix.share.bean.cmd.CMD_client_request_friend;
import com.valtanix.share.bean.cmd.CMD_client_request_friends_list;
import com.valtanix.share.bean.cmd.CMD_client_request_rank;
import com.valtanix.share.bean.cmd.CMD_client_request_server_list;
import com.valtanix.share.bean.cmd.CMD_client_response_friend;
import com.valtanix.share.bean.cmd.CMD_client_search_users;
import com.valtanix.share.bean.cmd.CMD_client_send_msg;
import com.valtanix.share.bean.cmd.CMD_client_topup;
import com.valtanix.share.bean.cmd.CMD_client_update_user_info;
import com.valtanix.share.bean.cmd.CMD_client_upload_archive;
import com.valtanix.share.bean.cmd.CMD_server_download_cafe;
import com.valtanix.share.bean.cmd.CMD_server_login_v2;
import com.studio.java.sql.CRC;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class MainInternet implements Runnable {
	public static MainInternet	instance;
	/**
	 * Static flags are shared by every instance; isSpendCoins is set by sendInfoUpdata for whoever
	 * handles the update reply.
	 */
	public static boolean	isStopLogin	= false;
	public static boolean	isSpendCoins	= false;

	/**
	 * These caches are built once in the constructor and stay the same objects for the life of
	 * this instance.
	 */
	public NetCache			netCache;
	public LocalMessage		localMessage;
	public UserMessage		userMessage;// own account

	public FriendMessage	friendMessage;
	/**
	 * Set by sendInfoUpdata and read by updataMessage, so updataMessage assumes sendInfoUpdata ran
	 * first; otherwise userMsg is null.
	 */
	public RestLogin.UserProfile		userMsg;// pending profile update
	public User[]			friendList;							// friend list
	/**
	 * Written by the network side and read by the polling thread in run; while false, sendCMD
	 * drops commands and the loop sends nothing.
	 */
	private boolean			isLogined	= false;

	/**
	 * Read by getModeIconIndex in list order, which stops at the first level the score does not
	 * reach.
	 */
	public Vector<CafeLevel>	cafeLevel	= new Vector<CafeLevel>();

	/**
	 * While true, run asks for unreceived orders every five seconds; the field is boxed, so it
	 * must never be set to null or the loop's check throws.
	 */
	public Boolean hasOrder = false ;
	
	/**
	 * Filled by sendLoginGame and sendRegister before the reply arrives; loginScuess and regFinish
	 * copy these into userMessage, and save persists them.
	 */
	public String			account		= "";					// login account name
	public String			pwd			= "";
	public RestGame			restGame;
	private MGC_Client		client;
	/**
	 * Starts at 0, so the first loop pass after login sends a heartbeat at once.
	 */
	private long			lastLinkTime	= 0;					// last heartbeat time
	private long			checkOrderTime	= 0;
	/**
	 * Set by sendFriendGetList and checked by updataFriend when the list arrives: 22 and 23 pick a
	 * screen, any other value only stores the list.
	 */
	private int				listType		= 0;					// friend list request type
	public static int		iMsg_id			= -1;					// message id

	/**
	 * userMessage must exist before load fills it, and instance is assigned before the thread
	 * starts so code reached from run can use it.
	 */
	public MainInternet(RestGame restGame) {
		this.restGame = restGame;
		client = new MGC_Client(this);
		userMessage = new UserMessage();
		friendMessage = new FriendMessage();
		netCache = new NetCache();
		localMessage = new LocalMessage();
		instance = this;
		load();
		new Thread(this).start();
	}

	public void setLoginState(boolean b) {
		this.isLogined = b;
	}

	/* archive file of an account, kept inside brivavan/restaurant/ */
	private static FileHandle accountFile(String account, String name) {
		FileHandle base = Gdx.files.local("brivavan/restaurant/");
		FileHandle file = Gdx.files.local("brivavan/restaurant/" + account
				+ "/" + name);
		try {
			String basePath = base.file().getCanonicalPath() + File.separator;
			if (!file.file().getCanonicalPath().startsWith(basePath)) {
				throw new GdxRuntimeException("Invalid account name: " + account);
			}
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
		return file;
	}

	/* beat */
	private void sendBeatServer() {
		// Uses client directly; it is only called from run while logged in.
		client.sendCMD(CMD_client_beat.create((byte) 0, userMessage.user_id));
	}

	public boolean isLogined() {
		return this.isLogined;
	}

	public void stopLogined() {
		isLogined = false;
	}

	/* login */
	public void sendLoginGame(String name, String pwd) {
		// The credentials are kept here until loginScuess copies them into userMessage, because
		// the login reply does not carry them.
		account = name;
		this.pwd = pwd;
		// Sent directly because sendCMD would drop it before login.
		client.sendCMD(CMD_client_login_v2.create(name, pwd));
		RestMain.instance.cmdSendDelay((byte) 0);
		System.out.println("name====" + name);
	}
	
	// UC login
	public void sendUcLogin(String sid){
		// Like the other order calls, this bypasses the login check in sendCMD.
		client.sendCMD(CMD_client_login_uc_verify.create(sid));
	}
	// query UC orders not yet received
	public void sendCheckOrder(String AccountId){
		// Polled from run every five seconds while hasOrder is true, using the current account
		// name.
		client.sendCMD(CMD_client_get_noReceive_uc_order.create(AccountId));
	}
	// confirm receipt of a UC order
	public void sendOrderId(String AccountId, String orderId){
		client.sendCMD(CMD_client_receive_uc_order.create(AccountId, orderId));
	}
	
	/* auto login with the stored account */
	public boolean sendAutoLogin() {
		boolean isLogin = false;
		if (userMessage.account.length() > 0 && userMessage.pwd.length() > 0) {
			sendLoginGame(userMessage.account, userMessage.pwd);
			isLogin = true;
		}
		return isLogin;
	}

	/**
	 * Returns false whenever the stored account is empty, even if accountId is empty too.
	 */
	public boolean equal(String accountId) {
		String id = "";
		id = userMessage.account;
		boolean isEqual = (id.length() > 0 && id.equals(accountId));
		return isEqual;
	}

	/* register */
	public void sendRegister(boolean is_guest, String user_name,
			String user_nick, String user_pwd, String user_email,
			int user_gender, String promoCode) {
		account = user_name;
		pwd = user_pwd;
		client.sendCMD(CMD_client_register_user.create(is_guest, user_name,
				user_nick, user_pwd, user_email, (byte) user_gender,
				restGame.handler.getIMEI() + " "
						+ restGame.handler.getLocalMacAddress(), promoCode));
	}

	public void sendAutoRegister(String name) {
		// Goes through sendCMD, so nothing is sent unless already logged in.
		client.sendCMD(CMD_client_search_users.create(name));
	}

	/* UpdataUserInfo */
	public void sendInfoUpdata(RestLogin.UserProfile setMsg, boolean isSpendCoins) {
		MainInternet.isSpendCoins = isSpendCoins;
		this.userMsg = setMsg;
		sendCMD(CMD_client_update_user_info.create(userMessage.user_id,
				setMsg.userNike, userMessage.pwd, setMsg.userEmail,
				setMsg.cafeName, setMsg.user_sex, setMsg.user_icon));

		userMessage.updataArchive(RestData.instance.getCoupon(),
				setMsg.userNike, setMsg.cafeName, RestMapManager.instance);
	}

	// friends
	public void sendFriendGetList(byte idx) {
		// Remembers the request type, because the reply only carries the list and updataFriend
		// needs the type to choose a screen.
		listType = idx;
		sendCMD(CMD_client_request_friends_list.create(userMessage.user_id));

	}

	public void sendFrientDel(int frientId) {
		sendCMD(CMD_client_delete_friend
				.create(userMessage.user_id, frientId));
	}

	public void sendFriendAdd(int friendId) {
		// The flag is set before either check, so it is true even when the id is one's own or the
		// list is full.
		instance.friendMessage.isAddFiend = true;
		if (friendId != userMessage.user_id) {
			// Stops at 100 entries: a list of length 100 or more shows a single-button tip and
			// sends nothing.
			if (this.friendList != null && this.friendList.length > 99) {
				RestMain.tip.ShowTip(Lan.netTip4[5], new TipListener() {

					@Override
					public void ClickOk() {
					}

					@Override
					public void ClickCancel() {
					}

					@Override
					public void ClickThi() {
					}
				}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
			} else {
				sendCMD(CMD_client_request_friend.create(userMessage.user_id,
						friendId, userMessage.user_nick));
			}
		}
	}

	public void sendFriendAgree(int friendId, int action) {
		sendCMD(CMD_client_response_friend.create(userMessage.user_id, friendId,
				userMessage.user_nick, action));
	}

	public void sendFriendSeach(String userName) {
		sendCMD(CMD_client_search_users.create(userName));
	}

	public void sendFriendRequstList() {
		sendCMD(CMD_client_get_friend_request.create(userMessage.user_id));
	}

	public void sendFriendRandom() {
		sendCMD(CMD_client_get_random_users.create(userMessage.user_id));
	}

	// messages
	public void sendMsgList() {
		// Passes the ids of the locally stored messages along with the request.
		sendCMD(CMD_client_get_message.create(userMessage.user_id,
				localMessage.getMessageID()));
	}

	public void sendMsgRead(int msg_id, int msg_todo, int param0, int param1,
			int param2, int size0, int size1, int size2) {
		if (msg_todo == 2) {
			MainInternet.iMsg_id = msg_id;
		} else if (msg_todo == 1) {
			localMessage.setMessageRead(msg_id);
		}
		sendCMD(CMD_client_read_msg.create(msg_id, msg_todo, param0, param1,
				param2, size0, size1, size2));
	}

	public void sendMsgFriend(int user_id, MsgContent msg) {
		sendCMD(CMD_client_send_msg.create(userMessage.user_id, user_id,
				System.currentTimeMillis(), msg));
	}

	public void sendDelAllMsg() {
		int[] msgID = localMessage.getMessageID();
		System.out.println("msgID=====  " + msgID.length);
		// An empty local list sends nothing.
		if (msgID.length > 0) {
			sendCMD(CMD_client_delete_msg.create(msgID));
		}
	}

	public void sendDelMsg(int msgid) {
		int[] str = { msgid };
		// Unlike sendDelAllMsg, this bypasses the login check and always sends.
		client.sendCMD(CMD_client_delete_msg.create(str));
	}

	// ranking
	public void sendRankLike() {
		System.out.println("sendRankLike ===   " + userMessage.user_id);
		sendRateMessage(userMessage.user_id);
		// The rank type is set before the request so NetCache.reviceRankCache can route the reply:
		// 0 fills the social list, anything else fills the favor list.
		netCache.rank_Type = 0;
		sendCMD(CMD_client_request_rank.create(userMessage.user_id, 0));
	}

	public void sendRankVisit() {
		System.out.println("sendRankVisit   " + userMessage.user_id);
		sendRateMessage(userMessage.user_id);
		netCache.rank_Type = 1;
		sendCMD(CMD_client_request_rank.create(userMessage.user_id, 1));
	}

	public void sendRankRandom() {
		sendCMD(CMD_client_get_random_list.create(userMessage.user_id));
	}

	public void sendVisitCafe(int friendID) {
		// Own id is ignored. Otherwise the download is sent directly, and the reply fills
		// FriendMessage.
		if (friendID != userMessage.user_id) {
			client.sendCMD(CMD_client_download_cafe.create(friendID, 0));
			RestMain.instance.cmdSendDelay((byte) 2);
		}
	}

	public void sendRateCafe(boolean rate) {
		// The rated cafe is the one last loaded into friendMessage; true sends byte 0 and false
		// sends byte 1.
		if (rate) {
			sendCMD(CMD_client_rate_cafe.create(userMessage.user_id,
					friendMessage.user_id, (byte) 0));
		} else {
			sendCMD(CMD_client_rate_cafe.create(userMessage.user_id,
					friendMessage.user_id, (byte) 1));
		}

	}

	/** uploads the archive when logged in */
	public void updataArchive(int coins, RestMapManager restMap) {
		// Outside a session nothing is uploaded; the current nick and cafe name are reused.
		if (isLogined) {
			userMessage.updataArchive(coins, userMessage.user_nick,
					userMessage.cafeName, restMap);
		}
	}

	/** payment */
	public void sendPay(String orderId, String itemName, float price) {
		// When not logged in the top-up is not sent and no error is raised.
		if (isLogined) {
			client.sendCMD(CMD_client_topup.create(userMessage.user_id, orderId,
					itemName, price));
		}
	}

	public void sendRateMessage(int user_id) {
	}

	/* check user name */
	public void sendCheckUserName(String name) {
		sendCMD(CMD_client_check_username.create(name));
	}

	public void sendGetModeValue() {
		sendCMD(CMD_client_check_cafe_level.create());
	}

	// server list
	public void sendServerInfo() {
		client.sendCMD(CMD_client_request_server_list.create());
	}

	/**
	 * Every command is printed, but it is only sent, and the send delay only started, while logged
	 * in; otherwise it is dropped with no error.
	 */
	public void sendCMD(CMD cmd) {
		System.out.println("send cmd_cmd=== " + cmd.toString());
		if (this.isLogined()) {
			client.sendCMD(cmd);
			RestMain.instance.cmdSendDelay((byte) 0);
		}
	}

	public void exitGame() {
	}

	@Override
	public void run() {
		// Polls every 100 ms forever; the timers are only checked while logged in, so after logout
		// nothing is sent until the next login.
		while (true) {
			if (isLogined) {
				// time update
				long currentTime = System.currentTimeMillis();
				/* heartbeat every 5 minutes */
				if (currentTime - lastLinkTime > 1000 * 60 * 5) {
					sendBeatServer();
					lastLinkTime = currentTime;
				}

				// Example: with hasOrder true and the last check 6000 ms ago, the gap is over
				// 5000, so one check is sent and the timer resets.
				if(currentTime - checkOrderTime > 5 * 1000 && hasOrder){
					RestGame.instance.mainIntent.sendCheckOrder(instance.account);
					checkOrderTime = currentTime;
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	// update friend list

	public void updataFriend(User[] vec) {// solveFriendList
		// The list is stored even when no screen is updated, so isSelfFriend and getSelFriend see
		// it after any request type.
		friendList = vec;
		// While a friend's cafe is shown, the reply only updates the stored list.
		if (!RestMapManager.instance.isFriendCafe()) {
			System.out.println("listType===" + listType);
			{

				if (listType == 22) { // messageFriends
					RestMapManager.instance.Fct_IntoMessageFriend(vec);

				} else if (listType == 23) {
					RestMapManager.instance.Fct_IntoFriend(vec);
				}
			}
		}
	}

	// returns the friend with this id, or null
	public User isSelfFriend(int friend_id) {
		// Linear search that returns the first match, or null when the list is missing or has no
		// such id.
		User user = null;
		if (friendList != null) {
			for (int i = 0; i < friendList.length; i++) {
				if (friendList[i].user_id == friend_id) {
					user = friendList[i];
					return user;
				}
			}
		}
		return user;
	}

	// friend at list index
	public User getSelFriend(int idx) {
		User user = null;
		// Any index outside 0 to length-1, or a missing list, gives null.
		if (friendList != null && idx >= 0 && idx < friendList.length) {
			user = friendList[idx];
		}
		return user;
	}

	// apply the pending profile update
	public void updataMessage() {
		// Copies the profile kept by sendInfoUpdata into the own account and saves the
		// credentials; call it only after sendInfoUpdata has set userMsg.
		userMessage.user_icon = userMsg.user_icon;
		userMessage.user_sex = userMsg.user_sex;
		userMessage.user_email = userMsg.userEmail;
		userMessage.cafeName = userMsg.cafeName;
		userMessage.user_nick = userMsg.userNike;
		save();
	}

	boolean isFirstOpen = true;

	public boolean isFirstOpen() {
		boolean ret = false;
		// Returns false while logged out and whenever the flag is already true; otherwise it sets
		// the flag, saves it and returns true once.
		if (this.isLogined) {
			if (!isFirstOpen) {
				isFirstOpen = true;
				save();
				ret = true;
			}
		}
		return ret;
	}

	public int getModeIconIndex(int rest_score) {
		// Walks the levels in order and keeps the icon of the last one reached, stopping at the
		// first level above the score. Example: values 0, 100 and 300 with icons 1, 2 and 3 give
		// icon 2 for a score of 150. An empty list gives 0.
		int idx = 0;
		for (int i = 0; i < cafeLevel.size(); i++) {
			CafeLevel level = cafeLevel.get(i);
			if (rest_score >= level.level_value) {
				idx = level.level_icon;
			} else {
				break;
			}
		}
		return idx;
	}

	/**
	 * Holds the cafe last downloaded for a visit; its files share one folder, so each download
	 * replaces the previous one.
	 */
	public class FriendMessage {
		public boolean isComment = false;
		public boolean isAddFiend = false;
		public boolean isInited = false;
		public int user_id;
		public String name;
		public int score, like, dislike, credits, rank_like, rank_visit;
		public byte[] cafe_data, shop_data;
		public String user_nick;
		public boolean user_sex;
		public int user_icon;

		public void writeFile(CMD_server_download_cafe msg) {
			// Stays false while the files and fields are being replaced and turns true once all
			// are written.
			isInited = false;
			FileHandle filesF = Gdx.files.local("brivavan/restaurant_friend/"
					+ "restShop");
			filesF.writeBytes(msg.shop_data, false);
			FileHandle filesM = Gdx.files.local("brivavan/restaurant_friend/"
					+ "restData");
			filesM.writeBytes(msg.cafe_data, false);
			user_id = msg.user_id;
			user_icon = msg.user_icon;
			user_nick = msg.user_nick;
			user_sex = msg.user_sex;
			System.err.println("user_icon + sex====================== "
					+ user_icon + "  " + user_sex);
			name = msg.name;
			score = msg.score;
			like = msg.like;
			dislike = msg.dislike;
			credits = msg.credits;
			rank_like = msg.rank_like;
			rank_visit = msg.rank_visit;
			isInited = true;

			isComment = false;
			isAddFiend = false;
			// Marked as already added when the owner is in the current friend list, so the screen
			// can hide the add action.
			if (null != MainInternet.this.isSelfFriend(user_id)) {
				isAddFiend = true;
			}
			RestGame.startLoading4();
		}
	}

	public class NetCache {
		public byte rank_Type = 0;
		public ArrayList<Cafe> rank_social_cafe = null;
		public int rank_social_Rank = 999;
		public int rank_social_Value = 0;

		public ArrayList<Cafe> rank_favor_cafe = null;
		public int rank_favor_Rank = 999;
		public int rank_favor_Value = 0;
		public int myScore = 0;
		public int myRank = 0;

		public int currentMessage = 0;
		public int maxMessage = 0;

		/**
		 * rank_Type, set by the rank senders, decides which list gets the reply; both branches
		 * store the caller's score and rank the same way.
		 */
		public void reviceRankCache(ArrayList<Cafe> vec, int score, int rank) {
			if (rank_Type == 0) {
				rank_social_cafe = vec;
				RestMapManager.instance.Fct_IntoRank(vec, 0);
				myScore = score;
				myRank = rank;
			} else {
				rank_favor_cafe = vec;
				RestMapManager.instance.Fct_IntoRank(vec, 1);
				myScore = score;
				myRank = rank;
			}
		}

		public void reviceRankRandom(Cafe[] cafes) {
			RestMapManager.instance.Fct_IntoRankRandom(cafes);
		}
	}

	/**
	 * The signed-in account: credentials restored by load, profile fields filled from the login
	 * reply, and price and score helpers for archive upload.
	 */
	public class UserMessage {
		public String account = "";
		public String pwd = "";
		public int user_id;
		public byte user_sex;
		public String user_nick;
		public int status_code, user_icon, like, dislike, user_action, promo_code_left;
		public String user_email, promo_code;
		public boolean is_guest;
		public int like_limit, dislike_limit, user_action_limit;
		public long active_time, ban_until, reg_time, user_last_login_time;
		public boolean ban;
		public int cafe_id = 0;
		public String cafeName = "cafe";
		public String loginTime = null;
		public int user_rate;
		public int user_rate_limit;
		public boolean isInited = false;

		// login succeeded
		public void loginScuess(CMD_server_login_v2 msg) {
			isInited = true;
			// Login state must be set before the calls below, because sendFriendGetList and
			// sendGetModeValue go through sendCMD and would be dropped otherwise.
			setLoginState(true);

			status_code = msg.status_code;
			user_id = msg.user_id;
			reg_time = msg.reg_time;
			is_guest = msg.is_guest;
			user_nick = msg.user_nick;
			user_icon = msg.user_icon;
			user_email = msg.user_email;
			user_sex = msg.user_sex;
			like = msg.like;
			like_limit = msg.like_limit;
			dislike = msg.dislike;
			dislike_limit = msg.dislike_limit;
			active_time = msg.active_time;
			user_action = msg.user_action;
			user_action_limit = msg.user_action_limit;
			promo_code = msg.promo_code;
			promo_code_left = msg.promo_code_left;
			ban = msg.ban;
			ban_until = msg.active_time;
			user_last_login_time = msg.user_last_login_time;
			cafeName = msg.cafe_name;
			// The reply has no credentials, so those stored by sendLoginGame or sendRegister are
			// copied here and then written by save.
			account = instance.account;
			pwd = instance.pwd;
			RestMain.login.loginedFinish();

			long curTime = msg.curr_time;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// The server time is formatted in GMT+8 as year-month-day hours:minutes:seconds;
				// if formatting fails, loginTime is left null.
				sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
				Date date = new Date(curTime);
				loginTime = sdf.format(date);
				System.out.println("logintime==============================" + loginTime);
			} catch (Exception e) {
				e.printStackTrace();
				loginTime = null;
			}
			RestMain.instance.handler.showToast(Lan.netTip2[28]);
			// Type -1 matches neither 22 nor 23, so the list is only stored for later lookups.
			sendFriendGetList((byte) -1);
			sendGetModeValue();
			save();

			localMessage.load();
		}

		// login failed
		public void loginFaild() {
			isInited = false;
			setLoginState(false);
			RestMain.instance.handler.showToast(Lan.netTip2[29]);
		}

		public int getWallPrice(int id) {
			int coins = 0;
			if (id == 0) {
				coins = 0;
			} else {
				// Ids are shifted by one, so id 3 reads entry 2; id 0 and ids past the table cost
				// 0. Currency type 1 takes the price as is, type 2 multiplies it by 3500 (price 4
				// gives 14000), and any other type gives 0.
				int i = id - 1;
				if (i < 0 || i >= Forniture_wall.datas.length) {
				} else {
					int type = Forniture_wall.datas[i].CurrencyType;
					if (type == 1) {
						coins = Forniture_wall.datas[i].Price;
					} else if (type == 2) {
						coins = 3500 * Forniture_wall.datas[i].Price;
					}
				}
			}
			return coins;
		}

		public int getFloorPrice(int id) {
			int coins = 0;
			// Ids 0 and 1 are free, and the table starts at id 2, so id 2 reads entry 0; the
			// currency rules match getWallPrice.
			if (id <= 1) {
				coins = 0;
			} else {
				int i = id - 2;
				if (i < 0 || i >= Forniture_floor.datas.length) {
				} else {
					int type = Forniture_floor.datas[i].CurrencyType;
					if (type == 1) {
						coins = Forniture_floor.datas[i].Price;
					} else if (type == 2) {
						coins = 3500 * Forniture_floor.datas[i].Price;
					}
				}
			}
			return coins;
		}

		public int getFurnPrice(int id) {
			int coins = 0;

			// Ids index the decoration table directly; out-of-range ids cost 0.
			if (id < 0 || id >= Forniture_decorate.datas.length) {
			} else {
				int type = Forniture_decorate.datas[id].CurrencyType;
				if (type == 1) {
					coins = Forniture_decorate.datas[id].Price;
				} else if (type == 2) {
					coins = 3500 * Forniture_decorate.datas[id].Price;
				}
			}
			return coins;
		}

		public int getDeskPrice(int id) {
			int coins = 0;
			// Ids index the desk table directly, with the same currency rules and a cost of 0 out
			// of range.
			if (id < 0 || id >= Forniture_desk.datas.length) {
			} else {
				int type = Forniture_desk.datas[id].CurrencyType;
				if (type == 1) {
					coins = Forniture_desk.datas[id].Price;
				} else if (type == 2) {
					coins = 3500 * Forniture_desk.datas[id].Price;
				}
			}
			return coins;
		}

		/** computes the cafe score and uploads the local archive **/
		public void updataArchive(int coins, String user_nick, String cafeName,
				RestMapManager restMap) {

			boolean isFull = RestMapManager.instance.isSaveFileFull((byte) 1);
			byte[] archive_shop = null;
			byte[] archive_details = null;
			String checksum_shop = null;
			String checksum_details = null;

			// When the save files are not complete nothing is computed or uploaded.
			if (!isFull) {

			} else {
				Vector<Staff> vec = restMap.baseMapManager.peronHandler
						.getStaffVector();
				int starThi = 0, starFour = 0, starFive = 0, staffGuest = 0;
				for (int i = 0; i < vec.size(); i++) {
					Staff staff = vec.get(i);
					// A head id of 0 counts as a guest whatever its star; other staff count only
					// at stars 3, 4 or 5.
					if (staff.headPlayerId == 0) {
						staffGuest++;
					} else if (staff.star == 3) {
						starThi++;
					} else if (staff.star == 4) {
						starFour++;
					} else if (staff.star == 5) {
						starFive++;
					}
				}

				int scoreStaff = starFive * 50 * 3500 + starFour * 30 * 3500
						+ starThi * 10 * 3500 + staffGuest * 150 * 3500;
				int scoreDesk = 0, scoreFurn = 0;
				int scoreWall = getWallPrice(restMap.baseMapManager.getWallId());
				int scoreFloor = getFloorPrice(restMap.baseMapManager
						.getFloorId());
				Vector<Decorate> decorate = restMap.baseMapManager.boardManager.addDecFurn;
				for (int i = 0; i < decorate.size(); i++) {
					scoreFurn += getFurnPrice(decorate.get(i).playerId);
				}

				Vector<Board> deskVec = restMap.baseMapManager.boardManager.addDeskBoard;
				for (int i = 0; i < deskVec.size(); i++) {
					scoreDesk += getDeskPrice(deskVec.get(i).playerId);
				}
				int mission = 0;
				if (restMap.mission > 0) {
					mission = Restaurant.datas[restMap.mission - 1].Price;
				}
				// Integer division rounds down. Example: desks worth 100000 and one five-star
				// staff (175000) give (100000*5 + 175000) / 500000 = 1.
				int scoreSum = ((scoreDesk + scoreFurn + scoreFloor + scoreWall) * 5 + scoreStaff) / 500000;
				System.out.println(" totleScore       " + scoreSum
						+ "       " + scoreStaff + "   " + scoreDesk + "   "
						+ scoreFurn + "   " + scoreFloor + "   " + scoreWall);
				// Both archive files are read whole from the account's folder, and each gets a
				// CRC-CCITT checksum with seed 0 that is sent with it.
				String uId = instance.userMessage.account;
				FileHandle filesF = accountFile(uId, "restShop");
				int size = (int) filesF.length();
				archive_shop = new byte[size];
				filesF.readBytes(archive_shop, 0, size);

				FileHandle filesM = accountFile(uId, "restData");
				size = (int) filesM.length();
				archive_details = new byte[size];
				filesM.readBytes(archive_details, 0, size);

				long timestamp = System.currentTimeMillis();
				checksum_shop = CRC.CRC_CCITT(0, archive_shop);
				checksum_details = CRC.CRC_CCITT(0, archive_details);
				client.sendCMD(CMD_client_upload_archive.create(user_id,
						user_nick, user_sex, scoreSum, coins, timestamp,
						archive_details, checksum_details, archive_shop,
						checksum_shop, user_icon, cafeName, EnvConst.versionID));
				RestMain.instance.cmdSendDelay((byte) 1);
			}
		}

		/** downloads the archive when the local one is incomplete **/
		public void checkArchive() {
			// Without a connection only a toast is shown; with one, an incomplete save requests
			// the own cafe through sendCMD, so it is sent only when logged in.
			if (!RestMain.instance.handler.isConnect()) {
				RestMain.instance.handler.showToast(Lan.netTip[1]);
			} else {
				boolean isFull = RestMapManager.instance
						.isSaveFileFull((byte) 1);
				if (!isFull) {
					System.out.println("\u68c0\u67e5\u5b58\u6863\u3002\u3002  \u5b58\u6863\u4e0d\u5b8c\u6574");
					sendCMD(CMD_client_download_cafe.create(user_id, 0));
				} else {
					System.out.println("\u68c0\u67e5\u5b58\u6863\u3002\u3002  \u5b58\u6863\u5b8c\u6574");

				}
			}
		}

		/** writes the downloaded archive **/
		public void writeFile(CMD_server_download_cafe msg) {
			isInited = false;
			status_code = msg.status_code;
			user_id = msg.user_id;
			// Overwrites the account's files with the downloaded data, then closes the login
			// screen and starts loading the game.
			String uId = instance.userMessage.account;
			FileHandle filesF = accountFile(uId, "restShop");
			filesF.writeBytes(msg.shop_data, false);
			FileHandle filesM = accountFile(uId, "restData");
			filesM.writeBytes(msg.cafe_data, false);

			RestMain.login.closeLogin();
			RestGame.startLoading3();
		}

		public void regFinish() {
			account = instance.account;
			pwd = instance.pwd;

			// marker directory: the old archive has already been copied once
			FileHandle filesBack = Gdx.files
					.local("android/data/com.brivavan.restaurant.temp/");

			if (filesBack.exists()) {
				{
					RestMain.instance.handler.showToast(Lan.netTip3[4]);
				}
			} else {
				System.out.println("\u6ce8\u518c\u6210\u529f\uff0c \u5907\u4efd\u8bb0\u5f55    " + filesBack.exists());

				String uId = instance.userMessage.account;
				FileHandle filesF = Gdx.files.external("brivavan/restaurant/"
						+ "restShop");
				if (filesF.exists()) {
					FileHandle filesS = accountFile(uId, "restShop");
					filesF.copyTo(filesS);
				}

				FileHandle filesM = Gdx.files.external("brivavan/restaurant/"
						+ "restData");
				if (filesM.exists()) {
					FileHandle filesS = accountFile(uId, "restData");
					filesM.copyTo(filesS);
				}

				filesBack.mkdirs();
				System.out.println("\u6ce8\u518c\u6210\u529f\uff0c \u5907\u4efd\u8bb0\u5f55 \u5b8c\u6210    "
						+ filesBack.exists());
			}

			// The credentials are saved before logging in, so a failed login still leaves them for
			// sendAutoLogin.
			save();
			sendLoginGame(account, pwd);
			RestMain.instance.handler.showToast("\u6ce8\u518c\u6210\u529f");
			isFirstOpen = false;
		}
	}

	public void save() {
		// Writes account, password and first-open flag in this order; load must read them in the
		// same order.
		System.out.println("\u4fdd\u5b58\u6ce8\u518c\u4fe1\u606f");
		DataBase data = new DataBase("brivavan/restaurant/", "accountData");

		data.setAntiCrack(true);
		// Failures are only printed, so a failed write leaves the previous record.
		try {
			data.putUTF(userMessage.account);
			data.putUTF(userMessage.pwd);
			data.putBool(isFirstOpen);
			data.storeRec();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void load() {
		System.out.println("\u8bfb\u53d6\u6ce8\u518c\u4fe1\u606f");
		DataBase data = new DataBase("brivavan/restaurant/", "accountData");

		data.setAntiCrack(true);
		// A missing or illegal record leaves the account and password empty, so sendAutoLogin does
		// nothing.
		if (!data.exists()) {
			System.err.println("\u627e\u4e0d\u5230\u6ce8\u518c\u8bb0\u5f55");
		} else {
			if (data.isLegal()) {
				DataInputStream din = data.getCrackedInputStream();
				try {
					userMessage.account = din.readUTF();
					userMessage.pwd = din.readUTF();
					isFirstOpen = din.readBoolean();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				System.out.println("be crark");
			}
		}
	}

}
