/*
 * Handles decoded server responses on the client. Each override casts the generic CMD to its
 * response type and branches on its status code. The outcome becomes a tip dialog, a toast, a
 * marker icon or a write into shared singletons. Most shared state sits in MainInternet.instance
 * (account, pwd, userMessage, friendMessage, localMessage, netCache) and in
 * RestMapManager.instance, so handlers read values that earlier requests stored and write values
 * that later screens read. Several handlers send a follow-up request: an unknown-account login
 * registers, a verified login starts the game login, and friend deletion, friend responses and
 * message deletion re-fetch their lists.
 */
package com.valtanix.mainSystem;

import com.brivavan.release.EnvConst;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestGame;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.TipListener;
import com.valtanix.share.bean.Cafe;
import com.valtanix.share.bean.FriendRequest;
import com.valtanix.share.bean.Message;
import com.valtanix.share.bean.ServerInfo;
import com.valtanix.share.bean.User;
import com.valtanix.share.bean.cmd.CMD;
import com.valtanix.share.bean.cmd.CMD_server_beat;
import com.valtanix.share.bean.cmd.CMD_server_check_cafe_level;
import com.valtanix.share.bean.cmd.CMD_server_check_username;
import com.valtanix.share.bean.cmd.CMD_server_delete_friend;
import com.valtanix.share.bean.cmd.CMD_server_delete_msg;
import com.valtanix.share.bean.cmd.CMD_server_download_cafe;
import com.valtanix.share.bean.cmd.CMD_server_get_friend_request;
import com.valtanix.share.bean.cmd.CMD_server_get_message;
import com.valtanix.share.bean.cmd.CMD_server_get_noReceive_uc_order;
import com.valtanix.share.bean.cmd.CMD_server_get_random_list;
import com.valtanix.share.bean.cmd.CMD_server_get_random_users;
import com.valtanix.share.bean.cmd.CMD_server_login_v2;
import com.valtanix.share.bean.cmd.CMD_server_login_verify;
import com.valtanix.share.bean.cmd.CMD_server_rate_cafe;
import com.valtanix.share.bean.cmd.CMD_server_read_msg;
import com.valtanix.share.bean.cmd.CMD_server_receive_uc_order;
import com.valtanix.share.bean.cmd.CMD_server_refresh_shop;
import com.valtanix.share.bean.cmd.CMD_server_register_user;
import com.valtanix.share.bean.cmd.CMD_server_request_friend;
import com.valtanix.share.bean.cmd.CMD_server_request_friends_list;
import com.valtanix.share.bean.cmd.CMD_server_request_rank;
import com.valtanix.share.bean.cmd.CMD_server_request_server_list;
import com.valtanix.share.bean.cmd.CMD_server_response_friend;
import com.valtanix.share.bean.cmd.CMD_server_search_users;
import com.valtanix.share.bean.cmd.CMD_server_send_msg;
import com.valtanix.share.bean.cmd.CMD_server_topup;
import com.valtanix.share.bean.cmd.CMD_server_unread_msg;
import com.valtanix.share.bean.cmd.CMD_server_update_user_info;
import com.valtanix.share.bean.cmd.CMD_server_upload_archive;
import com.valtanix.share.bean.cmd.ClientHandler;
import com.valtanix.share.bean.cmd.OrderVo;

import java.util.ArrayList;

/**
 * Each override assumes the caller passes the matching CMD subclass; the first-line cast throws
 * ClassCastException otherwise. In most handlers status 0 leads to the success path, and a status
 * code not listed in a branch chain does nothing.
 */
public class MainHandler extends ClientHandler {
	@Override
	public void server_beat(CMD cmd) {
		// Both flags are written on every beat, in either direction, so a marker that the server
		// no longer reports is hidden here as well as shown.
		CMD_server_beat c = (CMD_server_beat) cmd;
		if (c.has_new_request()) {
			RestMapManager.instance.showFriendip(true);
		} else {
			RestMapManager.instance.showFriendip(false);
		}
		if (c.has_new_msg()) {
			RestMapManager.instance.showMessageip(true);
		} else {
			RestMapManager.instance.showMessageip(false);
		}
	}

