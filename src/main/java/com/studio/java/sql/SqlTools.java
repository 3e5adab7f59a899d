package com.studio.java.sql;

import java.sql.Blob;

public class SqlTools {
	/**
	 * Always returns null whatever Blob is given.
	 */
	public static byte[] blobToBytes(Blob details) {
		byte[] image = null;
		
		return image;
	}
}
