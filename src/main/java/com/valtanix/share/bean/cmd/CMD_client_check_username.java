/*
 * Asks whether a user name already exists. The name travels as a modified-UTF-8 string. handle
 * looks it up with a bound parameter and replies 1 if any user row matches, 0 otherwise. clear
 * drops the name after the reply.
 */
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

public class CMD_client_check_username extends CMD
{
	public String user_name;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_check_username);
		// writeUTF prefixes a two-byte length, so a name that encodes to more than 65535 bytes
		// makes it throw.
		dou.writeUTF(user_name);
	}
	public void read(DataInputStream din)throws IOException
	{
		user_name = din.readUTF();
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
		user_name = buf.getString("user_name");
	}
	public String toString()
	{
		return " user_name=" + user_name;
	}
	
	public static CMD_client_check_username create(String user_name)
	{
		CMD_client_check_username cmd = new CMD_client_check_username();
		cmd.user_name = user_name;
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
			String sql = "select * from " + MGC_Global_Servlet.user + " where user_name=?";
			PreparedStatement query = connect.prepareStatement(sql);
			// The prepared statement is kept in statement so the shared finally block closes it
			// too.
			statement = query;
			query.setString(1, user_name);
			re = query.executeQuery();
			
			if(re.next())
			{
				// 1 is sent when a row with this name exists; 0 is sent when no row matched.
				CMD_server_check_username.create(1).write(dou);
			}
			else
			{
				CMD_server_check_username.create(0).write(dou);
			}
		}
		catch (Exception e)
		{
			// On a failed lookup nothing is written back.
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
		user_name = null;
	}
}
