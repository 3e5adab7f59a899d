package com.brivavan.j2me.lcdui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.GdxTestSupport;
import com.brivavan.engine.Global;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class GraphicsTest {
	@BeforeClass
	public static void start() {
		GdxTestSupport.init();
	}

	/** x, y of the bottom-left and top-right corners and the colour of the last quad batched. */
	private static float[] lastQuad(Graphics g) throws Exception {
		Field vertices = SpriteBatch.class.getDeclaredField("vertices"), idx = SpriteBatch.class.getDeclaredField("idx");
		vertices.setAccessible(true);
		idx.setAccessible(true);
		float[] v = Arrays.copyOfRange((float[]) vertices.get(g), (Integer) idx.get(g) - 20, (Integer) idx.get(g));
		return new float[] { v[0], v[1], v[10], v[11], v[2] };
	}

	@Test
	public void drawsYDownFromTheTopLeftOfTheScreen() throws Exception {
		Graphics g = new Graphics();
		TextureRegion region = new TextureRegion(new Texture(new Pixmap(64, 64, Pixmap.Format.RGBA8888)), 40, 30);
		float white = Color.WHITE.toFloatBits();
		g.begin();
		// the sprite frames' call: a 40x30 box whose top-left is 20 px below the top
		g.draw(region, 10, 20, 0, 0, 40, 30, 1, 1, 0);
		assertArrayEquals(new float[] { 10, 430, 50, 460, white }, lastQuad(g), 0.001f);
		g.draw(region, 10, 20, Graphics.HCENTER | Graphics.BOTTOM);
		assertArrayEquals(new float[] { -10, 460, 30, 490, white }, lastQuad(g), 0.001f);
		// alpha 0 in an int colour means opaque; the colour is mirrored in r, g, b, a
		g.setColor(0xFFFF00);
		g.fillRect(0, 0, 800, 10);
		assertArrayEquals(new float[] { 0, 470, 800, 480, Color.YELLOW.toFloatBits() }, lastQuad(g), 0.001f);
		assertArrayEquals(new float[] { 1, 1, 0, 1 }, new float[] { g.r, g.g, g.b, g.a }, 0);
		// setColor2D colours fills only: a dialog's backdrop, then its panel in the art's colours
		g.setColor(1, 1, 1, 1);
		g.setColor2D(0, 0, 0, 0.5f);
		g.fillRect(0, 0, 800, 480);
		assertEquals(new Color(0, 0, 0, 0.5f).toFloatBits(), lastQuad(g)[4], 0);
		g.draw(region, 10, 20);
		assertEquals(white, lastQuad(g)[4], 0);
		g.end();
	}

	@Test
	public void clipsToTheYDownRectangleInDevicePixels() {
		Graphics g = new Graphics();
		Global.setDevSize(1600, 960);
		try {
			g.setClip(100, 50, 200, 100);
			assertArrayEquals(new Object[] { GL20.GL_SCISSOR_TEST }, GdxTestSupport.glCalls.get("glEnable"));
			assertArrayEquals(new Object[] { 200, 660, 400, 200 }, GdxTestSupport.glCalls.get("glScissor"));
			assertEquals(100, g.getClipHeight());
			g.setClipF(0, 0, 800, 0);
			assertArrayEquals(new Object[] { 0, 960, 1600, 0 }, GdxTestSupport.glCalls.get("glScissor"));
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			assertArrayEquals(new Object[] { GL20.GL_SCISSOR_TEST }, GdxTestSupport.glCalls.get("glDisable"));
		} finally {
			Global.setDevSize(800, 480);
		}
	}
}
