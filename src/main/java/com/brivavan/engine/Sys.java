package com.brivavan.engine;

/**
 * Language, resource roots and sprite format flags. Global extends this class, so
 * Global.lan/rootSuffix/defRoot are these same fields. Static init must not touch Gdx.
 */
public class Sys {
	/** 0 en, 1 simplified Chinese, 2 traditional Chinese, 3 Japanese. */
	public static int lan;
	public static String rootSuffix;
	/** Folder of the definition tables, set by RestGame.initDef. */
	public static String defRoot;
	public static String spriteRoot;
	public static String soundRoot;
	public static String mapRoot;
	public static String imgRoot;
	public static String[] lanResSuffix = { "_en.png", ".png", "_tw.png", "_ja.png" };
	public static String[] lanFolderSuffix = { "_en", "", "_tw", "_ja" };
	/** Milliseconds per logic tick, written by Global.setFrameDuration. */
	public static int FRAME_PER_MM = 50;
	/** Module records of the sprite files carry no extra level byte. */
	public static boolean ENABLE_AVATAR = false;

	public static void setLanguage(int language) {
		lan = language;
	}
}
