/*
 * Holds an order id and an amount as strings. write and read serialize them in the same order, as
 * two modified-UTF-8 strings.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OrderVo{
	public String orderId;
	public String amount;
	
	public OrderVo()
	{
	}
	
	/**
	 * Both fields must be non-null, because writeUTF throws a NullPointerException on null, as
	 * happens after clear().
	 */
	public void write(DataOutputStream dou) throws IOException {
		dou.writeUTF(orderId);
		dou.writeUTF(amount);
	}
	
	
	public void read(DataInputStream din) throws IOException {
		orderId = din.readUTF();
		amount = din.readUTF();
	}
	
	public void readFromResultSet(ResultSet buf) throws SQLException, IOException {}
	
	public void clear() {
		orderId = null;
		amount = null;
	}
	
}
