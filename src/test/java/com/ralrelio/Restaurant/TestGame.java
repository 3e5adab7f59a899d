package com.ralrelio.Restaurant;

import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.brivavan.GdxTestSupport;
import com.brivavan.engine.SimpleGame;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Test support: the game started as RestDesktop_CN starts it (RestMain with the desktop handler),
 * on the headless backend, and driven frame by frame from the test's thread.
 */
final class TestGame {
	static RestMain main;
	static Graphics g;

	/** A new program start, up to the cover (the first frame loads the tables). */
	static RestMain start() {
		GdxTestSupport.init();
		main = new RestMain(new RestDesktop_CN());
		main.create();
		g = new Graphics();
		frame();
		return main;
	}

	/** One frame: the game's logic and world, then the HUD. */
	static void frame() {
		main.render(g);
		main.renderHUD(g);
	}

	/**
	 * Frames until the loading bar is gone. A finished load asks the game server for orders; none
	 * runs for these tests, so the desktop shows that in a tip, which is closed here.
	 */
	static void load() {
		for (int i = 0; i < 2000 && SimpleGame.showLoading; i++) {
			frame();
		}
		assertFalse("loading ends", SimpleGame.showLoading);
		for (int i = 0; i < 100 && !RestMain.tip.isShow; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		if (RestMain.tip.isShow) {
			tap(RestMain.tip.getArea1().centerX(), RestMain.tip.getArea1().centerY());
		}
	}

	/** A click at window pixel (x, y) of the 800x480 window, as the window gives it to the game. */
	static void tap(float x, float y) {
		Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
	}

	/** A press at (x1, y1) moved to (x2, y2) and released there. */
	static void drag(float x1, float y1, float x2, float y2) {
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int) x1, (int) y1, 0, 0);
		input.touchDragged((int) x2, (int) y2, 0);
		input.touchUp((int) x2, (int) y2, 0, 0);
	}
}
