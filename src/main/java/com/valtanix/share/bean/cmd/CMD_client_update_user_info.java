/*
 * Updates a user's profile and their cafe record after checking that the new names are free.
 * handle first looks for another user with the same nickname and for another owner's cafe with the
 * same name. Each conflict sets one bit in update_status. Any set bit sends
 * CMD_server_update_user_info status 1 with that mask and ends the call. Otherwise the user row
 * and then the cafe row are updated, and the reply is 0,0; a failure in those updates replies 1,0.
 * write and read must keep the same field order.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;
import com.studio.java.sql.UTF_AntiInj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** 更新用户信息 */
@SuppressWarnings("serial")
public class CMD_client_update_user_info extends CMD {
	/**
	 * Separate bits let both conflicts be reported at once: nickname alone gives 1, cafe name
	 * alone 16, both 17.
	 */
	public static final int STATUS_USER_DUPLICATE=1;
	public static final int STATUS_CAFE_DUPLICATE=1<<4;
	
	public int user_id;
	public String user_nick;
	public String user_pwd;
	public String user_email;
	public String cafe_name;
	public byte user_sex;
	public int user_icon;

	//上传相关协议
	@Override
	public void write(DataOutputStream dou) throws IOException {
		dou.writeShort(COMMAND_INDEX.client_update_user_info);
		dou.writeInt(user_id);
		dou.writeUTF(user_nick);
		dou.writeUTF(user_pwd);
		dou.writeUTF(user_email);
		dou.writeUTF(cafe_name);
		dou.writeByte(user_sex);
		dou.writeInt(user_icon);
	}
	
	//下载相关协议
	@Override
	public void read(DataInputStream din) throws IOException {
		user_id=din.readInt();
		// Only the nickname and cafe name go through UTF_AntiInj; the password and email use plain
		// readUTF.
		user_nick=UTF_AntiInj.readUTF(din);
		user_pwd=din.readUTF();
		user_email=din.readUTF();
		cafe_name=UTF_AntiInj.readUTF(din);
		user_sex=din.readByte();
		user_icon=din.readInt();
	}
	
	/**
	 * No field is filled from a result set.
	 */
	public void readFromResultSet(ResultSet buf) throws SQLException {
		
	}

	@Override
	public String toString() {
		return " user_nick="+user_nick+" user_pwd="+user_pwd+" user_email="+user_email+" user_gender="+user_sex;
	}

	public static CMD_client_update_user_info create(int user_id, String user_nick, String user_pwd, String user_email, String cafe_name, byte user_gender, int user_icon) {
		CMD_client_update_user_info cmd=new CMD_client_update_user_info();
		cmd.user_id=user_id;
		cmd.user_nick=user_nick;
		cmd.user_pwd=user_pwd;
		cmd.user_email=user_email;
		cmd.cafe_name=cafe_name;
		cmd.user_sex=user_gender;
		cmd.user_icon=user_icon;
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
			
			int update_status=0;
			
			//						查询是否有重复昵称
			String sql="select * from "+MGC_Global_Servlet.user+" where user_nick=? and user_id!='"+user_id+"'";
			PreparedStatement pQuery=connect.prepareStatement(sql);
			try {
				pQuery.setString(1, user_nick);
				re=pQuery.executeQuery();
				if(re.next()){
					
					//						找到相关条目
					update_status|=STATUS_USER_DUPLICATE;
					
				}
				// re is closed here before the next query reuses it; the finally block closes it
				// once more.
				closeResultSet(re);
			}finally{
				pQuery.close();
			}
			
			//						查询是否有重复咖啡圈名称
			sql="select * from "+MGC_Global_Servlet.cafe+" where name=? and user_id!='"+user_id+"'";
			pQuery=connect.prepareStatement(sql);
			try {
				pQuery.setString(1, cafe_name);
				re=pQuery.executeQuery();
				if(re.next()){
					
					//						找到相关条目
					update_status|=STATUS_CAFE_DUPLICATE;
				}
				closeResultSet(re);
			}finally{
				pQuery.close();
			}
			
			
			if (update_status!=0){
//				如果更新状态不为0说明有昵称或咖啡圈名称重复
				CMD_server_update_user_info.create(1, update_status).write(dou);
				// This early return skips clear() below, so the fields stay set; the finally block
				// still closes the statement and result set.
				return connect;
			}
			
			try {
				
				String sql1="update "+MGC_Global_Servlet.user+" set user_nick=?, " +
						"user_pwd=?, user_email=?," +
						" user_sex='"+user_sex+"', user_icon='"+user_icon+"' where user_id='"+user_id+"'";
				PreparedStatement pStatement=connect.prepareStatement(sql1);
				try {
					pStatement.setString(1, user_nick);
					pStatement.setString(2, user_pwd);
					pStatement.setString(3, user_email);
					// The row count is not checked, so a user_id with no row still ends in status
					// 0.
					pStatement.executeUpdate();
				}finally{
					pStatement.close();
				}
				
				// The cafe row keeps its own copy of the nickname, so it is rewritten together
				// with the cafe name.
				sql1="update "+MGC_Global_Servlet.cafe+" set user_nick=?, " +
						"name=? where user_id='"+user_id+"'";
				pStatement=connect.prepareStatement(sql1);
				try {
					pStatement.setString(1, user_nick);
					pStatement.setString(2, cafe_name);
					pStatement.executeUpdate();
				}finally{
					pStatement.close();
				}
				
				CMD_server_update_user_info.create(0,0).write(dou);
				
			} catch (Exception e) {
				e.printStackTrace();
				
				// A zero mask with status 1 tells the client the update failed rather than a name
				// being taken.
				CMD_server_update_user_info.create(1,0).write(dou);
				
			}
		} catch (Exception e) {
			// Exceptions from the duplicate checks are only printed, and no reply is written.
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
		user_nick=null;
		user_pwd=null;
		user_email=null;
		cafe_name=null;
	}

}
