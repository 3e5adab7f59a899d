/*
 * Carries a level value and an icon number, loaded from a database row by column name and copied
 * to or from a stream as two ints.
 */
package com.valtanix.share.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CafeLevel {
	
	public int level_value;
	public int level_icon;

	public void write(DataOutputStream dou)throws IOException {
		dou.writeInt(level_value);
		
		dou.writeInt(level_icon);
	}

	/**
	 * Reads the two ints in the same order write emits them.
	 */
	public void read(DataInputStream din) throws IOException {
		level_value = din.readInt();
		
		level_icon = din.readInt();
	}

	public void readFromResultSet(ResultSet buf) throws SQLException {
		level_value = buf.getInt("level_value");
		level_icon = buf.getInt("level_icon");
	}

	
}
