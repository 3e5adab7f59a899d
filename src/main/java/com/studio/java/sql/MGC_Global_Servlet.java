package com.studio.java.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import com.valtanix.share.bean.CafeRankCache;

public class MGC_Global_Servlet {
	/**
	 * The handlers' pool: pooled connections to the MariaDB database (see ConnectionPool).
	 */
	public ConnectionPool pool = new ConnectionPool();
	public static final boolean LOG_ON = false;

	public static final String cafe_level = "cafe_level";

	/**
	 * Table names (the schema is src/main/resources/sql/restaurant.sql).
	 */
	public static String user = "user",
					cafe = "cafe",
					server_info = "server_info",
					friends = "friends",
					friends_request = "friends_request",
					cafe_backup = "cafe_backup",
					msg = "msg",
					topup = "topup";
	public CafeRankCache cafeRankCache = new CafeRankCache(pool);

	/**
	 * Runs the SQL; returns the number of rows it found, 0 when it fails.
	 */
	public int executeUpdate(String sql, Statement statement) {
		int i = 0;
		try {
			i = statement.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (LOG_ON) System.out.println(sql + " -> " + i);
		return i;
	}
	/**
	 * Runs the query; a failing one throws IllegalStateException.
	 */
	public ResultSet executeQuery(String sql, Statement statement) {
		ResultSet set = null;
		try {
			set = statement.executeQuery(sql);
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		if (LOG_ON) System.out.println(sql);
		return set;
	}
}
