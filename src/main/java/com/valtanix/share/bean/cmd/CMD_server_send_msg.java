/*
 * Carries a message-send reply of three ints, status, msgTime and msg_limit, written after the
 * command index short and read back in the same order.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_send_msg extends CMD {

	public int status_code;
	public int msgTime;
	public int msg_limit;
	
	public static final int REACH_LIMIT = 3;

	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.server_send_msg);
		dou.writeInt(status_code);
		dou.writeInt(msgTime);
		dou.writeInt(msg_limit);
		clear();
	}

	@Override
	public void clear() {

	}

	@Override
	public void read(DataInputStream din) throws IOException {
		status_code = din.readInt();
		msgTime = din.readInt();
		msg_limit = din.readInt();
	}

	/**
	 * Reads nothing, so all three fields keep their current values.
	 */
	public void readFromResultSet(ResultSet buf) throws SQLException {

	}

	public String toString() {
		// Only the status appears here; msgTime and msg_limit are left out.
		return " status_code=" + status_code;
	}

	/**
	 * The status parameter goes into status_code; the other two map to fields of the same name.
	 */
	public static CMD_server_send_msg create(int status, int msgTime, int msg_limit) {
		CMD_server_send_msg cmd = new CMD_server_send_msg();
		cmd.status_code = status;
		cmd.msgTime = msgTime;
		cmd.msg_limit = msg_limit;

		return cmd;
	}

	@Override
	public void handle() {
		handler.server_send_msg(this);
	}
	

}
