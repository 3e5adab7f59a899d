package com.studio.java.sql;

public class ConnectionPool {

	/**
	 * Always returns null; returnConnection ignores its argument.
	 */
	public java.sql.Connection getConnection(){
		return null;
	}
	public void returnConnection(java.sql.Connection connect){}
}
