/*
 * Wraps one static FairyFont, loaded at size 24 from font.ttf under Sys.rootSuffix and then set to
 * 23. The constructor must run before any static method, since all of them use freeSystem.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.graphics.g2d.freetype.FairyFont;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Font;
import com.brivavan.j2me.lcdui.Graphics;

public class middlePainter {

	/**
	 * The last size set by setTrueTypeSize, which stringWidth applies again; it is 0 until that
	 * method is first called.
	 */
	private static int size = 0;

	public static FairyFont freeSystem;

	public middlePainter() {
		// 文件的名称
		String name = Sys.rootSuffix + "font.ttf";
		freeSystem = new FairyFont(name, 24);
		freeSystem.setSize(23);
	}

	public static void setColor2D(Graphics gg, float r, float g, float b,
			float a) {
		gg.setColor2D(r, g, b, a);

	}
	public static void setColor2D(Graphics gg, int color) {
		gg.setColor2DWithRender(color);
		
	}
	
	public static void setAlpha(Graphics gg, float alpha) {
		gg.setAlpha(alpha);

	}

	public static void setTrueTypeSize(Font font, int size) {
		
		// Scales the requested size by language: 1 and 2 by 0.9, 3 by 0.8, 0 by 0.93, others
		// unchanged; e.g. 30 with language 3 gives 24.
		if (Sys.lan == 1) {// 日文
			size = (int) (size*0.9f);
		}else if (Sys.lan == 2) {// 韩文
			size = (int) (size*0.9f);
		}else if (Sys.lan == 3) {// 俄文
			size = (int) (size*0.8f);
		}else if (Sys.lan == 0) {// 中文
			size = (int) (size*0.93f);
		}
		freeSystem.setSize(size);
		middlePainter.size = size;

	}

	public static void drawString(Graphics g, String str, float x, float y,
			int anchor) {
		freeSystem.drawString(g, str, x, y, anchor);
		// Resets the color to opaque white so later drawing is not tinted.
		g.setColor(1f, 1f, 1f, 1f);
	}
	public static void drawString(Graphics g, String str, float x, float y,
			int anchor,int bgColor, int foreColor) {
		freeSystem.drawBorderedString(g, str, x, y, anchor,bgColor,foreColor);
		g.setColor(1f, 1f, 1f, 1f);
	}
	public static float stringWidth(String str) {
		freeSystem.setSize(middlePainter.size);
		return freeSystem.getWidth(str);
	}

}
