/*
 * Holds a server's name, status, three version numbers and two links. They are loaded from a
 * database row by column name and copied to or from a stream in one fixed order.
 */
package com.valtanix.share.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ServerInfo {
	
	public String server_name;
	public int server_status;
	public int latest_version;
	public int warn_version;
	public int stop_version;
	public String upgrade_url;
	public String google_play_url;
	
	/**
	 * Layout is the name, the status, the latest, warn and stop versions, then the two links; read
	 * consumes them in that order.
	 */
	public void write(DataOutputStream dou) throws IOException {
		dou.writeUTF(server_name);
		dou.writeInt(server_status);
		dou.writeInt(latest_version);
		dou.writeInt(warn_version);
		dou.writeInt(stop_version);
		dou.writeUTF(upgrade_url);
		dou.writeUTF(google_play_url);
	}

	public void read(DataInputStream din) throws IOException {
		server_name = din.readUTF();
		server_status = din.readInt();
		latest_version = din.readInt();
		warn_version = din.readInt();
		stop_version = din.readInt();
		upgrade_url = din.readUTF();
		google_play_url = din.readUTF();
	}
	
	
	/**
	 * Column names match the field names one for one.
	 */
	public void readFromResultSet(ResultSet re) throws SQLException {
		server_name = re.getString("server_name");
		server_status = re.getInt("server_status");
		latest_version = re.getInt("latest_version");
		warn_version = re.getInt("warn_version");
		stop_version = re.getInt("stop_version");
		upgrade_url = re.getString("upgrade_url");
		google_play_url = re.getString("google_play_url");
	}

	public void clear() {
	}
}
