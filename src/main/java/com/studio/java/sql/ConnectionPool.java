package com.studio.java.sql;

import org.mariadb.jdbc.MariaDbPoolDataSource;

import java.sql.SQLException;

/**
 * Pooled connections to the MariaDB database. Settings, each a system property, else an environment
 * variable, else this machine: restaurant.db.url / RESTAURANT_DB_URL
 * (jdbc:mariadb://127.0.0.1:3306/restaurant), restaurant.db.user / RESTAURANT_DB_USER (restaurant),
 * restaurant.db.password / RESTAURANT_DB_PASSWORD (restaurant).
 */
public class ConnectionPool {

	private final MariaDbPoolDataSource source = new MariaDbPoolDataSource();

	public ConnectionPool() {
		try {
			source.setUser(System.getProperty("restaurant.db.user", System.getenv().getOrDefault("RESTAURANT_DB_USER", "restaurant")));
			source.setPassword(System.getProperty("restaurant.db.password", System.getenv().getOrDefault("RESTAURANT_DB_PASSWORD", "restaurant")));
			source.setUrl(System.getProperty("restaurant.db.url", System.getenv().getOrDefault("RESTAURANT_DB_URL", "jdbc:mariadb://127.0.0.1:3306/restaurant")));
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public java.sql.Connection getConnection(){
		try {
			return source.getConnection();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Closing a pooled connection gives it back to the pool.
	 */
	public void returnConnection(java.sql.Connection connect){
		try {
			connect.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
