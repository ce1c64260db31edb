/*
 * Tests the 1.6 model through its public calls. Before each test a new mandant is made in a fresh
 * temporary folder, with a controller that answers false for person 2, and after each test the
 * mandant is closed. The helpers sql and count open their own JDBC connections to the same HSQLDB
 * file. Through them tests put rows straight into tables and read back flags the model sets.
 * Errors are checked by their text through message_of. Lists are checked through the toString of
 * their items with assert_in_order, which only tests that the fragments follow one another.
 */
package valtaVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import exceptions.ModelException;

import interfaces.container.Medium;
import interfaces.container.MediumType;

import java.io.File;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The public calls of the model of version 1.6, each on a new mandant in a
 * temporary folder; locks, lock groups and security areas are put in with
 * SQL.
 */
public class HSQLDB_Local_Model_1_6_Test {

	/**
	 * JUnit makes a new folder before each test and deletes it after, so every test starts on an
	 * empty mandant.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HSQLDB_Local_Model_1_6 model;

	private String path;

	/**
	 * KEY_1 to KEY_3 differ byte for byte, so combicodes inserted with them never share a key.
	 */
	private static final byte[] KEY_1 = { 1, 2, 3, 4 };

	private static final byte[] KEY_2 = { 5, 6, 7, 8 };

	/**
	 * The cast is needed because 0xab is 171, above the byte maximum of 127; it is stored as -85.
	 */
	private static final byte[] KEY_3 = { 9, 10, 11, (byte) 0xab };

	/**
	 * insert_combicode passes this array for both random number arguments.
	 */
	private static final byte[] RANDOM_NR = { 1, 2, 3, 4, 5 };

	@Before
	public void open_new_mandant() throws Exception {
		// The path has no extension: HSQLDB adds .properties and .script to it, and the first test
		// checks for both files.
		path = new File(folder.getRoot(), "mandant").getPath();
		model = new HSQLDB_Local_Model_1_6();
		/* the controller refuses the relations of person 2 */
		model.set_controll((person_id, security_area_id) -> person_id != 2);
		model.open_new_mandant(path);
	}

	@After
	public void close_mandant() {
		model.close_mandant();
	}

	private Statement statement() throws SQLException {
		// Logs in as sa with an empty password, the same login open_mandant accepts in these
		// tests; a new connection is opened on each call, to the file database the model has open.
		return DriverManager.getConnection("jdbc:hsqldb:file:" + path, "sa", "").createStatement();
	}

	private void sql(String... expressions) throws SQLException {
		// One statement runs all expressions in the given order, so later rows may refer to ids
		// made by earlier ones in the same call.
		Statement s = statement();
		for (String expression : expressions)
			s.executeUpdate(expression);
	}

	private int count(String query) throws SQLException {
		ResultSet rs = statement().executeQuery(query);
		// A COUNT query gives exactly one row, so next() is called once to reach it before column
		// 1 is read.
		rs.next();
		return rs.getInt(1);
	}

	private void insert_combicode(String name, String code, byte[] key, int type) throws ModelException {
		// The key description becomes "Key " plus the combicode name, e.g. "Key Combi 1", which
		// the combicode precondition test later passes back; the boolean is true in every use.
		model.insert_combicode(name, code, true, "Key " + name, key, RANDOM_NR, RANDOM_NR, new MediumType((byte) type));
	}

	private static Medium medium(int id, int type) {
		// The name " " given here is not what the model lists: assigned media show the name of
		// their stored row, such as "Combi 1" or "Key 1".
		return new Medium(id, " ", new MediumType((byte) type), null);
	}

	/* each fragment stands in the list's text in this order */
	private static void assert_in_order(List list, String... fragments) {
		// The search resumes at the index of the last match, not after it, so a fragment may match
		// at the same place as the one before; "A" then "A" passes on a single occurrence.
		String text = list.toString();
		int at = 0;
		for (String fragment : fragments) {
			at = text.indexOf(fragment, at);
			assertTrue(fragment + " in " + text, at >= 0);
		}
	}

	private String message_of(ThrowingCall call) {
		try {
			call.run();
		} catch (ModelException e) {
			// Only ModelException is caught; any other exception ends the test as an error.
			return e.getMessage();
		}
		// fail throws an AssertionError, so the return below never runs; it is there only so the
		// method compiles.
		fail("no ModelException");
		return null;
	}

