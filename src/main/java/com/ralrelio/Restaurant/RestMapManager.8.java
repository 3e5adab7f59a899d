/*
 * Runs the restaurant heads-up display as a state machine. The integer state picks which panel
 * paintHUD draws over the game UI, and touch handlers such as caseGift and caseOffLineReWard move
 * between panels through setState. Each panel lays itself out from a collision-area array, so
 * every index in rewardRect, friendUiRect, giftArea and offLineArea is tied to one widget. The
 * friend-cafe panel shows another player's profile from MainInternet, and the offline panel shows
 * summary numbers held in fields. showBesiness deals four random cards, then opens state 16 or
 * starts a tutorial.
 */
package com.ralrelio.Restaurant;
import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.ui.FairyAniManager;
import com.ralrelio.ui.FairyInform;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.User;
import java.lang.reflect.Array;

public class RestMapManager implements SubSys, RestTimeListener {

	/**
	 * Static, so every instance paints the same inform layer. It is painted before the state
	 * panel, so it sits underneath it.
	 */
	public static FairyInform inform;
	public RestData restData;
	public BaseMapManager baseMapManager;
	public FoodManager foodManager;

	public static FairyAniManager fairyAniManager;

	/**
	 * Selects the panel paintHUD draws. 0 is the plain game UI; values without a case, such as 3
	 * or 20, draw only the overlays.
	 */
	public int state;
	public Playerr gameui;
	public Playerr gameui2;// friendcafe
	/**
	 * Index of the pressed friend-cafe button, which is painted at 0.95 scale. -1 matches no
	 * button.
	 */
	private int putbutId = -1;
	private static boolean ShowEvent = false;

	public CollisionArea[] rewardRect;
	public CollisionArea[] friendUiRect;

	/**
	 * Static gift flags shared by all instances. isPaid switches the gift button's label and
	 * action, and isObtainGift stops caseGift from granting the items a second time.
	 */
	public static boolean isPaid = false;
	public static boolean isObtainGift = false;
	public CollisionArea[] giftArea;

	public CollisionArea[] offLineArea;
	/**
	 * Offline summary numbers read by drawOffLineReward. Each menuSell row holds a food frame id
	 * followed by two counts.
	 */
	private int totleRevenue;
	private int manyiDu;
	private int salary;
	private int[][] menuSell;
	
	/**
	 * Decides, at the end of showBesiness, whether to open state 16 at once or start tutorial 8
	 * first.
	 */
	private boolean isPlayTutorial8 = false;

	/**
	 * Draws in layers: the inform layer, then the state's panel, then the event overlay, then the
	 * fairy animations, so each later layer sits on top. Most states first draw the game UI and
	 * cover it with a half-transparent black 2048 by 2048 fill to dim it. States 4 and 19 replace
	 * the game UI entirely, and state 12 dims it with no panel on top.
	 */
	@Override
	public void paintHUD(Graphics g) {

		inform.paint(g);

		switch (state) {
		case 0:
			drawGameUI(g);
			break;
		case 1:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawMenu(g);
			break;
		case 2:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawShop(g);
			break;

		case 4:
			drawPutDesk(g);
			break;
		case 5:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawSetting(g);
			break;
		case 6:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawHelp(g);
			break;
		case 7:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawStaff(g);
			break;
		case 8:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawAd(g);
			break;
		case 9:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawDetails(g);
			break;
		case 10:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawAchieve(g);
			break;
		case 11:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawTask(g);
			break;
		case 12:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			break;
		case 13:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawReward(g);
			break;
		case 14:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawMenuUnlock(g);
			break;
		case 15:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawGrade(g);
			break;
		case 16:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawBesiness(g);
			break;
		case 17:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawGift(g);
			break;
		case 18:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawOffLineReward(g);
			break;
		case 19:// friendcafe
			drawFriendCafe(g);
			break;
		case 21:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawRank(g);
			break;
		case 22:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);

			drawMessage(g);
			break;
		case 23:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawFirend(g);
			break;
		default:
			break;
		}

		// The event overlay is drawn whatever the state, above the panel.
		if (ShowEvent) {
			drawGameEvent(g);
		}

