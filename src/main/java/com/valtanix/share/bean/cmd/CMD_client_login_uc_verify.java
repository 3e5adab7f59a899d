/*
 * Carries a single sid string under the client_login_verify command index. handle performs no
 * lookup, writes nothing to dou and returns null, so no connection comes back to the caller.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 判断sid是否能够sync到正确的uid
 * 
 * */
public class CMD_client_login_uc_verify extends CMD {
	
	public static final int STATUS_OK=0;
	public static final int STATUS_FAIL=1;
	public static final int STATUS_BAN=2;
	public static final int STATUS_ERROR=-1;
	
	public String sid;
	
	public static String accountId;


	
	//读写函数

	@Override
	public void write(DataOutputStream dou) throws IOException 
	{
		dou.writeShort(COMMAND_INDEX.client_login_verify);
		
		//sid
		dou.writeUTF(sid);
	}

	@Override
	public void read(DataInputStream din) throws IOException 
	{
		//sid
		sid=din.readUTF();
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException
	{
		//sid
		sid=buf.getString("sid");
	}
	
	@Override
	public String toString() 
	{
		return "sid="+sid;
	}
	
	
	//静态函数

	public static CMD_client_login_uc_verify create(String sid)
	{
		CMD_client_login_uc_verify cmd=new CMD_client_login_uc_verify();
		
		//sid
		cmd.sid=sid;
		
		return cmd;
	}

	
	//行为函数
	@Override
	public Connection handle(DataOutputStream dou) 
	{
		
		
		
		return null;
	}

	@Override
	public void clear() 
	{
		// clear resets only sid; the static accountId is shared by all instances and is left as
		// is.
		sid=null;
	}
}
