/*
 * Carries a server-list reply whose body depends on status_code: when it is 1 only the command
 * index and status are sent, otherwise a ServerInfo follows. read mirrors write after the index
 * and fills the ServerInfo created in the constructor.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.ServerInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_request_server_list extends CMD {

	public ServerInfo info;
	public int status_code;

	public CMD_server_request_server_list() {
		info = new ServerInfo();
	}

	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.server_request_server_list);
		dou.writeInt(status_code);

		// status 1 carries no server info
		if (status_code != 1) {
			info.write(dou);

			// Runs only after info was written, and it leaves info null, so this object cannot
			// write its info a second time.
			clear();
		}
	}

	@Override
	public void clear() {
		info.clear();
		info = null;

	}

	@Override
	public void read(DataInputStream din) throws IOException {
		status_code = din.readInt();
		if (status_code != 1) {
			info.read(din);
		}
	}

	/**
	 * Fills the same ServerInfo from a database row.
	 */
	public void readFromResultSet(ResultSet buf) throws SQLException {
		info.readFromResultSet(buf);
	}

	public String toString() {
		return " status=" + status_code;
	}

	public static CMD_server_request_server_list create(int status_code) {
		CMD_server_request_server_list cmd = new CMD_server_request_server_list();
		cmd.status_code = status_code;

		return cmd;
	}

	@Override
	public void handle() {
		handler.server_request_server_list(this);
	}
}