		fairyAniManager.paint(g);
	}

	/**
	 * Layout is by friendUiRect index: 0 to 3 are buttons using frames 68 to 71, 4 the total
	 * score, 5 the hot points, 6 the name, 7 the nick, 8 the head icon, 9 the mood icon and 10 the
	 * add-friend button.
	 */
	private void drawFriendCafe(Graphics g) {
		gameui2.getFrame(67).paint(g);
		// Buttons 0 and 1 are drawn before the profile. Button 1 is drawn again by the later loop
		// over 1 to 3.
		for (int i = 0; i <= 1; i++) {
			if (putbutId == i) {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0, true,
						0.95f, 0.95f);
			} else {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
			}
		}
		// user_sex picks head action 1 or 0, and user_icon picks the frame inside that action.
		if (MainInternet.instance.friendMessage.user_sex) {
			SourceManager.instance.HeadIcon.getAction(1)
					.getFrameId(MainInternet.instance.friendMessage.user_icon)
					.paintFrame(g, friendUiRect[8].centerX(), friendUiRect[8].centerY());
		} else {
			SourceManager.instance.HeadIcon.getAction(0)
					.getFrameId(MainInternet.instance.friendMessage.user_icon)
					.paintFrame(g, friendUiRect[8].centerX(), friendUiRect[8].centerY());
		}

		middlePainter.setTrueTypeSize(Global.fontFree, 22);
		drawString(g, "" + MainInternet.instance.friendMessage.name, friendUiRect[6].x, friendUiRect[6].centerY(),
				friendUiRect[6].width);
		middlePainter.setTrueTypeSize(Global.fontFree, 18);
		drawString2(g, "" + MainInternet.instance.friendMessage.user_nick, friendUiRect[7].x, friendUiRect[7].centerY(),
				friendUiRect[7].width, 0xff464646, 0xffffffff);
		middlePainter.setTrueTypeSize(Global.fontFree, 22);

		// Hot points show 0 unless isSelfFriend finds the viewed user among the player's friends.
		int hots = 0;
		User u = MainInternet.instance.isSelfFriend(MainInternet.instance.friendMessage.user_id);
		if (u != null) {
			hots = u.hot_point;
		}
		middlePainter.drawString(g, "" + hots, friendUiRect[5].x, friendUiRect[5].centerY(), 6, 0xff464646,
				0xffffffff);

		// Total = score + like - dislike; for score 50, like 3 and dislike 1 it is 52.
		int allscore = -MainInternet.instance.friendMessage.dislike + MainInternet.instance.friendMessage.like
				+ MainInternet.instance.friendMessage.score;
		int icon = MainInternet.instance.getModeIconIndex(allscore);

		if (icon < 0) { // 心情值偏小
			icon = 0;
		} else if (icon > 29) {
			icon = 29;
		}
		// After clamping to 0..29, the tens digit picks the head action (offset by 2) and the
		// units digit picks the frame: icon 17 uses action 3, frame 7.
		int catId = icon / 10;
		int id = icon % 10;
		SourceManager.instance.HeadIcon.getAction(catId + 2).getFrameId(id).paintFrame(g, friendUiRect[9].centerX(),
				friendUiRect[9].centerY());

		middlePainter.drawString(g, "" + allscore, friendUiRect[4].x, friendUiRect[4].centerY(), 6, 0xff464646,
				0xffffffff);

		for (int i = 1; i <= 3; i++) {
			if (putbutId == i) {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0, true,
						0.95f, 0.95f);
			} else {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
			}
		}
		if (putbutId == 10) {
			gameui2.getFrame(100).paintFrame(g, friendUiRect[10].centerX(), friendUiRect[10].centerY(), true, 0.95f);
		} else {
			gameui2.getFrame(100).paintFrame(g, friendUiRect[10].centerX(), friendUiRect[10].centerY());
		}
		// Setting the graphics colour to grey and repainting a button over itself tints it grey.
		// The colour goes back to white afterwards so later frames are not tinted.
		if (MainInternet.instance.friendMessage.isAddFiend) {
			g.setColor(0.5f, 0.5f, 0.5f, 1);
			gameui2.getFrame(100).paintFrame(g, friendUiRect[10].centerX(), friendUiRect[10].centerY());
			g.setColor(1, 1, 1, 1);
		}

		// Once a comment has been made, both the like and dislike buttons are greyed.
		if (MainInternet.instance.friendMessage.isComment) {
			g.setColor(0.5f, 0.5f, 0.5f, 1);
			for (int i = 2; i <= 3; i++) {
				if (putbutId == i) {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0,
							true, 0.95f, 0.95f);
				} else {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
				}
			}
			g.setColor(1, 1, 1, 1);
		}
		// 点赞上限以及个人点赞
		middlePainter.drawString(g,
				"" + MainInternet.instance.userMessage.like + "/" + MainInternet.instance.userMessage.like_limit,
				friendUiRect[3].centerX(), 22 + friendUiRect[3].centerY(), 3, 0xff464646, 0xffffffff);
		middlePainter.drawString(g,
				"" + MainInternet.instance.userMessage.dislike + "/" + MainInternet.instance.userMessage.dislike_limit,
				friendUiRect[2].centerX(), 22 + friendUiRect[2].centerY(), 3, 0xff464646, 0xffffffff);

		// When like equals like_limit, both buttons and both count labels are repainted in grey.
		if (MainInternet.instance.userMessage.like == MainInternet.instance.userMessage.like_limit) {
			g.setColor(0.5f, 0.5f, 0.5f, 1);
			for (int i = 2; i <= 3; i++) {
				if (putbutId == i) {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0,
							true, 0.95f, 0.95f);
				} else {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
				}
			}
			g.setColor(1, 1, 1, 1);
			middlePainter.setColor2D(g, 0.5f, 0.5f, 0.52f, 1);
			middlePainter.drawString(g,
					"" + MainInternet.instance.userMessage.like + "/" + MainInternet.instance.userMessage.like_limit,
					friendUiRect[3].centerX(), 22 + friendUiRect[3].centerY(), 3, 0xff464646, 0xffffffff);
			middlePainter.setColor2D(g, 0.5f, 0.5f, 0.52f, 1);
			middlePainter.drawString(g, "" + MainInternet.instance.userMessage.dislike + "/"
					+ MainInternet.instance.userMessage.dislike_limit, friendUiRect[2].centerX(),
					22 + friendUiRect[2].centerY(), 3, 0xff464646, 0xffffffff);
		}

	}

	private void drawOffLineReward(Graphics g) {
		// Linear filtering smooths the stretched nine-patch background. Nearest filtering is
		// restored for the frames drawn after it.
		gameui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		gameui.getFrame(165).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1f);
		gameui.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

		// Frame 109 at offLineArea[0] is the close button that caseOffLineReWard tests.
		gameui.getFrame(109).paintFrame(g, offLineArea[0].centerX(), offLineArea[0].centerY());

		middlePainter.setTrueTypeSize(Global.fontFree, 30);
		middlePainter.drawString(g, Lan.rewardStr[2], offLineArea[1].x, offLineArea[1].centerY(), 6, 0xff464646,
				0xffffffff);

		middlePainter.setTrueTypeSize(Global.fontFree, 28);
		middlePainter.drawString(g, Lan.offLineTitle[0], offLineArea[19].x, offLineArea[19].centerY(), 6, 0xff464646,
				0xffffffff);
		middlePainter.drawString(g, Lan.offLineTitle[1], offLineArea[20].x, offLineArea[20].centerY(), 6, 0xff464646,
				0xffffffff);
		middlePainter.drawString(g, Lan.offLineTitle[2], offLineArea[21].x, offLineArea[21].centerY(), 6, 0xff464646,
				0xffffffff);

		middlePainter.setTrueTypeSize(Global.fontFree, 25);

		// Revenue is drawn green with a plus sign, manyiDu white with a plus, and salary red with
		// a minus, each right-aligned to its area.
		middlePainter.setColor2D(g, 0, 1, 0, 1);
		middlePainter.drawString(g, "+" + totleRevenue, offLineArea[22].right(), offLineArea[22].centerY(), 10);

		middlePainter.setColor2D(g, 1, 1, 1, 1);
		middlePainter.drawString(g, "+" + manyiDu, offLineArea[23].right(), offLineArea[23].centerY(), 10);
		middlePainter.setColor2D(g, 1, 0, 0, 1);
		middlePainter.drawString(g, "-" + salary, offLineArea[24].right(), offLineArea[24].centerY(), 10);

		// Reset to white so the table text below is not tinted red.
		middlePainter.setColor2D(g, 1, 1, 1, 1);

		middlePainter.setTrueTypeSize(Global.fontFree, 20);
		middlePainter.drawString(g, Lan.offLineTitle[3], offLineArea[2].centerX(), offLineArea[2].centerY(), 3);
		middlePainter.drawString(g, Lan.offLineTitle[0], offLineArea[3].centerX(), offLineArea[3].centerY(), 3);
		// Row i uses icon area 4+i and text areas 9+2i and 10+2i; row 2 uses areas 6, 13 and 14.
		// Column 0 of each row is a food frame id, drawn at 0.6 scale.
		for (int i = 0; i < menuSell.length; i++) {
			int id = menuSell[i][0];
			SourceManager.instance.FoodIcon.getFrame(id).paintFrame(g, offLineArea[4 + i].centerX(),
					offLineArea[4 + i].centerY(), 0, true, 0.6f, 0.6f);
			middlePainter.drawString(g, "" + menuSell[i][1], offLineArea[9 + i * 2].centerX(),
					offLineArea[9 + i * 2].centerY(), 3);
			middlePainter.drawString(g, "" + menuSell[i][2], offLineArea[10 + i * 2].centerX(),
					offLineArea[10 + i * 2].centerY(), 3);

		}
	}

	/**
	 * Any touch outside the close button is ignored, and the panel stays open.
	 */
	private void caseOffLineReWard(float x, float y) {
		if (offLineArea[0].contains(x, y)) {
			setState((byte) 0);
		}

	}

	private void showGift() {
		setState((byte) 17);
	}

	/**
	 * Counts printed under gift areas 2 to 6, in that order.
	 */
	private int[] giftNum = { 1, 1, 1, 2, 2 };

	/**
	 * giftArea indices: 1 is the buy or obtain button, 2 to 6 are item slots drawn over frame 50,
	 * and 7 is the close button.
	 */
	private void drawGift(Graphics g) {
		gameui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		gameui.getFrame(164).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1);

		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.rewardStr[1], rewardRect[0].centerX(), rewardRect[0].centerY() + 20, 3,
				0xff464646, 0xffffffff);

		gameui2.getFrame(50).paintFrame(g, giftArea[2].centerX(), giftArea[2].centerY());
		gameui.getFrame(127).paintFrame(g, giftArea[2].centerX(), giftArea[2].centerY(), 0, true, 1.2f, 1.2f);

		gameui2.getFrame(50).paintFrame(g, giftArea[3].centerX(), giftArea[3].centerY());
		SourceManager.instance.FoodIcon.getAction(1).getFrameId(1).paintFrame(g, giftArea[3].centerX(),
				giftArea[3].centerY(), 0, true, 1.22f, 1.26f);
		
		
		gameui2.getFrame(50).paintFrame(g, giftArea[4].centerX(), giftArea[4].centerY());
		SourceManager.instance.FoodIcon.getAction(2).getFrameId(1).paintFrame(g, giftArea[4].centerX(),
				giftArea[4].centerY());
		
		gameui2.getFrame(50).paintFrame(g, giftArea[5].centerX(), giftArea[5].centerY());
		SourceManager.instance.FoodIcon.getAction(0).getFrameId(2).paintFrame(g, giftArea[5].centerX(),
				giftArea[5].centerY());
		
		gameui2.getFrame(50).paintFrame(g, giftArea[6].centerX(), giftArea[6].centerY());
		SourceManager.instance.decFlag.getAction(0).getFrameId(0).paintFrame(g, giftArea[6].centerX(),
				giftArea[6].centerY());

		middlePainter.setTrueTypeSize(Global.fontFree, 25);

		for (int i = 2; i <= 6; i++) {
			middlePainter.drawString(g, "x" + giftNum[i - 2], giftArea[i].centerX(), giftArea[i].bottom() + 10, 17,
					0xff464646, 0xffffffff);
		}

		// The button label follows the static isPaid flag.
		if (!isPaid) {

			middlePainter.drawString(g, Lan.butStr[3], giftArea[1].centerX(), giftArea[1].centerY(), 3, 0xff464646,
					0xffffffff);
		} else {
			middlePainter.drawString(g, Lan.obtain, giftArea[1].centerX(), giftArea[1].centerY(), 3, 0xff464646,
					0xffffffff);
		}
		g.setColor(1, 1, 1, 1);

		gameui.getFrame(109).paintFrame(g, giftArea[7].centerX(), giftArea[7].centerY());
	}

	/**
	 * The buy branch only requests purchase 6 through the handler and leaves the panel open; it
	 * does not change isPaid. Once paid, the first click grants a wall, a floor, two desks of type
	 * 4 and two decorations of type 0, sets isObtainGift, closes the panel and calls rewardStaff.
	 * Later clicks with both flags set do nothing.
	 */
	private void caseGift(float x, float y) {
		if (giftArea[7].contains(x, y)) {
			setState((byte) 0);
			DSound.play("Click.ogg");
		} else if (giftArea[1].contains(x, y)) {
			if (!isPaid) {
				RestMain.instance.handler.buy(6);
				DSound.play("Click.ogg");
			} else if (isPaid && !isObtainGift) {
				isPaid = true;
				isObtainGift = true;
				DSound.play("Click.ogg");
				restData.addWall(1);
				restData.addFloor(1);
				restData.addDesk(4);
				restData.addDesk(4);
				restData.addDec(0);
				restData.addDec(0);
				setState((byte) 0);
				baseMapManager.peronHandler.rewardStaff();
			}
		}
	}

	/**
	 * Four cards of three ints each. [0] is 1 for a decoration card or 0 for a food card, [1] is a
	 * Forniture_decorate.datas index or a food id, and [2] starts at 0.
	 */
	private int[][] besinPoker;

	/**
	 * Does nothing in a friend's cafe. The deal depends on how many foods getBesinFood returns.
	 * None gives four decoration cards. One gives three decorations with the food in slot 3. Two
	 * or more give two of each kind in shuffled slots.
	 */
	public void showBesiness() {
		if(isFriendCafe()){
			return;
		}
		int openFoodNum = 0;
		int[] poke = { 4, 3 };
		// Array.newInstance builds a zero-filled int[4][3], so any field not set below stays 0.
		besinPoker = (int[][]) Array.newInstance(int.class, poke);
		int[] openFood = foodManager.getBesinFood();
		if (openFood.length <= 0) {
			openFoodNum = 0;
		} else if (openFood.length == 1) {
			openFoodNum = 1;
		} else if (openFood.length >= 2) {
			openFoodNum = 2;
		}

		if (openFoodNum == 0) {
			for (int i = 0; i < 4; i++) {
				besinPoker[i][0] = 1;
				besinPoker[i][1] = Tool.getRandom(Forniture_decorate.datas.length);
				besinPoker[i][2] = 0;

			}
		} else if (openFoodNum == 1) {
			for (int i = 0; i < 3; i++) {
				besinPoker[i][0] = 1;
				besinPoker[i][1] = Tool.getRandom(Forniture_decorate.datas.length);
				besinPoker[i][2] = 0;
			}
			besinPoker[3][0] = 0;
			besinPoker[3][1] = openFood[0];
			besinPoker[3][2] = 0;

		} else {
			// two decoration cards and two food cards, shuffled
			int[] cards = new int[4];
			cards[1] = 1;
			cards[2] = 1;

			// Eight random swaps shuffle the card kinds. The same loop shuffles openFood in place,
			// so the two food cards receive random foods. A swap where r1 equals r2 leaves the
			// array unchanged.
			for (int i = 0; i < cards.length * 2; i++) {
				int r1 = Tool.getRandom(cards.length);
				int r2 = Tool.getRandom(cards.length);

				int temp = cards[r1];
				cards[r1] = cards[r2];
				cards[r2] = temp;
				int r3 = Tool.getRandom(openFood.length);
				int r4 = Tool.getRandom(openFood.length);

				int temp2 = openFood[r3];
				openFood[r3] = openFood[r4];
				openFood[r4] = temp2;

			}

			// it counts the food cards placed so far. Exactly two cards are 0, so only openFood[0]
			// and openFood[1] are read, which a length of at least two allows.
			int it = 0;
			for (int i = 0; i < cards.length; i++) {
				if (cards[i] == 1) {
					besinPoker[i][0] = 1;
					besinPoker[i][1] = Tool.getRandom(Forniture_decorate.datas.length);
				} else {
					besinPoker[i][0] = 0;
					besinPoker[i][1] = openFood[it];
					it++;
				}
				besinPoker[i][2] = 0;
			}

		}

		// If tutorial 8 has already played, the dealt cards go straight to state 16; otherwise the
		// tutorial is started instead.
		if(isPlayTutorial8){
			setState((byte)16);
		}else{
			startTutorial8();
		}
	}

}
