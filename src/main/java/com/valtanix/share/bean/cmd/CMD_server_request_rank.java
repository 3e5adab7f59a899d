/*
 * Carries a ranking reply: a status, the rank type, the requester's own rank and cafe score, and a
 * list of Cafe entries. write emits the command index as a short, then the four ints, then the
 * entry count and each Cafe in turn. read consumes the same sequence minus the leading short, so
 * the caller must already have read the index. handle hands the decoded object to the handler's
 * server_request_rank.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.Cafe;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CMD_server_request_rank extends CMD {

	public int status_code;
	public int rank_type;
	public int my_rank;
	public ArrayList<Cafe> rank_data;

	public int my_cafe_score;

	public static final int TYPE_LIKE = 0;
	public static final int TYPE_VISIT = 1;

	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.server_request_rank);
		dou.writeInt(status_code);
		dou.writeInt(rank_type);
		dou.writeInt(my_rank);
		dou.writeInt(my_cafe_score);

		// The count comes before the entries so read can loop exactly that many times.
		dou.writeInt(rank_data.size());
		for (int i = 0; i < rank_data.size(); i++) {
			rank_data.get(i).write(dou);
		}

		clear();
	}

	@Override
	public void clear() {

	}

	@Override
	public void read(DataInputStream din) throws IOException {
		status_code = din.readInt();
		rank_type = din.readInt();
		my_rank = din.readInt();
		my_cafe_score = din.readInt();

		int len = din.readInt();
		rank_data = new ArrayList<Cafe>();
		for (int i = 0; i < len; i++) {
			Cafe cafe = new Cafe();
			cafe.read(din);

			rank_data.add(cafe);
		}
	}

	public void readFromResultSet(ResultSet buf) throws SQLException {

	}

	public String toString() {
		return " status_code=" + status_code + " rank_data=" + rank_data;
	}

	public static CMD_server_request_rank create(int status_code, int rank_type, int my_rank,
			int my_cafe_score, ArrayList<Cafe> rank_data) {
		CMD_server_request_rank cmd = new CMD_server_request_rank();
		cmd.status_code = status_code;
		cmd.rank_type = rank_type;
		cmd.my_rank = my_rank;
		cmd.my_cafe_score = my_cafe_score;
		// Stores the caller's list itself, not a copy.
		cmd.rank_data = rank_data;

		return cmd;
	}

	@Override
	public void handle() {
		handler.server_request_rank(this);
	}
}
