package interfaces;

/**
 * an access medium made of a key and a code
 */
public interface AccessCombiable {

	int get_id();

	String get_name();

	/**
	 * The code part of the combination, without the key.
	 */
	String get_code();

}
