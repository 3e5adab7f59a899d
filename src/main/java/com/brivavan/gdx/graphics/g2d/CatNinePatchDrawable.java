/*
 * Wraps one CatNinePatch, fixed at construction. Its draw passes the box unchanged to that patch,
 * which flips y against Global.scrHeight, so callers give y-down coordinates.
 */
package com.brivavan.gdx.graphics.g2d;

import com.brivavan.j2me.lcdui.Graphics;

/** Holds a CatNinePatch for a sprite module. */
public class CatNinePatchDrawable {
	private final CatNinePatch patch;

	public CatNinePatchDrawable(CatNinePatch patch) {
		this.patch = patch;
	}

	public CatNinePatch getPatch() {
		return patch;
	}

	public void draw(Graphics g, float x, float y, float width, float height) {
		patch.draw(g, x, y, width, height);
	}
}
