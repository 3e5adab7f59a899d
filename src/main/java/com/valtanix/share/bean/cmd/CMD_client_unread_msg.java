/*
 * Sets a stored message back to unread. The client sends a message id, and handle sets that row's
 * state to CMD_client_send_msg.MSG_UNREAD. It replies CMD_server_unread_msg status 0 when the
 * update reports a changed row and 1 when it reports none. On an exception nothing is written
 * back, and the pooled connection is returned to the caller either way.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**	 把好友消息标记为未读
 * client协议如下：
 * int msg_id;				//消息id
 *
 * 返回指令：CMD_server_unread_msg */
@SuppressWarnings("serial")
public class CMD_client_unread_msg extends CMD {
	public int msg_id;

	//上传相关协议
	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.client_unread_msg);
		dou.writeInt(msg_id);
	}
	
	//下载相关协议
	@Override
	public void read(DataInputStream din) throws IOException {
		msg_id=din.readInt();
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException {
		msg_id=buf.getInt("msg_id");
	}
	
	@Override
	public String toString() {
		return " msg_id="+msg_id;
	}
	
	public static CMD_client_unread_msg create(int msg_id) {
		CMD_client_unread_msg cmd=new CMD_client_unread_msg();
		cmd.msg_id=msg_id;
		return cmd;
	}
	
	@Override
	public Connection handle(DataOutputStream dou) {
		Connection connect=null;
		Statement statement=null;
		try {
			connect=servlet.pool.getConnection();
			statement=connect.createStatement();
			
//			执行更新动作
			String sql="update "+MGC_Global_Servlet.msg+" set state='"+CMD_client_send_msg.MSG_UNREAD+"' where msg_id='"+msg_id+"'";
			int re=servlet.executeUpdate(sql, statement);
			
			// An id with no matching row gives a count of 0 and therefore status 1.
			if (re!=0) {
				
//				执行成功
				CMD_server_unread_msg.create(0).write(dou);
				
			}else{
				
//				执行失败
				CMD_server_unread_msg.create(1).write(dou);
				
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
		return connect;
	}
	
	/**
	 * Nothing is reset because msg_id is a primitive that holds no reference.
	 */
	@Override
	public void clear() {

	}

}
