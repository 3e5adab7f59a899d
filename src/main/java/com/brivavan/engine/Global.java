package com.brivavan.engine;

import com.brivavan.j2me.lcdui.Font;

/**
 * Screen and HUD geometry and the shared fonts. Extends Sys so that lan, rootSuffix and defRoot
 * set or read here are Sys's fields.
 */
public class Global extends Sys {
	public static int scrWidth, scrHeight, halfScrW, halfScrH;
	public static int HUDWidth, HUDHeight, halfHUDW, halfHUDH;
	/** Device size in pixels. */
	public static int devWidth, devHeight;
	/** When true, sprite textures get the linear filter. */
	public static boolean antiAlias;
	/** Created before libGDX exists; the font file loads on first use. */
	public static Font fontFree = new Font();
	public static Font fontItalicFree = new Font();

	public static void setScreenResolution(int w, int h) {
		scrWidth = w;
		scrHeight = h;
		halfScrW = w / 2;
		halfScrH = h / 2;
	}

	public static void setHUDResolution(int w, int h) {
		HUDWidth = w;
		HUDHeight = h;
		halfHUDW = w / 2;
		halfHUDH = h / 2;
	}

	public static void setFrameDuration(int ms) {
		FRAME_PER_MM = ms;
	}

	public static void setRootSuffix(String suffix) {
		rootSuffix = suffix;
		spriteRoot = suffix + "sprite/";
		soundRoot = suffix + "sound/";
		mapRoot = suffix + "map/";
		imgRoot = suffix + "img/";
	}

	public static void setDevSize(int w, int h) {
		devWidth = w;
		devHeight = h;
	}
}
