/*
 * Game root that owns the cover screen and the map manager and switches between them. When engine
 * loading ends, onLoadFinish chooses a definition folder from Global.lan, loads every data table,
 * builds the cover and map manager, and shows the cover. The static start methods reset the shared
 * SimpleGame loading counters and pick a save source before switching to the map manager.
 * drawLoading then draws a progress bar, calls mm.loadResource as progress advances, and at 100
 * either starts a new level or opens the first-time user settings. Finally it sends an order check
 * and the user info. Static state (instance, LoadingMode, isUpdataCafe) is shared across all of
 * these.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.gameData.Achievement;
import com.ralrelio.gameData.Ad;
import com.ralrelio.gameData.CurrencyShop;
import com.ralrelio.gameData.CustomerData;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.MaterialShop;
import com.ralrelio.gameData.Menu;
import com.ralrelio.gameData.MenuUnlock;
import com.ralrelio.gameData.Quest;
import com.ralrelio.gameData.Restaurant;
import com.ralrelio.gameData.StaffData;
import com.ralrelio.gameData.StaffTrain;
import com.ralrelio.gameData.dailyreward;
import com.ralrelio.gameData.suit;
import com.valtanix.mainSystem.MainInternet;

public class RestGame extends SimpleGame{

	/**
	 * These values go into LoadingMode; LOAD_TYPE_FRIEND is also passed to isSaveFileFull before a
	 * friend load is allowed.
	 */
	public final static byte LOAD_TYPE_LOCAL = 0;
	public final static byte LOAD_TYPE_INTENT = 1;
	public final static byte LOAD_TYPE_FRIEND = 2;
	
	public static byte LoadingMode = LOAD_TYPE_LOCAL;
	/**
	 * When true, a finished loading bar calls mm.startNewLevel instead of running the first-open
	 * check.
	 */
	public static boolean isUpdataCafe = false;
	/**
	 * Set by the constructor. Every static method here dereferences it, so the game must be
	 * constructed first.
	 */
	public static RestGame instance;
	
	
	public RestMapManager mm;
	public RestCover cover;
	
	public RestRequestHandler handler;
	
	public MainInternet mainIntent;
	
	public RestGame(RestRequestHandler handle) {
		super();
		this.handler= handle;
		instance = this;
	}
	
	public void initNet(){
		mainIntent = new MainInternet(this);
	}

	@Override
	public void onLoadFinish() {
		super.onLoadFinish();
		initDef();
		cover = new RestCover(this);
		mm = new RestMapManager(this);
		// Starts on the cover. RestGame's own setCurrSys always passes -1 as the scene, whatever
		// is given.
		setCurrSys(cover, -1, true, true, false);
	}
	
	public void initDef(){
		// language ids: 3 = Japanese, 1 = simplified Chinese, 2 = traditional Chinese
		if (Global.lan == 3) {
			Global.defRoot = Global.rootSuffix + "def/ja/";
		} else if (Global.lan == 1) {
			Global.defRoot = Global.rootSuffix + "def/cn/";
		} else if (Global.lan == 2) {
			Global.defRoot = Global.rootSuffix + "def/tw/";
		} else {
			Global.defRoot = Global.rootSuffix + "def/en/";
		}

		CustomerData.load();
		Forniture_desk.load();
		Forniture_floor.load();
		Forniture_wall.load();
		Forniture_decorate.load();
		MaterialShop.load();
		Menu.load();
		Restaurant.load();
		StaffData.load();
		CurrencyShop.load();
		LevelExp.load();
		Quest.load();
		Achievement.load();
		Ad.load();
		StaffTrain.load();
		dailyreward.load();
		MenuUnlock.load();
		suit.load();
	}
	
	public static void startLoading(){
		System.out.println("startLoading === 读取本地存档");
		LoadingMode = LOAD_TYPE_LOCAL;
		isUpdataCafe = false;
		SimpleGame.showLoading = true;
		SimpleGame.loadingProgress = 0;
		SimpleGame.loadingStop = 0;
		
		instance.setCurrSys(instance.mm, -1, true, true, false);
	}
	
	/**
	 * Unlike the other start methods, this one keeps LoadingMode and the current system as they
	 * are. It only flags an upgrade and restarts the counters, so the bar ends in startNewLevel.
	 */
	public static void startLoading2(){
		System.out.println("startLoading2 === 升级店铺");
		isUpdataCafe = true;
		SimpleGame.showLoading = true;
		SimpleGame.loadingProgress = 0;
		SimpleGame.loadingStop = 0;
		
	}
	
	public static void startLoading3(){
		System.out.println("startLoading3 === Internet存档");
		LoadingMode = LOAD_TYPE_INTENT;
		isUpdataCafe = false;
		SimpleGame.showLoading = true;
		SimpleGame.loadingProgress = 0;
		SimpleGame.loadingStop = 0;
		
		instance.setCurrSys(instance.mm, -1, true, true, false);
	}
	
	public static void startLoading4(){
		System.out.println("startLoading4 \t===  好友存档");
		// A friend load only starts when that save is complete. Otherwise the player sees "Network
		// error!" and no loading state changes.
		if(RestMapManager.instance.isSaveFileFull(LOAD_TYPE_FRIEND)){
			LoadingMode = LOAD_TYPE_FRIEND;
			isUpdataCafe = false;
			SimpleGame.showLoading = true;
			SimpleGame.loadingProgress = 0;
			SimpleGame.loadingStop = 0;
			
			instance.setCurrSys(instance.mm, -1, true, true, false);
		}else{
			RestMain.instance.handler.showToast("Network error!");
		}
		
	}
	public static void backCover(){
		// The cover becomes the current system before its backCover runs.
		instance.setCurrSys(instance.cover, -1,true, true, false);
		instance.cover.backCover();
	}
	
	/**
	 * Loading sprite and its collision areas, created lazily on the first loading frame. rect is
	 * reformed around the screen centre, and rect[5] is the bar's box.
	 */
	private Playerr load;

	private CollisionArea[] rect;
	
	@Override
	public void drawLoading(Graphics g) {
		if(SimpleGame.showLoading){
			// The cover's image is released as soon as a loading bar shows.
			if(cover.cover != null){
				cover.cover.clear();
				cover.cover = null;
			}
			
			if (load == null) {
				load = new Playerr(Sys.spriteRoot + "Loading", true, true);
				rect = load.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			}

			// Action 0 plays in a loop from the start. At progress 60 the sprite switches to
			// action 1, played once.
			if (loadingProgress == 0) {
				load.setAction(0, -1);
			} else if (loadingProgress == 60) {
				load.setAction(1, 1);
			}

			// Progress rises one step per frame but never past loadingStop. The start methods
			// reset loadingStop to 0, so the bar stays still until loadingStop is raised.
			if (loadingProgress < loadingStop)
				loadingProgress++;
			load.getFrame(21).paintFrame(g);
			
			// Resources load on each progress value divisible by 5 until loadingStop reaches 100.
			// A stalled bar keeps calling it; for example, progress 0 with stop 0 calls
			// loadResource every frame.
			if (loadingProgress % 5 == 0 && loadingStop != 100) {
				mm.loadResource();
			}
			load.getFrame(1).paintFrame(g, (int)rect[5].centerX(), (int)rect[5].centerY());
			// The clip shows only the filled share of the bar. For example, a 400 px bar at
			// progress 25 shows 400*25/100 = 100 px of frame 2.
			g.setClip((int) rect[5].x, (int) rect[5].y, ((int) rect[5].width * loadingProgress / 100), (int) rect[5].height);
			load.getFrame(2).paintFrame(g, (int)rect[5].centerX(), (int)rect[5].centerY());
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			// The sprite walks 3 px per progress point from the bar's left edge, at a fixed y of
			// 420.
			load.paint(g, rect[5].x + loadingProgress * 3f, 420f);
			load.playAction();

			// Holds the bar below 100 while action 1 is still playing. A step from 98 to 99 is
			// undone each frame until the animation ends.
			if (loadingProgress == 99 && !load.isEnd() && load.currActionId == 1) {
				loadingProgress--;
			}
			
			// Completion: the overlay turns off and loadingStop goes back to 0 for the next load.
			if (loadingProgress == 100) {
				loadingStop = 0;
				SimpleGame.showLoading = false;
				if(isUpdataCafe){
					isUpdataCafe = false;
					mm.startNewLevel();
				}else{
					System.out.println("第一次打开的修改信息界面");
					// On first open the game is saved and the user settings open with mode 0.
					if(MainInternet.instance.isFirstOpen()){
						RestMapManager.instance.saveGame();
						System.out.println("第一次打开的修改信息界面=== 打开");
						RestMain.login.openUserSet(MainInternet.instance.userMessage, (byte)0);
					}
				}
				System.out.print("-------------send CMD_client_get_noReceive_uc_order------------");
				// The order check and info upload run after every completed load, whichever branch
				// ran above.
				instance.mainIntent.sendCheckOrder(MainInternet.instance.account);
				RestMain.instance.handler.sendInfo(MainInternet.instance.userMessage.user_id+"", MainInternet.instance.userMessage.user_nick);
				
			}
		}
	}
	
	@Override
	public void setCurrSys(SubSys newSys, int changeScene, boolean lastClearMem, boolean thsInit, boolean changeSound) {
		// changeScene is dropped and -1 is always passed on.
		super.setCurrSys(newSys, -1, lastClearMem, thsInit, changeSound);
		System.out.println("setCurrSys==== "+newSys);
	}
}
