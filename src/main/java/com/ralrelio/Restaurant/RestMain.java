/*
 * Application adapter that connects the platform handler to the engine. create builds the shared
 * objects: game, tip, loading sprite, login, number fonts, snow and tutorial. Each frame runs game
 * logic, then draws the world layer and the HUD layer. Touches reach the game only when no loading
 * bar, delay overlay, tip or login is active, and the tutorial's pointer methods decide by their
 * return value whether the game sees the event. cmdSendDelay starts a countdown overlay, drawn on
 * top of the HUD, with a Cancel button.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AniFont;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.medio.DMusic;
import com.ralrelio.medio.DSound;
import com.ralrelio.tutorial.Tutorial;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.weather.snowWeather;
import com.valtanix.mainSystem.RestLogin;

public class RestMain extends StageApplicationAdapter {

	public RestGame game;

	public RestRequestHandler handler;
	
	public snowWeather snow;

	public static Playerr load;

	public middlePainter fontSystem;

	public static FairyTip tip;
	
	public static RestMain instance;
	
	public static RestLogin login;
	
	protected int lastTouchX;
	protected int lastTouchY;
	
	public RestMain(RestRequestHandler handler) {
		super();
		this.handler = handler;
		// init and checkVendor run in the constructor, before create and before any engine setup.
		handler.init();
		handler.checkVendor();
		instance = this;
	}

	public static CollisionArea[] loadArea;
	
	@Override
	public void initGameSettings() {
		Gdx.input.setCatchBackKey(true);
		Global.setScreenResolution(800, 480);
		Global.setHUDResolution(800, 480);
		this.setFps(30);
		Global.setFrameDuration(50);
		this.setEnablePinchZoom(true);
		// Desktop reads assets from assets/data/, and every other platform from data/.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			Global.setRootSuffix("assets/data/");
		} else {
			Global.setRootSuffix("data/");
		}
	}

	@Override
	public void create() {
		super.create();
		Global.setDevSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		DMusic.init("Login.ogg", "Game.ogg");
		DMusic.setVolume(0.5F);
		DSound.init(
				new String[] { Sys.soundRoot+"Check.ogg", Sys.soundRoot+"Click.ogg", Sys.soundRoot+"Close.ogg",
						Sys.soundRoot+"Complete.ogg", Sys.soundRoot+"Event.ogg", Sys.soundRoot+"GetRare.ogg",
						Sys.soundRoot+"MenuStudy.ogg", Sys.soundRoot+"MenuUP.ogg", Sys.soundRoot+"Message.ogg",
						Sys.soundRoot+"Open.ogg", Sys.soundRoot+"Question.ogg", Sys.soundRoot+"StaffUP.ogg",
						Sys.soundRoot+"TrainOver.ogg" });
		// The RestGame constructor sets RestGame.instance, which initNet below depends on, so the
		// game must be built first.
		game = new RestGame(handler);
		tip = new FairyTip();
		load = new Playerr(Sys.spriteRoot+"load", true, true, true, true);
		loadArea = load.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		login = new RestLogin();
		RestGame.instance.initNet();
		
		Playerr NumPlayer1 = new Playerr(Sys.spriteRoot+"Number1",true,true);
		Playerr NumPlayer2 = new Playerr(Sys.spriteRoot+"Number2",true,true);
		aniFont1 = new AniFont(NumPlayer1,new char[]{'0','1','2','3','4','5','6','7','8','9',' '},13,42);
		aniFont2 = new AniFont(NumPlayer2,new char[]{'0','1','2','3','4','5','6','7','8','9',' '},13,42);
		
		snow = new snowWeather();
		snow.setPlayer(new Playerr(Sys.spriteRoot+"GameUI_Event",true,true));
		snow.setFrameArray(14, 21, 35, 1);
		
		fontSystem = new middlePainter();
		
		tutorial = new Tutorial();
	}

	public AniFont aniFont1;
	public AniFont aniFont2;
	
	@Override
	public void render(Graphics g) {
		// holding key code 44 fast-forwards the game logic
		if (com.badlogic.gdx.Gdx.input.isKeyPressed(44)) {
			for (int i = 0; i < 32; i++) {
				game.logic();
			}
		}
		// This single step always runs, so with the key held the game gets 33 logic steps per
		// frame.
		game.logic();

		g.begin();
		g.enableBlending();

		game.render(g);
		
		// The tutorial gets 1 in the world layer and 0 in the HUD layer, matching the byte passed
		// to its pointer methods.
		tutorial.Paint(g,1);
		
		g.end();
	}

	@Override
	public void renderHUD(Graphics g) {
		g.begin();
		g.enableBlending();

		game.renderHUD(g);
		
		tutorial.Paint(g,0);
		
		// Later calls draw over earlier ones, so the delay overlay ends up above login, tip and
		// snow.
		login.paint(g);
		
		tip.Paint(g);
		
		snow.paint(g);
		
		drawDelay(g);
		
		g.end();
		
	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	@Override
	public boolean pTouchDown(float xf, float yf, int pointer) {
		// World touches need the game to be idle in every way: no loading, delay, tip, login or
		// pending flag. Even then the tutorial must return true for the game to get them.
		if ((!RestGame.showLoading) && (!isDelay()) && (!tip.isShow) && (!flag) && (!login.isLogin))
			if (tutorial.pointerPressed(xf, yf, pointer, (byte) 1)){
				game.pointerPressed(xf, yf, pointer);
			}
		return false;
	}

	@Override
	public boolean pTouchDragged(float xf, float yf, int pointer) {
		if ((!RestGame.showLoading) && (!isDelay()) && (!tip.isShow) && (!flag) && (!login.isLogin))
			if (tutorial.pointerDragged(xf, yf, pointer,false)){
				game.pointerDragged(xf, yf, pointer);
			}
		return false;
	}

	@Override
	public boolean pTouchUp(float x, float y, int pointer) {
		if ((!RestGame.showLoading) && !isDelay() && !login.isLogin && !tip.isShow && !flag)
			if (tutorial.pointerReleased(x, y, pointer, (byte) 1)){
				game.pointerReleased(x, y, pointer);
			}
		return false;
	}
	
	/**
	 * Set when a HUD release was consumed by the tip or the login, and cleared by the next release
	 * that reaches the normal path. While set, all world touches are ignored.
	 */
	private boolean flag = false;

	@Override
	public void pHUDToucDown(float x, float y, int pointer) {

		if (!RestGame.showLoading) {
			if (isDelay()) {
				// A press on the Cancel area only marks it as pressed, so it draws at 0.95 scale.
				if(loadArea[1].contains(x, y)){
					isClickCentle=true;
				}
			} else if (tip.isShow) {
				tip.PressDown(x, y);
			} else if (login.isLogin) {
				login.caseSelectPointPressed(x, y);
			} else if (tutorial.pointerPressed(x, y, pointer, (byte) 0)){
				game.HUDPointerPressed(x, y, pointer);
			}
		}

	}

	@Override
	public void pHUDTouchDragged(float x, float y, int pointer) {
		if (!RestGame.showLoading) {
			if (!isDelay() && !tip.isShow) {
				if (login.isLogin) {
					login.caseSelectPointDragged(x, y);
				} else if (tutorial.pointerDragged(x, y, pointer, true)) {
					game.HUDPointerDragged(x, y, pointer);
				}
			}
		}
	}

	@Override
	public void pHUDTouchUp(float x, float y, int pointer) {
		if (!RestGame.showLoading) {
			// Cleared on every HUD release, so the pressed look of Cancel never outlives the
			// touch.
			isClickCentle=false;
			if (isDelay()) {
				// Cancel only works for the infinite kind, and only once the countdown is below
				// 850, which is 150 HUD frames after cmdSendDelay's 1000.
				if(dealyKind==DEALY_TIME_INFINTE&&delayProcent<850){
					if(loadArea[1].contains(x, y)){
						stopDelayPro();
					}
				}
			} else if (tip.isShow) {
				tip.ReleaseUp(x, y);
				flag = true;
			} else if (login.isLogin) {
				login.caseSelectPointReleased(x, y);
				flag = true;
			} else {
				flag = false;
				if (tutorial.pointerReleased(x, y, pointer, (byte) 0)){
					game.HUDPointerReleased(x, y, pointer);
				}
			}
		}
	}

	@Override
	public void pKeyTyped(char character) {
		game.currSubSys.keyTyped(character);
		super.pKeyTyped(character);
		// 'w' lowers the target pinch zoom by 0.1, but not below minPinchZoom. 's' raises it by
		// 0.1 with no upper limit.
		if(character == 'w'){
			StageApplicationAdapter.instance.targetPinchZoom -= 0.1f;
			if(StageApplicationAdapter.instance.targetPinchZoom < StageApplicationAdapter.instance.minPinchZoom){
				StageApplicationAdapter.instance.targetPinchZoom = StageApplicationAdapter.instance.minPinchZoom;
			}
		}
		if(character == 's'){
			StageApplicationAdapter.instance.targetPinchZoom += 0.1f;
		}
		
	}

	@Override
	public void pKeyDown(int keycode) {
		game.currSubSys.keyDown(keycode);
	}

	@Override
	public void pKeyUp(int keycode) {
		game.currSubSys.keyUp(keycode);
	}
	
	public final static byte DEALY_TIME_SHORT = 0;
	public final static byte DEALY_TIME_LONG = 1;
	public final static byte DEALY_TIME_INFINTE = 2;
	
	private byte dealyKind=DEALY_TIME_SHORT;
	private boolean isClickCentle=false;
	/**
	 * -1 means no overlay. Any other value counts down once per HUD frame in drawDelay.
	 */
	private int delayProcent = -1;
	
	/**
	 * dealyTime is not used; every call starts the infinite kind at 1000.
	 */
	public void cmdSendDelay(byte dealyTime){
		delayProcent=1000;
		dealyKind=DEALY_TIME_INFINTE;
		isClickCentle=false;
	}
	
	public void stopDelayPro(){
		delayProcent=-1;
	}
	
	private void drawDelay(Graphics g){
		// The count reaches -1 after about 1000 HUD frames, and then the overlay and its input
		// blocking stop.
		if(delayProcent!=-1){
			delayProcent--;
			g.setColor2D(0x33000000);
			g.fillRect(0,0, Global.scrWidth,Global.scrHeight);
			g.setColor2D(1, 1, 1, 1);
			load.getFrame(0).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1);
			String temp = "";
			// The dots come from delayProcent % 80: 21-39 gives "...", 41-59 gives "..", 61-79
			// gives ".", and the rest give none. For example, 985 % 80 = 25 gives "...".
			int t = (delayProcent % 80);
			if (t > 20 && t < 40)
				temp = "...";
			else if (t > 40 && t < 60)
				temp = "..";
			else if (t > 60 && t < 80)
				temp = ".";
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, "loading" + temp, loadArea[0].centerX(), loadArea[0].centerY(), 3);
			// Cancel is drawn only from 150 frames into the overlay, the same point from which
			// pHUDTouchUp accepts it.
			if(delayProcent<850){
				if (isClickCentle) {
					load.getFrame(1).paintFrame(g, loadArea[1].centerX(), loadArea[1].centerY(), 0, true, 0.95f, 0.95f);
				} else {
					load.getFrame(1).paintFrame(g, loadArea[1].centerX(), loadArea[1].centerY());
				}
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				middlePainter.drawString(g, "Cancel", loadArea[1].centerX(), loadArea[1].centerY(), 3);
			}
			
		}
	}
	
	private boolean isDelay(){
		return delayProcent > -1;
	}
	public static final String REC_PATH = "brivavan/";
	

	public Tutorial tutorial;
	
}
