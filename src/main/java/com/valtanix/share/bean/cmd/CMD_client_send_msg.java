/*
 * Sends a chat message from one user to a friend and, on the server, enforces a per-user quota. On
 * the wire come user_id, friend_id and time, then the MsgContent body. handle reads the sender's
 * row and resets the counter msg to 0 and msg_limit to 999 once more than 22 hours have passed
 * since msg_update_time. Otherwise it allows sending only while msg is below msg_limit. A
 * permitted message is inserted as an unread row with the body as a blob, msg is incremented, and
 * a CMD_server_send_msg reply follows. handleFromServer inserts the same row without any quota
 * check and returns its connection to the pool itself.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.MsgContent;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.serial.SerialBlob;

/**	上传好友消息
 *  每个用户维护 <msg_update_time, 当日发送消息数量 msg, 消息条数限制 msg_limit>：
 * 	    1.如果当前时间已经超出 msg_update_time 后22个小时，则更新 msg_update_time 为当前时间，msg 置0，msg_limit 置999；
 *		2.否则只有在 msg 小于 msg_limit 时才允许发送；
 *		3.发送成功时把 msg 与 msg_limit 返回给客户端。
 *      
 * 返回指令：CMD_server_send_msg */
@SuppressWarnings("serial")
public class CMD_client_send_msg extends CMD {
	/**
	 * Values for the message row's state column: new rows get MSG_UNREAD, and
	 * CMD_client_unread_msg writes MSG_UNREAD back.
	 */
	public static final int MSG_UNREAD=0;
	public static final int MSG_READ=1;
	public static final int MSG_MARK=2;
	
	public int user_id;
	public int friend_id;
	/**
	 * time crosses the wire and is read from result sets, but both inserts store
	 * System.currentTimeMillis() instead.
	 */
	public long time;
	public MsgContent msg;
	
	//上传相关协议
	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.client_send_msg);
		
		dou.writeInt(user_id);
		dou.writeInt(friend_id);
		dou.writeLong(time);
		// msg must be set before write, since its bytes follow the fixed-size ints and long.
		msg.write(dou);
	}
	
	//下载相关协议
	@Override
	public void read(DataInputStream din) throws IOException {
		user_id=din.readInt();
		friend_id=din.readInt();
		time=din.readLong();
		msg=new MsgContent();
		msg.read(din);
	}
	
	/**
	 * Only the ids and time are filled; msg keeps whatever it held.
	 */
	public void readFromResultSet(ResultSet buf) throws SQLException {
		user_id=buf.getInt("user_id");
		friend_id=buf.getInt("friend_id");
		time=buf.getLong("time");
	}
	
	@Override
	public String toString() {
		return " user_id="+user_id+" friend_id="+friend_id;
	}
	
	public static CMD_client_send_msg create(int user_id, int friend_id, long time, MsgContent msg) {
		CMD_client_send_msg cmd=new CMD_client_send_msg();
		cmd.user_id=user_id;
		cmd.friend_id=friend_id;
		cmd.time=time;
		cmd.msg=msg;
		return cmd;
	}

	@Override
	public Connection handle(DataOutputStream dou) {
		Connection connect=null;
		Statement statement=null;
		ResultSet re=null;
		try {			
			connect=servlet.pool.getConnection();
			statement=connect.createStatement();
			
//			首先判定当前这个用户能否发送消息
			String sql="select * from "+MGC_Global_Servlet.user+" where user_id='"+user_id+"'";
			re=servlet.executeQuery(sql, statement);
			boolean couldSend=false;
			int msgTime=0;
			int msg_limit=999;
			// With no row for user_id, couldSend stays false and the reply is status 3.
			if(re.next()){
//				得到用户对应的最后更新消息时间
				long time=re.getLong("msg_update_time");
				msgTime=re.getInt("msg");
				msg_limit=re.getInt("msg_limit");
				// 22*3600*1000 is 79,200,000 ms and fits in an int; with msg_update_time 23 hours
				// ago the quota is reset, with 21 hours ago it is not.
				if(System.currentTimeMillis()-time>22*3600*1000){
//					如果当前时间已经超出最后更新时间22个小时，则更新时间并重置消息计数和限制
					sql="update "+MGC_Global_Servlet.user+" set msg_update_time='"+System.currentTimeMillis()+"'" +
							" , msg='0' , msg_limit='999' where user_id='"+user_id+"'";
					int code=servlet.executeUpdate(sql, statement);
					// The reset counts only if the update touched a row; otherwise couldSend stays
					// false and status 3 is sent.
					if (code!=0) {
						msgTime=0;
						msg_limit=999;
						couldSend=true;
					}
				}else{
//					如果当前发送的消息数量小于限定数量，则可以插入消息，否则不允许发送
					if(msgTime<msg_limit){
						couldSend=true;
					}
				}
			}
			
			if (couldSend) {
//				执行插入动作
				sql="insert "+MGC_Global_Servlet.msg+" " +
						"values ('"+CMD_client_send_msg.MSG_UNREAD+"','"+user_id+"','"+friend_id+"','"+System.currentTimeMillis()+"',?,'0')";
				PreparedStatement pStatement=connect.prepareStatement(sql);
				SerialBlob blob=new SerialBlob(msg.getBytes());
				pStatement.setBlob(1, blob);
				try {
					pStatement.execute();
					// The counter is raised only after the insert succeeds, so a failed insert
					// uses no quota; an exception from this update still leads to the status 1
					// reply.
					try (PreparedStatement count=connect.prepareStatement("update "+MGC_Global_Servlet.user+" set msg=msg+1 where user_id=?")) {
						count.setInt(1, user_id);
						count.executeUpdate();
					}
					msgTime++;
					// The reply carries the new count and the limit, e.g. 5 of 999 after the fifth
					// message.
					CMD_server_send_msg.create(0,msgTime,msg_limit).write(dou);
				} catch (Exception e) {
					CMD_server_send_msg.create(1,0,0).write(dou);
				}finally{
					pStatement.close();
				}
				
			}else{
				
//				执行发送失败动作
				CMD_server_send_msg.create(3,0,0).write(dou);
				
			}
		} catch (Exception e) {
			// Failures outside the insert block are only printed, and no reply is written.
			e.printStackTrace();
		}finally{
			
//			关闭语句和结果集
			if(statement!=null)try {
				statement.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			closeResultSet(re);
			
		}
		clear();
		return connect;
	}
	
	@Override
	public void clear() {
		// msg.clear() runs before msg is nulled, so calling clear twice, or after msg was never
		// set, throws a NullPointerException.
		msg.clear();
		msg=null;
	}

	public boolean handleFromServer(){
		// result becomes true only if execute returns without throwing.
		boolean result=false;
		Connection connect=null;
		try {
			//		把消息插入消息表
			connect=servlet.pool.getConnection();						
			
			String sql="insert "+MGC_Global_Servlet.msg+" values ('"+CMD_client_send_msg.MSG_UNREAD+"'," +
					"'"+user_id+"','"+friend_id+"','"+System.currentTimeMillis()+"',?,'0')";
			PreparedStatement pStatement=connect.prepareStatement(sql);
			SerialBlob blob=new SerialBlob(msg.getBytes());
			pStatement.setBlob(1, blob);
			try {
				pStatement.execute();
				
				//				执行到了这里说明执行成功
				result=true;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				pStatement.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// connect is null when getConnection itself threw, and then nothing is returned to the
			// pool.
			if (connect!=null) {
				servlet.pool.returnConnection(connect);
			}
		}
		clear();
		
		return result;
	}

}
