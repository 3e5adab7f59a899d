package com.brivavan.engine;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * Base of a game: holds the current sub-system, passes logic, painting and pointer input to it,
 * and keeps the loading-bar state. While showLoading is set the sub-system is neither run nor
 * painted; the HUD pass draws the loading bar instead.
 */
public class SimpleGame {
	public static boolean showLoading;
	/** Bar position, 0..100. */
	public static int loadingProgress;
	/** How far the bar may move for now. */
	public static int loadingStop;

	public SubSys currSubSys;
	private boolean started;

	/** Called once, from the first logic(), after the engine has started. */
	public void onLoadFinish() {
	}

	public void drawLoading(Graphics g) {
	}

	/**
	 * Makes newSys current; the old one is cleared first when lastClearMem is set, newSys is
	 * initialised when thsInit is set. Scene transitions and music changes are not done.
	 */
	public void setCurrSys(SubSys newSys, int changeScene, boolean lastClearMem, boolean thsInit, boolean changeSound) {
		if (lastClearMem && currSubSys != null)
			currSubSys.clear();
		currSubSys = newSys;
		if (thsInit)
			newSys.init();
	}

	public void logic() {
		if (!started) {
			started = true;
			onLoadFinish();
		}
		if (!showLoading && currSubSys != null)
			currSubSys.logic();
	}

	public void render(Graphics g) {
		if (!showLoading && currSubSys != null)
			currSubSys.paint(g, 0, 0);
	}

	public void renderHUD(Graphics g) {
		if (showLoading)
			drawLoading(g);
		else if (currSubSys != null)
			currSubSys.paintHUD(g);
	}

	public void pointerPressed(float x, float y, int pointer) {
		currSubSys.pointerPressed(x, y, pointer);
	}

	public void pointerDragged(float x, float y, int pointer) {
		currSubSys.pointerDragged(x, y, pointer);
	}

	public void pointerReleased(float x, float y, int pointer) {
		currSubSys.pointerReleased(x, y, pointer);
	}

	public void HUDPointerPressed(float x, float y, int pointer) {
		currSubSys.HUDPointerPressed(x, y, pointer);
	}

	public void HUDPointerDragged(float x, float y, int pointer) {
		currSubSys.HUDPointerDragged(x, y, pointer);
	}

	public void HUDPointerReleased(float x, float y, int pointer) {
		currSubSys.HUDPointerReleased(x, y, pointer);
	}
}
