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

/** 回应好友
 * 
 * 客户端回应好友指令：
 *      根据 action 对好友请求进行接受、拒绝或删除操作；
 *      接受：向好友表中双向插入好友关系，并把本次响应记录到好友请求表；
 *      拒绝：删除之前的请求记录，并插入一条拒绝记录；
 *      删除：删除之前的请求记录。 */
@SuppressWarnings("serial")
public class CMD_client_response_friend extends CMD{
	public static final int DEFAULT_REQUEST=0;
	public static final int REFUSE_REQUEST=1;
	public static final int ACCEPT_REQUEST=2;
	public static final int DELETE_REQUEST=3;
	public static final int STATUS_ALREADY_IS_FRIENDS=3;
	
	public int user_id;
	public int friend_id;
	public String user_name;
	public int action;

	//上传相关协议
	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.client_response_friend);
		dou.writeInt(user_id);
		dou.writeInt(friend_id);
		dou.writeUTF(user_name);
		dou.writeInt(action);
	}

	//下载相关协议
	@Override
	public void read(DataInputStream din) throws IOException {
		user_id=din.readInt();
		friend_id=din.readInt();
		user_name=din.readUTF();
		action=din.readInt();
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException {
		
	}

	@Override
	public String toString() {
		return " user_id="+user_id+" friend_id="+friend_id;
	}

	public static CMD_client_response_friend create(int user_id, int friend_id, String user_name, int action) {
		CMD_client_response_friend cmd=new CMD_client_response_friend();
		cmd.user_id=user_id;
		cmd.friend_id=friend_id;
		cmd.user_name=user_name;
		cmd.action=action;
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
			
			String sql="select * from "+MGC_Global_Servlet.friends+" where " +
					"(id0='"+user_id+"' and id1='"+friend_id+"') or (id1='"+user_id+"' and id0='"+friend_id+"')";
			re=servlet.executeQuery(sql, statement);
			
			if(re.next()&&action!=DELETE_REQUEST){
//				如果已经存在了好友关系，而且不是要删除，则判定不能加好友
				
				CMD_server_response_friend.create(STATUS_ALREADY_IS_FRIENDS).write(dou);
				
			}else{
				
				if (action==ACCEPT_REQUEST) {
					
//					接受请求：向好友表中双向插入好友关系
					String sql1="insert "+MGC_Global_Servlet.friends+" values ('"+user_id+"','"+friend_id+"','0','0')";
					servlet.executeUpdate(sql1, statement);
					
					sql1="insert "+MGC_Global_Servlet.friends+" values ('"+friend_id+"','"+user_id+"','0','0')";
					int code=servlet.executeUpdate(sql1, statement);
					if (code==0) {
						
//						执行失败，返回失败反馈码
						CMD_server_response_friend.create(1).write(dou);
						
					} else {
						
//						首先删除之前请求的表项
						
						sql1="delete from "+MGC_Global_Servlet.friends_request+" where id1='"+user_id+"' and id0='"+friend_id+"'";
						servlet.executeUpdate(sql1, statement);
//						记录本次的响应
						sql1="insert "+MGC_Global_Servlet.friends_request+" values ('"+user_id+"','"+friend_id+"',?,'"+System.currentTimeMillis()+"','"+ACCEPT_REQUEST+"')";
						PreparedStatement pStatement=connect.prepareStatement(sql1);
						try {
							pStatement.setString(1, user_name);
							code=pStatement.executeUpdate();
						}finally{
							pStatement.close();
						}
						
						if(code!=0){
							
							CMD_server_response_friend.create(0).write(dou);
							
						}else{
							
//							插入失败，返回失败反馈码
							CMD_server_response_friend.create(1).write(dou);
							
						}
					}
					
				} else {
					
//					拒绝和删除在这里处理
					String sql1="";
					if (action==REFUSE_REQUEST) {
						
//						如果是拒绝，需要删除之前的表格数据，然后插入一条新的拒绝记录
						
//						.删除之前的数据
						sql1="delete from "+MGC_Global_Servlet.friends_request+" where id1='"+user_id+"' and id0='"+friend_id+"'";
						servlet.executeUpdate(sql1, statement);
						
//						.保存一条拒绝记录
						sql1="insert "+MGC_Global_Servlet.friends_request+" values ('"+user_id+"','"+friend_id+"',?,'"+System.currentTimeMillis()+"','"+REFUSE_REQUEST+"')";
						
						int code;
						PreparedStatement pStatement=connect.prepareStatement(sql1);
						try {
							pStatement.setString(1, user_name);
							code=pStatement.executeUpdate();
						}finally{
							pStatement.close();
						}
						
						if(code!=0){
							
							CMD_server_response_friend.create(0).write(dou);
							
						}else{
							
//							插入失败，返回失败反馈码
							CMD_server_response_friend.create(1).write(dou);
							
						}
						
					} else if(action==DELETE_REQUEST){
						
//						如果是删除，需要删除之前的表格数据即可
						
//						删除之前的数据
						sql1="delete from "+MGC_Global_Servlet.friends_request+" where id1='"+user_id+"' and id0='"+friend_id+"'";
						int code=servlet.executeUpdate(sql1, statement);
						
						if(code!=0){
							
							CMD_server_response_friend.create(0).write(dou);
							
						}else{
							
//							删除失败，返回失败反馈码
							CMD_server_response_friend.create(1).write(dou);
							
						}
						
					}
					
				}
				
//				最后再写出一个失败反馈码
				CMD_server_response_friend.create(1).write(dou);
				
			}
				
		} catch (Exception e) {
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
		user_name=null;
	}

	public boolean handleFromServer() throws Exception{
		boolean result=false;
		Connection connect=servlet.pool.getConnection();						
		//		向好友表中双向插入好友关系
		Statement statement=connect.createStatement();
		
		String sql="insert "+MGC_Global_Servlet.friends+" values ('"+user_id+"','"+friend_id+"','0','0')";
		servlet.executeUpdate(sql, statement);
		
		sql="insert "+MGC_Global_Servlet.friends+" values ('"+friend_id+"','"+user_id+"','0','0')";
		int code=servlet.executeUpdate(sql, statement);
		if (code!=0) {
//			执行成功
			result=true;
		}
		
		servlet.pool.returnConnection(connect);
		return result;
	}
}
