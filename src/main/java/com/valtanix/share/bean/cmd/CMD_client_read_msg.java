/*
 * Records that a message moved to a later state, such as read or archive received. handle loads
 * the message by msg_id and updates its state only when the requested state is higher than the
 * stored one. It then answers with CMD_server_read_msg, status 0 on a change and status 1
 * otherwise, including on errors. The id and sum fields are not used by the query and are echoed
 * back unchanged in every reply.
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

/**
 * 已经读取一个msg了
 * 
 * */
public class CMD_client_read_msg extends CMD {
	
	/**
	 * States are ordered 0, 1, 2, and handle only ever raises them.
	 */
	public static final int STATE_UNREAD=0;
	public static final int STATE_READ=1;
	public static final int STATE_ARCHIVE_RECVED=2;
	
	/**
	 * 消息编号
	 * */
	public int msg_id;
	
	/**
	 * 状态
	 * */
	public int state;
	
	public int id0,id1,id2;
	public int sum0,sum1,sum2;
	
	
	//读写函数

	@Override
	public void write(DataOutputStream dou) throws IOException 
	{
		dou.writeShort(COMMAND_INDEX.client_read_msg);
		
		//msg_id
		dou.writeInt(msg_id);
		
		//state
		dou.writeInt(state);
		
		//id0
		dou.writeInt(id0);
		
		//id1
		dou.writeInt(id1);
		
		//id2
		dou.writeInt(id2);
		
		//sum0
		dou.writeInt(sum0);
		
		//sum1
		dou.writeInt(sum1);
		
		//sum2
		dou.writeInt(sum2);
	}

	@Override
	public void read(DataInputStream din) throws IOException 
	{
		
		//msg_id
		msg_id=din.readInt();
		
		//state
		state=din.readInt();
		
		//id0
		id0=din.readInt();
		
		//id1
		id1=din.readInt();
		
		//id2
		id2=din.readInt();
		
		//sum0
		sum0=din.readInt();
		
		//sum1
		sum1=din.readInt();
		
		//sum2
		sum2=din.readInt();
		
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException
	{
	}
	
	@Override
	public String toString() 
	{
		return " msg_id="+msg_id;
	}
	
	
	//静态函数

	public static CMD_client_read_msg create(
			int msg_id,int state,
			int id0,int id1,int id2,
			int sum0,int sum1,int sum2)
	{
		CMD_client_read_msg cmd=new CMD_client_read_msg();
		
		//msg_id
		cmd.msg_id=msg_id;
		
		//state
		cmd.state=state;
		
		//id0
		cmd.id0=id0;
		
		//id1
		cmd.id1=id1;
		
		//id2
		cmd.id2=id2;
		
		//sum0
		cmd.sum0=sum0;
		
		//sum1
		cmd.sum1=sum1;
		
		//sum2
		cmd.sum2=sum2;
		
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
			
			String sql="select * from "+MGC_Global_Servlet.msg+" where msg_id='"+msg_id+"'";
			re=servlet.executeQuery(sql, statement);
			if(re.next())
			{
				int old_state=re.getInt("state");
				// Only forward moves are written: with stored state 1, a request for 2 updates the
				// row, while a request for 1 or 0 leaves it and replies status 1.
				if(old_state<state)
				{

					String sql1="update "+MGC_Global_Servlet.msg+" set state='"+state+"' where msg_id='"+msg_id+"'";
					int code=servlet.executeUpdate(sql1, statement);
					// A count of zero means no row changed, for example if the message was removed
					// after the select.
					if(code!=0)
					{
						//修改信息状态为已读状态
						CMD_server_read_msg.create(0, state, id0, id1, id2, sum0, sum1, sum2).write(dou);
					}
					else
					{
						//该消息根本不存在
						CMD_server_read_msg.create(1, state, id0, id1, id2, sum0, sum1, sum2).write(dou);
					}
				}
				else
				{
					//客户端比服务器端慢，或者状态已经被设置
					CMD_server_read_msg.create(1, state, id0, id1, id2, sum0, sum1, sum2).write(dou);
				}
			}
			else
			{
				//该消息根本不存在
				CMD_server_read_msg.create(1, state, id0, id1, id2, sum0, sum1, sum2).write(dou);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An exception still produces a status 1 reply, so a reply is written on this path
			// too.
			try
			{
				CMD_server_read_msg.create(1, state, id0, id1, id2, sum0, sum1, sum2).write(dou);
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
		}
		
		
		
		//写结束，清空成员数据
		clear();
		// The pooled connection goes back to the caller.
		return connect;
	}

	@Override
	public void clear() 
	{
		
	}
}
