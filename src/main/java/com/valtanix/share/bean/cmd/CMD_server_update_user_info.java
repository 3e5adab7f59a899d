/*
 * Carries a profile-update reply whose status_code doubles as a bit set: user_duplicate tests bit
 * 0 and cafe_duplicate tests bit 4. Only the command index and status_code cross the stream;
 * update_status is set by create but is never written or read.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_update_user_info extends CMD {
	public static final int STATUS_USER_DUPLICATE = 1 << 0;
	/**
	 * Example: a status_code of 17 sets both flags, 16 sets only the cafe flag, and 1 sets only
	 * the user flag.
	 */
	public static final int STATUS_CAFE_DUPLICATE = 1 << 4;

	public int status_code;
	public int update_status;

	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.server_update_user_info);
		dou.writeInt(status_code);
		clear();
	}

	@Override
	public void clear() {

	}

	@Override
	public void read(DataInputStream din) throws IOException {
		status_code = din.readInt();
	}

	public void readFromResultSet(ResultSet buf) throws SQLException {
		status_code = buf.getInt("status_code");
	}

	public String toString() {
		return " status_code=" + status_code;
	}

	public static CMD_server_update_user_info create(int status_code, int update_status) {
		CMD_server_update_user_info cmd = new CMD_server_update_user_info();
		cmd.status_code = status_code;
		cmd.update_status = update_status;

		return cmd;
	}

	/**
	 * Other bits of status_code do not affect either result.
	 */
	public boolean user_duplicate() {
		return (status_code & STATUS_USER_DUPLICATE) != 0;
	}

	public boolean cafe_duplicate() {
		return (status_code & STATUS_CAFE_DUPLICATE) != 0;
	}

	@Override
	public void handle() {
		handler.server_update_user_info(this);
	}
	

}
