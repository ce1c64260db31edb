package model_with_HSQLDB_1_5;

import exceptions.ModelException;

import interfaces.Controllable_1_6;
import interfaces.container.AccessCode;
import interfaces.container.AnswerToCheckPrecondition;
import interfaces.container.PersonSecurityArea_Relation;
import interfaces.container.SecurityAreasKindOfRights;

import java.io.File;
import java.net.MalformedURLException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import org.hsqldb.Trace;

/**
 * This local model works by filtering via a local database.
 * <p>
 * A mandant is one HSQLDB file database; a new one has the user 'sa' with the
 * empty password.
 */
public class HSQLDB_Local_Model_1_5 {

	/**
	 * the connection to the open mandant, null while none is open
	 */
	protected DB_Local_Handler dbloha;

	/**
	 * Set after each committed change; open_mandant clears it.
	 */
	protected boolean have_changes = false;

	/**
	 * True after _open_new_mandant, false after open_mandant; a failed open leaves it as it was.
	 */
	protected boolean isNew = false;

	protected ArrayList locks_to_reload_with_data = new ArrayList();

	/**
	 * element 3 is the minor number of the model whose tables the open mandant
	 * holds
	 */
	protected int[] mandant_creator_version;

	/**
	 * the WHERE condition of the list of persons, null for all persons
	 */
	protected String person_filter = null;

	/**
	 * Null until set_controll is called.
	 */
	protected Controllable_1_6 my_controll;

	/**
	 * Creates the local model and loads the database driver.
	 */
	public HSQLDB_Local_Model_1_5() throws RuntimeException, MalformedURLException, ModelException {
		try {
			// Loading the class registers the driver, so DriverManager can open a jdbc:hsqldb URL.
			Class.forName("org.hsqldb.jdbcDriver");
		} catch (ClassNotFoundException e) {
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_loading_db_driver", e);
		}
	}

	/**
	 * the caller hands itself in
	 */
	public void set_controll(Controllable_1_6 controll) {
		my_controll = controll;
	}

	/*************************************************************************************************************
	 * 
	 * 
	 * Mandant specific Methods
	 * 
	 * 
	 *************************************************************************************************************/

	/**
	 * closes the open mandant, makes a new database at <code>name</code> and
	 * runs the script on it
	 */
	protected void _open_new_mandant(String name, String[] script) throws ModelException {
		// Closing first leaves only one mandant open, with no old connection behind it.
		close_mandant();
		try {
			dbloha = new DB_Local_Handler(name, "sa", "");
			// The script runs before the version is read, so the tables it makes are counted.
			dbloha.runScript(script);
			read_mandant_creator_version();
		} catch (SQLException e) {
			// On failure the half-made mandant is closed, and dbloha becomes null again.
			close_mandant();
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_open_new_mandant", e);
		}
		isNew = true;
	}

	/**
	 * closes the open mandant and opens the one at <code>f</code>
	 * 
	 * @return 0 opened, 1 there is no mandant at <code>f</code>, 2 the username
	 *         or password was refused
	 */
	public int open_mandant(File f, String username, String password, String file_password) throws ModelException {
		// The open mandant is closed even where f holds none, so after a return of 1 none is open.
		close_mandant();
		// An HSQLDB file database has a .properties file beside its path. Without this check,
		// connecting would make a new empty database there.
		if (!new File(f.getPath() + ".properties").exists())
			return 1;
		try {
			dbloha = new DB_Local_Handler(f.getPath(), username, password);
			read_mandant_creator_version();
		} catch (SQLException e) {
			close_mandant();
			// HSQLDB gives error codes as the negatives of the Trace constants. Only a refused
			// user or password gives 2; other errors throw.
			if ((e.getErrorCode() == -Trace.ACCESS_IS_DENIED) || (e.getErrorCode() == -Trace.USER_NOT_FOUND))
				return 2;
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_open_mandant", e);
		}
		// These are reset only on success.
		isNew = false;
		have_changes = false;
		return 0;
	}

	/* the 1.6 tables hold the combicodes' keys in a table of their own */
	private void read_mandant_creator_version() throws SQLException {
		// The table name is in upper case, as HSQLDB stores names given without quotes. COUNT(*)
		// always gives one row, so next() is not tested.
		ResultSet rs = dbloha.query("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_TABLES WHERE TABLE_NAME='KOMBICODE_SCHLUESSEL'");
		rs.next();
		// With the table the version is {0, 0, 1, 6}; without it, {0, 0, 1, 5}.
		mandant_creator_version = new int[] { 0, 0, 1, (rs.getInt(1) > 0) ? 6 : 5 };
	}

