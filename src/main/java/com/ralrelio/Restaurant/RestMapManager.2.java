/*
 * Loads the restaurant game's UI sprites, their touch areas and list widgets in stages, one stage
 * per call to loadResource. Each call checks which field is still null, so those fields also
 * record how far loading has got, and each stage sets SimpleGame.loadingStop to 20, 30, 55, 70,
 * 90, 92 and finally 100. The last stage either reloads the current level or clears all data and
 * loads a save according to RestGame.LoadingMode, falling back to level 0 on some failures. It
 * then centres the camera, fixes the zoom, picks the screen state and, for the player's own cafe,
 * shows the daily reward or the login step.
 */
package com.ralrelio.Restaurant;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.onebin.TempPlayerr;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.MapMessage;
import com.ralrelio.medio.DMusic;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import com.ralrelio.ui.FairyTextArea;
import com.ralrelio.ui.FairyTextField;

/**
 * Holds the sprites, touch-area arrays and list widgets used by the restaurant map screens; every
 * array here stays null until the loading stage that fills it has run.
 */
public class RestMapManager implements SubSys, RestTimeListener {

	/**
	 * Used only by the final loading stage for clearLevel and loadLevel, and it is not assigned in
	 * this class, so it must be set before that stage runs.
	 */
	public BaseMapManager baseMapManager;

	/**
	 * Level index passed to loadLevel; it is reset to 0 when loading a save fails in modes 0 and
	 * 1. Achievement and task checks receive mission + 1, so mission 0 is reported as 1.
	 */
	public int mission = 0;

	/**
	 * Reset to 0 on every loading call after the third stage.
	 */
	private int isOpenMenu = 0;
	/**
	 * Derived from menuArea2 as the centre x of area 0 plus (Global.halfHUDW minus the x of area
	 * 7); for example a centre of 100, halfHUDW 400 and x 380 give 120.
	 */
	private float menuPos = 0.0F;
	/**
	 * Centre x of zoneRect[4], recomputed on every call after the third stage.
	 */
	private float zonePos = 0.0F;

	/**
	 * Sprite set loaded from GameUIR; once it is non-null, the next call moves on to the second
	 * stage.
	 */
	public Playerr gameui;
	/**
	 * Sprite set loaded from GameUI2; it also supplies the frames for the third and later stages.
	 */
	public Playerr gameui2;
	/**
	 * Last sprite set to load; once it is non-null, the next call runs the final stage.
	 */
	public Playerr event;

	private CollisionArea[] eventArea;
	private CollisionArea[] eventArea2;

	public CollisionArea[] shopArea;
	public CollisionArea[] shopPayArea;
	/**
	 * Holds only the first area of frame 10 and the first area of frame 11, so it always has two
	 * entries.
	 */
	public CollisionArea[] shopTabArea;
	public CollisionArea[] shopFoodMat;
	public CollisionArea[] shopFrameRect;

	public CollisionArea[] gameui2Area;

	public CollisionArea[] gameui2SetArea;

	public CollisionArea[] gameui2PutDeskArea;
	public CollisionArea[] gameui2PutDeskArea2;

	public CollisionArea[] menuArea;
	public CollisionArea[] menuArea2;
	
	/**
	 * Taken from the same frame 24 as menuArea2 but with a zero offset; while it is null, the call
	 * runs the stage that ends at 70.
	 */
	public CollisionArea[] menuArea2Center;

	public CollisionArea[] menuListArea;
	public CollisionArea[] menuDetailArea1;
	public CollisionArea[] menuDetailArea2;
	public CollisionArea[] menuDetailArea3;
	public CollisionArea[] menuButArea;

	public CollisionArea[] friendUiRect;

	public CollisionArea[] friendRect;
	public CollisionArea[] friendAdapterRect;
	public CollisionArea[] friendListRect;

	public CollisionArea[] rankRect;
	public CollisionArea[] rankAdapterRect;
	public CollisionArea[] rankRectRandom;

	public CollisionArea[] messageRect;
	public CollisionArea[] messageAdapterRect;
	public CollisionArea[] messageSendRect;
	public CollisionArea[] messageLookRect;

	public CollisionArea[] staffArea;
	public CollisionArea[] staffDetials;

