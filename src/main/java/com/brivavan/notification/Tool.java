/*
 * Static helpers for the Android side: decoding bitmaps from class-path assets or files, reading
 * and copying asset streams, downloading a URL to a file, random numbers, vibration and
 * classifying the SIM by subscriber ID prefix. Bitmap decoding shares one options object set up in
 * the static block.
 */
package com.brivavan.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class Tool {
	public static Random random;
	private static BitmapFactory.Options sBitmapOptions = null;
	public final static int CM = 1;
	public final static int CU = 2;
	public final static int CT = 3;
	public final static int UNKNOWN = 0;
	public final static int CHINA_UNKNOWN = 0x04;
	public final static int US_UNKNOWN = 0x05;
	private static final String suffix = "/assets";

	/**
	 * 从assets获取bitmap
	 */
	public static Bitmap createImageFromAssets(String path) {
		Bitmap bitmap = null;
		try {
			InputStream in;
			// Callers pass a leading slash: /img/a.png becomes /assets/img/a.png, while img/a.png
			// would become /assetsimg/a.png.
			if (!path.startsWith(suffix)) {
				path = suffix + path;
			}
			in = Tool.class.getResourceAsStream(path);
			// Any failure is printed and null is returned.
			bitmap = BitmapFactory.decodeStream(in, null, sBitmapOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 从文件获取bitmap
	 */
	public static Bitmap createImage(File file) {
		Bitmap bitmap = null;
		try {
			FileInputStream in = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(in, null, sBitmapOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 创建新的bitmap
	 */
	public static Bitmap createImage(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * The pattern waits 10 ms, vibrates for time ms, and repeat index -1 makes it play once; the
	 * method returns true in every case that does not throw.
	 */
	public static boolean vibrate(Activity activity, int time) {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = { 10, time };
		vibrator.vibrate(pattern, -1);
		return true;
	}

	static {
		sBitmapOptions = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and has no alpha, so decoded bitmaps are opaque.
		sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		random = new Random();
	}

	public static DataInputStream getDataInputStream(Activity activity, String path) {
		// AssetManager paths are relative, so one leading slash is removed; returns null if the
		// asset cannot be opened.
		if (path.startsWith("/"))
			path = path.substring(1);
		DataInputStream din = null;
		try {
			din = new DataInputStream(activity.getAssets().open(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return din;
	}

	/**
	 * Copies in 4096-byte chunks until read returns -1, then closes both streams; returns false on
	 * any exception.
	 */
	public static boolean copyFile(DataInputStream fis, File toFile) {
		boolean b = false;
		try {
			toFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(toFile);
			byte buf[] = new byte[4096];
			while (true) {
				int bytesRead = fis.read(buf);
				if (bytesRead == -1)
					break;
				fos.write(buf, 0, bytesRead);
			}
			fos.flush();
			fos.close();
			fis.close();
			b = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return b;
	}

	public static boolean copyFile(String from, String to) {
		boolean b = false;
		try {
			File fromFile = new File(from);
			File toFile = new File(to);
			// Equal paths are skipped and return false, so copying onto the same path does not
			// truncate the source.
			if (!fromFile.equals(toFile)) {
				toFile.createNewFile();
				FileInputStream fis = new FileInputStream(fromFile);
				FileOutputStream fos = new FileOutputStream(toFile);
				byte buf[] = new byte[4096];
				while (true) {
					int bytesRead = fis.read(buf);
					if (bytesRead == -1)
						break;
					fos.write(buf, 0, bytesRead);
				}
				fos.flush();
				fos.close();
				fis.close();
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return b;
	}

	public static void downloadFile(String url, String dstPath) throws IOException {

		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		// Data goes to dstPath_temp and is renamed only after the whole stream is read, so dstPath
		// does not hold a partial download; exceptions propagate to the caller.
		OutputStream os = new FileOutputStream(dstPath + "_temp");
		byte[] buf = new byte[1024];
		for (;;) {
			int numread = is.read(buf);

			if (numread == -1) {
				break;
			}
			os.write(buf, 0, numread);
		}
		is.close();
		os.close();

		File file = new File(dstPath + "_temp");
		file.renameTo(new File(dstPath));
	}

	public static int getRandom(int max) {
		// >>> 1 clears the sign bit, giving 0 to 2,147,483,647, so the result is 0 to max - 1:
		// nextInt -1 becomes 2147483647, and % 10 gives 7. A max of 0 throws ArithmeticException.
		return ((random.nextInt()) >>> 1) % max;
	}

	public static int getRandomIn(int min, int max) {
		// Both ends are inclusive: min 3 and max 5 give a remainder of 0 to 2, plus 3, so 3 to 5.
		return getRandom() % (max - min + 1) + min;
	}

	public static int getRandom() {
		return ((random.nextInt()) >>> 1);
	}

	public static int getSP(Activity ac) {
		TelephonyManager telManager = (TelephonyManager) ac.getSystemService(Context.TELEPHONY_SERVICE);
		// A null subscriber ID or any other prefix yields UNKNOWN.
		String imsi = telManager.getSubscriberId();
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				return CM;
			} else if (imsi.startsWith("46001")) {
				return CU;
			} else if (imsi.startsWith("46003")) {
				return CT;
			}
		}
		return UNKNOWN;
	}

	public static boolean getSPInChina(Activity ac) {
		TelephonyManager telManager = (TelephonyManager) ac.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		// True for exactly the prefixes getSP maps to CM, CU or CT.
		return imsi != null && (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46001")
				|| imsi.startsWith("46003"));
	}
}
