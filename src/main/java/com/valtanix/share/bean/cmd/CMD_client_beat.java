/*
 * Heartbeat request: a client sends a status byte and its user id. handle answers with a server
 * beat whose bit flags say whether that user has unread messages or pending friend requests. It
 * runs two existence queries on one statement and ORs in a flag for each hit. It then writes the
 * reply and returns the pooled connection without closing it.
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

public class CMD_client_beat extends CMD
{
	/**
	 * These are bit flags ORed into the reply code. With both set the code is 1 | 16 = 17.
	 */
	public static final int NEW_MSG = 1;
	public static final int NEW_REQUEST = 16;
	
	public byte status;
	public int user_id;
	
	@Override
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_beat);
		dou.writeByte(status);
		dou.writeInt(user_id);
	}
	@Override
	public void read(DataInputStream din)throws IOException
	{
		// Fields are read in the order write emits them after the command index: one byte, then a
		// four-byte int.
		status = din.readByte();
		user_id = din.readInt();
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
	}
	public String toString()
	{
		return " status=" + status;
	}
	
	public static CMD_client_beat create(byte status, int user_id)
	{
		CMD_client_beat cmd = new CMD_client_beat();
		cmd.status = status;
		cmd.user_id = user_id;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		Connection connect = null;
		Statement statement = null;
		ResultSet re = null;
		int status_code = 0;
		try
		{
			connect = servlet.pool.getConnection();
			statement = connect.createStatement();
			String sql;
			// Only rows with state '0' count. One match is enough, since only the first re.next()
			// is checked.
			sql = "select * from " + MGC_Global_Servlet.msg + " where id1='" + user_id +"' and state='0'";
			re = servlet.executeQuery(sql, statement);
			if(re.next())
			{
				status_code |= NEW_MSG;
			}
			// The result set is closed before the same statement is reused for the second query.
			closeResultSet(re);
			
			sql = "select * from " + MGC_Global_Servlet.friends_request + " where id1='" + user_id + "'";
			re = servlet.executeQuery(sql, statement);
			if(re.next())
			{
				status_code |= NEW_REQUEST;
			}
			closeResultSet(re);
			
			CMD_server_beat.create(status_code).write(dou);
		}
		catch (Exception e)
		{
			// If either query throws, no reply is written; the exception is only printed.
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