	public CollisionArea[] staffUpdataArea;
	public CollisionArea[] staffEmpolyArea;
	public CollisionArea[] staffSeachArea;
	public CollisionArea[] staffSpArea;
	public CollisionArea[] staffNomalArea;
	public CollisionArea[] staffListArea;
	public CollisionArea[] staffHeti;

	public CollisionArea[] staffSelectUpdata;
	public CollisionArea[] staffFinUpdata;
	
	public CollisionArea[] staffPost;
	public CollisionArea[] menuStaffArea;

	public CollisionArea[] taskArea;
	public CollisionArea[] taskDetailsArea;
	public CollisionArea[] taskCustArea;

	public CollisionArea[] adArea;
	public CollisionArea[] detailsArea;
	
	public CollisionArea[] zoneRect;
	public CollisionArea[] messageFriRect;

	public CollisionArea[] achieveRect;
	public CollisionArea[] achieveListRect;
	public CollisionArea[] achieveListRect2;

	public CollisionArea[] achieveRect2;

	public CollisionArea[] rewardRect;
	public CollisionArea[] rewardRectUntil;

	public CollisionArea[] unLockRect;

	public CollisionArea[] grade1Rect;
	public CollisionArea[] grade2Rect;
	public CollisionArea[] grade3Rect;

	public CollisionArea[] businRect;
	public CollisionArea[] giftArea;
	public CollisionArea[] offLineArea;
	/**
	 * While it is null, the call runs the stage that ends at 90.
	 */
	public CollisionArea[] helpArea;
	
	public CollisionArea[] menuResultArea;
	public CollisionArea[] staffSuit;
	public CollisionArea[] staffSuitCard;

	
	/**
	 * Created in the second stage on messageSendRect[1] and messageSendRect[2], with hint text
	 * from Lan.msgWord[8] and Lan.msgWord[9].
	 */
	private FairyTextField mseesageTitle;
	private FairyTextArea messageContent;
	private FairyTextField friendSeachField;

	private FairyListCustorH deskList;// 可放置桌子列表
	private FairyListCustorH staffList;// 员工列表
	private FairyListCustorH staffnewList;// 可招聘员工列表
	private FairyListCustorH staffmenuList;// 员工列表(菜单界面)
	private FairyListCustorH decList;// 装饰品
	private FairyListCustor friendList;// 好友列表
	/**
	 * Built on staffSuit[7], so frame 179 of GameUIR must hold at least eight areas.
	 */
	private FairyListCustorH suitList;// 套牌列表

