package com.brivavan.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FairyFreeType;
import com.badlogic.gdx.utils.IntIntMap;
import com.badlogic.gdx.utils.IntMap;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * A bitmap font whose glyphs FairyFreeType renders into one texture on demand. Coordinates are
 * y-up (FairyFreeType converts from the y-down screen); a draw's y is the top of the capitals.
 * Glyph metrics are kept unscaled and multiplied by data.scaleX/scaleY; setScale rescales the
 * line metrics of data as well. Text is drawn unflipped in the font colour, through the batch's
 * vertex call.
 */
public class CatBitmapFont {
	/** Characters tried, in order, for the x-height and the cap height. */
	public static final char[] xChars = { 'x', 'e', 'a', 'o', 'n', 's', 'r', 'c', 'u', 'm', 'v', 'w', 'z' };
	public static final char[] capChars = { 'M', 'N', 'B', 'D', 'C', 'E', 'F', 'K', 'A', 'G', 'H', 'I', 'J', 'L',
			'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	public BitmapFontData data;
	private TextureRegion region;
	private final Color color = new Color(1, 1, 1, 1);
	private FairyFreeType handler;
	private final TextBounds bounds = new TextBounds();
	private final float[] vertices = new float[20];

	/** integer (pixel rounding) is not used: positions are drawn as given. */
	public CatBitmapFont(BitmapFontData data, TextureRegion region, boolean integer) {
		update(data, region, integer);
	}

	/** Takes new glyphs or a new texture: recomputes every glyph's texture coordinates. */
	public void update(BitmapFontData data, TextureRegion region, boolean integer) {
		this.data = data;
		this.region = region;
		float invW = 1f / region.getTexture().getWidth(), invH = 1f / region.getTexture().getHeight();
		for (Glyph glyph : data.glyphs.values()) {
			glyph.u = region.getU() + glyph.srcX * invW;
			glyph.v = region.getV() + glyph.srcY * invH;
			glyph.u2 = glyph.u + glyph.width * invW;
			glyph.v2 = glyph.v + glyph.height * invH;
		}
	}

	/** The FreeType source that renders characters this font has not seen yet. */
	public void setFreeTypehandler(FairyFreeType handler) {
		this.handler = handler;
	}

	public void setScale(float scale) {
		float k = scale / data.scaleY;
		data.lineHeight *= k;
		data.spaceWidth *= k;
		data.xHeight *= k;
		data.capHeight *= k;
		data.ascent *= k;
		data.descent *= k;
		data.down *= k;
		data.scaleX = data.scaleY = scale;
	}

	public float getScaleX() {
		return data.scaleX;
	}

	public float getCapHeight() {
		return data.capHeight;
	}

	public TextureRegion getRegion() {
		return region;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color.set(color);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public TextBounds getBounds(CharSequence str) {
		CatBitmapFont font = cache(str);
		if (font != this)
			return font.getBounds(str);
		bounds.width = width(str, 0, str.length());
		return bounds;
	}

	/** Draws one line with its left edge at x and the top of its capitals at y. */
	public void draw(Graphics g, CharSequence str, float x, float y) {
		CatBitmapFont font = cache(str);
		if (font != this) {
			font.draw(g, str, x, y);
			return;
		}
		drawLine(g, str, 0, str.length(), x, y);
	}

	/**
	 * Draws lines of at most wrapWidth, broken at '\n' and, where a line is too long, at its last
	 * space (or between characters when it has none); each line is data.down below the last.
	 */
	public void drawWrapped(Graphics g, CharSequence str, float x, float y, float wrapWidth) {
		CatBitmapFont font = cache(str);
		if (font != this) {
			font.drawWrapped(g, str, x, y, wrapWidth);
			return;
		}
		int start = 0, n = str.length();
		while (start < n) {
			int lineEnd = start;
			while (lineEnd < n && str.charAt(lineEnd) != '\n')
				lineEnd++;
			int end = start + 1;
			while (end < lineEnd && width(str, start, end + 1) <= wrapWidth)
				end++;
			if (end < lineEnd) {
				int space = end;
				while (space > start && str.charAt(space) != ' ')
					space--;
				if (space > start)
					end = space;
			} else
				end = lineEnd;
			drawLine(g, str, start, end, x, y);
			y += data.down;
			start = end;
			if (start < n && str.charAt(start) == '\n')
				start++;
			else
				while (start < lineEnd && str.charAt(start) == ' ')
					start++;
		}
	}

	/**
	 * Lets the FreeType source render the characters of str not seen yet. That may rebuild the
	 * cache and make a new font, which is returned; the scale stays as it was.
	 */
	private CatBitmapFont cache(CharSequence str) {
		if (handler == null)
			return this;
		float scale = data.scaleX;
		CatBitmapFont font = handler.addString(str.toString());
		font.setScale(scale);
		return font;
	}

	private float width(CharSequence str, int start, int end) {
		float w = 0;
		Glyph last = null;
		for (int i = start; i < end; i++) {
			char ch = str.charAt(i);
			Glyph glyph = data.getGlyph(ch);
			if (glyph == null)
				continue;
			if (last != null)
				w += last.getKerning(ch);
			w += glyph.xadvance;
			last = glyph;
		}
		return w * data.scaleX;
	}

	private void drawLine(Graphics g, CharSequence str, int start, int end, float x, float y) {
		Texture texture = region.getTexture();
		float packed = color.toFloatBits(), sx = data.scaleX, sy = data.scaleY;
		float[] v = vertices;
		y += data.ascent;
		Glyph last = null;
		for (int i = start; i < end; i++) {
			char ch = str.charAt(i);
			Glyph glyph = data.getGlyph(ch);
			if (glyph == null)
				continue;
			if (last != null)
				x += last.getKerning(ch) * sx;
			last = glyph;
			if (glyph.width > 0 && glyph.height > 0) {
				float x1 = x + glyph.xoffset * sx, y1 = y + glyph.yoffset * sy;
				float x2 = x1 + glyph.width * sx, y2 = y1 + glyph.height * sy;
				v[0] = x1; v[1] = y1; v[2] = packed; v[3] = glyph.u; v[4] = glyph.v2;
				v[5] = x1; v[6] = y2; v[7] = packed; v[8] = glyph.u; v[9] = glyph.v;
				v[10] = x2; v[11] = y2; v[12] = packed; v[13] = glyph.u2; v[14] = glyph.v;
				v[15] = x2; v[16] = y1; v[17] = packed; v[18] = glyph.u2; v[19] = glyph.v2;
				g.draw(texture, v, 0, 20);
			}
			x += glyph.xadvance * sx;
		}
	}

	public static class Glyph {
		/** Place in the texture (pixels, y down) and size of the glyph image. */
		public int srcX, srcY, width, height;
		/** Offsets of the image from the pen position (y up) and the pen advance. */
		public int xoffset, yoffset, xadvance;
		float u, v, u2, v2;
		private IntIntMap kerning;

		public void setKerning(int ch, int value) {
			if (kerning == null)
				kerning = new IntIntMap();
			kerning.put(ch, value);
		}

		public int getKerning(char ch) {
			return kerning == null ? 0 : kerning.get(ch, 0);
		}
	}

	public static class BitmapFontData {
		public boolean flipped;
		public float lineHeight, capHeight = 1, ascent, descent, down, scaleX = 1, scaleY = 1, spaceWidth, xHeight;
		final IntMap<Glyph> glyphs = new IntMap<Glyph>();

		public void setGlyph(int ch, Glyph glyph) {
			glyphs.put(ch, glyph);
		}

		/** The glyph of ch, or null when it has none yet. */
		public Glyph getGlyph(char ch) {
			return glyphs.get(ch);
		}
	}

	public static class TextBounds {
		public float width;
	}
}
