package model_with_HSQLDB_1_5;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The connection of a model to the HSQLDB file database of one mandant.
 * <p>
 * Auto-commit is off: the model sends COMMIT and ROLLBACK itself.
 */
public class DB_Local_Handler {

	private Connection connection;

	/**
	 * opens the database <code>jdbc:hsqldb:file:path</code>
	 */
	public DB_Local_Handler(String path, String username, String password) throws SQLException {
		connection = DriverManager.getConnection("jdbc:hsqldb:file:" + path, username, password);
		// Nothing is kept until the model sends COMMIT, and ROLLBACK undoes everything since the
		// last one.
		connection.setAutoCommit(false);
	}

	/**
	 * runs a query; each one has a statement of its own, so that a result set
	 * stays open while another query runs
	 */
	public ResultSet query(String expression) throws SQLException {
		return connection.createStatement().executeQuery(expression);
	}

	/**
	 * runs an update and gives back its count, or -1 where it fails
	 */
	public int update(String expression) {
		try {
			// executeUpdate never gives a negative count, so -1 can only mean failure. A count of
			// 0 rows still counts as success.
			return connection.createStatement().executeUpdate(expression);
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * runs each expression in turn; throws on the first that fails
	 */
	public void runScript(String[] script) throws SQLException {
		for (int i = 0; i < script.length; i++) {
			// Expressions before a failed one aren't undone here. With auto-commit off they stay
			// uncommitted.
			connection.createStatement().executeUpdate(script[i]);
		}
	}

	/**
	 * shuts the database down and closes the connection
	 */
	public void close() throws SQLException {
		try {
			// The finally closes the connection even where SHUTDOWN fails.
			connection.createStatement().execute("SHUTDOWN");
		} finally {
			connection.close();
		}
	}

}
