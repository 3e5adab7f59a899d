package com.brivavan.engine.util;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Text drawn from a sprite: frame i is the glyph of chars[i], painted with its origin at the
 * top-left of a w x h cell; cells follow each other every w pixels. Characters not in the table
 * are skipped.
 */
public class AniFont {
	private final Playerr player;
	private final char[] chars;
	private final int w, h;

	public AniFont(Playerr player, char[] chars, int w, int h) {
		this.player = player;
		this.chars = chars;
		this.w = w;
		this.h = h;
	}

	/** anchor (Graphics HCENTER/RIGHT, VCENTER/BOTTOM) places the whole string's box at (x, y). */
	public void drawString(Graphics g, String s, float x, float y, int anchor) {
		int count = 0;
		for (int i = 0; i < s.length(); i++)
			if (indexOf(s.charAt(i)) >= 0)
				count++;
		if ((anchor & Graphics.HCENTER) != 0)
			x -= count * w / 2f;
		else if ((anchor & Graphics.RIGHT) != 0)
			x -= count * w;
		if ((anchor & Graphics.VCENTER) != 0)
			y -= h / 2f;
		else if ((anchor & Graphics.BOTTOM) != 0)
			y -= h;
		for (int i = 0; i < s.length(); i++) {
			int frame = indexOf(s.charAt(i));
			if (frame >= 0) {
				player.getFrame(frame).paintFrame(g, x, y);
				x += w;
			}
		}
	}

	private int indexOf(char c) {
		for (int i = 0; i < chars.length; i++)
			if (chars[i] == c)
				return i;
		return -1;
	}
}
