/*
 * Runs a modal login overlay with six screens: a cover choice, a login form, a registration form,
 * a profile-setting page, an online/offline select screen and a wait screen. The value of
 * loginLevel decides which screen paint draws and which branch of each pointer handler runs. The
 * hit rectangles and text fields all come from frames of one sprite sheet, cover, which is built
 * when the object is created. A press stores the touched button index in pushButId so paint can
 * draw that button slightly shrunk, and a release acts on the button and then resets the index to
 * -1. showLogin and openUserSet open the overlay, while closeLogin and the finish methods hide it
 * and report back through the stored listener.
 */
package com.valtanix.mainSystem;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestGame;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.SourceManager;
import com.ralrelio.Restaurant.middlePainter;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustorH;
import com.ralrelio.ui.FairyTextField;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.TipListener;

public class RestLogin {
	/**
	 * Gates everything: while false, paint draws nothing and the three pointer handlers return
	 * false, so input falls through to whatever is underneath.
	 */
	public boolean isLogin = false;
	public static final byte LOGIN_COVERSELECT = 0;
	public static final byte LOGIN_LOGIN = 1;
	public static final byte LOGIN_REG = 2;
	public static final byte LOGIN_SET = 3;
	public static final byte LOGIN_SELECT = 4;
	public static final byte LOGIN_WAIT = 5;
	/**
	 * Holds one of the LOGIN_ constants; the first four also serve as frame indices into cover (0
	 * cover, 1 login, 2 register, 3 profile edit).
	 */
	private int loginLevel = LOGIN_COVERSELECT;

	public UserProfile user = new UserProfile();

	/**
	 * Index into the current screen's rectangle array of the button under the finger, or -1 when
	 * none is pressed.
	 */
	private int pushButId = -1;

	/**
	 * Frame counter for the wait screen's animated dots; it cycles 0..29.
	 */
	private int curPor = 0;

	/**
	 * The screen the overlay was opened on; the back buttons on the login and register screens
	 * return here.
	 */
	public byte startState = 0;

	public long startWaitTime = 0;

	/**
	 * SET_TYPE_0 and SET_TYPE_2 show the editable profile page, with SET_TYPE_2 adding a close
	 * button and a coupon check; any other value shows the read-only view.
	 */
	private int loginSetState = 0;

	/**
	 * Rebuilt by Fct_IntoMessageFriend whenever the sex changes, because each item's type is fixed
	 * when it is created.
	 */
	private FairyListCustorH headList;
	
	/**
	 * May be null; loginedFinish then falls back to RestGame.startLoading3, and the other finish
	 * methods just close.
	 */
	private listenerBack listener;

	public static final byte SET_TYPE_0 = 0;
	public static final byte SET_TYPE_1 = SET_TYPE_0 + 1;
	public static final byte SET_TYPE_2 = SET_TYPE_1 + 1;
	
	/**
	 * Set after a paid profile update is sent; it suppresses a second confirmation tip and makes
	 * paint grey the submit button. openUserSet resets it.
	 */
	private boolean isCanClick = false;

