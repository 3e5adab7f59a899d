/*
 * Carries a user search keyword between client and server, and on the server answers it with the
 * matching users. write sends the command index and then the keyword. read reads back only the
 * keyword, through UTF_AntiInj. handle binds the keyword into a LIKE query, turns each row into a
 * User and writes a CMD_server_search_users reply. That reply has status 0 when any user matched
 * and 2 when none did. handle closes its statement and result set but gives the pooled connection
 * back to its caller rather than to the pool.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.User;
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
import java.util.Vector;

/** 搜索用户协议 */
@SuppressWarnings("serial")
public class CMD_client_search_users extends CMD {
	public String keyword;

	//上传相关协议
	@Override
	public void write(DataOutputStream dou) throws IOException {
		// read does not consume this index, so whoever dispatches on it must already have read it
		// before calling read.
		dou.writeShort(COMMAND_INDEX.client_search_users);
		dou.writeUTF(keyword);
	}
	
	//下载相关协议
	@Override
	public void read(DataInputStream din) throws IOException {
		keyword=UTF_AntiInj.readUTF(din);
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException {
		keyword=buf.getString("keyword");
	}

	@Override
	public String toString() {
		return " keyword="+keyword;
	}
	
	public static CMD_client_search_users create(String keyword) {
		CMD_client_search_users cmd=new CMD_client_search_users();
		cmd.keyword=keyword;
		return cmd;
	}
	
	@Override
	public Connection handle(DataOutputStream dou) {
		Connection connect=null;
		Statement statement=null;
		ResultSet re=null;
		try {			
			connect=servlet.pool.getConnection();
			
//			按用户名匹配查询用户
			String sql="select * from "+MGC_Global_Servlet.user+" where user_name like ?";
			PreparedStatement pStatement=connect.prepareStatement(sql);
			statement=pStatement;
			// The keyword is bound unchanged as the LIKE pattern, with no wildcards added, so a
			// keyword without % or _ matches only names equal to it.
			pStatement.setString(1, keyword);
			re=pStatement.executeQuery();
			Vector<User> users=new Vector<User>();
			int sum=0;
			while (re.next()) {
				User user=new User();
				user.readFromResultSet(re);
				users.add(user);
				
//				找到的用户超过100个后中断循环
				if(++sum>100)break;
			}
			
			User[] userArray=new User[users.size()];
			for (int i = 0; i < userArray.length; i++) {
				userArray[i]=users.get(i);
			}
			
			// An empty array is still written with status 2, so the client always receives a user
			// list after a query that succeeds.
			if(users.size()>0){
				
//				服务器返回查询成功指令
				CMD_server_search_users.create(0, userArray).write(dou);
				
			}else{
				
//				没有找到用户
				CMD_server_search_users.create(2, userArray).write(dou);
				
			}
		} catch (Exception e) {
			// On any exception no reply is written, so the client gets nothing back for this
			// request.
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
		// Nulling the keyword here means a second handle call on the same object would bind null.
		clear();
		return connect;
	}
	
	@Override
	public void clear() {
		keyword=null;
	}

}
