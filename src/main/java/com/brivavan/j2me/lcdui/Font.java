package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.graphics.g2d.freetype.FairyFont;
import com.brivavan.engine.Sys;

/**
 * A text font for measuring. Created before libGDX exists, so the font file
 * (Sys.rootSuffix + "font.ttf", 24 px) is loaded on the first measurement.
 */
public class Font {
	private static final int LOAD_SIZE = 24;
	private FairyFont font;
	private float baseScale = 1;
	private int offsetX, offsetY;

	public void setBaseScale(float scale) {
		baseScale = scale;
	}

	/** Stored only: text is drawn by middlePainter, not through this font. */
	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	public float stringWidth(String str) {
		if (font == null)
			font = new FairyFont(Sys.rootSuffix + "font.ttf", LOAD_SIZE);
		return font.getWidth(str) * baseScale;
	}
}
