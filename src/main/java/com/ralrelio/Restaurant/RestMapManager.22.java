/*
 * Runs the in-game message center: it draws and handles touch input for four screens chosen by
 * lv1Select, which are the local message list (0), composing a message (1), reading one message
 * (2) and picking a recipient from a friend list (3). Press handlers record which button rectangle
 * was touched in putbutId, draw uses that to shrink the matching button, and release handlers
 * carry out the action and switch lv1Select. Network requests and local message storage go through
 * MainInternet.instance, and confirmations go through RestMain.tip callbacks. Fct_IntoFriend
 * rebuilds friendList from a user array and switches the subsystem state.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyTextArea;
import com.ralrelio.ui.FairyTextField;
import com.ralrelio.ui.TipListener;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.Message;
import com.valtanix.share.bean.MsgContent;
import com.valtanix.share.bean.User;

public class RestMapManager implements SubSys, RestTimeListener {
	public static RestMapManager instance;
	/**
	 * Index of the button rectangle hit by the latest press on the current screen; it stays
	 * unchanged when a press hits no rectangle, and -1 means none yet.
	 */
	private int putbutId = -1;
	/* 消息中心 */
	public CollisionArea[] messageRect;
	/**
	 * Title and body inputs for the compose screen; they are cleared after a successful send and
	 * before a reply.
	 */
	private FairyTextField mseesageTitle;
	private FairyTextArea messageContent;
	/**
	 * Message shown on the read screen, built from a list row on release; the read screen
	 * dereferences its content on every draw, so it must be set before lv1Select becomes 2.
	 */
	private Message lookMessage;
	private FairyListCustor msgList;

	public Playerr gameui, gameui2;
	/** 找朋友参数 */
	private FairyListCustor friendList;
	public CollisionArea friendRect[];
	/** 信息参数 */
	public int lv1Select = -1;
	public CollisionArea messageSendRect[];
	public CollisionArea messageLookRect[];
	public CollisionArea friendListRect[];
	/**
	 * Recipient for the compose screen; null means none chosen, and sending is refused until one
	 * is set by the friend picker or by Reply.
	 */
	private User msgSelectUser;

	/**
	 * Draws the screen chosen by lv1Select over a nine-patch panel centred on the HUD; each button
	 * is painted at 95% scale when putbutId matches its rectangle index, giving press feedback.
	 */
	private void drawMessage(Graphics g) {
		if (lv1Select == 0) {// 本地信息列表
			gameui2.getFrame(77).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			msgList.Paint(g);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
			middlePainter.drawString(g, Lan.msgWord[0],
					messageRect[6].centerX(), messageRect[6].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);

			if (putbutId == 2) {// 发送信息
				gameui2.getFrame(84).paintFrame(g, messageRect[2].centerX(),
						messageRect[2].centerY(), 0, true, 0.95f, 0.95f);
			} else {
				gameui2.getFrame(84).paintFrame(g, messageRect[2].centerX(),
						messageRect[2].centerY());
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.drawString(g, Lan.msgWord[1], messageRect[2]
					.centerX(), messageRect[2].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);

			if (putbutId == 3) {// 刷新信息
				gameui2.getFrame(82).paintFrame(g, messageRect[3].centerX(),
						messageRect[3].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(82).paintFrame(g, messageRect[3].centerX(),
						messageRect[3].centerY());
			}

			if (putbutId == 4) {// 删除全部
				gameui2.getFrame(83).paintFrame(g, messageRect[4].centerX(),
						messageRect[4].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(83).paintFrame(g, messageRect[4].centerX(),
						messageRect[4].centerY());
			}

		} else if (lv1Select == 1) {// 发送新信息
			gameui2.getFrame(80).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			mseesageTitle.Draw(g);
			messageContent.Draw(g);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.drawString(g, Lan.msgWord[1], messageSendRect[0]
					.centerX(), messageSendRect[0].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);

			// The message quota shows only when the cache reports a positive maximum; the counter
			// is drawn right after the label, offset by the label's measured width, so with a
			// label 80 wide at x 100 the counter "3/10" starts at x 180.
			if (MainInternet.instance.netCache.maxMessage > 0) {
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
				middlePainter.setColor2D(g, 0, 0, 0, 1);
				middlePainter.drawString(g, Lan.msgWord[3],
						messageSendRect[3].x, messageSendRect[3].centerY(),
						6);
				float ip = middlePainter.stringWidth(Lan.msgWord[3]);
				middlePainter.setColor2D(g, 1, 0, 0, 1);
				middlePainter.drawString(g,
						MainInternet.instance.netCache.currentMessage + "/"
								+ MainInternet.instance.netCache.maxMessage, ip
								+ messageSendRect[3].x, messageSendRect[3]
								.centerY(), 6);
			}
			if (putbutId == 8) {// 选择好友
				gameui2.getFrame(86).paintFrame(g, messageSendRect[8].centerX(),
						messageSendRect[8].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(86).paintFrame(g, messageSendRect[8].centerX(),
						messageSendRect[8].centerY());
			}
			if (putbutId == 9) {// 发送信息
				gameui2.getFrame(86).paintFrame(g, messageSendRect[9].centerX(),
						messageSendRect[9].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(86).paintFrame(g, messageSendRect[9].centerX(),
						messageSendRect[9].centerY());
			}
			gameui2.getFrame(88).paintFrame(g, messageSendRect[8].x + 30,
					messageSendRect[8].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			// The recipient button shows the chosen user's name, or a prompt string while none is
			// chosen.
			if (msgSelectUser != null) {
				middlePainter.drawString(g, msgSelectUser.user_name,
						messageSendRect[8].centerX(), messageSendRect[8]
								.centerY(), Graphics.HCENTER | Graphics.VCENTER);
			} else {
				middlePainter.drawString(g, Lan.msgWord[4], messageSendRect[8]
						.centerX(), messageSendRect[8].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.drawString(g, Lan.msgWord[5], messageSendRect[9]
					.centerX(), messageSendRect[9].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);

		} else if (lv1Select == 2) {// 阅读信息
			gameui2.getFrame(79).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.drawString(g, Lan.msgWord[0],
					messageLookRect[0].centerX(), messageLookRect[0].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
			if (putbutId == 6) {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY(), 0, true, .95f, .95f);
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
			} else {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY());
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.drawString(g, Lan.msgWord[6],
					messageLookRect[6].centerX(), messageLookRect[6].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);

			if (putbutId == 7) {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[7].centerX(),
						messageLookRect[7].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[7].centerX(),
						messageLookRect[7].centerY());
			}
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.drawString(g, Lan.msgWord[7],
					messageLookRect[7].centerX(), messageLookRect[7].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);

			// Messages from the sender "System" get both the Add Friend and Reply buttons
			// repainted grey; the release handler ignores those buttons for such messages.
			if (lookMessage.content.sender.equals("System")) {
				g.setColor(0.5f, 0.5f, 0.5f, 1);
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY());
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[7].centerX(),
						messageLookRect[7].centerY());
				g.setColor(1, 1, 1, 1);

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
				middlePainter.setColor2D(g, 0.5f, 0.5f, 0.5f, 1);
				middlePainter.drawString(g, Lan.msgWord[6], messageLookRect[6]
						.centerX(), messageLookRect[6].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);

				middlePainter.setColor2D(g, 0.5f, 0.5f, 0.5f, 1);
				middlePainter.drawString(g, Lan.msgWord[7], messageLookRect[7]
						.centerX(), messageLookRect[7].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			} else if (MainInternet.instance.isSelfFriend(lookMessage.id0) != null) {
				// A sender already in the friend list gets only the Add Friend button greyed,
				// matching the release handler, which skips the add request in that case.
				g.setColor(0.5f, 0.5f, 0.5f, 1);
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY());
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
				g.setColor(1, 1, 1, 1);

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
				middlePainter.setColor2D(g, 0.5f, 0.5f, 0.5f, 1);
				middlePainter.drawString(g, Lan.msgWord[6], messageLookRect[6]
						.centerX(), messageLookRect[6].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
			middlePainter.setColor2D(g, 0, 0, 0, 1);
			middlePainter.drawString(g, "" + lookMessage.content.title,
					messageLookRect[1].centerX(),
					messageLookRect[1].centerY(), Graphics.HCENTER
							| Graphics.VCENTER);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			// The body is split at spaces into lines no wider than the content rectangle, then
			// each line is drawn 20 pixels below the previous, matching the 20-point font; three
			// lines land at y, y+20 and y+40.
			String content = lookMessage.content.content;
			String[] cutStr = EnvConst.cutToken(g.getFont(), content,
					messageLookRect[2].width, " ");
			for (int i = 0; i < cutStr.length; i++) {
				middlePainter.setColor2D(g, 0, 0, 0, 1);
				middlePainter.drawString(g, cutStr[i], messageLookRect[2].x,
						(messageLookRect[2].y + i * 20), 20);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 17);
			middlePainter.setColor2D(g, 0, 0, 0, 1);
			middlePainter.drawString(g, "By." + lookMessage.content.sender,
					messageLookRect[3].right(), messageLookRect[3].centerY(),
					10);

			if (MainInternet.instance.netCache.maxMessage > 0) {
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
				middlePainter.setColor2D(g, 0, 0, 0, 1);
				middlePainter.drawString(g, Lan.msgWord[3],
						messageLookRect[4].x, messageLookRect[4].centerY(),
						6);
				float ip = middlePainter.stringWidth(Lan.msgWord[3]);
				middlePainter.setColor2D(g, 1, 0, 0, 1);

				middlePainter.drawString(g,
						MainInternet.instance.netCache.currentMessage + "/"
								+ MainInternet.instance.netCache.maxMessage, ip
								+ messageLookRect[4].x, messageLookRect[4]
								.centerY(), 6);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.setColor2D(g, 0, 0, 0, 1);
			middlePainter.drawString(g, Lan.netTip3[7], messageLookRect[5].x,
					messageLookRect[5].y, 6);
			// The claim button is first drawn normally, then overdrawn dimmed when the message is
			// claimable but already claimed, or is not claimable at all (content.id0 other than
			// 1).
			gameui2.getFrame(96).paintFrame(g, messageLookRect[9].centerX(),
					messageLookRect[9].centerY());
			gameui2.getFrame(68).paintFrame(g, messageLookRect[9].centerX(),
					messageLookRect[9].centerY());
			
			// 领取按钮: 可领取的消息领取后变灰色, 其他消息始终灰色
			if(lookMessage.content.id0==1){
				if(MainInternet.instance.localMessage.getMessageReviceState(lookMessage.msg_id)){									
					g.setColor(0.3f,0.3f,0.3f,1);
					gameui2.getFrame(96).paintFrame(g, messageLookRect[9].centerX(),
							messageLookRect[9].centerY());
					gameui2.getFrame(68).paintFrame(g, messageLookRect[9].centerX(),
							messageLookRect[9].centerY());
					
					g.setColor(1,1,1,1);
				}
			}else{
				g.setColor(0.3f,0.3f,0.3f,1);
				gameui2.getFrame(96).paintFrame(g, messageLookRect[9].centerX(),
						messageLookRect[9].centerY());
				gameui2.getFrame(68).paintFrame(g, messageLookRect[9].centerX(),
						messageLookRect[9].centerY());
				g.setColor(1,1,1,1);
			}
			

		} else if (lv1Select == 3) {// 找朋友列表
			gameui2.getFrame(93).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.drawString(g, Lan.msgWord[11],
					friendListRect[1].centerX(), friendListRect[1].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
			friendList.Paint(g);
		}
	}

	/**
	 * Dragging only scrolls the two list screens; compose and read screens ignore drags.
	 */
	public void caseMessagePointDragged(float fx, float fy) {
		if (lv1Select == 0) {
			msgList.DragList((int) fx, (int) fy);
		} else if (lv1Select == 3) {
			friendList.DragList((int) fx, (int) fy);
		}
	}

	/**
	 * On the list screen the press goes both to the list and to the button scan, so a press can
	 * start a list gesture and mark a button; the scan takes the first matching rectangle in array
	 * order.
	 */
	public void caseMessagePointPressed(float fx, float fy) {
		if (lv1Select == 0) {
			msgList.PressDown((int) fx, (int) fy);
			for (int i = 0; i < messageRect.length; i++) {
				if (messageRect[i].contains(fx, fy)) {
					putbutId = i;
					break;
				}
			}
		} else if (lv1Select == 1) {
			for (int i = 0; i < messageSendRect.length; i++) {
				if (messageSendRect[i].contains(fx, fy)) {
					putbutId = i;
					break;
				}
			}
		} else if (lv1Select == 2) {
			for (int i = 0; i < messageLookRect.length; i++) {
				if (messageLookRect[i].contains(fx, fy)) {
					putbutId = i;
					break;
				}
			}
		} else if (lv1Select == 3) {
			friendList.PressDown((int) fx, (int) fy);
		}
	}

	/**
	 * Performs the action for the current screen; release tests rectangles against the release
	 * point, not the press point, so the press and release need not be on the same button.
	 */
	public void caseMessagePointReleased(float fx, float fy) {
		if (lv1Select == 0) {
			// PressUp returns the row index under the gesture or -1 when no row was tapped, in
			// which case the button rectangles are checked instead.
			final int msgID = msgList.PressUp((int) fx, (int) fy);
			if (msgID != -1) {
				int point2[] = msgList.getCustorPressPoint();
				// The cursor press point is hit-tested with the first adapter's PointEvent; a
				// result of 3 marks the delete spot, and any other value opens the message.
				if (msgList.getListAdapter()[0].PointEvent(point2[0], point2[1]) == 3) {// 点击了删除
					RestMain.tip.ShowTip(Lan.msgWord[10], new TipListener() {
						@Override
						public void ClickOk() {
							// msgID is captured as final so the confirmation callback can look up
							// the row's message id when OK is tapped later.
							int msg_id = msgList.getListAdapter()[msgID].headId;
							MainInternet.instance.localMessage.delMessage(msg_id);
						}

						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickCancel() {
						}
					});

				} else {// 进入阅读信息
					// Copies the row into a new Message: data[0] and data[1] become the sender
					// ids, obj is the MsgContent and headId is the message id; the row's bool is
					// set to true to mark it read locally.
					lookMessage = new Message();
					lookMessage.id0 = msgList.getListAdapter()[msgID].data[0];
					lookMessage.id1 = msgList.getListAdapter()[msgID].data[1];
					lookMessage.content = (MsgContent) (msgList
							.getListAdapter()[msgID].obj);
					lookMessage.msg_id = msgList.getListAdapter()[msgID].headId;
					lv1Select = 2;
					msgList.getListAdapter()[msgID].bool = true;
					// Reports the open to the server with mode 1 along with the content's ids and
					// sums; the claim path sends the same fields with mode 2.
					MainInternet.instance.sendMsgRead(
							msgList.getListAdapter()[msgID].headId, 1,
							lookMessage.content.id0, lookMessage.content.id1,
							lookMessage.content.id2, lookMessage.content.sum0,
							lookMessage.content.sum1, lookMessage.content.sum2);
				}

			} else if (messageRect[2].contains(fx, fy)) {// 发送新消息
				lv1Select = 1;
				msgSelectUser = null;
			} else if (messageRect[3].contains(fx, fy)) {// 刷新信息
				MainInternet.instance.sendMsgList();
			} else if (messageRect[4].contains(fx, fy)) {// 删除全部
				RestMain.tip.ShowTip(Lan.msgWord[2], new TipListener() {
					@Override
					public void ClickOk() {
						MainInternet.instance.localMessage.delAllMessage();
					}

					@Override
					public void ClickThi() {
					}

					@Override
					public void ClickCancel() {
					}
				});
			} else if (messageRect[5].contains(fx, fy)) {
				// Leaving the message center resets the state, then scans local messages and
				// passes whether any is still unread to showMessageip.
				setState((byte) 0);
				Message[] msg = MainInternet.instance.localMessage
						.getMessageList();
				boolean ishaveUnRead = false;
				// Stops at the first unread entry; with three messages where only the second is
				// unread, the loop breaks at index 1 and passes true. An empty list passes false.
				for (int i = 0, size = msg.length; i < size; i++) {
					if (msg[i].isRead == false) {
						ishaveUnRead = true;
						break;
					}
				}
				if (ishaveUnRead) {
					instance.showMessageip(true);
				} else {
					instance.showMessageip(false);
				}

			}
		} else if (lv1Select == 1) {
			// Each release is forwarded to both text fields so tapping either one can take input
			// focus.
			mseesageTitle.Press(fx, fy);
			messageContent.Press(fx, fy);
			if (messageSendRect[8].contains(fx, fy)) {// 选择好友
				// Requests the friend list with request code 22; choosing the recipient happens
				// later on the friend picker screen.
				MainInternet.instance.sendFriendGetList((byte) 22);
			} else if (messageSendRect[9].contains(fx, fy)) {
				// Send checks run in order: an empty title or body shows one tip, then a missing
				// recipient shows another, and only when both pass is the message built.
				String MsgTitle = mseesageTitle.getString();
				String MsgContent = messageContent.getString();
				// 发送消息 检测非空
				if (MsgTitle.length() <= 0 || MsgContent.length() <= 0) {
					RestMain.tip.ShowTip(Lan.msgWord[13], null, 2, (byte) 1);
				} else {
					if (msgSelectUser == null) {// 没选好友
						RestMain.tip.ShowTip(Lan.msgWord[12], null, 2, (byte) 1);
					} else {// 选好了好友
						MsgContent content = new MsgContent();
						content.title = MsgTitle;
						content.content = MsgContent;
						content.sender = MainInternet.instance.userMessage.user_nick;
						// The sender field carries the local user's nickname, and the message goes
						// to the chosen user's id; afterwards both inputs and the recipient are
						// cleared so a repeat tap cannot resend.
						int friendId = msgSelectUser.user_id;
						MainInternet.instance.sendMsgFriend(friendId, content);
						mseesageTitle.clear();
						messageContent.clear();
						msgSelectUser = null;
					}
				}
			} else if (messageSendRect[10].contains(fx, fy)) {// 放弃发信

				lv1Select = 0;
			}
		} else if (lv1Select == 2) {
			if (messageLookRect[6].contains(fx, fy)) {//添加好友 
				// Add Friend does nothing for system messages or for senders already in the friend
				// list.
				if (!lookMessage.content.sender.equals("System")) {
					if (MainInternet.instance.isSelfFriend(lookMessage.id0) == null) {
						MainInternet.instance.sendFriendAdd(lookMessage.id1);
					}
				}
			} else if (messageLookRect[7].contains(fx, fy)) {// 回复
				if (!lookMessage.content.sender.equals("System")) {
					// Reply builds a minimal recipient from the message's sender id and name,
					// clears the inputs and opens the compose screen.
					msgSelectUser = new User();
					msgSelectUser.user_id = lookMessage.id0;
					msgSelectUser.user_name = lookMessage.content.sender;
					mseesageTitle.clear();
					messageContent.clear();
					lv1Select = 1;
				}
			} else if (messageLookRect[11].contains(fx, fy)) {// 退回
				lv1Select = 0;
			}else if(messageLookRect[9].contains(fx, fy)){
				// 只有可领取且未领取的消息才提示领取
				if(lookMessage.content.id0 == 1){
					if(!MainInternet.instance.localMessage.getMessageReviceState(lookMessage.msg_id)){										
						// A claim is offered only for claimable messages (content.id0 equal to 1)
						// that local storage does not mark as received; the tip shows sum0 as the
						// amount.
						RestMain.tip.ShowTip(Lan.netTip3[7]+Lan.staffUpdateTip[2]+":"+lookMessage.content.sum0+" "+Lan.netTip3[8], new TipListener() {
							
							@Override
							public void ClickThi() {
							}
							
							@Override
							public void ClickOk() {
								// The claim request is sent only when the user confirms;
								// cancelling leaves the message unclaimed and claimable.
								MainInternet.instance.sendMsgRead(lookMessage.msg_id, 2,
										 lookMessage.content.id0, lookMessage.content.id1,
										 lookMessage.content.id2, lookMessage.content.sum0,
										 lookMessage.content.sum1,lookMessage.content.sum2);
							}
							
							@Override
							public void ClickCancel() {
							}
						});						
					}
				}//ID0 其他的信息都不进行处理
			}
		} else if (lv1Select == 3) {
			// PressUp returns the tapped row's position, or -1 when the release is not on a row.
			int id = friendList.PressUp((int) fx, (int) fy);
			System.out.println(id);
			if (id != -1) {// 点击了玩家
				// The row position is resolved through getSelFriend; when that yields null nothing
				// changes and the picker stays open.
				User temp = MainInternet.instance.getSelFriend(id);
				if (temp != null) {
					msgSelectUser = temp;
					lv1Select = 1;
				}
			} else if (friendListRect[2].contains(fx, fy)) {// 返回
				this.lv1Select = 1;
			}
		}
	}

	/**
	 * Builds friend rows from the user array and shows them, but only when isFriendCafe is false;
	 * an empty array produces an empty list.
	 */
	public void Fct_IntoFriend(User[] user) {
		if (!instance.isFriendCafe()) {
			FriendList friend_user_list[] = new FriendList[user.length];
			for (int i = 0, size = friend_user_list.length; i < size; i++) {
				friend_user_list[i] = new FriendList();
				// Row id is the array position, which is what the list later returns on tap;
				// headId keeps the real user id.
				friend_user_list[i].id = i;
				if (user[i].user_sex == 0) {
					friend_user_list[i].bool = true;
				} else {
					friend_user_list[i].bool = false;
				}
				friend_user_list[i].headId = user[i].user_id;
				friend_user_list[i].StrData = new String[] {
						user[i].user_name, user[i].user_nick };
				friend_user_list[i].data = new int[] {
						user[i].hot_point, user[i].user_icon };

				friend_user_list[i].player = this.gameui2;
				// Type 1 marks users already in the friend list, 0 everyone else.
				if (MainInternet.instance.isSelfFriend(user[i].user_id) != null)
					friend_user_list[i].type = 1;
				else
					friend_user_list[i].type = 0;
			}

			// A new list is created over friendRect[6] on every call, dropping earlier scroll
			// position, with a scroll bar drawn from frame 73 of gameui in friendRect[7].
			friendList = new FairyListCustor(this.friendRect[6]);
			friendList.setListAdapter(friend_user_list, (byte) 75);
			friendList.setShowBar(true, gameui.getFrame(73), friendRect[7],
					false, null, 0);

			// After showing the list the subsystem moves to state 23 and the message screen
			// selector is reset to the list view.
			this.setState((byte) 23);
			lv1Select = 0;
		}
	}
}
