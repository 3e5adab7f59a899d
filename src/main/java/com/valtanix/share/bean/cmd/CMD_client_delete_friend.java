/*
 * Removes a friendship between two users. The pair may be stored in either column order, so one
 * delete matches both orderings. handle replies STATUS_OK when any row was removed and STATUS_FAIL
 * when none was.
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

public class CMD_client_delete_friend extends CMD
{
	public int user_id;
	public int friend_id;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_delete_friend);
		dou.writeInt(user_id);
		dou.writeInt(friend_id);
	}
	public void read(DataInputStream din)throws IOException
	{
		user_id = din.readInt();
		friend_id = din.readInt();
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
		user_id = buf.getInt("user_id");
		friend_id = buf.getInt("friend_id");
	}
	public String toString()
	{
		return " user_id=" + user_id+ " friend_id=" + friend_id;
	}
	
	public static CMD_client_delete_friend create(int user_id, int friend_id)
	{
		CMD_client_delete_friend cmd = new CMD_client_delete_friend();
		cmd.user_id = user_id;
		cmd.friend_id = friend_id;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		Connection connect = null;
		// No result set is opened here, so the finally block only closes the statement.
		Statement statement = null;
		
		try
		{
			connect = servlet.pool.getConnection();
			statement = connect.createStatement();
			// Example: user 5 and friend 9 remove rows stored as (5,9) and as (9,5) alike.
			String sql = "delete from " + MGC_Global_Servlet.friends + " where (id0='"+user_id+"' and id1='"+friend_id+"') or (id1='"+user_id+"' and id0='"+friend_id+"')";
			int re = servlet.executeUpdate(sql, statement);
			// re is treated as the affected-row count; zero means no friendship row existed for
			// the pair.
			if(re != 0)
			{
				CMD_server_delete_friend.create(CMD.STATUS_OK).write(dou);
			}
			else
			{
				CMD_server_delete_friend.create(CMD.STATUS_FAIL).write(dou);
			}
		}
		catch (Exception e)
		{
			// An exception leaves the client without any reply.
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
		}
		clear();
		return connect;
	}
	public void clear()
	{
	}
}
