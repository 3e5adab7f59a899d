package com.brivavan.engine.util;

import com.brivavan.android.resource.CatFileReader;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Engine helpers for desktop and Android: game-file streams, random numbers (same rules as
 * com.brivavan.notification.Tool) and plane geometry.
 */
public class Tool {
	public static Random random = new Random();

	/** 0 to max-1; max 0 throws ArithmeticException. */
	public static int getRandom(int max) {
		return (random.nextInt() >>> 1) % max;
	}

	/** Inclusive: min 3, max 5 gives 3, 4 or 5. */
	public static int getRandomIn(int min, int max) {
		return (random.nextInt() >>> 1) % (max - min + 1) + min;
	}

	/** 0 (inclusive) to 1 (exclusive). */
	public static float getRandomFloat() {
		return random.nextFloat();
	}

	public static boolean getRandomBoolean() {
		return random.nextBoolean();
	}

	public static DataInputStream getDataInputStream(String path) throws IOException {
		return new DataInputStream(CatFileReader.read(path).read());
	}

	/** Returns null when the image cannot be loaded. */
	public static Image getImage(String path) {
		try {
			return Image.createImage(path);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static float getDistance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	public static float getDistanceF(float x1, float y1, float x2, float y2) {
		return getDistance(x1, y1, x2, y2);
	}

	public static int getDistanceI(float x1, float y1, float x2, float y2) {
		return (int) getDistance(x1, y1, x2, y2);
	}

	/** Integer square root, rounded down. */
	public static int sqrt(int n) {
		return (int) Math.sqrt(n);
	}

	/** Whether (px, py) lies in the rectangle x, y, w, h (left/top edges inside, right/bottom outside). */
	public static boolean inside(float px, float py, float x, float y, float w, float h) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	public static boolean intersects(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** Splits at each literal occurrence of sep; empty pieces between separators are kept. */
	public static String[] split(String src, String sep) {
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0, i;
		while ((i = src.indexOf(sep, start)) >= 0) {
			parts.add(src.substring(start, i));
			start = i + sep.length();
		}
		parts.add(src.substring(start));
		return parts.toArray(new String[parts.size()]);
	}
}
