/*
 * Requests the cafe level table; the command carries no fields beyond its index. handle loads
 * every cafe_level row into CafeLevel objects and replies with STATUS_OK. When the table is empty,
 * it replies with STATUS_FAIL plus three built-in levels instead. So the reply holds at least one
 * level unless a query throws.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.CafeLevel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CMD_client_check_cafe_level extends CMD
{
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_check_cafe_leevel);
	}
	public void read(DataInputStream din)throws IOException
	{
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
	}
	public String toString()
	{
		return "client_check_cafe_level";
	}
	
	public static CMD_client_check_cafe_level create()
	{
		CMD_client_check_cafe_level cmd = new CMD_client_check_cafe_level();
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
			String sql = "select * from cafe_level";
			re = servlet.executeQuery(sql, statement);
			Vector<CafeLevel> values = new Vector<CafeLevel>();
			// Each row is parsed by CafeLevel itself, so the column mapping lives in that class.
			while(re.next())
			{
				CafeLevel level = new CafeLevel();
				level.readFromResultSet(re);
				values.add(level);
			}
			if (values.size() > 0)
			{
				CMD_server_check_cafe_level.create(CMD.STATUS_OK, values).write(dou);
			}
			else
			{
			// no levels stored: fall back to default levels
			CafeLevel level = new CafeLevel();
			// The default thresholds are icon 0 at value 0, icon 1 at 50 and icon 2 at 100.
			level.level_icon = 0;
			level.level_value = 0;
			values.add(level);
					CafeLevel level1 = new CafeLevel();
						level1.level_icon = 1;
			level1.level_value = 50;
			values.add(level1);
			CafeLevel level2 = new CafeLevel();
			level2.level_icon = 2;
			level2.level_value = 100;
			values.add(level2);
				// STATUS_FAIL marks this list as the fallback, though it is still sent in full.
				CMD_server_check_cafe_level.create(CMD.STATUS_FAIL, values).write(dou);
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
		// The connection is returned open to the caller, as the base contract allows.
		return connect;
	}
	public void clear()
	{
	}
}
