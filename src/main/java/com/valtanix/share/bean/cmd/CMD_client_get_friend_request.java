/*
 * Lists the friend requests addressed to a user, meaning rows whose id1 is the user id. Each row
 * becomes a FriendRequest parsed by that class. With at least one row the reply is STATUS_OK and
 * the full array. With none it is STATUS_FAIL and a one-element array holding a default
 * FriendRequest, so the array sent is never empty.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.FriendRequest;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CMD_client_get_friend_request extends CMD
{
	public int user_id;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_get_friend_request);
		dou.writeInt(user_id);
	}
	public void read(DataInputStream din)throws IOException
	{
		user_id = din.readInt();
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
		user_id = buf.getInt("user_id");
	}
	public String toString()
	{
		return " user_id=" + user_id;
	}
	
	public static CMD_client_get_friend_request create(int user_id)
	{
		CMD_client_get_friend_request cmd = new CMD_client_get_friend_request();
		cmd.user_id = user_id;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		Connection connect = null;
		Statement statement = null;
		ResultSet re = null;
		try
		{
			connect = servlet.pool.getConnection();
			statement = connect.createStatement();
			// This is set on the first row, so it matches temp_request being non-empty.
			boolean containsMsg = false;
			String sql = "select * from " + MGC_Global_Servlet.friends_request + " where id1='" + user_id + "'";
			re = servlet.executeQuery(sql, statement);
			Vector<FriendRequest> temp_request = new Vector<FriendRequest>();
			while(re.next())
			{
				containsMsg = true;
				FriendRequest msg = new FriendRequest();
				msg.readFromResultSet(re);
				temp_request.add(msg);
			}
			if(containsMsg)
			{
				FriendRequest[] request = new FriendRequest[temp_request.size()];
				temp_request.toArray(request);
				CMD_server_get_friend_request.create(CMD.STATUS_OK, request).write(dou);
			}
			else
			{
				// A placeholder entry keeps the reply array non-empty; only the status, not the
				// array length, tells the two cases apart.
				FriendRequest[] blankRequest = 
				{
					new FriendRequest()
				};
				CMD_server_get_friend_request.create(CMD.STATUS_FAIL, blankRequest).write(dou);
			}
		}
		catch (Exception e)
		{
			// If the query throws, no reply is written.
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
	}
}
