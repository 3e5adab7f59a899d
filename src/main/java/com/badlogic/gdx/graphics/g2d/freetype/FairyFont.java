/*
 * Wraps a FairyFreeType renderer loaded from an internal font file and forwards width measurement
 * and plain, bordered, shadowed and width-limited multi-line drawing to it. Size and scale are
 * kept here, and their product is pushed to the renderer, so overloads that take a size also
 * change it for every later call.
 */
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.Gdx;
import com.brivavan.j2me.lcdui.Graphics;

public class FairyFont {
	public String fontName;
	public FairyFreeType freeType;
	/**
	 * Holds the constructor's size only; setSize and setScale never update it.
	 */
	public int size;
	private float currScale;
	/**
	 * Defaults to 0, so calling setScale before setSize hands the renderer size 0.
	 */
	private int currSize;

	/**
	 * Resets the scale to 1, dropping any earlier setScale; setScale(2) then setSize(20) gives the
	 * renderer 20, not 40.
	 */
	public void setSize(int size) {
		currSize = size;
		currScale = 1;
		freeType.setSize(currSize*currScale);
	}

	/**
	 * Scales the last size passed to setSize, so currSize 16 with scale 1.5 sends 24.
	 */
	public void setScale(float scale) {
		currScale = scale;
		freeType.setSize(currSize*currScale);
	}

	public FairyFont(String fontName, int initSize) {
		this.fontName = fontName;
		this.size = initSize;
		// Passes 1024 and 512 where the other constructor passes the caller's w and h.
		freeType = new FairyFreeType(Gdx.files.internal(fontName), initSize, false, 1024, 512, true);
	}
	

	public FairyFont(String fontName, int initSize, int w, int h) {
		this.fontName = fontName;
		this.size = initSize;
		freeType = new FairyFreeType(Gdx.files.internal(fontName), initSize, false, w, h, true);
	}

	public float getWidth(String s) {
		return freeType.getWidth(s);
	}

	public void drawBorderedString(Graphics g, String str, float x, float y, int anchor, int c0, int c1) {
		freeType.drawBorderedString(g,str,x,y,anchor,c0,c1);
	}

	public void drawShadowString(Graphics g, String str, float x, float y, int anchor, int c0, int c1) {
		freeType.drawShadowString(g,str,x,y,anchor,c0,c1);
	}

	public void drawString(Graphics g, String str, float x, float y, int anchor, int c) {
		freeType.drawString(g,str,x,y,anchor,c);
	}

	public void drawString(Graphics g, String str, float x, float y, int anchor,int color,int size) {
		// The new size stays in effect after this call and resets any scale to 1.
		setSize(size);
		freeType.drawString(g,str,x,y,anchor,color);
	}


	public void drawString(Graphics g, String str, float x, float y, int anchor) {
		freeType.drawString(g,str,x,y,anchor);
	}

	public void drawBorderedStringMulti(Graphics g, String str, float x, float y, int anchor, int c0, int c1, float width) {
		freeType.drawBorderedStringMulti(g,str,x,y,anchor,c0,c1,width);
	}

	public void drawShadowStringMulti(Graphics g, String str, float x, float y, int anchor, int c0, int c1, float width) {
		freeType.drawShadowStringMulti(g,str,x,y,anchor,c0,c1,width);
	}

	public void drawStringMulti(Graphics g, String str, float x, float y, int anchor, int c, float width) {
		freeType.drawStringMulti(g,str,x,y,anchor,c,width);
	}

	public void drawStringMulti(Graphics g, String str, float x, float y, int anchor, int c, float width,int size) {
		setSize(size);
		freeType.drawStringMulti(g,str,x,y,anchor,c,width);
	}


	public void drawStringMulti(Graphics g, String str, float x, float y, int anchor, float width) {
		freeType.drawStringMulti(g,str,x,y,anchor,width);
	}

	public void drawStringMultiWithColor(Graphics g, String str, float x, float y, int anchor, float width) {
		freeType.drawStringMultiWithColor(g,str,x,y,anchor,width);
	}
}
