/*
 * Builds an exception whose property table merges two resource bundles. The parent's table is
 * loaded first from the parent's own bundle path, then each key of the bundle at the given path is
 * written over it, so shared keys take the later text.
 */
package valtaVan;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import model_with_HSQLDB_1_5.HSQLDB_Local_Model_Exception_1_5;

public class HSQLDB_Local_Model_Exception_1_6 extends
		HSQLDB_Local_Model_Exception_1_5 {

	public static final String ID = "$Id: HSQLDB_Local_Model_Exception_1_6.java 252 2008-10-06 14:20:05Z developer $";

	public static final String HEAD_URL = "$HeadURL: file:///mnt/samba/fileserver.example/user/SVN_Repository/SVN_1_4/SKM/trunk/NBP/SKM/src/de/example/SKM/lib/valtaVan/valtaVan/HSQLDB_Local_Model_Exception_1_6.java $";

	public static final String REVISION = "$Rev: 252 $";

	public static final String PROBLEM_BY_RESTRUCT_DB_FROM_1_5_TO_1_6 = "problem_by_restruct_db_from_1_5_to_1_6";

	public static final String PROBLEM_BY_CHECK_NEW_COMBICODE_PRECONDITION = "problem_by_check_new_combicode_precondition";

	public static final String PROBLEM_BY_INSERT_NEW_COMBICODE = "problem_by_insert_new_combicode";

	public static final String PROBLEM_BY_COMBICODE_RENAMING = "problem_by_combicode_renaming";

	public static final String PROBLEM_BY_COMBICODE_DELETION = "problem_by_combicode_deletion";

	public static final String PROBLEM_BY_GETTING_COMBICODE_OWNERS_ID = "problem_by_getting_combicode_owners_id";

	public static final String PROBLEM_BY_GETTING_COMBICODE_ID = "problem_by_getting_combicode_id";

	public static final String PROBLEM_BY_HANDLE_MULTIPLE_CODENAMES = "problem_by_handle_multiple_codenames";

	public HSQLDB_Local_Model_Exception_1_6(String reason, Throwable t) {

		super(reason, t);

	}

	@Override
	protected Properties getProperties(String path, Locale locale) {

		// Using super.getPropertiesPath() runs the parent's version, so the base table comes from
		// the parent's bundle, not this class's.
		Properties properties = super.getProperties(super
				.getPropertiesPath(), locale);
		// Throws MissingResourceException when no bundle exists for path under the standard locale
		// lookup.
		ResourceBundle bundle = ResourceBundle.getBundle(path, locale);

		Enumeration<String> keys = bundle.getKeys();

		while (keys.hasMoreElements()) {

			String key = keys.nextElement();
			// setProperty replaces an existing entry, so this bundle wins on duplicate keys.
			properties.setProperty(key, bundle.getString(key));

		}

		return properties;

	}

	@Override
	protected String getPropertiesPath() {
		// Dotted base name resolved on the classpath, for example as
		// valtaVan/HSQLDB_Local_Model_Exception_1_6.properties or a locale-suffixed variant.
		return "valtaVan.HSQLDB_Local_Model_Exception_1_6";

	}

}