	@Override
	public void server_register_user(CMD cmd) {
		CMD_server_register_user c = (CMD_server_register_user) cmd;
		int status_code = c.status_code;
		// Success closes registration on the login screen and notifies userMessage; codes 1 and -1
		// only show a tip, with Lan.netTip2[0] or [1].
		if (status_code == 0) {
			RestMain.login.regedFinish();
			MainInternet.instance.userMessage.regFinish();
		} else if (status_code == 1) {
			RestMain.tip.ShowTip(Lan.netTip2[0],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[1],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		}
	}

	@Override
	public void server_login(CMD cmd) {
		CMD_server_login_v2 c = (CMD_server_login_v2) cmd;
		int status_code = c.status_code;
		// On success the whole response object goes to userMessage.loginScuess, which reads
		// whatever fields it needs.
		if (status_code == 0) {
			MainInternet.instance.userMessage.loginScuess(c);
		} else if (status_code == 1) {
			// Unknown account: register it automatically, with the password the login was sent with
			if (MainInternet.instance.account != null) {
				// Uses the account and pwd stored in MainInternet by the earlier login, so
				// registration is skipped when no account was recorded; the remaining arguments
				// are fixed literals, not user input.
				RestGame.instance.mainIntent.sendRegister(false,
						MainInternet.instance.account, "我的萌娘餐厅",
						MainInternet.instance.pwd, "player@mail.example", 0, "");
			}
			System.out.println("----------account------------"
					+ MainInternet.instance.account);
		} else if (status_code == 2) {
			// Codes 2 and -1 differ only in tip text; both also call loginFaild so userMessage
			// learns the login ended.
			RestMain.tip.ShowTip(Lan.netTip2[3],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
			MainInternet.instance.userMessage.loginFaild();
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[4],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
			MainInternet.instance.userMessage.loginFaild();
		}
	}

	@Override
	public void server_update_user_info(CMD cmd) {
		CMD_server_update_user_info c = (CMD_server_update_user_info) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			// The 100-coupon charge applies only after the server confirms the update, and only
			// when the static isSpendCoins flag is set; this handler does not reset that flag.
			if (MainInternet.isSpendCoins) {
				RestData.instance.spendCoupon(100);
			}
			RestMain.tip.ShowTip(Lan.netTip2[5],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
			// After the success tip, cached user data is refreshed and then the login view is
			// closed.
			MainInternet.instance.updataMessage();
			RestMain.login.closeLogin();
		} else if (status_code == 1) {
			// Code 1 picks the tip by which value clashed. user_duplicate is tested first, so if
			// both flags are set only netTip3[12] shows; if neither is set the generic netTip2[6]
			// is used.
			if (c.user_duplicate()) {
				RestMain.tip.ShowTip(Lan.netTip3[12], new TipListener() {
					@Override
					public void ClickThi() {
					}

					@Override
					public void ClickOk() {
					}

					@Override
					public void ClickCancel() {
					}
				}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
			} else if (c.cafe_duplicate()) {
				RestMain.tip.ShowTip(Lan.netTip3[11], new TipListener() {
					@Override
					public void ClickThi() {
					}

					@Override
					public void ClickOk() {
					}

					@Override
					public void ClickCancel() {
					}
				}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
			} else {
				RestMain.tip.ShowTip(Lan.netTip2[6], new TipListener() {
					@Override
					public void ClickThi() {
					}

					@Override
					public void ClickOk() {
					}

					@Override
					public void ClickCancel() {
					}
				}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
			}
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[7],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
		}
	}

	@Override
	public void server_check_username(CMD cmd) {
		CMD_server_check_username c = (CMD_server_check_username) cmd;
		int status_code = c.status_code;
		// Codes 0, 1 and -1 map to netTip2[8], [9] and [10]; no local state changes.
		if (status_code == 0) {// 用户名可用
			RestMain.tip.ShowTip(Lan.netTip2[8],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		} else if (status_code == 1) {// 用户名已占用
			RestMain.tip.ShowTip(Lan.netTip2[9],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[10],
					new TipListener() {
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
		}
	}

	@Override
	public void server_request_friends_list(CMD cmd) {
		CMD_server_request_friends_list c = (CMD_server_request_friends_list) cmd;
		int status_code = c.status_code;
		// Only success passes server data. Codes 1, 2 and -1 pass an empty array, so the friend
		// list is cleared rather than left showing stale entries.
		if (status_code == 0) {
			User[] user = c.friends_data;
			MainInternet.instance.updataFriend(user);
		} else if (status_code == 1) {
			User[] user = new User[0];
			MainInternet.instance.updataFriend(user);
		} else if (status_code == 2) {
			User[] user = new User[0];
			MainInternet.instance.updataFriend(user);
		} else if (status_code == -1) {
			User[] user = new User[0];
			MainInternet.instance.updataFriend(user);
		}
	}

	@Override
	public void server_delete_friend(CMD cmd) {
		CMD_server_delete_friend c = (CMD_server_delete_friend) cmd;
		int status_code = c.status_code;

		if (status_code == 0) {
			RestMain.tip.ShowTip(Lan.netTip2[11],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
			// Reloads the friend list after a deletion so the removed friend drops out of the
			// view.
			MainInternet.instance.sendFriendGetList((byte) 23);
		} else if (status_code == 1) {
			RestMain.tip.ShowTip(Lan.netTip2[12],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[13],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		}
	}

	@Override
	public void server_request_friend(CMD cmd) {
		CMD_server_request_friend c = (CMD_server_request_friend) cmd;
		int status_code = c.status_code;

		// Codes 0, 1 and -1 map to netTip2[14], [15] and [16].
		if (status_code == 0) {
			RestMain.tip.ShowTip(Lan.netTip2[14],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
		} else if (status_code == 1) {
			RestMain.tip.ShowTip(Lan.netTip2[15],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[16],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		}
	}

	@Override
	public void server_response_friend(CMD cmd) {
		CMD_server_response_friend c = (CMD_server_response_friend) cmd;

		// Only code 3 shows a toast. Every code, success included, then re-requests the pending
		// friend requests so the list reflects the answer just given.
		if (c.status_code == 3) {
			RestMain.instance.handler.showToast(Lan.netTip2[17]);
		}
		MainInternet.instance.sendFriendRequstList();
	}

	@Override
	public void server_search_users(CMD cmd) {
		CMD_server_search_users c = (CMD_server_search_users) cmd;
		int status_code = c.status_code;
		// Search results and random users both land in Fct_IntoFriend; codes 1 and -1 pass an
		// empty array so the list is emptied.
		if (status_code == 0) {
			User[] user = c.user_data;
			RestMapManager.instance.Fct_IntoFriend(user);
		} else if (status_code == 1) {
			User[] user = new User[0];
			RestMapManager.instance.Fct_IntoFriend(user);
		} else if (status_code == -1) {
			User[] user = new User[0];
			RestMapManager.instance.Fct_IntoFriend(user);
		}

	}

	@Override
	public void server_get_random_users(CMD cmd) {
		// Mirrors server_search_users: same target view, same empty-array handling on codes 1 and
		// -1.
		CMD_server_get_random_users c = (CMD_server_get_random_users) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			User[] user = c.user_data;
			RestMapManager.instance.Fct_IntoFriend(user);
		} else if (status_code == 1) {
			User[] user = new User[0];
			RestMapManager.instance.Fct_IntoFriend(user);
		} else if (status_code == -1) {
			User[] user = new User[0];
			RestMapManager.instance.Fct_IntoFriend(user);
		}

	}

	@Override
	public void server_get_friend_request(CMD cmd) {
		CMD_server_get_friend_request c = (CMD_server_get_friend_request) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			FriendRequest[] friend = c.requests;
			RestMapManager.instance.Fct_IntoFriendRequst(friend);

			// The friend marker follows the fetched list: shown only when at least one request
			// came back. Codes 1 and -1 clear both the list and the marker.
			if (friend.length > 0) {
				RestMapManager.instance.showFriendip(true);
			} else {
				RestMapManager.instance.showFriendip(false);
			}
		} else if (status_code == 1) {
			FriendRequest[] friend = new FriendRequest[0];
			RestMapManager.instance.Fct_IntoFriendRequst(friend);
			RestMapManager.instance.showFriendip(false);
		} else if (status_code == -1) {
			FriendRequest[] friend = new FriendRequest[0];
			RestMapManager.instance.Fct_IntoFriendRequst(friend);
			RestMapManager.instance.showFriendip(false);
		}

	}

	@Override
	public void server_download_cafe(CMD cmd) {
		CMD_server_download_cafe c = (CMD_server_download_cafe) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			// When the current subsystem is mm, the game is saved before any downloaded archive is
			// written.
			if (RestGame.instance.currSubSys == RestGame.instance.mm) {
				RestGame.instance.mm.saveGame();
			}
			// One response type serves both the player's own cafe and other players' cafes; the
			// user_id decides whether userMessage or friendMessage stores the archive.
			if (c.user_id == MainInternet.instance.userMessage.user_id) {
				MainInternet.instance.userMessage.writeFile(c);
			} else {
				MainInternet.instance.friendMessage.writeFile(c);
				System.out.println("*************************       " + c.score
						+ "      " + c.like + "             " + c.dislike);

			}
		} else if (status_code == 1) {
			// On codes 1 and -1 nothing is written; waitedFinish is called to end the wait on the
			// login screen.
			RestMain.login.waitedFinish();
		} else if (status_code == -1) {
			RestMain.login.waitedFinish();
		}
	}

	@Override
	public void server_upload_archive(CMD cmd) {
		CMD_server_upload_archive c = (CMD_server_upload_archive) cmd;
		int status_code = c.status_code;
		// Upload results are only logged; no UI or state changes follow.
		if (status_code == 0) {
			System.out.println("同步成功~");
		} else if (status_code == 1) {
			System.out.println("同步失败！");
		} else if (status_code == -1) {
			System.out.println("同步错误！");
		}
	}

	@Override
	public void server_refresh_shop(CMD cmd) {
		CMD_server_refresh_shop c = (CMD_server_refresh_shop) cmd;
		int status_code = c.status_code;
		System.out
				.println("refresh========================================== server_refresh_shop    "
						+ status_code);
		if (status_code == 0) {
			System.out.println("-------      " + c.rank_like + "  " + c.like
					+ "  " + c.rank_visit + "  " + c.visit);
			// A rank of -1 from the server is stored as 999 so the cache always holds a number.
			// For example, rank_like -1 and like 5 store rank 999 and value 5, while rank_visit 12
			// is stored as 12.
			if (c.rank_like == -1) {
				MainInternet.instance.netCache.rank_favor_Rank = 999;
			} else {
				MainInternet.instance.netCache.rank_favor_Rank = c.rank_like;
			}
			MainInternet.instance.netCache.rank_favor_Value = c.like;

			if (c.rank_visit == -1) {
				MainInternet.instance.netCache.rank_social_Rank = 999;
			} else {
				MainInternet.instance.netCache.rank_social_Rank = c.rank_visit;
			}
			MainInternet.instance.netCache.rank_social_Value = c.visit;
		}
	}

	@Override
	public void server_get_message(CMD cmd) {
		CMD_server_get_message c = (CMD_server_get_message) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			Message[] msg = c.msg;
			// addMessage merges the new messages into local storage and returns the array that is
			// displayed. The view and the unread check therefore use the merged list, not just
			// c.msg.
			Message[] allMsg = MainInternet.instance.localMessage
					.addMessage(msg);
			System.out.println("allMsg=================" + allMsg.length);
			for (int i = 0; i < allMsg.length; i++) {
				System.out.println(allMsg[i].isRead + "  00  "
						+ allMsg[i].isReviceGift);
			}
			RestMapManager.instance.Fct_IntoMessage(allMsg);
			boolean ishaveUnRead = false;
			// The scan stops at the first unread message. For isRead flags true, false, true it
			// breaks at index 1 and the message marker is shown.
			for (int i = 0, size = allMsg.length; i < size; i++) {
				if (!allMsg[i].isRead) { // 判断是否有未读消息
					ishaveUnRead = true;
					break;
				}
			}
			if (ishaveUnRead) {
				RestMapManager.instance.showMessageip(true);
			} else {
				RestMapManager.instance.showMessageip(false);
			}
		} else if (status_code == 1) {
			Message[] msg = new Message[0];
			RestMapManager.instance.Fct_IntoMessage(msg);
		} else if (status_code == 2) {
			// Code 2 displays c.msg directly. It skips merging into localMessage and leaves the
			// message marker unchanged.
			Message[] msg = c.msg;
			RestMapManager.instance.Fct_IntoMessage(msg);
		} else if (status_code == -1) {
			Message[] msg = new Message[0];
			RestMapManager.instance.Fct_IntoMessage(msg);
		}

	}

	/**
	 * An empty override: a pushed message triggers no client action.
	 */
	@Override
	public void server_push_msg(CMD cmd) {
	}

	@Override
	public void server_read_msg(CMD cmd, int state) {
		final CMD_server_read_msg c = (CMD_server_read_msg) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			// Only a successful read with state 2 and id0 equal to 1 produces the reward tip.
			// Every other combination does nothing.
			if (state == 2) {
				if (c.id0 == 1) {
					// Captured as final so the anonymous listener can credit the same amount when
					// OK is pressed.
					final int num = c.sum0;
					RestMain.tip.ShowTip(Lan.netTip3[7] + Lan.staffUpdateTip[2]
							+ ":" + num + " ", new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
							// Coupons are credited only when the player confirms. The message is
							// then marked received using MainInternet.iMsg_id, a static read at
							// click time rather than when this response arrived.
							RestData.instance.addCouponFree(num);
							MainInternet.instance.localMessage
									.setMessageRevice(MainInternet.iMsg_id);
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
				}
			}
		}
	}

	/**
	 * An empty override: this response triggers no client action.
	 */
	@Override
	public void server_response_msg(CMD cmd) {
	}

	@Override
	public void server_send_msg(CMD cmd) {
		CMD_server_send_msg c = (CMD_server_send_msg) cmd;
		int status_code = c.status_code;
		// The message counters are cached before the status is checked, so they update on failure
		// codes too.
		MainInternet.instance.netCache.currentMessage = c.msgTime;
		MainInternet.instance.netCache.maxMessage = c.msg_limit;
		System.out.println("??? " + status_code);
		// Codes 0, 1 and -1 use netTip2[18] to [20] with a happy face; code 3 uses netTip2[21]
		// with a crying face.
		if (status_code == 0) {
			RestMain.tip.ShowTip(Lan.netTip2[18],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
		} else if (status_code == 1) {
			RestMain.tip.ShowTip(Lan.netTip2[19],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
		} else if (status_code == -1) {
			RestMain.tip.ShowTip(Lan.netTip2[20],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
		} else if (status_code == 3) {
			RestMain.tip.ShowTip(Lan.netTip2[21],
					new TipListener() {
						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickOk() {
						}

						@Override
						public void ClickCancel() {
						}
					}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		}
	}

	/**
	 * An empty override: marking a message triggers no client action.
	 */
	@Override
	public void server_mark_msg(CMD cmd) {
	}

	@Override
	public void server_delete_msg(CMD cmd) {
		CMD_server_delete_msg c = (CMD_server_delete_msg) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			// After a successful delete the message list is fetched again; codes 1 and -1 share
			// one toast.
			MainInternet.instance.sendMsgList();
		} else if (status_code == 1) {
			RestMain.instance.handler.showToast(Lan.netTip2[22]);
		} else if (status_code == -1) {
			RestMain.instance.handler.showToast(Lan.netTip2[22]);
		}
	}

	/**
	 * An empty override: deleting all messages triggers no client action.
	 */
	@Override
	public void server_delete_all_msg(CMD cmd) {
	}

	@Override
	public void server_unread_msg(CMD cmd) {
		// Only casts the command; no field is read and nothing changes.
		CMD_server_unread_msg c = (CMD_server_unread_msg) cmd;
	}

	@Override
	public void server_rate_cafe(CMD cmd) {
		CMD_server_rate_cafe c = (CMD_server_rate_cafe) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			// If all six values are zero, nothing is stored. Otherwise the player's own like and
			// dislike fields take the likeTime and dislikeTime values plus both limits, and the
			// friend's like and dislike totals are stored with isComment set to true.
			if (c.like != 0 || c.dislike != 0 || c.likeTime != 0
					|| c.like_limit != 0 || c.dislikeTime != 0
					|| c.dislike_limit != 0) {
				System.out.println(status_code + "   " + c.like + "  "
						+ c.dislike + " " + c.likeTime + " " + c.like_limit
						+ " " + c.dislikeTime + " " + c.dislike_limit);
				MainInternet.instance.userMessage.like = c.likeTime;
				MainInternet.instance.userMessage.dislike = c.dislikeTime;
				MainInternet.instance.userMessage.like_limit = c.like_limit;
				MainInternet.instance.userMessage.dislike_limit = c.dislike_limit;
				MainInternet.instance.friendMessage.like = c.like;
				MainInternet.instance.friendMessage.dislike = c.dislike;
				MainInternet.instance.friendMessage.isComment = true;
			}
		} else if (status_code == 1) {
			// Codes 1, -1 and 3 share toast netTip2[23]; code 4 uses netTip2[24].
			RestMain.instance.handler.showToast(Lan.netTip2[23]);
		} else if (status_code == -1) {
			RestMain.instance.handler.showToast(Lan.netTip2[23]);
		} else if (status_code == 3) {
			RestMain.instance.handler.showToast(Lan.netTip2[23]);
		} else if (status_code == 4) {
			RestMain.instance.handler.showToast(Lan.netTip2[24]);
		}
	}

	@Override
	public void server_request_rank(CMD cmd) {
		CMD_server_request_rank c = (CMD_server_request_rank) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			ArrayList<Cafe> cafeList = c.rank_data;
			// Rank data is cached only while the map is not showing a friend's cafe; otherwise the
			// successful response is dropped.
			if (!RestMapManager.instance.isFriendCafe()) {
				MainInternet.instance.netCache.reviceRankCache(cafeList,
						c.my_cafe_score, c.my_rank);
			}
		} else if (status_code == 1) {
			RestMain.instance.handler.showToast(Lan.netTip2[25]);
		} else if (status_code == -1) {
			RestMain.instance.handler.showToast(Lan.netTip2[25]);
		}
	}

	@Override
	public void server_get_random_list(CMD cmd) {
		CMD_server_get_random_list c = (CMD_server_get_random_list) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			Cafe[] cafeList = c.cafe_data;
			// Same guard as the rank handler: random cafes are cached only outside a friend's
			// cafe.
			if (!RestMapManager.instance.isFriendCafe()) {
				MainInternet.instance.netCache.reviceRankRandom(cafeList);
			}
		} else if (status_code == 1) {
			RestMain.instance.handler.showToast(Lan.netTip2[25]);
		} else if (status_code == -1) {
			RestMain.instance.handler.showToast(Lan.netTip2[25]);
		}
	}

	@Override
	public void server_check_version(CMD cmd) {
		// This handler reads the response as a cafe-level command and on success stores its values
		// array in MainInternet.cafeLevel.
		CMD_server_check_cafe_level c = (CMD_server_check_cafe_level) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			MainInternet.instance.cafeLevel = c.values;
		}
	}

	@Override
	public void server_request_server_list(CMD cmd) {
		CMD_server_request_server_list c = (CMD_server_request_server_list) cmd;
		int status_code = c.status_code;
		if (status_code == 0) {
			final ServerInfo info = c.info;
			// Both upgrade URLs are captured as final so either tip's OK handler can pass them to
			// upgradeApk.
			final String playUrl = info.google_play_url;
			final String apkUrl = info.upgrade_url;
			int curVersion = EnvConst.versionID;
			// With warn_version 4 and latest_version 7, a client at version 5 gets the optional
			// two-button tip, a client at 3 gets the forced tip, and a client at 7 only logs.
			if (curVersion < info.latest_version) {
				if (curVersion >= info.warn_version) {
					// Optional upgrade
					RestMain.tip.ShowTip(Lan.netTip2[26],
							new TipListener() {
								@Override
								public void ClickThi() {
								}

								@Override
								public void ClickOk() {
									RestMain.instance.handler.upgradeApk(
											playUrl, apkUrl);
								}

								@Override
								public void ClickCancel() {
								}
							}, FairyTip.DOUBLEBUTTON, FairyTip.TipFace_Happy);
				} else {
					// Forced upgrade
					RestMain.tip.ShowTipForce(Lan.netTip2[27],
							new TipListener() {
								@Override
								public void ClickThi() {
								}

								@Override
								public void ClickOk() {
									RestMain.instance.handler.upgradeApk(
											playUrl, apkUrl);
								}

								@Override
								public void ClickCancel() {
								}
							}, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
				}
			} else {
				System.out.println("最新版本");
			}
		}

	}

	@Override
	public void server_topup(CMD cmd) {
		CMD_server_topup c = (CMD_server_topup) cmd;
	}

	@Override
	public void server_login_verify(CMD cmd) {
		CMD_server_login_verify c = (CMD_server_login_verify) cmd;
		int code = c.code;
		String msg = c.msg;

		// Here code 1, not 0, means success. The verified accountId is stored in
		// MainInternet.account, where server_login later reads it if the account has to be
		// registered.
		if (code == 1) {
			String accountId = c.accountId;
			MainInternet.instance.account = accountId;
			String creator = c.creator;
			String nickName = c.nickName;
			// Stops the pending delayed process before sending the game login for the verified
			// account.
			RestMain.instance.stopDelayPro();
			RestGame.instance.mainIntent.sendLoginGame(accountId, "demo_pass");
		} else {
			// Any code other than 1 shows the same connection-failure toast; nothing is stored.
			RestMain.instance.handler.showToast("连接服务器失败！");
		}
	}

	@Override
	public void server_receive_uc_order(CMD cmd) {
		// Only reads the status code; nothing else happens.
		CMD_server_receive_uc_order c = (CMD_server_receive_uc_order) cmd;
		int status_code = c.status_code;
	}

	@Override
	public void server_noReceive_uc_order(CMD cmd) {
		CMD_server_get_noReceive_uc_order c = (CMD_server_get_noReceive_uc_order) cmd;
		// sum and price are parallel tables indexed by the same k: price is matched against the
		// order amount, and sum is the value passed to PayDollor for that entry.
		int sum[] = { 20, 66, 110, 240, 360, 800, 0 };
		int price[] = { 1, 3, 5, 10, 15, 30, 4 };
		// Orders are processed for every status except 1; a null orders array is skipped.
		if (c.status_code != 1) {
			OrderVo orders[] = c.orders;
			if (orders != null) {
				for (int i = 0; i < orders.length; i++) {
					int k = 0;
					// The integer part of the parsed amount is matched against price. For example,
					// amount "5.99" becomes 5, matches index 2 and pays with sum 110. An amount
					// that matches nothing leaves k at 0, the first entry. A non-numeric amount
					// makes Float.valueOf throw NumberFormatException.
					for (int z = 0; z < price.length; z++) {
						float pr = Float.valueOf(orders[i].amount);
						if (price[z] == (int) pr) {
							k = z;
							break;
						}
					}
					float pr = Float.valueOf(orders[i].amount);
					// The truncated amount goes to PayDollor as its price argument, next to the
					// table index and the matching sum.
					int pr1 = (int) pr;
					if (orders[i] != null) {
						RestMapManager.instance.restData.PayDollor(k, sum[k],
								pr1, orders[i].orderId);
						// Index 6 is the entry priced 4 with sum 0; buying it sets the static
						// isPaid flag.
						if (k == 6) {
							RestMapManager.isPaid = true;// 4$ 购买去除广告后面
															// 购买餐厅不提示
						}
						// hasOrder is cleared after each order is credited.
						MainInternet.instance.hasOrder = false;
					}
					String orderID = orders[i].orderId;
					// Each order id is reported back with the account after PayDollor has run for
					// that order.
					RestGame.instance.mainIntent.sendOrderId(MainInternet.instance.account,orderID);
				}
			}
		}
	}
}
