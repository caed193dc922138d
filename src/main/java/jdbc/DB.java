/*
 * Keeps one static JDBC connection plus the last statement and result set for all callers; conecta
 * must run before the query helpers, which build on con.
 */
package jdbc;

import java.sql.*;

public class DB {
	public static Connection con;
	public static PreparedStatement stmt;
	/**
	 * Each executeSQLQuery replaces it, so read it before the next query.
	 */
	public static ResultSet resultset;

	// Settings: system properties db.url, db.user, db.password. con is null when the login fails.
	public static void conecta() {
		try {
			con = DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost/pintura"),
					System.getProperty("db.user", "pintura"), System.getProperty("db.password", "pintura"));
		} catch (SQLException e) {
			e.printStackTrace();
			con = null;
		}
	}

	public static void executeSqlPs(String sql) {
		try {
			stmt = con.prepareStatement(sql);
		} catch (Exception e) {
			// A failed prepare, as when con is null, leaves stmt null, so executeSQLQuery then
			// throws NullPointerException instead of SQLException.
			stmt = null;
		}
	}

	public static void executeSQLQuery(String sql) throws SQLException {
		executeSqlPs(sql);
		resultset = stmt.executeQuery();
	}

	public static void desconecta() {
		try {
			con.close();
		} catch (Exception e) {
		}
	}
}
