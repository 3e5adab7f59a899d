package com.brivavan.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

/** A nine-patch of one region whose borders can change; drawn in Graphics' y-down space. */
public class CatNinePatch {
	private final TextureRegion region;
	private int left, right, top, bottom;
	private NinePatch patch;

	public CatNinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		this.region = region;
		resetPatch(left, right, top, bottom);
	}

	/** Rebuilds the patch only when a border changed. */
	public void resetPatch(int left, int right, int top, int bottom) {
		if (patch != null && left == this.left && right == this.right && top == this.top && bottom == this.bottom)
			return;
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		patch = new NinePatch(region, left, right, top, bottom);
	}

	/** Fills the y-down box x, y, w, h, tinted by the Graphics colour. */
	public void draw(Graphics g, float x, float y, float w, float h) {
		patch.draw(g, x, Global.scrHeight - y - h, w, h);
	}
}