	/**
	 * Draws only while isLogin is true; each screen is laid over a half-transparent black fill
	 * that dims the game behind it.
	 */
	public void paint(Graphics g) {
		if (!isLogin)
			return;

		g.setColor2D(0, 0, 0, 0.5f);
		g.fillRect(0, 0, 2048, 2048);

		switch (loginLevel) {
		case LOGIN_COVERSELECT:
			cover.getFrame(LOGIN_COVERSELECT).paint(g);
			// The three cover buttons share frame 10; the pressed one is drawn at 0.95 scale, and
			// each label comes from Lan.selectOnline.
			for (int i = 0; i <= 2; i++) {
				if (pushButId == i) {
					cover
							.getFrame(10)
							.paintFrame(g, selectCoverRect[i].centerX(),
									selectCoverRect[i].centerY(), 0, true,
									0.95f, 0.95f);
				} else {
					cover.getFrame(10).paintFrame(g,
							selectCoverRect[i].centerX(),
							selectCoverRect[i].centerY());
				}
				middlePainter.setColor2D(g, 1, 1, 1f, 1f);
				middlePainter.setTrueTypeSize(Global.fontFree, 18);
				middlePainter.drawString(g, Lan.selectOnline[i], selectCoverRect[i]
						.centerX(), selectCoverRect[i].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case LOGIN_LOGIN:
			// The form background is a nine-patch centred on the HUD, while its labels and fields
			// use rectangles reformed around the screen centre.
			cover.getFrame(LOGIN_LOGIN).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1.0f);
			middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 23);
			middlePainter.drawString(g, Lan.loginLine[0], loginRect[0].centerX(),
					loginRect[0].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontFree, 20);
			middlePainter.drawString(g, Lan.loginLine[1], loginRect[1].centerX(),
					loginRect[1].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontFree, 23);
			middlePainter.drawString(g, Lan.loginLine[2], loginRect[2].centerX(),
					loginRect[2].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			// Button 6 is the login submit button; its label is Lan.butStr[0].
			if (pushButId == 6) {
				cover.getFrame(11).paintFrame(g, loginRect[6].centerX(),
						loginRect[6].centerY(), 0, true, 0.95f, 0.95f);
			} else {
				cover.getFrame(11).paintFrame(g, loginRect[6].centerX(),
						loginRect[6].centerY());
			}
			middlePainter.drawString(g, Lan.butStr[0], loginRect[6].centerX(),
					loginRect[6].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			loginAccountField.Draw(g);
			loginPwdField.Draw(g);
			break;
		case LOGIN_REG:
			cover.getFrame(LOGIN_REG).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1.0f);
			middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 23);
			middlePainter.drawString(g, Lan.regLine[0], regRect[0].centerX(),
					regRect[0].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontFree, 20);
			middlePainter.drawString(g, Lan.regLine[1], regRect[1].centerX(),
					regRect[1].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontFree, 23);
			middlePainter.drawString(g, Lan.regLine[2], regRect[2].centerX(),
					regRect[2].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontFree, 23);
			middlePainter.drawString(g, Lan.regLine[3], regRect[3].centerX(),
					regRect[3].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontFree, 23);
			// The fifth label is drawn at rectangle 9 rather than rectangle 4, because rectangles
			// 4 to 8 hold fields and buttons.
			middlePainter.drawString(g, Lan.regLine[4], regRect[9].centerX(),
					regRect[9].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			if (pushButId == 7) {
				cover.getFrame(11).paintFrame(g, regRect[7].centerX(),
						regRect[7].centerY(), 0, true, 0.95f, 0.95f);
			} else {
				cover.getFrame(11).paintFrame(g, regRect[7].centerX(),
						regRect[7].centerY());
			}
			middlePainter.drawString(g, Lan.butStr[0], regRect[7].centerX(),
					regRect[7].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			regAccountField.Draw(g);
			regPwdField.Draw(g);
			regEmailField.Draw(g);
			codeField.Draw(g);
			break;
		case LOGIN_SET:
			// Both editable variants share this layout; only SET_TYPE_2 adds the close button at
			// rectangle 13.
			if (loginSetState == SET_TYPE_0 || loginSetState == SET_TYPE_2) {
				cover.getFrame(3).paint(g);
				middlePainter.setColor2D(g, 1, 1, 1f, 1f);
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Lan.setWord[0], userRect[0].centerX(),
						userRect[0].centerY(), Graphics.HCENTER
								| Graphics.VCENTER);
				setNameField.Draw(g);
				setCafeField.Draw(g);
				headList.Paint(g);
				// Labels 1 to 4 are anchored at the left x of their rectangles, not at the centre.
				for (int i = 1; i <= 4; i++) {
					middlePainter.setColor2D(g, 1, 1, 1f, 1f);
					middlePainter.setTrueTypeSize(Global.fontFree, 18);
					middlePainter.drawString(g, Lan.setWord[i], userRect[i].x,
							userRect[i].centerY(), 6);
				}
				// The two sex toggles at rectangles 7 and 8 swap between frame pairs: sex 0 uses
				// frames 4 and 7, any other value uses 5 and 6.
				if (user.user_sex == 0) {
					cover.getFrame(4).paintFrame(g, userRect[7].centerX(),
							userRect[7].centerY());
					cover.getFrame(7).paintFrame(g, userRect[8].centerX(),
							userRect[8].centerY());
				} else {
					cover.getFrame(5).paintFrame(g, userRect[7].centerX(),
							userRect[7].centerY());
					cover.getFrame(6).paintFrame(g, userRect[8].centerX(),
							userRect[8].centerY());
				}
				// Both list arrows use frame 8, or frame 9 while pressed; the negative x scale
				// mirrors the left arrow.
				cover
						.getFrame(pushButId == 11 ? 9 : 8)
						.paintFrame(g, userRect[11].centerX(),
								userRect[11].centerY(), 0, true, -0.7f, 0.7f);
				cover.getFrame(pushButId == 12 ? 9 : 8).paintFrame(g,
						userRect[12].centerX(), userRect[12].centerY(), 0,
						true, 0.7f, 0.7f);

				if (pushButId == 10) {
					cover.getFrame(11).paintFrame(g, userRect[10].centerX(),
							userRect[10].centerY(), 0, true, 0.95f, 0.95f);
				} else {
					cover.getFrame(11).paintFrame(g, userRect[10].centerX(),
							userRect[10].centerY());
				}
				// After a paid update has been sent, the submit button is drawn again with a grey
				// tint so it looks disabled, and the colour is then restored to white.
				if(isCanClick){
					g.setColor(0.5f,0.5f,0.5f,1);
					cover.getFrame(11).paintFrame(g, userRect[10].centerX(),
							userRect[10].centerY());
					g.setColor(1,1,1,1);
				}
				middlePainter.setTrueTypeSize(Global.fontFree, 20);
				middlePainter.drawString(g, Lan.butStr[0], userRect[10].centerX(),
						userRect[10].centerY(), Graphics.HCENTER
								| Graphics.VCENTER);

				if (loginSetState == SET_TYPE_2) {
					cover.getFrame(14).paintFrame(g, userRect[13].centerX(),
							userRect[13].centerY());
				}
			} else {
				// The read-only view shows the stored cafe and nickname text where the edit fields
				// would be, labels the button with Lan.netTip4[3] and always shows the close
				// button.
				cover.getFrame(15).paint(g);

				middlePainter.setColor2D(g, 1, 1, 1f, 1f);
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Lan.setWord[0], userRect[0].centerX(),
						userRect[0].centerY(), Graphics.HCENTER
								| Graphics.VCENTER);

				middlePainter.setColor2D(g, 1, 1, 1f, 1f);
				middlePainter.drawString(g, user.cafeName,
						userRect[5].centerX(), userRect[5].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);

				middlePainter.setColor2D(g, 1, 1, 1f, 1f);
				middlePainter.drawString(g, user.userNike,
						userRect[6].centerX(), userRect[6].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);

				headList.Paint(g);
				for (int i = 1; i <= 4; i++) {
					middlePainter.setColor2D(g, 1, 1, 1f, 1f);
					middlePainter.setTrueTypeSize(Global.fontFree, 18);
					middlePainter.drawString(g, Lan.setWord[i], userRect[i].x,
							userRect[i].centerY(), 6);
				}
				if (user.user_sex == 0) {
					cover.getFrame(4).paintFrame(g, userRect[7].centerX(),
							userRect[7].centerY());
					cover.getFrame(7).paintFrame(g, userRect[8].centerX(),
							userRect[8].centerY());
				} else {
					cover.getFrame(5).paintFrame(g, userRect[7].centerX(),
							userRect[7].centerY());
					cover.getFrame(6).paintFrame(g, userRect[8].centerX(),
							userRect[8].centerY());
				}
				cover
						.getFrame(pushButId == 11 ? 9 : 8)
						.paintFrame(g, userRect[11].centerX(),
								userRect[11].centerY(), 0, true, -0.7f, 0.7f);
				cover.getFrame(pushButId == 12 ? 9 : 8).paintFrame(g,
						userRect[12].centerX(), userRect[12].centerY(), 0,
						true, 0.7f, 0.7f);

				if (pushButId == 10) {
					cover.getFrame(11).paintFrame(g, userRect[10].centerX(),
							userRect[10].centerY(), 0, true, 0.95f, 0.95f);
				} else {
					cover.getFrame(11).paintFrame(g, userRect[10].centerX(),
							userRect[10].centerY());
				}
				middlePainter.setTrueTypeSize(Global.fontFree, 20);
				middlePainter.drawString(g, Lan.netTip4[3], userRect[10].centerX(),
						userRect[10].centerY(), Graphics.HCENTER
								| Graphics.VCENTER);

				cover.getFrame(14).paintFrame(g, userRect[13].centerX(),
						userRect[13].centerY());
			}
			break;
		case LOGIN_SELECT:
			// The select screen draws two buttons with the same frame, pressed scale and label
			// source as the cover screen.
			cover.getFrame(12).paintFrame(g);
			for (int i = 0; i <= 1; i++) {
				if (pushButId == i) {
					cover.getFrame(10).paintFrame(g, selectRect[i].centerX(),
							selectRect[i].centerY(), 0, true, 0.95f, 0.95f);
				} else {
					cover.getFrame(10).paintFrame(g, selectRect[i].centerX(),
							selectRect[i].centerY());
				}
				middlePainter.setColor2D(g, 1, 1, 1f, 1f);
				middlePainter.setTrueTypeSize(Global.fontFree, 18);
				middlePainter.drawString(g, Lan.selectOnline[i], selectRect[i]
						.centerX(), selectRect[i].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case LOGIN_WAIT:
			cover.getFrame(13).paintFrame(g);
			middlePainter.setColor2D(g, 1, 1, 1f, 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 18);
			// Advances one step per painted frame and wraps at 30, so str holds 1 + curPor/10
			// dots; for example, curPor 25 gives temp 2 and "...". Each dot count is held for 10
			// frames.
			curPor += 1;
			if (curPor >= 30) {
				curPor = 0;
			}
			String str = ".";
			int temp = 0;
			if ((temp = curPor / 10) >= 0) {
				for (int i = 0; i < temp; i++) {
					str += ".";
				}
			}
			middlePainter.drawString(g, Lan.netTip[0] + str,
					waitRect[0].centerX(), waitRect[0].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);
			// give up waiting after 30 seconds
			if (System.currentTimeMillis() - startWaitTime > (30 * 1000)) {
				// The timeout is checked only while this screen is being painted; waitedFinish
				// closes the overlay and notifies the listener.
				waitedFinish();
			}

			break;
		}
	}

	/**
	 * Records which button was pressed. Once the overlay is visible it returns true even when
	 * nothing is hit, so it swallows every press. On the profile screen the head list sees the
	 * press first, then the lowest-index rectangle that contains the point wins.
	 */
	public boolean caseSelectPointPressed(float mx, float my) {
		if (!isLogin)
			return false;
		if (loginLevel == LOGIN_COVERSELECT) {
			for (int i = 0; i <= 2; i++)
				if (selectCoverRect[i].contains(mx, my)) {
					pushButId = i;
					return true;
				}
		} else if (loginLevel == LOGIN_LOGIN) {
			// The login and register screens track only their submit button; the text fields react
			// on release instead.
			if (loginRect[6].contains(mx, my)) {
				pushButId = 6;
			}
		} else if (loginLevel == LOGIN_REG) {
			if (regRect[7].contains(mx, my)) {
				pushButId = 7;
			}
		} else if (loginLevel == LOGIN_SET) {
			headList.PressDown((int) mx, (int) my);
			for (int i = 0; i < userRect.length; i++) {
				if (userRect[i].contains(mx, my)) {
					pushButId = i;
					return true;
				}
			}
		} else if (loginLevel == LOGIN_SELECT) {
			for (int i = 0; i < selectRect.length; i++) {
				if (selectRect[i].contains(mx, my)) {
					pushButId = i;
					return true;
				}
			}
		}
		return true;
	}

	/**
	 * Acts on the button under the release point, then clears pushButId. Cover rectangle 0 may
	 * trigger an auto-login request before the login screen opens, rectangle 2 closes and calls
	 * reviceListener, and rectangle 3 only closes.
	 */
	public boolean caseSelectPointReleased(float mx, float my) {
		if (!isLogin)
			return false;
		if (loginLevel == LOGIN_COVERSELECT) {
			if (selectCoverRect[0].contains(mx, my)) {
				if (!MainInternet.isStopLogin)
					MainInternet.instance.sendAutoLogin();
				setLoginLevel(LOGIN_LOGIN);
			} else if (selectCoverRect[1].contains(mx, my)) {
				setLoginLevel(LOGIN_REG);
			} else if (selectCoverRect[2].contains(mx, my)) {
				closeLogin();
				if(listener != null)listener.reviceListener();
			} else if (selectCoverRect[3].contains(mx, my)) {
				closeLogin();
			}
		} else if (loginLevel == LOGIN_LOGIN) {
			// Every release reaches the fields, so tapping inside one is handled by the field
			// itself whichever button branch runs.
			loginAccountField.Press(mx, my);
			loginPwdField.Press(mx, my);

			if (loginRect[6].contains(mx, my)) {
				// Both fields must be non-empty, otherwise the Lan.onLineTip[0] toast is shown.
				// The request is only sent here, and the overlay stays open.
				if (loginAccountField.getString().length() > 0
						&& loginPwdField.getString().length() > 0) {
					String userName = loginAccountField.getString();
					String userPwd = loginPwdField.getString();
					RestGame.instance.mainIntent.sendLoginGame(userName,
							userPwd);
				} else {
					RestMain.instance.handler.showToast(Lan.onLineTip[0]);
				}
			} else if (loginRect[5].contains(mx, my)) {
				// The back button returns to whichever screen showLogin opened with.
				setLoginLevel(startState);
			}
		} else if (loginLevel == LOGIN_REG) {
			regAccountField.Press(mx, my);
			regPwdField.Press(mx, my);
			regEmailField.Press(mx, my);
			codeField.Press(mx, my);

			if (regRect[7].contains(mx, my)) {
				// A password shorter than 3 characters is rejected before any other check, and
				// false is returned; for example, "ab" is rejected.
				if (regPwdField.getString().length() < 3) {
					RestMain.tip.ShowTip(Lan.netTip3[1], null);
					return false;
				}
				if (regAccountField.getString().length() > 0
						&& regPwdField.getString().length() > 0) {
					// The values are trimmed before the character check, so leading and trailing
					// spaces do not make an otherwise valid entry fail.
					String userName = regAccountField.getString().trim();
					String userPwd = regPwdField.getString().trim();
					String userEmail = regEmailField.getString().trim();
					// Name and password may contain only the characters in inputString; "chef_1"
					// passes, but "chef-1" fails on the '-'.
					if (!getAllowWord(userName) || !getAllowWord(userPwd)) {
						RestMain.tip.ShowTip(Lan.netTip4[0], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
						return true;
					}
					// The email only needs to contain a '.' and an '@' somewhere. The verification
					// code is sent untrimmed.
					if (isEmail(userEmail)) {
						String code = codeField.getString();
						RestGame.instance.mainIntent.sendRegister(
								false,
								userName,
								Lan.onLineTip[1],
								userPwd,
								userEmail,

								0, code);
					} else {
					    RestMain.tip.ShowTip(Lan.netTip4[1], null,
								FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
						return true;
					}
				}

			} else if (regRect[8].contains(mx, my)) {
				setLoginLevel(startState);
			}
		} else if (loginLevel == LOGIN_SET) {
			if (loginSetState == SET_TYPE_0 || loginSetState == SET_TYPE_2) {

				setNameField.Press(mx, my);
				setCafeField.Press(mx, my);

				// PressUp returns the id of the tapped icon, or -1; the stored icon changes only
				// on a hit.
				int iconId = headList.PressUp((int) mx, (int) my);
				if (iconId != -1) {
					user.user_icon = iconId;
				}

				// Each action needs the release inside the same rectangle where the press began,
				// so sliding a finger off a button cancels it.
				if (userRect[7].contains(mx, my) && pushButId == 7) {
					user.user_sex = 0;
					// Choosing a sex rebuilds the head list with that icon set; user_icon keeps
					// its old value.
					Fct_IntoMessageFriend((byte) 0);
				} else if (userRect[8].contains(mx, my) && pushButId == 8) {
					user.user_sex = 1;
					Fct_IntoMessageFriend((byte) 1);
				} else if (userRect[11].contains(mx, my) && pushButId == 11) {
					headList.lastList(15.4f);
				} else if (userRect[12].contains(mx, my) && pushButId == 12) {
					headList.nextList(-16.2f);
				}
				else if (userRect[13].contains(mx, my) && pushButId == 13
						&& loginSetState == SET_TYPE_2) {
					closeLogin();
				} else if (userRect[10].contains(mx, my) && pushButId == 10) {// 已经登录、提交 数据
					// The name field's text goes into cafeName and the cafe field's text into
					// userNike, the same placement the read-only view uses at rectangles 5 and 6.
					// Both are stored before the length check, so user changes even when nothing
					// is sent.
					String userName = setNameField.getString();
					String userCafe = setCafeField.getString();
					user.userNike = userCafe;
					user.cafeName = userName;
					if (userName.length() > 0 && userCafe.length() > 0) {
						// First-time setup sends the update with false at once. SET_TYPE_2 first
						// asks for confirmation and sends with true only if the coupon balance is
						// at least 100; a balance of 99 shows the Lan.moneyLack[1] tip instead.
						if (loginSetState == SET_TYPE_0) {
							MainInternet.instance.sendInfoUpdata(user,
									false);
						} else if(!isCanClick){
						    RestMain.tip.ShowTip(Lan.netTip4[4], new TipListener() {
								
								@Override
								public void ClickThi() {
								}
								
								@Override
								public void ClickOk() {
									if(RestData.instance.getCoupon() >= 100){
										MainInternet.instance.sendInfoUpdata(user,
												true);
										isCanClick = true;
									}else{
									    RestMain.tip.ShowTip(Lan.moneyLack[1], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
									}
								}
								
								@Override
								public void ClickCancel() {
								}
							});
						    
						}
					}
				}
			} else {
				// In the read-only view, button 10 reopens the page in editable SET_TYPE_2 mode
				// using the stored server profile, and button 13 closes the overlay.
				if (userRect[10].contains(mx, my) && pushButId == 10) {
					openUserSet(MainInternet.instance.userMessage, (byte) 2);
				} else if (userRect[13].contains(mx, my) && pushButId == 13) {
					closeLogin();
				}
			}
		} else if (loginLevel == LOGIN_SELECT) {
			System.out.println("???");
			if (selectRect[0].contains(mx, my) && pushButId == 0) {
				setLoginLevel(LOGIN_LOGIN);
			} else if (selectRect[1].contains(mx, my) && pushButId == 1) {
				setLoginLevel(LOGIN_REG);
			} else if (selectRect[2].contains(mx, my) && pushButId == 2) {
				closeLogin();
			}
		}
		// Reached after every branch except the early returns in the registration checks.
		pushButId = -1;
		return true;
	}

	/**
	 * On the cover screen a drag moves the highlight to whichever button is under the finger; on
	 * the profile screen it scrolls the head list. Every other screen still consumes the drag.
	 */
	public boolean caseSelectPointDragged(float x, float y) {
		if (!isLogin)
			return false;

		if (loginLevel == LOGIN_COVERSELECT) {
			for (int i = 0; i <= 2; i++)
				if (selectCoverRect[i].contains(x, y)) {
					pushButId = i;
					return true;
				}
		} else if (loginLevel == LOGIN_LOGIN) {
		} else if (loginLevel == LOGIN_REG) {
		} else if (loginLevel == LOGIN_SET) {
			headList.DragList((int) x, (int) y);
		}
		return true;
	}

	/**
	 * The listener is stored before anything else so that a finish called later reports to the
	 * right caller. The fields are cleared after setLoginLevel, so a login screen opened directly
	 * starts with the fields that setLoginLevel has just filled cleared again.
	 */
	public void showLogin(byte startState,listenerBack listener) {
		this.listener = listener;
		isLogin = true;
		setLoginLevel(startState);
		this.startState = startState;
		loginAccountField.clear();
		loginPwdField.clear();

		regAccountField.clear();
		regPwdField.clear();
		regEmailField.clear();
		codeField.clear();

		setNameField.clear();
		setCafeField.clear();

		// The 30-second timer starts only when the overlay opens straight into the wait screen.
		if (startState == LOGIN_WAIT) {
			startWaitTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * With no listener, finishing a login starts game loading directly.
	 */
	public void loginedFinish(){
		closeLogin();
		if(listener != null)listener.loginedFinish();
		else RestGame.startLoading3();
	}
	
	public void regedFinish(){
		closeLogin();
		if(listener != null)listener.regFinish();
	}
	
	public void waitedFinish(){
		closeLogin();
		if(listener != null)listener.waitFinish();
	}

	/**
	 * Besides hiding the overlay, this calls pRecover on the map manager, the counterpart of the
	 * pPause call in openUserSet.
	 */
	public void closeLogin() {
		isLogin = false;
		RestMapManager.instance.pRecover();
	}

	/**
	 * Entering the login screen pre-fills the account and password stored in
	 * MainInternet.userMessage.
	 */
	public void setLoginLevel(byte level) {
		loginLevel = level;
		if (level == LOGIN_LOGIN) {
			loginAccountField.setString(MainInternet.instance.userMessage.account);
			loginPwdField.setString(MainInternet.instance.userMessage.pwd);
		}
	}

	/**
	 * Does nothing unless MainInternet reports a login. Otherwise it copies the profile into user,
	 * rebuilds the head list for the stored sex, clears the edit fields, pauses the map and shows
	 * the profile screen in the mode given by loginSet.
	 */
	public void openUserSet(MainInternet.UserMessage tempUser, byte loginSet) {
		if(MainInternet.instance.isLogined()){
			System.out.println("============================openUserSet================================");
			isCanClick = false;
			user.cafeName = tempUser.cafeName;
			user.userNike = tempUser.user_nick;
			user.user_icon = tempUser.user_icon;
			user.user_sex = tempUser.user_sex;
			user.userEmail = tempUser.user_email;

			Fct_IntoMessageFriend(user.user_sex);

			isLogin = true;
			setLoginLevel(LOGIN_SET);

			setNameField.clear();
			setCafeField.clear();

			RestMapManager.instance.pPause();
			loginSetState = loginSet;
		}
	}

	/**
	 * Builds one list item per frame of the HeadIcon sprite's action 0. A Sex of 0 gives type 0,
	 * and any other value gives type 1. The new list occupies userRect[9] and replaces the
	 * previous one.
	 */
	public void Fct_IntoMessageFriend(byte Sex) {
		HeadHor[] list = null;
		int count = SourceManager.instance.HeadIcon.getAction(0).frames.length;
		list = new HeadHor[count];
		for (int i = 0; i < count; i++) {
			list[i] = new HeadHor();
			list[i].id = i;
			list[i].type = (Sex == 0 ? 0 : 1);
			list[i].player = SourceManager.instance.HeadIcon;
		}

		headList = new FairyListCustorH(userRect[9]);
		headList.setListAdapter(list, 85);
	}
	
	/**
	 * 合法字符
	 */
	public static final String inputString = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ._@";
	
	/**
	 * 获取字符是否合法
	 */
	public static boolean getAllowWord(String str) {
		// Scans inputString linearly for each character and returns false at the first one not
		// found; an empty string returns true. For example, in "a-b" 'a' is found but '-' is not,
		// so the result is false.
		for (int i = 0; i < str.length(); i++) {
			boolean isTrue = false;
			char c = str.charAt(i);
			for (int j = 0; j < inputString.length(); j++) {
				char temp = inputString.charAt(j);
				if (temp == c) {
					isTrue = true;
					break;
				}
			}
			if (!isTrue) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Only checks that both characters are present, so "@." also passes.
	 */
	public static boolean isEmail(String str){
		return str.contains(".") && str.contains("@");
	}

	/**
	 * Must be declared before the rectangle arrays, because field initialisers run in textual
	 * order and each array reads a frame of this sprite. Frame 12 holds the select screen and
	 * frame 13 the wait screen.
	 */
	public Playerr cover = new Playerr(Sys.spriteRoot + "UI_NET", true, true, true,
			false);

	/**
	 * Login indices: 0 to 2 are labels, 3 is the account field, 4 the password field, 5 back and 6
	 * submit.
	 */
	public CollisionArea[] loginRect = cover.getFrame(LOGIN_LOGIN)
			.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

	/**
	 * Register indices: 0 to 3 and 9 are labels, 4 account, 5 password, 6 email, 10 code, 7 submit
	 * and 8 back.
	 */
	public CollisionArea[] regRect = cover.getFrame(LOGIN_REG)
			.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

	/**
	 * Profile indices: 0 is the title, 1 to 4 labels, 5 and 6 fields, 7 and 8 sex toggles, 9 the
	 * head list area, 10 submit, 11 and 12 arrows and 13 close. The read-only view uses these
	 * rectangles with frame 15.
	 */
	public CollisionArea[] userRect = cover.getFrame(LOGIN_SET)
			.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

	public CollisionArea[] selectCoverRect = cover.getFrame(LOGIN_COVERSELECT)
			.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

	public CollisionArea[] selectRect = cover.getFrame(12)
			.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

	public CollisionArea[] waitRect = cover.getFrame(13)
			.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

	/**
	 * The text fields are declared after the rectangle arrays because each one takes its rectangle
	 * from them, and all of them share the RestMain handler.
	 */
	public FairyTextField loginAccountField = new FairyTextField(
			loginRect[3], 4,
			10, RestMain.instance.handler);

	public FairyTextField loginPwdField = new FairyTextField(loginRect[4],
			2, 10,
			RestMain.instance.handler);

	public FairyTextField regAccountField = new FairyTextField(
			regRect[4], 4,
			10, RestMain.instance.handler);

	public FairyTextField regPwdField = new FairyTextField(regRect[5],
			2, 10,
			RestMain.instance.handler);
	

	public FairyTextField regEmailField = new FairyTextField(regRect[6],
			4, 32,
			RestMain.instance.handler);
	
	public FairyTextField codeField = new FairyTextField(regRect[10],
			2, 32,
			RestMain.instance.handler);

	public FairyTextField setNameField = new FairyTextField(userRect[5],
			2, 10,
			RestMain.instance.handler);

	public FairyTextField setCafeField = new FairyTextField(userRect[6],
			2, 10,
			RestMain.instance.handler);

	/**
	 * Draws the frame numbered id from action 0 of the sprite for type 0, or from action 1 for
	 * type 1. It is full colour only when the user's sex matches the item's type and user_icon
	 * equals id; otherwise it is tinted grey and the colour is then restored to white.
	 */
	class HeadHor extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int comB) {
			if (type == 0) {
				if (user.user_sex == 0 && user.user_icon == id) {
					player.getAction(0).getFrameId(id).paintFrame(g, x, y);
				} else {
					g.setColor(0.5f, 0.5f, 0.5f, 1f);
					player.getAction(0).getFrameId(id).paintFrame(g, x, y);
					g.setColor(1, 1, 1, 1);
				}
			} else {
				if (user.user_sex == 1 && user.user_icon == id) {
					player.getAction(1).getFrameId(id).paintFrame(g, x, y);
				} else {
					g.setColor(0.5f, 0.5f, 0.5f, 1f);
					player.getAction(1).getFrameId(id).paintFrame(g, x, y);
					g.setColor(1, 1, 1, 1);
				}
			}
		}
	}

	/**
	 * The editable copy of the profile that the profile screen shows and changes. openUserSet
	 * fills it from MainInternet.UserMessage, and sendInfoUpdata receives it whole.
	 */
	class UserProfile {

		public int user_icon;

		public byte user_sex;

		public String userNike;

		public String cafeName;

		public String userEmail;

	}
}
