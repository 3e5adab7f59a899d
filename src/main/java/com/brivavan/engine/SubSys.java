package com.brivavan.engine;

import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A screen of the game (cover, map); SimpleGame passes logic, painting and input to the current
 * one. World pointer coordinates are y-down world points, HUD ones y-down HUD points.
 */
public interface SubSys {
	void init();

	void clear();

	void pause();

	void resume();

	void logic();

	void paint(Graphics g, float offx, float offy);

	void paintHUD(Graphics g);

	void pointerPressed(float x, float y, int pointer);

	void pointerDragged(float x, float y, int pointer);

	void pointerReleased(float x, float y, int pointer);

	void HUDPointerPressed(float x, float y, int pointer);

	void HUDPointerDragged(float x, float y, int pointer);

	void HUDPointerReleased(float x, float y, int pointer);

	void keyDown(int keycode);

	void keyUp(int keycode);

	void keyTyped(char character);

	void load(DataInputStream din) throws IOException;

	void save(DataBase db);
}