	/**
	 * Lets message_of take lambdas that throw the checked ModelException, which Runnable cannot.
	 */
	private interface ThrowingCall {
		void run() throws ModelException;
	}

	/**
	 * persons 1 (key, a lock with time profiles, rights 3), 2 (six-digit code,
	 * rights 2), 3 (combicode, rights 4) on lock 1; person 4 (four-digit code,
	 * rights 1) on lock group 1 of locks 1 and 2; person group 1 of person 1
	 * on lock group 1 and lock 2; security area 1 holds lock 1
	 */
	private void put_locks_and_security_areas() throws Exception {
		// The key, the six-digit code '123456' and the four-digit code '4321' go in before any
		// person, so key 1, code 1 and code 2 exist when the persons refer to them.
		sql("INSERT INTO Schluessel VALUES(null, 'Key 1', '0a0b0c', '0102030405', '0504030201', 1)", "INSERT INTO Code VALUES(null, '123456', 'Code 6', true, null)",
				"INSERT INTO Code VALUES(null, '4321', 'Code 4', true, null)");
		insert_combicode("Combi 1", "1234", KEY_1, 2);
		// Persons get ids 1 to 4 in this order; each medium id points at a row put in just above,
		// the combicode being id 1 from insert_combicode.
		model.insert_person("Key", "Kim", "1", medium(1, 2));
		model.insert_person("Code", "Carl", "2", medium(1, 4));
		model.insert_person("Combi", "Cleo", "3", medium(1, 5));
		model.insert_person("Short", "Sam", "4", medium(2, 4));
		// Locks, profiles, groups, the security area and all relations go in as raw rows; their
		// ids, such as locks 1 and 2 or lock group 1, follow insert order, and the relation rows
		// name persons 1 to 4 by the ids given above.
		sql("INSERT INTO Schloss VALUES(null, '0001', 'Lock 1', 255, 0, true, false, true, false, true)",
				"INSERT INTO Schloss VALUES(null, '0002', 'Lock 2', 255, 0, false, false, true, false, true)", "INSERT INTO Schloesser_mit_ZF VALUES(1, 1, 1)",
				"INSERT INTO Wochenprofil VALUES(null, 'WP 1')", "INSERT INTO Sperrtagesprofil VALUES(null, 'SP 1')", "INSERT INTO Schlossgruppen VALUES(null, 'Group 1')",
				"INSERT INTO Schlossgruppe VALUES(null, 1, 1)", "INSERT INTO Schlossgruppe VALUES(null, 2, 1)", "INSERT INTO Gebaeude_Schlossgruppen_Zuordnung VALUES(1, 1)",
				"INSERT INTO Auswerteeinheit VALUES(null, 'Area 1', false, 0, false, true, false, true)", "INSERT INTO Schloss_AE_Zuordnung VALUES(1, 1, 1)",
				"INSERT INTO Person_Schloss_Zuordnung VALUES(null, 1, 1, true)", "INSERT INTO Person_Schloss_Zuordnung VALUES(null, 2, 1, false)",
				"INSERT INTO Person_Schloss_Zuordnung VALUES(null, 3, 1, false)", "INSERT INTO Person_Schloss_Wochenprofil VALUES(1, 1)",
				"INSERT INTO Person_Schloss_Sperrtagesprofil VALUES(1, 1)", "INSERT INTO Person_Schlossgruppen_Zuordnung VALUES(null, 4, 1, false)",
				"INSERT INTO Person_Schlossgruppen_Wochenprofil VALUES(1, 1)", "INSERT INTO Alarm_Anlagen_Berechtigung VALUES(null, 1, 1, 3)",
				"INSERT INTO Alarm_Anlagen_Berechtigung VALUES(null, 2, 1, 2)", "INSERT INTO Alarm_Anlagen_Berechtigung VALUES(null, 3, 1, 4)",
				"INSERT INTO Alarm_Anlagen_Berechtigung VALUES(null, 4, 1, 1)", "INSERT INTO PersonenGruppenGruppe VALUES(null, 'PGG')",
				"INSERT INTO Personengruppe VALUES(null, 'PG 1', 1)", "INSERT INTO Person_PG_Zuordnung VALUES(1, 1)",
				"INSERT INTO Personengruppe_Schlossgruppen_Zuordnung VALUES(null, 1, 1)", "INSERT INTO PersonenGr_Schloss_Zuordnung VALUES(null, 1, 2)");
	}

