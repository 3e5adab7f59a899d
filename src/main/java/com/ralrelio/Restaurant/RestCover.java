/*
 * The cover screen: continue (through the login select: log in, register or play the local save),
 * start a new restaurant, or leave the game. It builds the shared SourceManager and owns the
 * "config" save, which keeps the exit time that loginGame reads to pay the offline earnings. It is
 * the listener of the login select it opens.
 */
package com.ralrelio.Restaurant;

import java.io.DataInputStream;
import java.io.IOException;

import com.badlogic.gdx.Input;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.lan.Lan;
import com.ralrelio.medio.DMusic;
import com.ralrelio.medio.DSound;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.mainSystem.RestLogin;
import com.valtanix.mainSystem.listenerBack;

public class RestCover implements SubSys, listenerBack {

	/** Exit time in the GMT+8 format of RestMapManager.getLocalTime, or the text "null". */
	public static String exitTime = "null";
	public static boolean isExitGame = false;

	/** The cover artwork; RestGame.drawLoading frees it while the loading bar shows. */
	public Playerr cover;

	/** [0] continue, [1] new game, [2] exit */
	private CollisionArea[] coverArea;
	private int putbutId = -1;

	public RestCover(RestGame game) {
		if (SourceManager.instance == null || !SourceManager.isLoad) {
			new SourceManager().loadGameAni();
		}
		DataBase config = new DataBase("brivavan/restaurant/", "config");
		if (config.exists() && config.isLegal()) {
			try {
				DataInputStream din = config.getCrackedInputStream();
				exitTime = din.readUTF();
				isExitGame = din.readBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void init() {
		backCover();
	}

	public void backCover() {
		if (cover == null) {
			cover = new Playerr(Sys.spriteRoot + "cover", true, true);
			coverArea = cover.getFrame(0).getReformedCollisionAreas();
		}
		putbutId = -1;
		DMusic.PlayMusic(0);
	}

	public void resetData() {
		exitTime = "null";
		isExitGame = false;
	}

	private void exitGame() {
		exitTime = RestMapManager.getLocalTime();
		isExitGame = true;
		DataBase config = new DataBase("brivavan/restaurant/", "config");
		config.setAntiCrack(true);
		config.putUTF(exitTime);
		config.putBool(isExitGame);
		config.storeRec();
		RestMain.instance.handler.exitGame();
	}

	@Override
	public void paintHUD(Graphics g) {
		if (cover == null) {
			return;
		}
		cover.getFrame(0).paint(g);
		for (int i = 0; i < 2; i++) {
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.drawString(g, Lan.coverMenu[i], coverArea[i].centerX(), coverArea[i].centerY(), 3);
		}
		if (putbutId != -1) {
			g.setColor2D(0x33000000);
			g.fillRect(coverArea[putbutId].x, coverArea[putbutId].y, coverArea[putbutId].width, coverArea[putbutId].height);
			g.setColor2D(1, 1, 1, 1);
		}
	}

	@Override
	public void HUDPointerPressed(float x, float y, int pointer) {
		for (int i = 0; i < coverArea.length; i++) {
			if (coverArea[i].contains(x, y)) {
				putbutId = i;
				DSound.play("Click.ogg");
				return;
			}
		}
	}

	@Override
	public void HUDPointerReleased(float x, float y, int pointer) {
		int id = putbutId;
		putbutId = -1;
		if (id == -1 || !coverArea[id].contains(x, y)) {
			return;
		}
		if (id == 0) {
			RestMain.login.showLogin(RestLogin.LOGIN_COVERSELECT, this);
		} else if (id == 1) {
			if (RestMapManager.instance.isSaveFileFull((byte) 0)) {
				RestMapManager.rePlayGame();
			} else {
				RestGame.startLoading();
			}
		} else {
			exitGame();
		}
	}

	/** Logged in: the account's archive here is played, fetched from the server first when incomplete. */
	@Override
	public void loginedFinish() {
		if (RestMapManager.instance.isSaveFileFull((byte) 1)) {
			RestGame.startLoading3();
		} else {
			RestMain.login.showLogin(RestLogin.LOGIN_WAIT, this);
			MainInternet.instance.userMessage.checkArchive();
		}
	}

	/**
	 * Registered: the client copies the local archive to the account and logs in with it; the login
	 * form shows till then, its back button leading to the login select.
	 */
	@Override
	public void regFinish() {
		RestMain.login.showLogin(RestLogin.LOGIN_COVERSELECT, this);
		RestMain.login.setLoginLevel(RestLogin.LOGIN_LOGIN);
	}

	/**
	 * No archive on the server, or no answer: the account's online save starts afresh. A friend's
	 * cafe that can't be fetched ends the same way while the restaurant runs; that keeps it.
	 */
	@Override
	public void waitFinish() {
		if (RestGame.instance.currSubSys == this) {
			RestGame.startLoading3();
		}
	}

	/** 本地游戏: the local save, as continue plays it without an account. */
	@Override
	public void reviceListener() {
		MainInternet.instance.stopLogined();
		RestGame.startLoading();
	}

	@Override
	public void keyDown(int keycode) {
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
			exitGame();
		}
	}

	@Override
	public void clear() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void logic() {
	}

	@Override
	public void paint(Graphics g, float offx, float offy) {
	}

	@Override
	public void pointerPressed(float x, float y, int pointer) {
	}

	@Override
	public void pointerDragged(float x, float y, int pointer) {
	}

	@Override
	public void pointerReleased(float x, float y, int pointer) {
	}

	@Override
	public void HUDPointerDragged(float x, float y, int pointer) {
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void load(DataInputStream din) throws IOException {
	}

	@Override
	public void save(DataBase dataBase) {
	}
}
