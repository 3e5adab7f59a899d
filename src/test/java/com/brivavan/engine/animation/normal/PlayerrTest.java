package com.brivavan.engine.animation.normal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.brivavan.GdxTestSupport;
import com.brivavan.engine.Sys;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.HexFormat;

/**
 * Sprite files as ActionGroup reads them: big-endian counts, each followed by its entries (images by
 * name, modules, frames with their parts and collision areas, actions with frame ids and times);
 * the frame heads and parts differ with the player's flags. Here one image "Example", one 32x32
 * module, frames placing it at (-16,-16).
 */
public class PlayerrTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static final String IMAGE_AND_MODULE = "0100074578616d706c65" + "0001" + "00" + "0000000000200020" + "00";
	private static final String ONE = "3f800000";
	private static final String FRAME_HEAD = "000000000000" + ONE + ONE + ONE + "00000000";
	/** One collision area (-16,-16,32,32), then one action showing frame 0 for 100 ms. */
	private static final String AREA_AND_ACTION = "01" + "0000fff0fff000200020" + "0001" + "00" + "0001" + "00000064";

	private static String spriteRoot;

	@BeforeClass
	public static void writeImage() {
		GdxTestSupport.init();
		spriteRoot = Sys.spriteRoot;
		Sys.spriteRoot = tmp.getRoot().getPath() + "/";
		Pixmap image = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
		PixmapIO.writePNG(Gdx.files.absolute(Sys.spriteRoot + "Example.png"), image);
		image.dispose();
	}

	@AfterClass
	public static void restore() {
		Sys.spriteRoot = spriteRoot;
	}

	private static void write(String name, String hex) {
		Gdx.files.absolute(Sys.spriteRoot + name + ".bin").writeBytes(HexFormat.of().parseHex(hex), false);
	}

	@Test
	public void eachConstructorReadsItsFileVariantToTheEnd() {
		write("V0", IMAGE_AND_MODULE + "0001" + "0001" + "0000fff0fff000" + AREA_AND_ACTION);
		write("V1", IMAGE_AND_MODULE + "0001" + FRAME_HEAD + "0001" + "0000fff0fff0000000000000" + ONE + ONE + ONE
				+ "00000000" + AREA_AND_ACTION);
		write("V2", IMAGE_AND_MODULE + "0001" + FRAME_HEAD + "0001" + "0000c1800000c1800000" + "000000000000000000000000"
				+ ONE + ONE + ONE + "0000000000000000" + AREA_AND_ACTION);
		Playerr[] players = { new Playerr(Sys.spriteRoot + "V0"), new Playerr(Sys.spriteRoot + "V1", true, true),
				new Playerr(Sys.spriteRoot + "V2", true, true, false, true) };
		for (Playerr p : players) {
			Frame frame = p.getFrame(0);
			assertEquals(32, frame.modules[0].width);
			assertEquals(32, frame.modules[0].textureRegion.getRegionHeight());
			assertEquals(-16, frame.locx[0], 0);
			assertEquals(-16, frame.locy[0], 0);
			CollisionArea area = frame.collides[0];
			assertArrayEquals(new float[] { -16, -16, 32, 32 }, new float[] { area.x, area.y, area.width, area.height }, 0);
			assertSame(frame, p.getAction(0).getFrameId(0));
			assertNull(p.getAction(0).getFrameId(1));
			assertEquals(100, p.getAction(0).lastTime[0]);
			p.clear();
		}
		// Read with the flags of another variant, a file is not consumed exactly.
		try {
			new Playerr(Sys.spriteRoot + "V1");
			fail();
		} catch (GdxRuntimeException expected) {
		}
	}

	@Test
	public void playActionWalksFramesByFramePerMm() {
		String frame = "0001" + "0000fff0fff000" + "00";
		// Action 0: frame 0 for 100 ms, then frame 1 for 50 ms.
		write("Walk", IMAGE_AND_MODULE + "0002" + frame + frame + "0001" + "00" + "0002" + "00000064" + "00010032");
		Playerr p = new Playerr(Sys.spriteRoot + "Walk");
		int tick = Sys.FRAME_PER_MM;
		Sys.FRAME_PER_MM = 25;
		try {
			p.setAction(0, 1);
			int[] frames = new int[7];
			for (int i = 0; i < frames.length; i++) {
				assertFalse(p.isEnd());
				p.playAction();
				frames[i] = p.currentFrameID;
			}
			assertArrayEquals(new int[] { 0, 0, 0, 0, 1, 1, 0 }, frames);
			assertTrue(p.isEnd());
			p.playAction();
			assertTrue("an ended action stays ended until setAction", p.isEnd());
		} finally {
			Sys.FRAME_PER_MM = tick;
			p.clear();
		}
	}
}