	/* new mandant */
	@Test
	public void new_mandant_holds_every_table_of_the_script() throws Exception {
		// Counts the tables the script declares: splitting on "CREATE TABLE" gives one part more
		// than there are occurrences, e.g. "CREATE TABLE A(x INT)" splits into "" and " A(x INT)",
		// 2 parts, so 1 table.
		int tables = 0;
		for (String expression : Script_new_Mandant_1_6.SCR_NEW_MANDANT_1_6)
			tables += expression.split("CREATE TABLE").length - 1;

		assertEquals("1.6", model.get_model_version());
		assertTrue(new File(path + ".properties").exists());
		assertTrue(new File(path + ".script").exists());
		// Only base tables of schema PUBLIC are counted, so system tables and views add nothing.
		assertEquals(tables, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_TABLES WHERE TABLE_SCHEM='PUBLIC' AND TABLE_TYPE='TABLE'"));
		// A new mandant already holds one row in Gebaeude.
		assertEquals(1, count("SELECT COUNT(*) FROM Gebaeude"));
		// Making a second mandant on the same path fails with this bundle text.
		assertEquals("The new mandant could not be made.", message_of(() -> model.open_new_mandant(path)));
	}

	/* opening a mandant */
	@Test
	public void open_mandant_opens_a_closed_mandant_again() throws Exception {
		model.insert_person("Doe", "Jane", "P-1", medium(0, 1));
		model.close_mandant();

		// 0 answers a successful opening, and the person inserted before closing is listed again.
		assertEquals(0, model.open_mandant(new File(path), "sa", "", null));
		assert_in_order(model.get_list_of_persons(), "personal_nr=P-1, name=Doe, forename=Jane");
	}

	@Test
	public void open_mandant_answers_1_without_mandant_and_2_for_a_refused_login() throws Exception {
		model.close_mandant();

		// 1 answers a path with no mandant, and the failed opening leaves no .properties file
		// behind.
		assertEquals(1, model.open_mandant(new File(folder.getRoot(), "none"), "sa", "", null));
		assertFalse(new File(folder.getRoot(), "none.properties").exists());
		// 2 answers both a wrong password and an unknown user.
		assertEquals(2, model.open_mandant(new File(path), "sa", "wrong", null));
		assertEquals(2, model.open_mandant(new File(path), "nobody", "", null));
	}

	@Test
	public void mandant_with_the_1_5_tables_is_restructured_on_opening() throws Exception {
		model.close_mandant();
		// Replaces the 1.6 combicode tables with a single Kombi_Code table that has Schluessel_ID
		// and Code columns; SHUTDOWN then closes the database, so the files hold this shape when
		// the model opens them.
		sql("DROP TABLE Person_KombiCode_Sperre", "DROP TABLE Person_Kombi_Code_Zuordnung", "DROP TABLE Kombi_Code", "DROP TABLE KombiCode_Schluessel",
				"CREATE TABLE Kombi_Code(ID INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1),Beschreibung VARCHAR(64) NOT NULL,Schluessel_ID INT NOT NULL,Code VARCHAR(8) NOT NULL)",
				"SHUTDOWN");

		// Opening still answers 0, and the next combicode insert succeeds and gets id 1.
		assertEquals(0, model.open_mandant(new File(path), "sa", "", null));
		insert_combicode("Combi 1", "1234", KEY_1, 2);
		assertEquals(1, model.get_combicode_id("1234", KEY_1));

		/* a mandant with the 1.6 tables keeps its data */
		model.close_mandant();
		model.open_mandant(new File(path), "sa", "", null);
		// The one combicode listed with all three filters on is the one inserted after the
		// restructuring.
		assertEquals(1, model.get_list_of_access_combicodes(true, true, true, (byte) 1).size());
	}

	/* persons */
	@Test
	public void insert_person_and_list_persons_with_their_media() throws Exception {
		insert_combicode("Combi 1", "1234", KEY_1, 2);
		model.insert_person("Roe", "Rick", "P-2", medium(1, 5));
		model.insert_person("Doe", "Jane", "", medium(0, 1));

		// Persons come sorted by name, Doe before Roe, not by id; an empty personal number is
		// shown as empty, and medium id 0 is listed with type 1.
		assert_in_order(model.get_list_of_persons(), "id=2, personal_nr=, name=Doe, forename=Jane, medium=Medium[id=0", "type=1",
				"id=1, personal_nr=P-2, name=Roe, forename=Rick, medium=Medium[id=1, name=Combi 1, type=MediumType[type=5]");
		assertEquals(5, model.get_persons_medium(1).get_type().get());
		// A person listed with medium id 0 has no medium, so the lookup answers null.
		assertNull(model.get_persons_medium(2));
	}

	@Test
	public void person_filter_binds_its_patterns_with_and_or_with_or() throws Exception {
		model.insert_person("Doe", "Jane", "1", medium(0, 1));
		model.insert_person("Doe", "John", "2", medium(0, 1));
		model.insert_person("Roe", "Jane", "3", medium(0, 1));

		// Patterns match regardless of case. Joined with and, only person 1 has both "jane" and
		// "doe", giving 1 person; with or, persons 1 to 3 each match one pattern, giving 3.
		model.set_person_filter(true, null, "jane", "doe", null, null, null);
		assertEquals(1, model.get_list_of_persons().size());
		model.set_person_filter(false, null, "jane", "doe", null, null, null);
		assertEquals(3, model.get_list_of_persons().size());
		// A personal number pattern alone picks person 2.
		model.set_person_filter(true, "2", null, null, null, null, null);
		assert_in_order(model.get_list_of_persons(), "forename=John");
		// With all patterns null every person is let through again.
		model.set_person_filter(true, null, null, null, null, null, null);
		assertEquals(3, model.get_list_of_persons().size());
	}

	/* a person's medium */
	@Test
	public void assign_and_revoke_a_persons_medium() throws Exception {
		// medium(1, 3) below refers to this key row, id 1, whose name the lookup then returns.
		sql("INSERT INTO Schluessel VALUES(null, 'Key 1', '0a0b0c', '0102030405', '0504030201', 2)");
		model.insert_person("Doe", "Jane", "1", medium(0, 1));

		model.assign_medium_to_person(medium(1, 3), 1);
		assertEquals("Key 1", model.get_persons_medium(1).get_name());
		model.revoke_persons_medium(1);
		assertNull(model.get_persons_medium(1));
	}

	@Test
	public void assign_medium_resets_the_rights_the_medium_cannot_have() throws Exception {
		put_locks_and_security_areas();
		insert_combicode("Combi 2", "5678", KEY_2, 3);
		// Persons 1 and 3 lose their media. Then every security area is reset to unmodified, so
		// the count after each assign shows only what that assign changed.
		model.revoke_persons_medium(1);
		model.revoke_persons_medium(3);
		sql("UPDATE Auswerteeinheit SET datas_are_modified=false");

		// Giving person 1 back medium type 2 keeps rights 3 and marks no area modified.
		model.assign_medium_to_person(medium(1, 2), 1);
		assert_in_order(model.get_person_security_areas_relations(1), "kind_of_rights=3");
		assertEquals(0, count("SELECT COUNT(*) FROM Auswerteeinheit WHERE datas_are_modified"));
		// Giving person 3 combicode 2 with medium type 6 drops its rights to 0 and marks the one
		// security area modified.
		model.assign_medium_to_person(medium(2, 6), 3);
		assert_in_order(model.get_person_security_areas_relations(3), "kind_of_rights=0");
		assertEquals(1, count("SELECT COUNT(*) FROM Auswerteeinheit WHERE datas_are_modified"));
	}

	@Test
	public void medium_calls_refuse_bad_input_with_the_bundle_text() throws Exception {
		model.insert_person("Doe", "Jane", "1", medium(0, 1));

		// Revoking fails for a person with medium id 0 and for person id 0, each with the same
		// bundle text.
		assertEquals("The access medium could not be taken from the person.", message_of(() -> model.revoke_persons_medium(1)));
		assertEquals("The access medium could not be taken from the person.", message_of(() -> model.revoke_persons_medium(0)));
		// Refused: a null medium, a medium of type 1, and medium id 7, for which no row was put
		// in.
		assertEquals("The access medium could not be assigned to the person.", message_of(() -> model.assign_medium_to_person(null, 1)));
		assertEquals("The access medium could not be assigned to the person.", message_of(() -> model.assign_medium_to_person(medium(1, 1), 1)));
		assertEquals("The access medium could not be assigned to the person.", message_of(() -> model.assign_medium_to_person(medium(7, 2), 1)));
	}

	/* codes */
	@Test
	public void handle_multiple_codenames_renames_the_second_code_of_a_name() throws Exception {
		sql("INSERT INTO Code VALUES(null, '1111', 'Code A', true, null)", "INSERT INTO Code VALUES(null, '2222', 'Code A', true, null)");

		// One code is renamed to its name plus "-000", and the returned list holds that one entry;
		// afterwards the name 'Code B' with a new code raises no clash.
		assertEquals(1, model.handle_multiple_codenames().size());
		assertEquals(1, count("SELECT COUNT(*) FROM Code WHERE Beschreibung='Code A-000'"));
		assertEquals(0, model.check_new_code_precondition("Code B", "3333").get_answer());
		model.close_mandant();
		// On a closed mandant the call fails with the bundle text.
		assertEquals("The list of codes could not be read.", message_of(() -> model.handle_multiple_codenames()));
	}

	@Test
	public void check_new_code_precondition_answers_each_clash() throws Exception {
		insert_combicode("Combi 1", "1234", KEY_1, 2);
		// Besides combicode 1234 there is an active code '123456' and a code 'Old' that has a
		// deactivation time.
		sql("INSERT INTO Code VALUES(null, '123456', 'Code 6', true, null)", "INSERT INTO Code VALUES(null, '777777', 'Old', true, '2020-01-01 00:00:00')");

		// '1234', equal to the combicode, gives 1005 and '12' gives 1006, although '12' begins
		// both 1234 and 123456. 'Code 6', a taken name, gives 1004. '123456' gives 1000 and
		// '12345' 1001. '777777', equal to the deactivated code, gives 1002 and '77' 1003.
		assertEquals(1005, model.check_new_code_precondition("X", "1234").get_answer());
		assertEquals(1006, model.check_new_code_precondition("X", "12").get_answer());
		assertEquals(1004, model.check_new_code_precondition("Code 6", "999999").get_answer());
		assertEquals(1000, model.check_new_code_precondition("X", "123456").get_answer());
		assertEquals(1001, model.check_new_code_precondition("X", "12345").get_answer());
		assertEquals(1002, model.check_new_code_precondition("X", "777777").get_answer());
		assertEquals(1003, model.check_new_code_precondition("X", "77").get_answer());
		// The name of the deactivated code may be used again: 'Old' with a new code answers 0.
		assertEquals(0, model.check_new_code_precondition("Old", "246810").get_answer());
	}

	/* combicodes */
	@Test
	public void combicode_is_inserted_renamed_owned_and_deleted() throws Exception {
		insert_combicode("Combi 1", "1234", KEY_1, 2);
		int id = model.get_combicode_id("1234", KEY_1);

		// The model reports a maximum of 65000 combicodes.
		assertEquals(65000, model.get_max_amount_combicodes());
		// 1004 answers a taken name, 0 a free one.
		assertEquals(1004, model.check_rename_combicode_precondition("Combi 1").get_answer());
		assertEquals(0, model.check_rename_combicode_precondition("Combi 9").get_answer());
		model.rename_combicode(id, "Combi 9");
		assert_in_order(model.get_list_of_access_combicodes(true, true, true, (byte) 1), "name=Combi 9");
		// -1 answers a combicode no person holds; after the insert below, person 1 holds it.
		assertEquals(-1, model.get_combicode_owners_id(id));
		model.insert_person("Doe", "Jane", "1", medium(id, 5));
		assertEquals(1, model.get_combicode_owners_id(id));
		// Deleting removes the combicode, leaves KombiCode_Schluessel empty and takes the medium
		// from person 1.
		model.delete_combicode(id);
		assertEquals(-1, model.get_combicode_id("1234", KEY_1));
		assertEquals(0, count("SELECT COUNT(*) FROM KombiCode_Schluessel"));
		assertNull(model.get_persons_medium(1));
	}

	@Test
	public void combicode_list_keeps_to_its_filters_and_sort_orders() throws Exception {
		// Combicodes get ids 1 to 3 in insert order. Id 2 goes to person 1 and id 3 to person 2,
		// and id 3 is then deactivated.
		insert_combicode("C free", "123456", KEY_1, 2);
		insert_combicode("A assigned", "99", KEY_2, 2);
		insert_combicode("B deactivated", "5678", KEY_3, 3);
		model.insert_person("Zorro", "Z", "1", medium(2, 5));
		model.insert_person("Abel", "A", "2", medium(3, 6));
		model.combicode_set_deactivated(3, new Date());

		// The three flags select free, assigned and deactivated combicodes. The deactivated one is
		// held by a person yet appears only under deactivated, so each filter alone yields one
		// entry.
		assert_in_order(model.get_list_of_access_combicodes(true, false, false, (byte) 1), "C free");
		assertEquals(1, model.get_list_of_access_combicodes(true, false, false, (byte) 1).size());
		assert_in_order(model.get_list_of_access_combicodes(false, true, false, (byte) 1), "A assigned");
		assertEquals(1, model.get_list_of_access_combicodes(false, true, false, (byte) 1).size());
		assert_in_order(model.get_list_of_access_combicodes(false, false, true, (byte) 1), "B deactivated");
		assertEquals(1, model.get_list_of_access_combicodes(false, false, true, (byte) 1).size());
		// The flags add up: free plus deactivated gives 2, and no flag gives none.
		assertEquals(2, model.get_list_of_access_combicodes(true, false, true, (byte) 1).size());
		assertEquals(0, model.get_list_of_access_combicodes(false, false, false, (byte) 1).size());

		// Sort order 1 lists by name A, B, C and order 10 reverses it; order 20 also gives A, B, C
		// here.
		assert_in_order(model.get_list_of_access_combicodes(true, true, true, (byte) 1), "A assigned", "B deactivated", "C free");
		assert_in_order(model.get_list_of_access_combicodes(true, true, true, (byte) 10), "C free", "B deactivated", "A assigned");
		assert_in_order(model.get_list_of_access_combicodes(true, true, true, (byte) 20), "A assigned", "B deactivated", "C free");
		// For order 11 only two relations are checked: A and C each come before B.
		assert_in_order(model.get_list_of_access_combicodes(true, true, true, (byte) 11), "A assigned", "B deactivated");
		assert_in_order(model.get_list_of_access_combicodes(true, true, true, (byte) 11), "C free", "B deactivated");
	}

	@Test
	public void combicode_set_deactivated_on_and_off() throws Exception {
		put_locks_and_security_areas();
		// Lock flags are reset, so the count shows only the locks that the deactivation marks.
		sql("UPDATE Schloss SET datas_are_modified=false");

		// Deactivating combicode 1, person 3's medium, shows on person 3 and marks one lock
		// modified.
		model.combicode_set_deactivated(1, new Date());
		assert_in_order(model.get_list_of_persons(), "forename=Cleo", "medium_deactivated=true");
		assertEquals(1, count("SELECT COUNT(*) FROM Schloss WHERE datas_are_modified"));
		// A null date activates it again: no combicode is listed as deactivated and person 3 shows
		// false.
		model.combicode_set_deactivated(1, null);
		assertEquals(0, model.get_list_of_access_combicodes(false, false, true, (byte) 1).size());
		assert_in_order(model.get_list_of_persons(), "forename=Cleo", "medium_deactivated=false");
	}

	@Test
	public void check_new_combicode_precondition_answers_each_clash() throws Exception {
		insert_combicode("Combi 1", "1234", KEY_1, 2);
		sql("INSERT INTO Code VALUES(null, '123456', 'Code 6', true, null)");

		// Seven digits give 1001 and a taken name 1004; a code and key both equal to combicode 1
		// give 1000.
		assertEquals(1001, model.check_new_combicode_precondition("X", "1234567", "Key X", KEY_2).get_answer());
		assertEquals(1004, model.check_new_combicode_precondition("Combi 1", "0000", "Key X", KEY_2).get_answer());
		assertEquals(1000, model.check_new_combicode_precondition("X", "1234", "Key Combi 1", KEY_1).get_answer());
		// KEY_1 under another description answers 1007. With the description insert_combicode
		// stored, "Key Combi 1", and a new code it answers 0.
		assertEquals(1007, model.check_new_combicode_precondition("X", "0000", "Key X", KEY_1).get_answer());
		assertEquals(0, model.check_new_combicode_precondition("X", "0000", "Key Combi 1", KEY_1).get_answer());
	}

	/* locks */
	@Test
	public void lock_permissions_come_from_persons_and_lock_groups() throws Exception {
		put_locks_and_security_areas();

		// Lock 1 has four permissions: persons 1 to 3 directly and person 4 through lock group 1.
		// They are listed as person 1's key with both profiles, permanent and rights 3, then codes
		// 123456 and 4321, then combicode 1234.
		List permissions = model.get_permissions_for_lock(1);
		assertEquals(4, permissions.size());
		assert_in_order(permissions, "inner_nr=[10, 11, 12]", "week_profile_id=1, blocking_day_profile_id=1, permanent=true, kind_of_rights=SecurityAreasKindOfRights[kind_of_rights=3]",
				"code=123456", "kind_of_rights=2", "code=4321", "week_profile_id=1", "kind_of_rights=1", "code=1234", "kind_of_rights=4");
		// Lock 1 counts 4 active bonds, lock 2 counts 1.
		assertEquals(4, model.get_amount_active_bonds_for_lock(1));
		assertEquals(1, model.get_amount_active_bonds_for_lock(2));
		// Person permissions on lock 1 come in the order 4, 2, 3, 1; person 1 shows both profiles,
		// ema_compatible, permanentable and permanent.
		assert_in_order(model.get_lock_persons_permissions(1), "person_id=4, has_time_function=true, week_profile_id=1", "person_id=2", "person_id=3",
				"person_id=1, has_time_function=true, week_profile_id=1, blocking_day_profile_id=1, ema_compatible=true, permanentable=true, permanent=true");
		// On lock 2 person 4's permission through the group shows no time function, blocking day
		// profile 0 and ema_compatible false.
		assert_in_order(model.get_lock_persons_permissions(2), "person_id=4, has_time_function=false, week_profile_id=1, blocking_day_profile_id=0, ema_compatible=false");
		assert_in_order(model.get_lockgroup_persons_permissions(1), "person_id=4, has_time_function=true, week_profile_id=1, blocking_day_profile_id=0, ema_compatible=true, permanentable=false");
	}

	@Test
	public void person_and_person_group_lock_permissions() throws Exception {
		put_locks_and_security_areas();

		// A permission through a lock group has kind 2 and the group's name with a suffix; a
		// direct one has kind 1 and the lock's name.
		assert_in_order(model.get_person_locks_permissions(4), "kind=2, id=1, lock_id=1, lock_name=Group 1 (\u00dcbersicht), has_time_function=true, week_profile_id=1");
		assert_in_order(model.get_person_locks_permissions(1), "kind=1, id=1, lock_id=1, lock_name=Lock 1, has_time_function=true, week_profile_id=1, blocking_day_profile_id=1");
		// Person group 1 holds lock group 1 and lock 2 directly, both permanentable but not
		// permanent.
		assert_in_order(model.get_persongroup_locks_permissions(1), "kind=2, id=1, lock_id=1, lock_name=Group 1 (\u00dcbersicht)", "permanentable=true, permanent=false",
				"kind=1, id=1, lock_id=2, lock_name=Lock 2, has_time_function=false", "permanentable=true, permanent=false");
	}

	/* security areas */
	@Test
	public void relations_for_security_area_hold_the_usable_relations_of_its_media() throws Exception {
		put_locks_and_security_areas();

		// Area 1 yields two relations: person 1's key with rights 3, then person 3's combicode
		// with rights 4; the codes of persons 2 and 4 are not among them.
		List relations = model.get_relations_for_security_area(1);
		assertEquals(2, relations.size());
		assert_in_order(relations, "LoadableKey[inner_nr=[10, 11, 12]", "kind_of_rights=3", "LoadableCombicode[code=1234", "kind_of_rights=4");
	}

	/* error texts */
	@Test
	public void model_exception_shows_the_text_of_its_reason() throws Exception {
		// No combicode has id 0, so the deletion fails with this call's bundle text.
		assertEquals("The combicode could not be deleted.", message_of(() -> model.delete_combicode(0)));
	}

}
