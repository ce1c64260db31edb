package interfaces;

/**
 * The caller of a model of version 1.6 (the GUI side); it hands itself in by
 * <code>set_controll</code>.
 */
public interface Controllable_1_6 {

	/**
	 * tells whether the person's relation to the security area can be loaded
	 */
	boolean relation_is_usable(int person_id, int security_area_id);

}
