/*
 * Command for a client's not-yet-received orders. Outbound it sends only the account id. Inbound,
 * read skips one int and then parses a count-prefixed list of OrderVo records, each reading its
 * own fields. handle writes nothing and returns null. addRewardPointsMM passes a payment through
 * to RestMapManager's shared instance.
 */
package com.valtanix.share.bean.cmd;

import com.ralrelio.Restaurant.RestMapManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_client_get_noReceive_uc_order extends CMD
{
	/**
	 * These redeclare the base constants and hide them inside this class; STATUS_BAN takes value
	 * 2, where the base class has STATUS_NO_MSG.
	 */
	public static final int STATUS_OK = 0;
	public static final int STATUS_FAIL = 1;
	public static final int STATUS_BAN = 2;
	public static final int STATUS_ERROR = -1;
	
	public String accountId;
	public String AccountId;
	public String orderId;
	public String amount;
	private static int[] sum = new int[]{20,66,110,240,360,800,0};
	private static int[] price = new int[]{1,3,5,10,15,30,4};
	public OrderVo[] orders;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_get_noReceive_uc_order);
		dou.writeUTF(AccountId);
	}
	public void read(DataInputStream din)throws IOException
	{
		// The leading int is read and discarded; it is not stored in any field.
		din.readInt();
		// The count comes from the stream; a negative value makes the array allocation throw.
		int len = din.readInt();
		orders = new OrderVo[len];
		for(int i = 0;i < orders.length;i ++)
		{
			orders[i] = new OrderVo();
			orders[i].read(din);
		}
	}
	/**
	 * The arguments are passed on unchanged; RestMapManager.instance and its restData must already
	 * be set, or this throws NullPointerException.
	 */
	public void addRewardPointsMM(int itemId,int credits,int dollar,String order)
	{
		RestMapManager.instance.restData.PayDollor(itemId, credits, dollar, order);
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
	}
	public String toString()
	{
		return " AccountId=" + AccountId;
	}
	
	public static CMD_client_get_noReceive_uc_order create(String AccountId)
	{
		CMD_client_get_noReceive_uc_order cmd = new CMD_client_get_noReceive_uc_order();
		cmd.AccountId = AccountId;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		return null;
	}
	public void clear()
	{
		AccountId = null;
	}
}
