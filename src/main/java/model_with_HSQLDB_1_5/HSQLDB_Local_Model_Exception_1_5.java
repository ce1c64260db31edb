/*
 * Model exception reading its texts from a resource bundle named by getPropertiesPath;
 * getProperties copies each key and text of that bundle, for the given locale, into a new
 * Properties object.
 */
package model_with_HSQLDB_1_5;

import exceptions.ModelException;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

public class HSQLDB_Local_Model_Exception_1_5 extends ModelException {

	public HSQLDB_Local_Model_Exception_1_5(String reason, Throwable t) {

		super(reason, t);

	}

	@Override
	protected Properties getProperties(String path, Locale locale) {

		Properties properties = new Properties();
		// getBundle throws MissingResourceException when neither the path nor a fallback locale
		// has a bundle.
		ResourceBundle bundle = ResourceBundle.getBundle(path, locale);

		Enumeration<String> keys = bundle.getKeys();

		while (keys.hasMoreElements()) {

			String key = keys.nextElement();
			properties.setProperty(key, bundle.getString(key));

		}

		return properties;

	}

	@Override
	protected String getPropertiesPath() {
		return "model_with_HSQLDB_1_5.HSQLDB_Local_Model_Exception_1_5";

	}

}
