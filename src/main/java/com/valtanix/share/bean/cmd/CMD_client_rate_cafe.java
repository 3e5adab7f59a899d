/*
 * Lets a user spend one of a limited number of likes or dislikes on another user's cafe. handle
 * reads the rater's used counts and limits and looks up the target cafe by its owner id rate_id.
 * It increments the rater's used count with an update that checks the limit again, then increments
 * the cafe's like or dislike. The reply goes through CMD_server_rate_cafe with status 0 and the
 * new counts; status 1 means the cafe update changed nothing, 3 means no cafe was found and 4
 * means no uses are left. On success, a system message granting 5 credits is sent via
 * CMD_client_send_msg.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.MsgContent;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 用户的like，dislike参数刷新
 * 注：需要的参数：①want to rate——目标user_id	×	rate_id
 * ②the-request user_id——当前用户的id	×		user_id（先在未超上限时把本用户的已用次数+1，成功后才修改rate_id在db中的like或者dislike）
 * 
 * */
public class CMD_client_rate_cafe extends CMD {
	
	/**
	 * Any rate byte other than LIKE or DISLIKE passes neither check, so couldRate stays false and
	 * status 4 is returned.
	 */
	public static final byte LIKE=0;
	public static final byte DISLIKE=1;
	
	public int user_id;
	public int rate_id;
	public byte rate;




	
	//读写函数

	@Override
	public void write(DataOutputStream dou) throws IOException 
	{
		dou.writeShort(COMMAND_INDEX.client_rate_cafe);
		
		//user_id
		dou.writeInt(user_id);
		
		//rate_id
		dou.writeInt(rate_id);

		//rate
		dou.writeByte(rate);
	}

	@Override
	public void read(DataInputStream din) throws IOException 
	{
		
		//user_id
		user_id=din.readInt();
		
		//rate_id
		rate_id=din.readInt();
		
		//rate
		rate=din.readByte();
		
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException
	{
		//user_id
		user_id=buf.getInt("user_id");
		
		//rate_id
		rate_id=buf.getInt("rate_id");
		
		//rate
		rate=buf.getByte("rate");
	}
	
	@Override
	public String toString() 
	{
		return " user_id="+user_id+" rate_id="+rate_id+ " rate="+rate;
	}
	
	
	//静态函数

	public static CMD_client_rate_cafe create(int user_id,int rate_id,byte rate)
	{
		CMD_client_rate_cafe cmd=new CMD_client_rate_cafe();
		
		//user_id
		cmd.user_id=user_id;
		
		//rate_id
		cmd.rate_id=rate_id;
		
		//rate
		cmd.rate=rate;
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
			
			
			// The limit defaults of 4 are replaced whenever the user row exists, and only that
			// case can reach a success reply.
			boolean couldRate=false;
			int likeTime=0;
			int like_limit=4;
			int dislikeTime=0;
			int dislike_limit=4;
			
			//首先应当判断该用户的like或者dislike的剩余次数请够不够了
			{
				String sql="select * from "+MGC_Global_Servlet.user+" where user_id='"+user_id+"'";
				re=servlet.executeQuery(sql, statement);
				
				// Without a user row couldRate stays false, which also ends in status 4.
				if(re.next())
				{
					likeTime=re.getInt("like");
					like_limit=re.getInt("like_limit");
					
					dislikeTime=re.getInt("dislike");
					dislike_limit=re.getInt("dislike_limit");
					
					if(rate==LIKE)
					{
						if(likeTime<like_limit)
						{
							//赞了
							
							couldRate=true;
						}
					}
					else
					if(rate==DISLIKE)
					{
						if(dislikeTime<dislike_limit)
						{
							//踩了
							
							couldRate=true;
						}
					}
				}
				
				//closeResultSet
				closeResultSet(re);
			}
			
			
			if(couldRate)
			{
				String sql;
				sql="select * from "+MGC_Global_Servlet.cafe+" where user_id='"+rate_id+"'";
				re=servlet.executeQuery(sql, statement);
				if(re.next())
				{
					//数据库中的两个参数
					int like=re.getInt("like");
					int dislike=re.getInt("dislike");
					
					String user_nick=re.getString("user_nick");
					
					//在数据库中，当前玩家的已用次数在未超过上限时+1
					if(rate==LIKE)
					{
						like++;
						// The limit is checked again inside the update, so a request that passed
						// the earlier read but raced another one updates no row and gets status 4.
						sql="update "+MGC_Global_Servlet.user+" set `like`=`like`+1 where user_id='"+user_id+"' and `like`<`like_limit`";
					}
					else
					{
						dislike++;
						sql="update "+MGC_Global_Servlet.user+" set `dislike`=`dislike`+1 where user_id='"+user_id+"' and `dislike`<`dislike_limit`";
					}
					
					int code=servlet.executeUpdate(sql, statement);
					if(code!=0)
					{
						
						if(rate==LIKE)
						{
							// The local used count follows the database so the reply matches it: 2
							// of 4 likes used becomes 3 of 4.
							likeTime++;
						}
						else
						{
							dislikeTime++;
						}
						if(rate==LIKE)
						{
							sql="update "+MGC_Global_Servlet.cafe+" set `like`=`like`+1 where user_id='"+rate_id+"'";
						}
						else
						{
							sql="update "+MGC_Global_Servlet.cafe+" set dislike=dislike+1 where user_id='"+rate_id+"'";
						}
						
						//在数据库中，目标cafe对应赞助部分+1
						code=servlet.executeUpdate(sql, statement);
						if(code!=0)
						{
							//修改目标cafe的like或者dislike成功
							
							//返回操作成功
							CMD_server_rate_cafe.create(
									0, 
									like, dislike, 
									likeTime,like_limit, 
									dislikeTime,dislike_limit).write(dou);
							
							
							
							
							//通知客户端，好消息，赠送了很多credits
							com.valtanix.share.bean.MsgContent content=new MsgContent();
							{
								content.title="Congratulations!";
								content.content="You have get 5 FREE credits by rating "+user_nick+"'s cafe!";
								content.sender="System";
								content.type=1;
								content.id0=1;
								// sum0 of 5 matches the 5 credits named in the text.
								content.sum0=5;
							}
							
							CMD_client_send_msg cmd=CMD_client_send_msg.create(rate_id, user_id, System.currentTimeMillis(),content);
							// The message command is given this command's servlet before
							// handleFromServer runs.
							cmd.servlet=servlet;
							
							//send该消息
							cmd.handleFromServer();
						}
						else
						{
							//修改对方：目标cafe的like或者dislike失败
							
							//返回操作失败
							CMD_server_rate_cafe.create(
									1, 
									0, 0, 
									0,0,
									0,0).write(dou);
						}
					}
					else
					{
						//修改自己的like或者dislike已用次数失败（次数不足）
						
						//返回操作失败
						CMD_server_rate_cafe.create(
										4, 
										0, 0, 
										0,0,
										0,0).write(dou);
					}
					
					
				}
				else
				{
					//根本就找不到目标玩家
					
					//返回操作失败
					CMD_server_rate_cafe.create(
							3, 
							0, 0, 
							0,0,
							0,0).write(dou);
				}
			}
			else
			{
				//当前用户的剩余like，dislike次数不足
				
				//返回操作失败
				CMD_server_rate_cafe.create(
						4, 
						0, 0, 
						0,0,
						0,0).write(dou);
			}
			
		}
		catch (Exception e)
		{
			// Exceptions are only logged, and no reply is written for them.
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
		return connect;
	}

	@Override
	public void clear() 
	{
		
	}
}
