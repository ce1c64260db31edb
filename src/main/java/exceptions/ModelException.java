package exceptions;

import java.util.Locale;
import java.util.Properties;

/**
 * The base of every exception a model throws.
 * <p>
 * An exception is made from a reason string; its message is the text that
 * the model's message bundle holds for that reason, else the reason itself.
 */
public abstract class ModelException extends Exception {

	/**
	 * The key into the message bundle, kept apart from the cause.
	 */
	private final String reason;

	public ModelException(String reason, Throwable t) {
		super(reason, t);
		this.reason = reason;
	}

	/**
	 * gives back the texts of the bundle at <code>path</code>, keyed by reason
	 */
	protected abstract Properties getProperties(String path, Locale locale);

	/**
	 * gives back the path of the exception's message bundle
	 */
	protected abstract String getPropertiesPath();

	@Override
	public String getMessage() {
		// Looked up on each call in the default locale at that time, not when the exception was
		// made.
		String text = getProperties(getPropertiesPath(), Locale.getDefault()).getProperty(reason);
		return (text != null) ? text : reason;
	}

}
