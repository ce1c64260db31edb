package interfaces.container;

/**
 * a kind of rights in a security area of the alarm system (table
 * AlarmAnlagen_BerechtigungsArt: 0 none, up to 5)
 */
public class SecurityAreasKindOfRights {

	private int kind_of_rights;

	/**
	 * There is no range check; medium_can_have_rigts checks the range.
	 */
	public SecurityAreasKindOfRights(int kind_of_rights) {
		this.kind_of_rights = kind_of_rights;
	}

	public int get() {
		return kind_of_rights;
	}

	/**
	 * tells whether the medium can have this kind of rights: none (0) always;
	 * any other only a key, a combicode or a code of six digits
	 */
	public static boolean medium_can_have_rigts(AccessMedium m, int kind_of_rights) {
		// 0 is tested before the null check, so even a null medium may have no rights.
		if (kind_of_rights == 0)
			return true;
		if ((kind_of_rights < 0) || (kind_of_rights > 5) || (m == null))
			return false;
		// The whole code must be six ASCII digits: "123456" passes, "12345" and "1234567" don't. A
		// null code throws.
		if (m instanceof Code)
			return ((Code) m).get_code().matches("[0-9]{6}");
		return true;
	}

	@Override
	public String toString() {
		return "SecurityAreasKindOfRights[kind_of_rights=" + kind_of_rights + "]";
	}

}