	public void close_mandant() {
		// This does nothing where no mandant is open, so it can be called twice.
		if (dbloha != null) {
			try {
				dbloha.close();
			} catch (SQLException e) {
				// A failed close is only printed. dbloha still becomes null, so the model counts
				// as closed.
				e.printStackTrace();
			}
			dbloha = null;
		}
	}

	/**
	 * gives back the bytes as lower-case hex, two digits a byte
	 */
	protected String bytes_to_string(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// The mask gives two digits for negative bytes: {0x11, (byte) 0x88} gives "1188".
			s.append(String.format("%02x", bytes[i] & 0xff));
		}
		return s.toString();
	}

	/**
	 * gives back the number of persons
	 */
	public int mandant_have_persons() throws ModelException {
		// This gives a count, not a boolean; 0 means no persons.
		try {
			ResultSet rs = dbloha.query("SELECT COUNT(*) FROM Person");
			rs.next();
			return rs.getInt(1);
		} catch (SQLException e) {
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_counting_persons", e);
		}
	}

	/*************************************************************************************************************
	 * 
	 * 
	 * Codes specific Methods
	 * 
	 * 
	 *************************************************************************************************************/

	public ArrayList get_list_of_access_codes(boolean free_codes, boolean assigned_codes, boolean deactivated_codes, byte sort_by) throws ModelException {
		// Asserts run only with -ea. These four values are the only ones that add an ORDER BY
		// column below.
		assert ((sort_by == 10) || (sort_by == 20) || (sort_by == 11) || (sort_by == 1));
		ArrayList codes = new ArrayList();
		// Columns are read by index below, 1 ID to 11 Deleted_on; column 4 is used only for
		// sorting. Rows with ID 0 or below are never listed.
		String query_str = "SELECT C.ID, C.Beschreibung, C.Code, LENGTH(C.Code) AS CodeLaenge, C.Visible, "
				+ "CASE COALESCE(A.Assigned_to_name, '') WHEN '' THEN FALSE ELSE TRUE END AS Assigned, "
				+ "A.Assigned_to_name, A.Assigned_to_forename, "
				+ "CASE COALESCE(D.Code_ID, 0) WHEN 0 THEN FALSE ELSE TRUE END AS Deactivated, "
				+ "D.Sperrdatum, C.Deleted_on "
				+ "FROM Code AS C LEFT JOIN (SELECT Z.Code_ID, P.Name AS Assigned_to_name, P.Vorname AS Assigned_to_forename "
				+ "FROM Person_Code_Zuordnung AS Z, Person AS P "
				+ "WHERE Z.Person_ID=P.ID) AS A ON C.ID=A.Code_ID "
				+ "LEFT JOIN (SELECT Code_ID, Sperrdatum FROM Person_Code_Sperre) AS D ON C.ID=D.Code_ID "
				+ "WHERE C.ID > 0 ";
		// With free set, !assigned drops assigned codes that aren't deactivated, so deactivated
		// ones stay; !deactivated drops deactivated ones. Without free, assigned gives only
		// assigned codes, and deactivated alone gives only deactivated ones.
		if (free_codes) {
			if (!assigned_codes)
				query_str += "AND C.ID NOT IN (SELECT Code_ID FROM Person_Code_Zuordnung EXCEPT (SELECT Code_ID FROM Person_Code_Sperre)) ";
			if (!deactivated_codes)
				query_str += "AND C.ID NOT IN (SELECT Code_ID FROM Person_Code_Sperre) ";
		} else {
			if (assigned_codes) {
				query_str += "AND C.ID IN (SELECT Code_ID FROM Person_Code_Zuordnung) ";
				if (!deactivated_codes)
					query_str += "AND C.ID NOT IN (SELECT Code_ID FROM Person_Code_Sperre) ";
			} else {
				if (deactivated_codes)
					query_str += "AND C.ID IN (SELECT Code_ID FROM Person_Code_Sperre) ";
				else
					query_str = null;
			}
		}

		// A null query means all three flags are false; the empty list comes back without a query.
		if (query_str != null) {
			query_str += "ORDER BY ";

			// Sort 20 orders by length first, so "999" comes before "1000". Sort 11 puts active
			// codes (FALSE) first, then orders by lock date.
			if (sort_by == 1)
				query_str += "C.Beschreibung";
			else if (sort_by == 10)
				query_str += "A.Assigned_to_name";
			else if (sort_by == 20)
				query_str += "CodeLaenge, C.Code";
			else if (sort_by == 11)
				query_str += "Deactivated, D.Sperrdatum";

			try {
				ResultSet rs = dbloha.query(query_str);
				while (rs.next()) {
					// The owner is set only where column 6 is true, and the lock date only where
					// column 9 is. Timestamps become java.util.Date.
					codes.add(new AccessCode(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getBoolean(5), rs.getBoolean(6) ? rs.getString(7) + ", " + rs.getString(8) : null, rs
							.getBoolean(9) ? new Date(rs.getTimestamp(10).getTime()) : null, (rs.getTimestamp(11) != null) ? new Date(rs.getTimestamp(11).getTime()) : null));
				}
			} catch (Exception e) {
				throw new HSQLDB_Local_Model_Exception_1_5("problem_by_get_list_of_access_codes", e);
			}
		}
		return codes;
	}

	public AnswerToCheckPrecondition check_rename_code_precondition(String new_name) throws ModelException {
		assert new_name != null;

		// Doubled quotes keep a name inside the literal: O'Neil becomes 'O''Neil'.
		String query_str = "SELECT Beschreibung FROM Code WHERE Beschreibung='" + new_name.replace("'", "''") + "'";

		try {
			ResultSet rs = dbloha.query(query_str);
			if (rs.next())
				return new AnswerToCheckPrecondition(1004, null);
			return new AnswerToCheckPrecondition(0, null);
		} catch (Exception e) {
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_code_renaming", e);
		}
	}

	public void rename_code(int code_id, String new_name) throws ModelException {
		assert code_id > 0;
		assert new_name != null;

		// The same quoting applies as in the check.
		String expression = "UPDATE Code SET Beschreibung='" + new_name.replace("'", "''") + "' WHERE ID=" + code_id;

		// Only a failed statement gives -1; an id that matches no row still gets committed.
		if (dbloha.update(expression) == -1) {
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_code_renaming", new Exception("HSQLDB_Local_Model_1_5.rename_code(code_id:" + code_id + ", new_name:" + new_name + ")"));
		}
		// Auto-commit is off, so without COMMIT the renaming would be undone by the next ROLLBACK.
		dbloha.update("COMMIT");
		have_changes = true;
	}

	/*************************************************************************************************************
	 * 
	 * 
	 * Security areas specific Methods
	 * 
	 * 
	 *************************************************************************************************************/

	/**
	 * gives back the person's relations to the security areas
	 */
	public ArrayList get_person_security_areas_relations(int person_id) throws ModelException {
		ArrayList relations = new ArrayList();
		String query_str = "SELECT ID, Person_ID, AE_ID, AlAn_Berechtigungsart FROM Alarm_Anlagen_Berechtigung WHERE Person_ID=" + person_id;

		try {
			ResultSet rs = dbloha.query(query_str);
			while (rs.next()) {
				// The kind of rights is taken as stored, without a range check.
				relations.add(new PersonSecurityArea_Relation(rs.getInt(1), rs.getInt(2), rs.getInt(3), new SecurityAreasKindOfRights(rs.getInt(4))));
			}
		} catch (Exception e) {
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_get_person_security_areas_relations", e);
		}
		return relations;
	}

	/**
	 * writes the relation's kind of rights back; the security area's data have
	 * to be loaded again
	 */
	public void update_person_security_area_relation(PersonSecurityArea_Relation relation) throws ModelException {
		String expression = "UPDATE Alarm_Anlagen_Berechtigung SET AlAn_Berechtigungsart=" + relation.get_kind_of_rights().get() + " WHERE ID=" + relation.get_id();
		// This marks the security area modified and not loaded, so its data get loaded again.
		String expression2 = "UPDATE Auswerteeinheit SET datas_are_modified=true, datas_are_loaded=false WHERE ID=" + relation.get_security_area_id();

		// Where the first update fails, the second isn't run. ROLLBACK undoes the first where the
		// second fails, so both or neither are kept.
		if ((dbloha.update(expression) == -1) || (dbloha.update(expression2) == -1)) {
			dbloha.update("ROLLBACK");
			throw new HSQLDB_Local_Model_Exception_1_5("problem_by_update_person_security_area_relation", new Exception(
					"HSQLDB_Local_Model_1_5.update_person_security_area_relation(relation:" + relation + ")"));
		}
		// COMMIT keeps both updates together.
		dbloha.update("COMMIT");
		have_changes = true;
	}

}
