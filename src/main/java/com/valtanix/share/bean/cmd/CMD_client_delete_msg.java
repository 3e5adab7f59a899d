/*
 * Deletes a batch of messages by id. The ids travel as a count followed by that many ints. handle
 * builds one delete with an or-chain over them. It replies STATUS_OK if any row was removed and
 * STATUS_NO_MSG if none was; clear then releases the id array.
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

public class CMD_client_delete_msg extends CMD
{
	public int[] msg_id;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_delete_msg);
		dou.writeInt(msg_id.length);
		for(int i = 0;i < msg_id.length;i ++)
		{
			dou.writeInt(msg_id[i]);
		}
	}
	public void read(DataInputStream din)throws IOException
	{
		// len comes straight from the stream; a negative value makes the array allocation throw.
		int len = din.readInt();
		msg_id = new int[len];
		for(int i = 0;i < len;i ++)
		{
			msg_id[i] = din.readInt();
		}
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
	}
	public String toString()
	{
		return " msg_id=" + msg_id;
	}
	
	public static CMD_client_delete_msg create(int[] msg_id)
	{
		CMD_client_delete_msg cmd = new CMD_client_delete_msg();
		cmd.msg_id = msg_id;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		Connection connect = null;
		Statement statement = null;
		try
		{
			connect = servlet.pool.getConnection();
			statement = connect.createStatement();
			// one delete over all ids, joined with "or"
			String sql = "delete from " + MGC_Global_Servlet.msg + " where ";
			// Every id except the last is appended with a trailing " or ", and the last is added
			// without it. For ids {3,7} this gives msg_id='3' or msg_id='7'.
			for(int i = 0;i < msg_id.length - 1;i ++)
			{
				sql += "msg_id='" + msg_id[i] + "' or ";
			}
			if(msg_id.length > 0)
			{
				sql += "msg_id='" + msg_id[msg_id.length - 1] + "'";
			}
			else
			{
				// An empty list becomes "where 1=0", a valid clause that deletes nothing and so
				// answers STATUS_NO_MSG.
				sql += "1=0";
			}
			int code = servlet.executeUpdate(sql, statement);
			if(code != 0)
			{
				CMD_server_delete_msg.create(CMD.STATUS_OK).write(dou);
			}
			else
			{
				CMD_server_delete_msg.create(CMD.STATUS_NO_MSG).write(dou);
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
		}
		clear();
		return connect;
	}
	public void clear()
	{
		msg_id = null;
	}
}
