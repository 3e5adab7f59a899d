/*
 * Declares two JDBC statement factories that return null for any input.
 */
package com.studio.java.sql;

import java.sql.PreparedStatement;
import java.sql.Statement;

public class Connection {

	public Statement createStatement() {
		return null;
	}

	public PreparedStatement prepareStatement(String sql) {
		return null;
	}
}
