/*
 * Grid map type that keeps cell values in the public data array and offers hooks for setup,
 * clearing, saving, stream loading, drawing and per-frame logic.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 
 * 格子式地图工具类
 * 
 */

public class FairyMap {

	public void init() {

	}

	public void clear() {

	}

	public void save(DataBase dataBase) {

	}

	public void load(DataInputStream din) throws IOException {

	}

	public void loadEditFile(DataInputStream dis, int line, int row, int mission) throws Exception {

	}

	public int[][] data;

	public void paint(Graphics g) {

	}

	public void logic() {

	}

}
