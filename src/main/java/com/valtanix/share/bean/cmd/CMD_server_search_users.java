/*
 * Carries a user-search reply: a status, then a count and that many User records. write sends the
 * array's own length rather than the len field, and clear then releases every User and nulls the
 * array, so user_data is null after a send. read rejects a negative count before it builds
 * anything.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CMD_server_search_users extends CMD {

	public int status_code;
	public int len;
	public User[] user_data;

	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.server_search_users);
		dou.writeInt(status_code);

		dou.writeInt(user_data.length);
		for (int i = 0; i < user_data.length; i++) {
			user_data[i].write(dou);
		}

		clear();
	}

	@Override
	public void clear() {
		for (int i = 0; i < user_data.length; i++) {
			user_data[i].clear();
			user_data[i] = null;
		}
		user_data = null;
	}

	@Override
	public void read(DataInputStream din) throws IOException {
		status_code = din.readInt();
		len = din.readInt();
		if (len < 0) {
			throw new IOException("invalid user count: " + len);
		}

		ArrayList<User> users = new ArrayList<User>();
		for (int i = 0; i < len; i++) {
			User user = new User();
			user.read(din);
			users.add(user);
		}
		// When len is 0 this yields an empty array, not null.
		user_data = users.toArray(new User[users.size()]);
	}

	public void readFromResultSet(ResultSet buf) throws SQLException {
		len = buf.getInt("len");
	}

	public String toString() {
		// user_data prints as an array reference, not as its elements.
		return " len=" + len + " user_data=" + user_data;
	}

	public static CMD_server_search_users create(final int len,
			final User[] user_data) {
		CMD_server_search_users cmd = new CMD_server_search_users();
		// status_code is left at 0; only len and the array are set.
		cmd.len = len;
		cmd.user_data = user_data;

		return cmd;
	}

	@Override
	public void handle() {
		handler.server_search_users(this);
	}
}
