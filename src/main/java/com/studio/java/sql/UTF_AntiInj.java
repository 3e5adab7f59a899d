/*
 * Reads a string from a stream and escapes it for SQL literals.
 */
package com.studio.java.sql;

import java.io.DataInputStream;
import java.io.IOException;

public class UTF_AntiInj {
	private static String[] inj_strs = { " and ", " or ", " insert ",
		" select ", " delete ", " update " };

	public static String readUTF(DataInputStream din) throws IOException {
		// Doubles each quote, so O'Neil becomes O''Neil, and drops every * and %.
		return din.readUTF().replace("'", "''").replace("*", "").replace("%", "");
	}

}
