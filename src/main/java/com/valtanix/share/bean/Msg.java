/*
 * Groups a type, id and sum with a friend id, a user id and a text. It is loaded from a database
 * row by column name and copied to or from a stream.
 */
package com.valtanix.share.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Msg {
	
	public int type;
	public int id;
	public int sum;
	public int friend_id;
	public int user_id;
	public String content;

	/**
	 * Fields go out as five ints followed by the UTF text; read takes them back in that same
	 * order.
	 */
	public void write(DataOutputStream dou)throws IOException {
		dou.writeInt(type);
		dou.writeInt(id);
		dou.writeInt(sum);
		dou.writeInt(friend_id);
		dou.writeInt(user_id);
		dou.writeUTF(content);
	}

	public void read(DataInputStream din) throws IOException {
		type = din.readInt();
		id = din.readInt();
		sum = din.readInt();
		friend_id = din.readInt();
		user_id = din.readInt();
		content = din.readUTF();
	}

	public void readFromResultSet(ResultSet buf) throws SQLException {
		type = buf.getInt("type");
		id = buf.getInt("id");
		sum = buf.getInt("sum");
		friend_id = buf.getInt("friend_id");
		user_id = buf.getInt("user_id");
		content = buf.getString("content");
	}

	
}
