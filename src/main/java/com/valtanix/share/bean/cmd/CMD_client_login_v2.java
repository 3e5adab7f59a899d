/*
 * Handles a second form of login. Like CMD_client_login, it checks name and password, refreshes
 * the daily like and dislike counters after 22 hours and stores the last-login time. It replies
 * with CMD_server_login_v2 using named status codes and also fills cafe_name from the cafe row
 * owned by the user. A replied flag makes an exception produce an error reply only when no reply
 * was written yet.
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

/**
 * 用户登录(version 2)
 * 
 * */
public class CMD_client_login_v2 extends CMD {
	
	/**
	 * These are the status_code values sent back; a ban here is 2 rather than the -1 of the first
	 * login command.
	 */
	public static final int STATUS_OK=0;
	public static final int STATUS_FAIL=1;
	public static final int STATUS_BAN=2;
	public static final int STATUS_ERROR=-1;
	
	public String user_name;
	public String user_pwd;


	
	//读写函数

	@Override
	public void write(DataOutputStream dou) throws IOException 
	{
		dou.writeShort(COMMAND_INDEX.client_login_v2);
		
		//user_name
		dou.writeUTF(user_name);
		
		//user_pwd
		dou.writeUTF(user_pwd);
	}

	@Override
	public void read(DataInputStream din) throws IOException 
	{
		
		//user_name
		user_name= UTF_AntiInj.readUTF(din);
		
		//user_pwd
		user_pwd= UTF_AntiInj.readUTF(din);
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException
	{
		//user_name
		user_name=buf.getString("user_name");
		
		//user_pwd
		user_pwd=buf.getString("user_pwd");
	}
	
	@Override
	public String toString() 
	{
		return " user_name="+user_name+" user_pwd="+user_pwd;
	}
	
	
	//静态函数

	public static CMD_client_login_v2 create(String user_name,String user_pwd)
	{
		CMD_client_login_v2 cmd=new CMD_client_login_v2();
		
		//user_name
		cmd.user_name=user_name;
		
		//user_pwd
		cmd.user_pwd=user_pwd;
		
		return cmd;
	}

	
	//行为函数
	@Override
	public Connection handle(DataOutputStream dou) 
	{
		Connection connect=null;
		Statement statement=null;
		PreparedStatement query=null;
		ResultSet re=null;
		// Set right after each write to dou; if the last-login update then throws, the catch sees
		// true and does not append a second reply.
		boolean replied=false;
		try
		{
			
			connect=servlet.pool.getConnection();
			statement=connect.createStatement();
			
			String sql="select * from "+MGC_Global_Servlet.user+" where user_name=? and user_pwd=?";
			query=connect.prepareStatement(sql);
			query.setString(1, user_name);
			query.setString(2, user_pwd);
			re=query.executeQuery();
			if(re.next())
			{
				//可以login
				
				CMD_server_login_v2 cmd=new CMD_server_login_v2();
				cmd.readFromResultSet(re);
				
				
				//被封号，且不是已经到期的临时封禁
				if(cmd.ban&&(cmd.active_time<=0||cmd.active_time>System.currentTimeMillis()))
				{
					cmd.status_code=STATUS_BAN;
				}
				else
				{
					cmd.status_code=STATUS_OK;
					
					//判断是否需要刷新like和dislike
					long time=re.getLong("rate_update_time");
					
					int like=cmd.like,dislike=cmd.dislike,user_id=cmd.user_id;
					int like_limit=4,dislike_limit=4,action_limit=4;
					
					if(System.currentTimeMillis()-time>22L*60L*60L*1000L)
					{
						String sql1="update "+MGC_Global_Servlet.user+" set rate_update_time='"+System.currentTimeMillis()+"' , `like`='0' , dislike='0' , `action`='0' , like_limit='"+like_limit+"' , dislike_limit='"+dislike_limit+"' , action_limit='"+action_limit+"' where user_id='"+user_id+"'";
						servlet.executeUpdate(sql1, statement);
						
						like=0;
						dislike=0;
					}
					
					//关闭re
					closeResultSet(re);
					
					//读取cafe_name
					{
						// The cafe is looked up by cmd.user_id from the matched row; with no cafe
						// row, cafe_name keeps the value left after readFromResultSet.
						String sql1="select `name` from "+MGC_Global_Servlet.cafe+" where user_id='"+cmd.user_id+"'";
						re=servlet.executeQuery(sql1, statement);
						//注意，这里的user_id应当取cmd.user_id
						
						if(re.next())
						{
							cmd.cafe_name=re.getString("name");
						}
					}
					
					//更新一下cmd的like，dislike等参数
					cmd.like=like;
					cmd.dislike=dislike;
				}
				
				
				
				//写出到流中
				cmd.write(dou);
				replied=true;
				
				sql="update "+MGC_Global_Servlet.user+" set user_last_login_time='"+System.currentTimeMillis()+"' where user_name=?";
				PreparedStatement update=connect.prepareStatement(sql);
				try
				{
					update.setString(1, user_name);
					update.executeUpdate();
				}
				finally
				{
					update.close();
				}
			}
			else
			{
				//不能login，user_name和user_pwd不匹配，或者根本不存在
				CMD_server_login_v2.create(STATUS_FAIL).write(dou);
				replied=true;
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Reached for failures before any reply, such as a pool or query error; the client
			// then gets STATUS_ERROR.
			if(!replied)
				try
				{
					CMD_server_login_v2 error=CMD_server_login_v2.create(STATUS_ERROR);
					error.user_nick=error.user_email=error.promo_code="";
					error.write(dou);
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
		}
		finally
		{
			if(statement!=null)
				try
				{
					statement.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			closeResultSet(re);
			if(query!=null)
				try
				{
					query.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
		
		
		
		//写结束，清空成员数据
		clear();
		// Returned for the caller to release, even after an error reply.
		return connect;
	}

	@Override
	public void clear() 
	{
		// clear drops both credentials after handling, whatever the outcome.
		user_name=null;
		
		user_pwd=null;
	}
}
