/*
 * Answers a client's request for up to five random users the requester is not already linked to.
 * handle gathers the id1 values from both the friends and the friend-request tables for this user
 * into one exclusion list. It then fetches random user rows and keeps those that are neither the
 * requester nor on that list. The picks go out through CMD_server_get_random_users with status 0,
 * or with status 1 and an empty array if none qualify.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.User;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 获取随机用户列表
 * 
 * */
public class CMD_client_get_random_users extends CMD {
	
	/**
	 * 用户编号
	 * */
	public int user_id;


	
	//读写函数

	@Override
	public void write(DataOutputStream dou) throws IOException 
	{
		dou.writeShort(COMMAND_INDEX.client_get_random_users);
		
		//user_id
		dou.writeInt(user_id);
	}

	@Override
	public void read(DataInputStream din) throws IOException 
	{
		
		//user_id
		user_id=din.readInt();
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException
	{
		//user_id
		user_id=buf.getInt("user_id");
	}
	
	@Override
	public String toString() 
	{
		return " user_id="+user_id;
	}
	
	
	//静态函数

	public static CMD_client_get_random_users create(int user_id)
	{
		CMD_client_get_random_users cmd=new CMD_client_get_random_users();
		
		//user_id
		cmd.user_id=user_id;
		
		return cmd;
	}

	
	//行为函数
	@Override
	public Connection handle(DataOutputStream dou) 
	{
		Connection connect=null;
		Statement statement=null;
		ResultSet re=null;
		try
		{
			
			connect=servlet.pool.getConnection();
			statement=connect.createStatement();
			
			String sql;
			//查询所有用户的好友表
			sql="select * from "+MGC_Global_Servlet.friends+" where id0='"+user_id+"'";
			re=servlet.executeQuery(sql, statement);
			Vector<Integer> temp_ids=new Vector<Integer>();
			while(re.next())
			{
				int id=re.getInt("id1");
				
				//id1添加进入了f列表
				temp_ids.add(id);
			}
			
			//关闭掉re对象
			closeResultSet(re);
			
			
			
			//查询所有用户的好友请求表
			sql="select * from "+MGC_Global_Servlet.friends_request+" where id0='"+user_id+"'";
			// Pending requests join the same list as friends, so both kinds are excluded alike.
			re=servlet.executeQuery(sql, statement);
			while(re.next())
			{
				int id=re.getInt("id1");
				
				//id1添加进入了fr列表
				temp_ids.add(id);
			}
			
			//关闭掉re对象
			closeResultSet(re);
			
			
			//将临时的容器转化为最终的数组
			int[] friends_ids=new int[temp_ids.size()];
			int index_0=0;
			for(Integer item:temp_ids)
			{
				friends_ids[index_0]=item;
				index_0++;
			}
			
				
			
			//随机拉取许多用户
			sql="select * from "+MGC_Global_Servlet.user+" order BY RAND() desc limit "+(friends_ids.length+6);
			re=servlet.executeQuery(sql, statement);
			ArrayList<com.valtanix.share.bean.User> temp=new ArrayList<com.valtanix.share.bean.User>();
			
			//已选中的user数量
			int sum=0;
			
			//遍历全部，判断哪些用户需要推荐给该玩家
			while(re.next())
			{
				
				User u=new User();
				u.readFromResultSet(re);
				
				//如果是本用户，则跳过
				if(u.user_id==user_id)continue;
				
				
				//继续判断是否存在于最终的friends_ids数组中
				boolean right_candidate=true;
				for(int i=0;i<friends_ids.length;i++)
				{
					if(friends_ids[i]==u.user_id)
					{
						right_candidate=false;
						break;
					}
				}
				
				//如果是候选人
				if(right_candidate)
				{
					temp_ids.contains(user_id);
					temp.add(u);
					sum++;
					// Stops at five; sum then equals temp.size(), so toArray fills the exact-size
					// array.
					if(sum>=5)break;
				}
			}
			
			if(sum>0)
			{
				com.valtanix.share.bean.User[] re_user=new com.valtanix.share.bean.User[sum];
				temp.toArray(re_user);
				CMD_server_get_random_users.create(0, re_user).write(dou);
			}
			else
			{
				CMD_server_get_random_users.create(1, new User[0]).write(dou);
			}
			
		}
		catch (Exception e)
		{
			// Errors are only logged and leave dou without a reply.
			e.printStackTrace();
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
		}
		
		
		
		//写结束，清空成员数据
		clear();
		// The caller receives the pooled connection to release.
		return connect;
	}

	@Override
	public void clear() 
	{
		
	}
}
