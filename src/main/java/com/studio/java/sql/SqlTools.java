/*
 * Copies a whole Blob into a byte array and rethrows SQL failures as unchecked exceptions.
 */
package com.studio.java.sql;

import java.sql.Blob;
import java.sql.SQLException;

public class SqlTools {
	/**
	 * All bytes of the Blob.
	 */
	public static byte[] blobToBytes(Blob details) {
		byte[] image = null;
		try {
			// Blob positions start at 1, so this reads from the first byte for length() bytes.
			image = details.getBytes(1, (int) details.length());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return image;
	}
}
