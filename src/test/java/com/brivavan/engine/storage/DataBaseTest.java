/*
 * Saves one value of each put type with anti-crack on, then reads them back in the same order
 * through getCrackedInputStream. It also checks that the checked stream ends at the payload, that
 * the raw file begins with it, and that changing a single payload byte makes isLegal false.
 */
package com.brivavan.engine.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.brivavan.GdxTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.IOException;

public class DataBaseTest {

	/** Local storage is the working directory (the repository root) in tests. */
	private static final String DIR = "target/database-test/";

	@BeforeClass
	public static void start() {
		GdxTestSupport.init();
	}

	@After
	public void clean() {
		// Deleted after each test, so a file left behind can't make exists() true in the next one.
		Gdx.files.local(DIR).deleteDirectory();
	}

	@Test
	public void saveReadsBackAndAChangedByteIsRefused() throws IOException {
		DataBase save = new DataBasePhone(DIR, "restShop");
		save.setAntiCrack(true);
		save.putInt(3);
		save.putUTF("shop");
		save.putBool(true);
		save.putFloat(1.5f);
		save.putLong(7);
		save.putShort(-2);
		save.putByte(9);
		save.storeRec();

		// Same directory and name as save, so it reads the file storeRec just wrote.
		DataBase load = new DataBasePhone(DIR, "restShop");
		load.setAntiCrack(true);
		assertTrue(load.exists());
		assertTrue(load.isLegal());
		DataInputStream din = load.getCrackedInputStream();
		assertEquals(3, din.readInt());
		assertEquals("shop", din.readUTF());
		assertTrue(din.readBoolean());
		assertEquals(1.5f, din.readFloat(), 0);
		assertEquals(7, din.readLong());
		assertEquals(-2, din.readShort());
		assertEquals(9, din.readByte());
		// -1 means the checked stream stops after the last payload byte.
		assertEquals("the trailer is not payload", -1, din.read());
		// The raw file starts with the payload, as LocalMessage.load reads it.
		assertEquals(3, load.getDataInputStream().readInt());

		FileHandle file = Gdx.files.local(DIR + "restShop");
		byte[] bytes = file.readBytes();
		// The raw file starts with the int 3 as bytes 00 00 00 03, so bytes[3] is its low byte;
		// writing 4 turns the 3 into a 4.
		bytes[3] = 4;
		file.writeBytes(bytes, false);
		// The same load object now rejects the file, so isLegal checks the file as it is on disk.
		assertFalse(load.isLegal());
	}
}
