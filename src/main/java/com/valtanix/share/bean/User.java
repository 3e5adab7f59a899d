/*
 * Carries a user's identity, contact strings, sex and icon, loaded from a database row or a stream
 * and written to a stream. hot_point is neither loaded nor written by these methods.
 */
package com.valtanix.share.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class User {
	
	/**
	 * Byte values stored in user_sex.
	 */
	public static final byte MALE=0;
	public static final byte FEMALE=1;
	
	public int user_id;
	public String user_name;
	public String user_nick;
	public String user_email;
	
	public byte user_sex;
	public int user_icon;
	public boolean is_guest;
	
	public int hot_point;
	

	/**
	 * is_guest goes first, ahead of user_id, and read expects the same order.
	 */
	public void write(DataOutputStream dou)throws IOException {
		dou.writeBoolean(is_guest);
		dou.writeInt(user_id);
		dou.writeUTF(user_name);
		dou.writeUTF(user_nick);
		dou.writeUTF(user_email);
		dou.writeByte(user_sex);
		dou.writeInt(user_icon);
	}

	public void read(DataInputStream din) throws IOException {
		is_guest = din.readBoolean();
		user_id = din.readInt();
		user_name=din.readUTF();
		user_nick=din.readUTF();
		user_email=din.readUTF();
		user_sex=din.readByte();
		user_icon=din.readInt();
	}
	
	
	public void readFromResultSet(ResultSet re) throws SQLException {
		// A stored 0 makes is_guest true, and any other value makes it false.
		is_guest = re.getByte("is_guest") == 0;
		user_id = re.getInt("user_id");
		user_name=re.getString("user_name");
		user_nick=re.getString("user_nick");
		user_email=re.getString("user_email");
		user_sex=re.getByte("user_sex");
		user_icon=re.getInt("user_icon");
	}

	public void clear() {
	}
}
