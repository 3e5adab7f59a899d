/*
 * Base type for the binary commands. Each subclass writes itself as a short command index followed
 * by its own fields, and reads those same fields back. A subclass that answers a request overrides
 * handle, which may return the pooled connection it used; handle does not close that connection
 * itself.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class CMD
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_FAIL = 1;
	public static final int STATUS_NO_MSG = 2;
	public static final int STATUS_ERROR = -1;
	public MGC_Global_Servlet servlet;
	public ClientHandler handler;
	
	public abstract void write(DataOutputStream dou) throws IOException;
	public abstract void read(DataInputStream din) throws IOException;
	/**
	 * The default writes no reply and returns null. Subclasses that query the database return the
	 * connection they obtained instead of closing it.
	 */
	public Connection handle(DataOutputStream dou)
	{
		return null;
	}
	public void handle()
	{
		
	}
	public abstract void clear();
	
	/**
	 * A null result set is ignored. An SQLException is printed and not rethrown, so this can run
	 * inside finally blocks.
	 */
	public void closeResultSet(ResultSet re)
	{
		if(re != null)
		{
			try
			{
				re.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}
}