	// Loads one stage of resources per call and advances the loading progress.
	public void loadResource() {
		// First stage: areas built with the half-screen size as offset are kept beside areas built
		// with (0, 0), which keep the frame's own coordinates.
		if (gameui == null) {
			gameui = new Playerr(Sys.spriteRoot + "GameUIR", true, true);

			shopArea = gameui.getFrame(0).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			shopPayArea = gameui.getFrame(4).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			shopTabArea = new CollisionArea[2];
			shopTabArea[0] = gameui.getFrame(10).getReformedCollisionAreas(0, 0)[0];
			shopTabArea[1] = gameui.getFrame(11).getReformedCollisionAreas(0, 0)[0];
			
			shopFoodMat = gameui.getFrame(12).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			shopFrameRect = gameui.getFrame(13).getReformedCollisionAreas(0, 0);
			menuArea = gameui.getFrame(20).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			menuListArea = gameui.getFrame(21).getReformedCollisionAreas(0, 0);

			menuDetailArea1 = gameui.getFrame(28).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			menuDetailArea2 = gameui.getFrame(29).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			menuDetailArea3 = gameui.getFrame(167)
					.getReformedCollisionAreas(Global.halfScrW,
							Global.halfScrH);
			menuButArea = gameui.getFrame(24).getReformedCollisionAreas(0, 0);
			staffArea = gameui.getFrame(32).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffDetials = gameui.getFrame(33).getReformedCollisionAreas(0, 0);

			staffUpdataArea = gameui.getFrame(40).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffEmpolyArea = gameui.getFrame(42).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffSeachArea = gameui.getFrame(43).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffSpArea = gameui.getFrame(45).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffNomalArea = gameui.getFrame(46).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffListArea = gameui.getFrame(47).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffHeti = gameui.getFrame(93).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffSelectUpdata = gameui.getFrame(94).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffFinUpdata = gameui.getFrame(95).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffPost = gameui.getFrame(102).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			
			taskArea = gameui.getFrame(55).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			taskDetailsArea = gameui.getFrame(56).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			taskCustArea = gameui.getFrame(57).getReformedCollisionAreas(0, 0);
			adArea = gameui.getFrame(60).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			detailsArea = gameui.getFrame(61).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			achieveRect = gameui.getFrame(69).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			achieveListRect = gameui.getFrame(70).getReformedCollisionAreas(0,
					0);
			achieveListRect2 = gameui.getFrame(71).getReformedCollisionAreas(0,
					0);

			achieveRect2 = gameui.getFrame(74).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			rewardRect = gameui.getFrame(110).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			rewardRectUntil = gameui.getFrame(111).getReformedCollisionAreas(0,
					0);
			unLockRect = gameui.getFrame(135).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			grade1Rect = gameui.getFrame(137).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			grade2Rect = gameui.getFrame(138).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			grade3Rect = gameui.getFrame(139).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			businRect = gameui.getFrame(160).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			giftArea = gameui.getFrame(164).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			offLineArea = gameui.getFrame(165).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			// Both staff lists use the same bounds, staffArea[0].
			staffList = new FairyListCustorH(staffArea[0]);
			staffnewList = new FairyListCustorH(staffArea[0]);
			menuStaffArea = gameui.getFrame(168).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			staffmenuList = new FairyListCustorH(menuStaffArea[0]);
			menuResultArea = gameui.getFrame(170).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			staffSuit = gameui.getFrame(179).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			staffSuitCard = gameui.getFrame(187).getReformedCollisionAreas(0, 0);
			// Anchored to an area from frame 179, which is read two lines above, so the order of
			// these lines matters.
			suitList  = new FairyListCustorH(staffSuit[7]);
			SimpleGame.loadingStop = 20;
		} else if (gameui2 == null) {
			gameui2 = new Playerr(Sys.spriteRoot + "GameUI2", true, true);

			gameui2Area = gameui2.getFrame(14).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			gameui2SetArea = gameui2.getFrame(15).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			gameui2PutDeskArea = gameui2.getFrame(43)
					.getReformedCollisionAreas(Global.halfScrW,
							Global.halfScrH);
			gameui2PutDeskArea2 = gameui2.getFrame(23).getReformedCollisionAreas(0, 0);
			friendUiRect = gameui2.getFrame(67).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			rankRect = gameui2.getFrame(72).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			rankAdapterRect = gameui2.getFrame(76).getReformedCollisionAreas(0,
					0);
			rankRectRandom = gameui2.getFrame(99).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			messageRect = gameui2.getFrame(77).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			messageAdapterRect = gameui2.getFrame(78).getReformedCollisionAreas(
					0, 0);
			messageSendRect = gameui2.getFrame(80).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			messageLookRect = gameui2.getFrame(79).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			// The desk list and the decoration list share the bounds of gameui2PutDeskArea[5].
			deskList = new FairyListCustorH(gameui2PutDeskArea[5]);
			decList = new FairyListCustorH(gameui2PutDeskArea[5]);
			mseesageTitle = new FairyTextField(messageSendRect[1], 2, 20, RestMain.instance.handler);
			mseesageTitle.setHideString(Lan.msgWord[8], 0x88111111);
			messageContent = new FairyTextArea(messageSendRect[2], 2, 70, RestMain.instance.handler);
			messageContent.setHideString(Lan.msgWord[9], 0x88111111);
			mseesageTitle.setFontColor(0xFF000000);
			messageContent.setFontColor(0xFF000000);
			friendRect = gameui2.getFrame(89).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			friendAdapterRect = gameui2.getFrame(90).getReformedCollisionAreas(0, 0);
			// Anchored to friendRect[5], so friendRect must be read first.
			friendSeachField = new FairyTextField(friendRect[5], 2, 70, RestMain.instance.handler);
			friendSeachField.setHideString(Lan.friendWord[7], 0x88000000);
			friendListRect = gameui2.getFrame(93).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			friendList = new FairyListCustor(friendListRect[0]);
			zoneRect = gameui2.getFrame(94).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			messageFriRect = gameui2.getFrame(97).getReformedCollisionAreas(0, 0);
			SimpleGame.loadingStop = 30;
		} else if(menuArea2 == null){
			menuArea2 = gameui2.getFrame(24).getReformedCollisionAreas(
			Global.halfScrW, Global.halfScrH);
			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			PersonHandler.initStaffAnimation1();
			SimpleGame.loadingStop = 55;
			}else {
			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();
			isOpenMenu = 0;
			if (menuArea2Center == null) {
				menuArea2Center = gameui2.getFrame(24).getReformedCollisionAreas(0, 0);
				PersonHandler.initStaffAnimation2();
				SimpleGame.loadingStop = 70;
			}else if (helpArea == null){
				TempPlayerr.initStaffSource();
				helpArea = gameui2.getFrame(27).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				PersonHandler.initStaffAnimation3();
				SimpleGame.loadingStop = 90;
			}else if(event == null){
				TempPlayerr.initBodySource();
				PersonHandler.initBodyAnimation();
				event = new Playerr(Sys.spriteRoot + "GameUI_Event", true, true);
				eventArea = event.getFrame(0).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				eventArea2 = event.getFrame(1).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				SimpleGame.loadingStop = 92;
			}else {
				// Final stage: when isUpdataCafe is set, only the current mission's level is
				// cleared and reloaded and all other data is kept; otherwise all game data is
				// cleared before loading a save.
				if(RestGame.isUpdataCafe){
					baseMapManager.clearLevel(false);
					baseMapManager.loadLevel(mission);
				}else {
					clearGameAllData();
					System.out.println("LoadingMode================ "+RestGame.LoadingMode);
					// Mode 0: if loading fails, the trace is printed, the save is deleted with
					// delGame and a new game starts at mission 0.
					if (RestGame.LoadingMode == 0) {
						try {
							loadGame();
						} catch (Exception e) {
							e.printStackTrace();
							delGame();
							mission = 0;
							baseMapManager.loadLevel(mission);
						}
					}else if (RestGame.LoadingMode == 2) {
						try {
							loadGame();
						} catch (Exception e) {
							RestMain.instance.handler.showToast(Lan.netTip3[2]);
							RestGame.startLoading3();
							return;
						}
					}else if (RestGame.LoadingMode == 1) {
						try {
							loadGame();
						} catch (Exception e) {
							mission = 0;
							baseMapManager.loadLevel(mission);
						}
					}
				}
				DMusic.PlayMusic(1);
				// Centres the camera at half the map width and half the map height; a 2000 by 1200
				// map puts it at (1000, 600).
				StageApplicationAdapter.instance.setCameraPos(
						MapMessage.getMapWidth() / 2,
						MapMessage.getMapHeight() / 2);

				// Setting both the target and the maximum zoom to 1 starts the map at zoom 1 and
				// caps pinch zoom there.
				StageApplicationAdapter.instance.targetPinchZoom = 1f;
				StageApplicationAdapter.instance.maxPinchZoom = 1f;
				// Mode 2 enters state 19 and runs pRecover; every other mode builds the decoration
				// list, enters state 0 and, unless the cafe is only being reloaded, runs the
				// start-of-game step.
				if (RestGame.LoadingMode == 2) {
					setState((byte) 19);

					pRecover();
					System.out.println("读取好友记录");
				} else {
					initDecList();
					setState((byte) 0);
					if(!RestGame.isUpdataCafe){
						showGameStart();
					}

					// Reports mission + 1 to achievement type 1 and, below, to task 29; at mission
					// 2 both receive 3.
					RestAchieve.checkAchieve(1, mission + 1);
					RestAchieve.checkAchieve(1, mission + 1);
					RestAchieve.checkAchieve(1, mission + 1);

					// 任务
					RestTask.instance.checkTaskFinish(29,
							mission + 1);
					System.out.println("读取自己的记录");
					
				}

				// Marks loading as complete; every path through the final stage reaches this line
				// except a failed load in mode 2.
				SimpleGame.loadingStop = 100;
			}
		}

	}

	
	/**
	 * Outside mode 2, shows the daily reward first; loginGame runs only when showDayReward returns
	 * false.
	 */
	private void showGameStart() {
		if(RestGame.LoadingMode != 2){
			boolean isShow = showDayReward();
			if(!isShow){
				loginGame();
			}
		}
	}
	/**
	 * Returns true only in loading mode 2, the mode that enters state 19 and runs pRecover after
	 * loading.
	 */
	public boolean isFriendCafe(){
		return RestGame.LoadingMode == 2;
	}
}
