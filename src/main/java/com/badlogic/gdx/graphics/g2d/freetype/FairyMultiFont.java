/*
 * Wraps one TrueType font file in a set of per-pixel-size FairyFreeType renderers and forwards
 * text measuring and drawing to whichever one matches the current size. The freeTypes array is
 * indexed by pixel size, so each size is built once and reused. The shared freeType field is the
 * active renderer, and every public call first re-selects it from the size field. Overloads that
 * take a font size call setSize, which changes the size for all later calls and resets the scale
 * to 1. drawStringMultiWithColor draws one character at a time so it can switch colors inline and
 * wrap lines itself.
 */
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.Gdx;
import com.brivavan.gdx.graphics.g2d.CatBitmapFont;
import com.brivavan.j2me.lcdui.Graphics;

public class FairyMultiFont {

	/**
	 * Slot i holds the renderer built for pixel size i. Slots are filled lazily, and one is left
	 * null when the constructor rejects a size.
	 */
	public FairyFreeType[] freeTypes = new FairyFreeType[128];
	private FairyFreeType freeType;
	private static final int defBuffWidth = 256;
	private static final int defBuffHeight = 256;
	public static final int MAX_FONT_SIZE = 128;
	public String fontName;
	public int size;

	/**
	 * For sizes of MAX_FONT_SIZE or more, this only logs an error and builds no renderer.
	 */
	public FairyMultiFont(String fontName, int size, int buffWidth, int buffHeight) {
		this.fontName = fontName;
		this.size = size;
		if (size >= MAX_FONT_SIZE) {
			System.err.println("Font too big!");
		} else {
			freeTypes[size] = new FairyFreeType(Gdx.files.internal(fontName),
					size, false,buffWidth, buffHeight);
		}
	}
	
	public FairyMultiFont(String fontName, int size,boolean linear) {
		this.fontName = fontName;
		this.size = size;
		if (size >= MAX_FONT_SIZE) {
			System.err.println("Font too big!");
		} else {
			freeTypes[size] = new FairyFreeType(Gdx.files.internal(fontName),
					size, false,defBuffWidth, defBuffHeight,linear);
		}
	}

	/**
	 * Every draw and measure method calls this first, so a size changed elsewhere takes effect
	 * before the shared field is used.
	 */
	private void setFont() {
		freeType = freeTypes[size];
	}

	/**
	 * The new size persists after this call. A slot created here uses the default 256x256 buffers
	 * and the five-argument renderer constructor.
	 */
	public void setSize(int size) {
		this.size = size;
		if(freeTypes[size]==null){
			freeTypes[size] = new FairyFreeType(Gdx.files.internal(fontName),
					size, false,defBuffWidth, defBuffHeight);
		}
		setFont();
		setScale(1);
	}

	public float getWidth(String str) {
		setFont();
		return freeType.getWidth(str);
	}
	
	/**
	 * Measuring at a new size also switches all later calls to that size.
	 */
	public float getWidth(int newFontSize, String str) {
		setSize(newFontSize);
		return freeType.getWidth(str);
	}

	public void drawBorderedString(Graphics g, String chatStr, float x, float y,
			int alignment, int back_colour, int font_colour) {
		setFont();
		freeType.drawBorderedString(g, chatStr, x, y, alignment,
				back_colour, font_colour);
	}

	public void drawShadowString(Graphics g, String chatStr, float x, float y,
			int alignment, int back_colour, int font_colour) {
		setFont();
		freeType.drawShadowString(g, chatStr, x, y, alignment, back_colour,
				font_colour);
	}
	
	public void drawString(Graphics g,String str,float x,float y,int anchor,int color, int fontSize){
		setSize(fontSize);
		freeType.drawString(g, str, x, y, anchor, color);
	}

	public void drawString(Graphics g, String str, float x, float y,
			int anchor, int color) {
		setFont();
		freeType.drawString(g, str, x, y, anchor, color);
	}

