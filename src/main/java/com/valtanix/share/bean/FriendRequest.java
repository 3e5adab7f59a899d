/*
 * Describes a friend request from one user id to another, with a timestamp and a status code taken
 * from the four constants. It is read from a database row or a stream and written to a stream.
 */
package com.valtanix.share.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;

public class FriendRequest {
	public static final int DEFAULT_REQUEST = 0;
	public static final int REFUSE_REQUEST = 1;
	public static final int ACCEPT_REQUEST = 2;
	public static final int DELETE_REQUEST =3;

	public int id0;
	public int id1;

	/**
	 * "Empty" remains only when neither read method has run.
	 */
	public String id0_name = "Empty";

	public long time;
	public int type;

	/**
	 * Stream layout is two ints, the name, a long time and an int type; read consumes them in the
	 * same order.
	 */
	public void write(DataOutputStream dou) throws IOException {
		dou.writeInt(id0);
		dou.writeInt(id1);
		dou.writeUTF(id0_name);
		dou.writeLong(time);
		dou.writeInt(type);
	}

	public void read(DataInputStream din) throws IOException {
		id0 = din.readInt();
		id1 = din.readInt();
		id0_name = din.readUTF();
		time = din.readLong();
		type = din.readInt();
	}

	public void readFromResultSet(ResultSet buf) throws Exception {
		id0 = buf.getInt("id0");
		id1 = buf.getInt("id1");
		id0_name = buf.getString("id0_name");
		time = buf.getLong("time");
		type = buf.getInt("type");
	}

	public void clear() {
	}

}
