package com.ralrelio.Restaurant;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.storage.DataBasePhone;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.food.FoodManager;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DMusic;
import com.ralrelio.ui.AniFinishListener;
import com.ralrelio.ui.FairyAniManager;
import com.ralrelio.ui.TipListener;
import com.valtanix.mainSystem.MainInternet;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public class RestMapManager implements SubSys,RestTimeListener {


	public static RestMapManager instance=null;

	public RestaurantSys restaurant;

	private int[] lastSynGradeScore;
	

	
	private static int Event2Times=0;
	private static int Event3Times=0;
	private static int Event5Times=0;
	private static int Event9Times=0;
	private static int Event13Times=0;
	public static boolean isChangeDesk=false;
	public static boolean isPaid=false;
	public static boolean isObtainGift=false;
	public RestData restData;
	public BaseMapManager baseMapManager;
	public FoodManager foodManager;

	public static int RestCanLiveTime=0;
	public static byte[] rewardRec=new byte[365];
	private RestTask task;
	private RestAchieve achieve;
	private RestTimeHandler RestTime;
	
	public CollisionArea[] gameui2Area;
	
	public int mission=0;
	public int levelTime;
	private boolean isFirstOpen=true;
	private boolean isPlayTutorial1=false;
	private boolean isPlayTutorial2=false;
	private boolean isPlayTutorial3=false;
	private boolean isPlayTutorial4=false;
	private boolean isPlayTutorial5=false;
	private boolean isPlayTutorial6=false;
	private boolean isPlayTutorial7=false;
	private boolean isPlayTutorial8=false;
	private boolean isPlayTutorial9=false;
	boolean isAding=false;
	
	private int putTabSelect;//0:放置桌子 1:放置摆设
	private Board board;//正在放置的桌子
	private Decorate furn;//正在放置的摆设
	private boolean oldDesk;
	private int showMenuUnlockTimes;
	private long rewardDay;//领奖日期
	private String LastRateTime;//最后评价时间
	
	public void clearGameAllData(){
		System.out.println("重置数据");
		endAdEffect();
		RestTime.resetData();
		RestTask.instance.resetData();
		RestAchieve.instance.resetData();
		restData.resetData();
		foodManager.resetData();
		restaurant.clearSys();
		baseMapManager.clearLevel(true);
		resetData();
	}
	
	public void clearState(){
		isChangeDesk=true;
		this.baseMapManager.spriteManager.clearDay();
		this.baseMapManager.peronHandler.clear();
		this.baseMapManager.boardManager.clearDeskState();
		baseMapManager.peronHandler.initStaffPosition();
	}

//---------------------------------------------------- SubSys解释------------------------------
	private boolean Pause=false;
	
	@Override
	public void clear() {
		
	}
	
	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	public void pRecover(){
		Pause=false;
		RestMain.instance.setEnableXDrag(true);
		RestMain.instance.setEnableYDrag(true);
	}
	
	public void pPause(){
		Pause=true;
		RestMain.instance.setEnableXDrag(false);
		RestMain.instance.setEnableYDrag(false);
	}
	
	public void pPause2(){
		Pause=true;
		RestMain.instance.setEnableXDrag(true);
		RestMain.instance.setEnableYDrag(true);
	}

	@Override
	public void keyDown(int keyCode) {
		
	}

	@Override
	public void keyUp(int keyCode) {
		baseMapManager.keyUp(keyCode);
	}

	@Override
	public void keyTyped(char charactor) {
		  
	}

	
	
	@Override
	public void load(DataInputStream din) throws IOException{
	}
	
	@Override
	public void save(DataBase dataBase){
	}
	
	public void setDragBoard(Board board,boolean isPuted){//拖动桌子
		this.board=board;
		if(isPuted){
			baseMapManager.boardManager.removeBoard(board);
			board.keepBoardCon();
		}
		this.board.setState((byte)7);
		setState((byte)4);
		pPause();
		putTabSelect=0;
	}
	
	public void setDragDec(Decorate deco,boolean isPuted){//拖动摆设
		furn=deco;
		if(isPuted)baseMapManager.decorateManager.removeBoard(furn);
		setState((byte)4);
		pPause();
		putTabSelect=1;
	}
	
	private void releaseDragBoard(){
		if(board!=null&&putTabSelect==0){//放置桌子
			if(baseMapManager.boardManager.canPutBoardRound(board,baseMapManager.logicdata,baseMapManager.floorData)){
				baseMapManager.boardManager.putBoard(board,board.CellX,board.CellY);
				Fct_initPutDesk();
			}else{
				RestMain.instance.handler.showToast(Lan.cannotPut);
				board.restoreBoardCon(baseMapManager.boardManager);
				if(!oldDesk){
					this.restData.addDesk(board.playerId);
				}
			}
			board.setState((byte)1);
			board=null;
			
		}else if(furn!=null&&putTabSelect==1){//放置摆设
			if(baseMapManager.decorateManager.canPutDecFurn(furn,baseMapManager.logicdata,baseMapManager.floorData)){
				baseMapManager.decorateManager.putBoard(furn, furn.CellX, furn.CellY);
				Fct_initPutDesk();
			}else{
				RestMain.instance.handler.showToast(Lan.cannotPut);
				if(!oldDesk){
					this.restData.addDec(furn.playerId);
				}
			}
			furn.setState(1);
			furn=null;
		}
	}

	public void finishGoal(){
		RestMain.instance.snow.setWeather(true);
		setState((byte)12);
		RestMain.tip.ShowTip(Lan.finish+" "+Lan.taskText[0], new TipListener(){

			@Override
			public void ClickThi() {
				
			}

			@Override
			public void ClickOk() {
				setState((byte)0);
				RestMain.instance.snow.setWeather(false);
			}

			@Override
			public void ClickCancel() {
				
			}
			
		},2,(byte)1);
	}

	public void addPopular(final int value, Board board){
		Vector2 initx=StageApplicationAdapter.instance.convertPt2HUD(board.pos.x,
				board.pos.y);
		fairyAniManager.addAnAni(new Playerr(Sys.spriteRoot+"GameUI2",true, true), (byte)10, (int)initx.x, (int)initx.y, (int)gameui2Area[4].centerX(), (int)gameui2Area[4].centerY(), 1f, 0,new AniFinishListener(){
			@Override
			public void aniFinish(){
				RestMapManager.this.restData.addPopular(value);
			}
		});
	}
	
	public void addRewardConpoinFree(int value){
		if(RestGame.instance.currSubSys==RestGame.instance.mm){
			RestGame.instance.mm.restData.addCouponFree(value);
			saveGame();
		}else{
			try{
				FileHandle[] netPaths= Gdx.files.local("brivavan/restaurant/").list();
				String names="";
				for(int i=0;i<netPaths.length;i++){
					String netPath=netPaths[i].name()+"/";
					names+=netPaths[i].name()+", ";
					DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
					shopBase.setAntiCrack(true);
					if (!shopBase.exists()) {
						System.err.println("local shop can't finded");
						continue;
					}
					DataInputStream din;
					if(shopBase.isLegal()){
						din = shopBase.getCrackedInputStream();
					}else{
						din = shopBase.getDataInputStream();
					}
					loadRecord_Shop(din);
					RestGame.instance.mm.restData.addCouponFree(value);
					shopBase.setAntiCrack(false);
					saveRecord_Shop(shopBase);
				}
				
				RestMain.instance.handler.showToast("增加"+value+"点券到网络游戏账户");
				
				DataBase shopBase = new DataBase("brivavan/restaurant/", "restShop");
				shopBase.setAntiCrack(true);
				if (!shopBase.exists()) {
					System.err.println("local shop can't finded");
					return;
				}if(shopBase.isLegal()){
					DataInputStream din = shopBase.getCrackedInputStream();
					loadRecord_Shop(din);
					RestGame.instance.mm.restData.addCouponFree(value);
					RestMain.instance.handler.showToast("增加"+value+"点券到本地游戏");
					shopBase.setAntiCrack(true);
					saveRecord_Shop(shopBase);
				}else{
					System.err.println("local shop be isLegal pass");
					return;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public boolean isSaveFileFull(byte loadMode){
		if(loadMode==0){
			DataBase dataBase=new DataBase("brivavan/restaurant/", "restShop");
			if(!dataBase.exists())return false;
			dataBase=new DataBase("brivavan/restaurant/","restData");
			if(!dataBase.exists())return false;
		}else if(loadMode==1){
			String netPath=MainInternet.instance.userMessage.account+"/";
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
			if (!shopBase.exists()) {
				return false;
			}
			DataBasePhone gameBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restData");
			if (!gameBase.exists()) {
				return false;
			}
		}else if(loadMode==2){
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant_friend/","restShop");
			if (!shopBase.exists()) {
				return false;
			}
			DataBasePhone gameBase = new DataBasePhone("brivavan/restaurant_friend/","restData");
			if (!gameBase.exists()) {
				return false;
			}
		}
		return true;
	}
	

	public void saveGame(){
		System.out.print("-----------save bigen-----------");
		if(RestGame.LoadingMode==2)return;
		if(!MainInternet.instance.isLogined()){
			DataBase shopBase = new DataBase("brivavan/restaurant/", "restShop");
			shopBase.setAntiCrack(true);
			saveRecord_Shop(shopBase);
			DataBase gameBase  = new DataBase("brivavan/restaurant/", "restData");
			gameBase.setAntiCrack(true);
			saveRecord_Game(gameBase);
		}else{
			String netPath=MainInternet.instance.userMessage.account+"/";
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
			shopBase.setAntiCrack(false);
			saveRecord_Shop(shopBase);
			DataBasePhone gameBase  = new DataBasePhone("brivavan/restaurant/"+netPath, "restData");
			gameBase.setAntiCrack(false);
			saveRecord_Game(gameBase);
			System.out.print("-----------save end-----------");
		}
	}
	
	public void loadGame() throws Exception {
		if(RestGame.LoadingMode==0){
			DataBase shopBase = new DataBase("brivavan/restaurant/", "restShop");
			shopBase.setAntiCrack(true);
			if (!shopBase.exists()) {
				throw new Exception("local shop can't finded");
			}
			if(!shopBase.isLegal()){
				throw new Exception("Your game archive is damaged, please don't try to edit your archive.");
			}
			try {
				DataInputStream din = shopBase.getCrackedInputStream();
				loadRecord_Shop(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			DataBase gameBase = new DataBase("brivavan/restaurant/", "restData");
			gameBase.setAntiCrack(true);
			if (!gameBase.exists()) {
				throw new Exception("local shop can't finded");
			}
			if(!gameBase.isLegal()){
				throw new Exception("Your game archive is damaged, please don't try to edit your archive.");
			}
			try {
				DataInputStream din = gameBase.getCrackedInputStream();
				loadRecord_Game(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("读取 local 记录 完毕");
		}else if(RestGame.LoadingMode==1){
			String netPath=MainInternet.instance.userMessage.account+"/";
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
			shopBase.setAntiCrack(true);
			if (!shopBase.exists()) {
				throw new Exception("internet shop can't finded "+netPath);
			}
			DataInputStream din;
			if(shopBase.isLegal()){
				din = shopBase.getCrackedInputStream();
			}else{
				din = shopBase.getDataInputStream();
			}
			try {
				loadRecord_Shop(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			DataBasePhone gameBase= new DataBasePhone("brivavan/restaurant/"+netPath, "restData");
			gameBase.setAntiCrack(true);
			if (!gameBase.exists()) {
				throw new Exception("internet gameData can't finded "+netPath);
			}
			if(gameBase.isLegal()){
				din = gameBase.getCrackedInputStream();
			}else{
				din = gameBase.getDataInputStream();
			}
			try {
				loadRecord_Game(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("读取 internet 记录 完毕");
		}else if(RestGame.LoadingMode==2){
			
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant_friend/","restShop");
			shopBase.setAntiCrack(true);
			if (!shopBase.exists()) {
				throw new Exception("friend shop can't finded ");
			}
			DataInputStream din;
			if(shopBase.isLegal()){
				din = shopBase.getCrackedInputStream();
			}else{
				din = shopBase.getDataInputStream();
			}
			try {
				loadRecord_Shop(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			DataBasePhone gameBase = new DataBasePhone("brivavan/restaurant_friend/","restData");
			
			gameBase.setAntiCrack(true);
			if (!gameBase.exists()) {
				throw new Exception("friend gameData can't finded ");
			}
			if(gameBase.isLegal()){
				din = gameBase.getCrackedInputStream();
			}else{
				din = gameBase.getDataInputStream();
			}
			try {
				loadRecord_Game(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("读取 friend 记录 完毕");
		}
		
		
	}
	
	
	public void saveRecord_Shop(DataBase dataBase) {
		dataBase.putInt(mission);
		restData.saveShop(dataBase);
		dataBase.storeRec();
	}

	public void saveRecord_Game(DataBase dataBase) {
		dataBase.putBool(isFirstOpen);
		restData.saveGame(dataBase);
		dataBase.putUTF(LastRateTime);
		dataBase.putLong(rewardDay);
		
		dataBase.putBool(isAding);
		
		dataBase.putInt(Event2Times);
		dataBase.putInt(Event3Times);
		dataBase.putInt(Event5Times);
		dataBase.putInt(Event9Times);
		dataBase.putInt(Event13Times);
		dataBase.putBool(isPlayTutorial1);
		dataBase.putBool(isPlayTutorial2);
		dataBase.putBool(isPlayTutorial3);
		dataBase.putBool(isPlayTutorial4);
		dataBase.putBool(isPlayTutorial5);
		dataBase.putBool(isPlayTutorial6);
		dataBase.putBool(isPlayTutorial7);
		dataBase.putBool(isPlayTutorial8);
		
		dataBase.putByte(dayState);
		dataBase.putFloat(dayAlpha);
		for(int i=0;i<lastSynGradeScore.length;i++){
			dataBase.putInt(lastSynGradeScore[i]);
		}
		dataBase.putInt(showMenuUnlockTimes);
		RestTime.saveGame(dataBase);
		
		foodManager.save(dataBase);
		
		baseMapManager.save(dataBase);
		task.saveGame(dataBase);
		achieve.saveGame(dataBase);
		dataBase.putBool(isPaid);
		dataBase.putBool(isObtainGift);
		RestCanLiveTime=caleLevelTime();
		if(RestCanLiveTime>=120)RestCanLiveTime=120;
		System.out.println("RestCanLiveTime===================== "+RestCanLiveTime);
		dataBase.putInt(RestCanLiveTime);
		foodManager.saveFood1(dataBase);
		dataBase.putUTF(EnvConst.version);
		dataBase.putInt(EnvConst.versionID);
		dataBase.putBool(isPlayTutorial9);
		dataBase.putInt(rewardRec.length);
		for(int i=0;i<rewardRec.length;i++){
			dataBase.putByte(rewardRec[i]);
		}
		
		baseMapManager.peronHandler.saveGame2(dataBase);
		restData.saveGame2(dataBase);
		
		dataBase.storeRec();
	}

	public void loadRecord_Shop(DataInputStream din) throws Exception {
		try{
			mission = din.readInt();
			baseMapManager.loadLevel(mission);
			restData.loadShop(din);
		}catch (EOFException e) {
			e.printStackTrace();
		}catch (Exception e) {
			throw e;
		}
		
	}

	public void loadRecord_Game(DataInputStream din) throws Exception {
		boolean isReadyLevelTime=false;//是否已读到levelTime
		try {
			isFirstOpen=false;
			din.readBoolean();
			restData.loadGame(din);
			LastRateTime=din.readUTF();
			rewardDay=din.readLong();
			
			isAding=din.readBoolean();
			if(isAding)startAdEffect();
			
			Event2Times=din.readInt();
			Event3Times=din.readInt();
			Event5Times=din.readInt();
			Event9Times=din.readInt();
			Event13Times=din.readInt();
			isPlayTutorial1=din.readBoolean();
			isPlayTutorial2=din.readBoolean();
			isPlayTutorial3=din.readBoolean();
			isPlayTutorial4=din.readBoolean();
			isPlayTutorial5=din.readBoolean();
			isPlayTutorial6=din.readBoolean();
			isPlayTutorial7=din.readBoolean();
			isPlayTutorial8=din.readBoolean();
			
			dayState=din.readByte();
			dayAlpha=din.readFloat();
			for(int i=0;i<lastSynGradeScore.length;i++){
				lastSynGradeScore[i]=din.readInt();
			}
			showMenuUnlockTimes=din.readInt();
			RestTime.loadGame(din);
			
			foodManager.load(din);
			
			baseMapManager.load(din);
			baseMapManager.seatById();
			
			task.loadGame(din);
			achieve.loadGame(din);
			System.out.println("isPaid================================================"+isPaid+" "+isObtainGift);
			isPaid=din.readBoolean();
			isObtainGift=din.readBoolean();
			System.out.println("isPaid================================================"+isPaid+" "+isObtainGift);
			levelTime=din.readInt();
			System.out.println("levelTime ===== ==== "+ levelTime);
			
			isReadyLevelTime=true;
			
			foodManager.loadFood1(din);
			foodManager.upFoodState();
			din.readUTF();
			din.readInt();
			isPlayTutorial9=din.readBoolean();
			din.readInt();
			for(int i=0;i<rewardRec.length;i++){
				rewardRec[i]=din.readByte();
			}
			
			baseMapManager.peronHandler.loadGame2(din);
			restData.loadGame2(din);
		} catch (EOFException e) {
			System.out.println("读到头了");
			if(!isReadyLevelTime)levelTime=-1;
		}catch (Exception e) {
			throw e;
		}
	}
	
	public static void delGame(){
		DataBase shopBase= new DataBase("brivavan/restaurant/", "restShop");
		if(shopBase.exists())shopBase.delete();
		DataBase dataBase= new DataBase("brivavan/restaurant/", "restData");
		if(dataBase.exists())dataBase.delete();
		DataBase dataBase1= new DataBase("brivavan/restaurant/", "config");
		if(dataBase1.exists())dataBase1.delete();
		FileHandle tempHandler=Gdx.files.local("android/data/com.brivavan.restaurant.temp/");
		if(tempHandler.exists())tempHandler.delete();
	}

	public static void rePlayGame(){
		RestMain.tip.ShowTip(Lan.coverMenu[2],new TipListener(){

			@Override
			public void ClickThi() {
				
			}

			@Override
			public void ClickOk() {
				delGame();
				RestGame.instance.cover.resetData();
				RestGame.startLoading();
				DMusic.PlayMusic(0);
			}

			@Override
			public void ClickCancel() {
			}
			
		});
	}
	
	@Override
	public void monring() {
		dayState=1;
		dayAlpha=0.6f;
	}

	private byte dayState=0;
	private float dayAlpha=0;
	
	private void drawWeather(Graphics g){
		if(dayState==0){
			if(dayAlpha>=0.6f){
				dayState=2;
			}else{
				dayAlpha+=0.005d;
			}
			g.setColor(0f, 0f, 0f, dayAlpha);
			g.fillRect(0f, 0f, 2048f, 2048f);
			g.setColor(0f, 0f, 0f, 1f);
		}else if(dayState==1){
			if(dayAlpha<=0f){
				dayState=3;
			}else{
				dayAlpha-=0.005d;
			}
			g.setColor(0f, 0f, 0f, dayAlpha);
			g.fillRect(0f, 0f, 2048f, 2048f);
			g.setColor(0f, 0f, 0f, 1f);
		}else if(dayState==2){
			g.setColor(0f, 0f, 0f, 0.6f);
			g.fillRect(0f, 0f, 2048f, 2048f);
			g.setColor(0f, 0f, 0f, 1f);
		}
		g.setColor(1f, 1f, 1f, 1f);
	}

	public static FairyAniManager fairyAniManager;
}
