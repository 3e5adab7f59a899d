package com.studio.java.sql;

import java.sql.ResultSet;
import java.sql.Statement;

public class MGC_Global_Servlet {
	/**
	 * Returns a null connection and ignores returned ones.
	 */
	public class Temp{
		public java.sql.Connection getConnection() {
			return null;
		}
		public void returnConnection(java.sql.Connection connect){}
	}
	public Temp pool;
	public static final boolean LOG_ON = false;

	public static final String cafe_level = "cafe_level";

	/**
	 * Unassigned here, so these stay null until set elsewhere.
	 */
	public static String user,
					cafe,
					server_info,
					friends,
					friends_request,
					cafe_backup,
					msg,
					topup;
	public CafeRankCache cafeRankCache;

	/**
	 * Always returns 0 without running the SQL.
	 */
	public int executeUpdate(String sql, Statement statement) {
		int i = 0;
		
		return i;
	}
	/**
	 * Always returns null without running the SQL.
	 */
	public ResultSet executeQuery(String sql, Statement statement) {
		ResultSet set = null;
		
		return set;
	}
}
