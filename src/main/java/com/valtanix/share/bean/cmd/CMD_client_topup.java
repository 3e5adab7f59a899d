/*
 * Records a top-up on the server. The client sends a user id, an order id, an item name and an
 * amount. handle inserts these with the server's current time into the topup table and replies
 * CMD_server_topup status 0 when a row was written and 1 otherwise. The two strings are bound as
 * parameters, while the id and the amount are placed into the SQL text.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** 充值记录 */
@SuppressWarnings("serial")
public class CMD_client_topup extends CMD {
	public int user_id;
	public String order_id;
	public String item_name;
	/**
	 * The amount is a float and is spliced into the SQL through its string form, e.g. 9.99f
	 * becomes '9.99'.
	 */
	public float value;
	
	//上传相关协议
	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.client_topup);
		dou.writeInt(user_id);
		dou.writeUTF(order_id);
		dou.writeUTF(item_name);
		dou.writeFloat(value);
	}
	
	//下载相关协议
	@Override
	public void read(DataInputStream din) throws IOException {
		user_id=din.readInt();
		order_id=din.readUTF();
		item_name=din.readUTF();
		value=din.readFloat();
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException {
		user_id=buf.getInt("user_id");
		order_id=buf.getString("order_id");
		item_name=buf.getString("item_name");
		value=buf.getFloat("value");
	}
	
	@Override
	public String toString() {
		return " user_id="+user_id+" order_id="+order_id+" item_name="+item_name+" value="+value;
	}
	
	public static CMD_client_topup create(int user_id, String order_id, String item_name, float value) {
		CMD_client_topup cmd=new CMD_client_topup();
		cmd.user_id=user_id;
		cmd.order_id=order_id;
		cmd.item_name=item_name;
		cmd.value=value;
		return cmd;
	}
	
	@Override
	public Connection handle(DataOutputStream dou) {
		Connection connect=null;
		Statement statement=null;
		try {			
			connect=servlet.pool.getConnection();
			statement=connect.createStatement();

			//			插入数据
			String sql="insert "+MGC_Global_Servlet.topup+" " +
					"values ('"+user_id+"',?,?,'"+value+"','"+System.currentTimeMillis()+"')";
			int re;
			PreparedStatement pStatement=connect.prepareStatement(sql);
			try {
				pStatement.setString(1, order_id);
				pStatement.setString(2, item_name);
				re=pStatement.executeUpdate();
			}finally{
				pStatement.close();
			}
			// executeUpdate returns the affected row count, so 1 for a single inserted row leads
			// to status 0.
			if (re!=0) {
				CMD_server_topup.create(0).write(dou);
			}else{
				CMD_server_topup.create(1).write(dou);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(statement!=null)try {
				statement.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		clear();
		// The connection goes back to the caller, not to the pool.
		return connect;
	}
	
	@Override
	public void clear() {
		// Only the reference fields are nulled; user_id and value keep their values.
		order_id=null;
		item_name=null;
	}

}