	public void drawString(Graphics g, String str, float x, float y,
			int anchor) {
		setFont();
		freeType.drawString(g, str, x, y, anchor);
	}

	public void drawBorderedStringMulti(Graphics g, String chatStr, float x, float y,
			int alignment, int back_colour, int font_colour, float width) {
		setFont();
		freeType.drawBorderedStringMulti(g, chatStr, x, y, alignment, back_colour, font_colour, width);
	}

	public void drawShadowStringMulti(Graphics g, String chatStr, float x, float y,
			int alignment, int back_colour, int font_colour, float width) {
		setFont();
		freeType.drawShadowStringMulti(g, chatStr, x, y, alignment, back_colour, font_colour, width);
	}

	public void drawStringMulti(Graphics g, String str, float x, float y,
			int anchor, int color, float lineWidth) {
		setFont();
		freeType.drawStringMulti(g, str, x, y, anchor, color, lineWidth);
	}
	
	public void drawStringMulti(Graphics g, String str, float x, float y,
			int anchor, int color, float lineWidth, int fontSize) {
		setSize(fontSize);
		freeType.drawStringMulti(g, str, x, y, anchor, color, lineWidth);
	}

	public void drawStringMulti(Graphics g, String str, float x, float y,
			int anchor, float lineWidth) {
		setFont();
		freeType.drawStringMulti(g, str, x, y, anchor, lineWidth);
	}

	/**
	 * The size parameter shadows the field here and is the wrap width in the same units as x.
	 * Offset bit 16 moves the start up by the full cap height and bit 2 by half of it. Bit 8 moves
	 * it left by the full width and bit 1 by half, and 16 takes precedence over 2, as does 8 over
	 * 1.
	 */
	public void drawStringMultiWithColor(Graphics g, String text, float x, float y,
			int offset, float size) {
		setFont();
		StringBuffer strbuf = null;
		int color = 0;
		CatBitmapFont bf = freeType.bitmapFont;
		
		float fontHeight = bf.getCapHeight() ;
		if((offset & 16)!=0){
			y -= fontHeight;
		}
		else if((offset & 2)!=0){
			y-=0.5*fontHeight;
		}
		if((offset & 8)!=0){
			x-=size;
		}
		else if((offset & 1)!=0){
			x-=0.5*size;
		}
		float ox=x;
		char[] strChrs = text.toCharArray();
		String temp = null;
		float strWidth = 0;
		char c;
		// The loop wraps by characters. With width 100, a start at 0, x at 95 and a character 8
		// wide, 95+8-0=103 exceeds 100, so x returns to the start and y drops by the font's line
		// step before the character is drawn.
		for (int i = 0; i < strChrs.length; i++) {
			// "#RRGGBB" switches the color of the following characters
			if (strChrs[i] == '#' && FairyFreeType.isColorCode(strChrs, i)) {
				strbuf = new StringBuffer();
				strbuf.append(strChrs[i + 1]).append(strChrs[i + 2])
						.append(strChrs[i + 3]).append(strChrs[i + 4])
						.append(strChrs[i + 5]).append(strChrs[i + 6]);
				// The six digits are read as hex RGB, and the loop then skips past them so they
				// are not drawn.
				color = Integer.parseInt(strbuf.toString(), 16);
				i += 6;
				g.setColor2DWithRender(color);
				freeType.setColor(color);
			} else {
				c = strChrs[i];
				temp = c + "";
				strWidth = getWidth(temp);
				
				if (x + strWidth - ox > size) {
					x =ox;
					y -= bf.data.down;
					freeType.drawString(g, temp,x,y,20);
					x+=strWidth;
				} else {
					freeType.drawString(g, temp,x,y,20);
					x+=strWidth;
				}
			}
		}
		// The inline color codes leave the graphics color changed, so it is set back to (1,1,1,1)
		// before returning.
		g.setColor(1, 1, 1, 1);
	}

	/**
	 * Scales only the renderer that was last selected.
	 */
	public void setScale(float scaleXY) {
		freeType.bitmapFont.setScale(scaleXY);
	}

}
