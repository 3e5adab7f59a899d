/*
 * Fetches a user's messages except those the client already holds. The client sends its user id
 * and the ids it has. handle reads every message row with id1 equal to the user, drops those whose
 * msg_id is in that list, and replies with the rest. The status depends on whether the user has
 * any message at all, not on how many survive the filter.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.Message;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CMD_client_get_message extends CMD
{
	public static final int TYPE_UNREAD = 0;
	public static final int TYPE_ALL = 1;
	
	public int user_id;
	/**
	 * These are the ids the client already has. read sizes the array from a count on the wire, and
	 * clear nulls it after handling.
	 */
	public int[] msg_ids;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_get_message);
		dou.writeInt(user_id);
		
		// msg_ids must be non-null here; an empty array writes a zero count.
		dou.writeInt(msg_ids.length);
		for(int i = 0;i < msg_ids.length;i ++)
		{
			dou.writeInt(msg_ids[i]);
		}
	}
	public void read(DataInputStream din)throws IOException
	{
		user_id = din.readInt();
		int len = din.readInt();
		msg_ids = new int[len];
		for(int i = 0;i < len;i ++)
		{
			msg_ids[i] = din.readInt();
		}
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
		user_id = buf.getInt("user_id");
	}
	public String toString()
	{
		return " user_id=" + user_id;
	}
	
	public static CMD_client_get_message create(int user_id, int[] msg_ids)
	{
		CMD_client_get_message cmd = new CMD_client_get_message();
		cmd.user_id = user_id;
		cmd.msg_ids = msg_ids;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		Connection connect = null;
		Statement statement = null;
		ResultSet re = null;
		try
		{
			boolean containsMsg = false;
			connect = servlet.pool.getConnection();
			statement = connect.createStatement();
			String sql = "select * from " + MGC_Global_Servlet.msg + " where id1='" + user_id + "'";
			re = servlet.executeQuery(sql, statement);
			Vector<Message> temp_msgs = new Vector<Message>();
			while(re.next())
			{
				containsMsg = true;
				Message msg = new Message();
				msg.readFromResultSet(re);
				// skip messages the client already has
				boolean contains = false;
				// This is a linear scan per row, so the cost grows with rows times sent ids.
				for(int i = 0;i < msg_ids.length;i ++)
				{
					if(msg_ids[i] == msg.msg_id)
					{
						contains = true;
						break;
					}
				}
				if(!contains)
				{
					temp_msgs.add(msg);
				}
			}
			// containsMsg is true for any stored message, so a client that already holds them all
			// gets STATUS_OK with an empty array. Example: stored ids are {4,5} and the client
			// sends {4,5}, giving STATUS_OK with zero messages.
			if(containsMsg)
			{
				Message[] msgs = new Message[temp_msgs.size()];
				temp_msgs.toArray(msgs);
				CMD_server_get_message.create(CMD.STATUS_OK, msgs).write(dou);
			}
			else
			{
				// With no stored messages the reply carries STATUS_NO_MSG and an empty array.
				CMD_server_get_message.create(CMD.STATUS_NO_MSG, new Message[]{}).write(dou);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (statement != null)
			{
				try
				{
					statement.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			closeResultSet(re);
		}
		clear();
		return connect;
	}
	public void clear()
	{
		msg_ids = null;
	}
}
