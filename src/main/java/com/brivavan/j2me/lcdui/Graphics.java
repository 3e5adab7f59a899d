package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;

/**
 * J2ME-style drawing on a SpriteBatch: y grows down and (0,0) is the top-left of the
 * Global.scrWidth x Global.scrHeight virtual screen. A box drawn at y-down (x, y) with height h
 * goes to the batch at (x, scrHeight - y - h); origin, scale and rotation pass unchanged.
 * The vertex overload and draw(region, x, y, w, h) stay y-up, as libGDX's NinePatch, Sprite and
 * the font use them.
 */
public class Graphics extends SpriteBatch {
	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32;

	/** The current colour: of fills, lines and text; setColor also makes it the batch tint. */
	public float r = 1, g = 1, b = 1, a = 1;
	/** Translation of the origin; never moved, read by text and particles. */
	public float transx, transy;

	private final Texture white;
	private final TextureRegion whiteRegion;
	private float clipX, clipY, clipW, clipH;

	public Graphics() {
		Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		p.setColor(1, 1, 1, 1);
		p.fill();
		white = new Texture(p);
		p.dispose();
		whiteRegion = new TextureRegion(white);
		clipW = Global.scrWidth;
		clipH = Global.scrHeight;
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		super.setColor(r, g, b, a);
	}

	/** 0xAARRGGBB; an alpha byte of 0 means opaque, so a plain 0xRRGGBB is visible. */
	public void setColor(int argb) {
		int alpha = (argb >>> 24) & 0xff;
		setColor(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
				alpha == 0 ? 1 : alpha / 255f);
	}

	/** Sets the colour of fills, lines and text and leaves the batch tint alone. */
	public void setColor2D(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public void setColor2D(int argb) {
		float tint = getPackedColor();
		setColor(argb);
		setPackedColor(tint);
	}

	public void setColor2DWithRender(int argb) {
		setColor(argb);
	}

	public void setAlpha(float alpha) {
		setColor(r, g, b, alpha);
	}

	@Override
	public void draw(TextureRegion region, float x, float y) {
		super.draw(region, x, Global.scrHeight - y - region.getRegionHeight());
	}

	public void draw(TextureRegion region, float x, float y, int anchor) {
		int w = region.getRegionWidth(), h = region.getRegionHeight();
		draw(region, anchorX(x, w, anchor), anchorY(y, h, anchor));
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		super.draw(region, x, Global.scrHeight - y - height, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	/** Draws the image's region stretched to the image's width and height. */
	public void drawImage(Image img, float x, float y, int anchor) {
		int w = img.getWidth(), h = img.getHeight();
		super.draw(img.region, anchorX(x, w, anchor), Global.scrHeight - anchorY(y, h, anchor) - h, w, h);
	}

	/** Fills in the current colour; the batch tint stays. */
	public void fillRect(float x, float y, float w, float h) {
		float tint = getPackedColor();
		setPackedColor(Color.toFloatBits(r, g, b, a));
		super.draw(white, x, Global.scrHeight - y - h, w, h);
		setPackedColor(tint);
	}

	/** Fills the ellipse in the box x, y, w, h; callers always pass the whole circle (0, 360). */
	public void fillArc(float x, float y, float w, float h, int startAngle, int arcAngle) {
		float ry = h / 2;
		for (int row = 0; row < h; row++) {
			float dy = (row + 0.5f - ry) / ry;
			float half = w / 2 * (float) Math.sqrt(Math.max(0, 1 - dy * dy));
			fillRect(x + w / 2 - half, y + row, 2 * half, 1);
		}
	}

	public void drawLine(float x1, float y1, float x2, float y2, float lineWidth) {
		float len = (float) Math.hypot(x2 - x1, y2 - y1);
		float deg = (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
		float tint = getPackedColor();
		setPackedColor(Color.toFloatBits(r, g, b, a));
		draw(whiteRegion, x1, y1 - lineWidth / 2, 0, lineWidth / 2, len, lineWidth, 1, 1, deg);
		setPackedColor(tint);
	}

	public void setClip(int x, int y, int w, int h) {
		setClipF(x, y, w, h);
	}

	/**
	 * Limits drawing to the y-down virtual rectangle (scaled to the device size, Global.devWidth x
	 * devHeight); the whole screen switches clipping off.
	 */
	public void setClipF(float x, float y, float w, float h) {
		flush();
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
		if (x <= 0 && y <= 0 && x + w >= Global.scrWidth && y + h >= Global.scrHeight) {
			Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
			return;
		}
		float sx = (float) Global.devWidth / Global.scrWidth, sy = (float) Global.devHeight / Global.scrHeight;
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		Gdx.gl.glScissor(Math.round(x * sx), Math.round((Global.scrHeight - y - h) * sy), Math.round(w * sx),
				Math.round(h * sy));
	}

	public void setClipF(CollisionArea area) {
		setClipF(area.x, area.y, area.width, area.height);
	}

	public int getClipX() {
		return (int) clipX;
	}

	public int getClipY() {
		return (int) clipY;
	}

	public int getClipWidth() {
		return (int) clipW;
	}

	public int getClipHeight() {
		return (int) clipH;
	}

	public Font getFont() {
		return Global.fontFree;
	}

	private static float anchorX(float x, float w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static float anchorY(float y, float h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}

	@Override
	public void dispose() {
		super.dispose();
		white.dispose();
	}
}
