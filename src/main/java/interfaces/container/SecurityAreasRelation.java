package interfaces.container;

/**
 * a medium's rights in a security area, as they are loaded into it
 */
public class SecurityAreasRelation {

	private AccessMedium medium;

	private SecurityAreasKindOfRights kind_of_rights;

	/**
	 * Neither argument is checked against medium_can_have_rigts here.
	 */
	public SecurityAreasRelation(AccessMedium medium, SecurityAreasKindOfRights kind_of_rights) {
		this.medium = medium;
		this.kind_of_rights = kind_of_rights;
	}

	@Override
	public String toString() {
		return "SecurityAreasRelation[medium=" + medium + ", kind_of_rights=" + kind_of_rights + "]";
	}

}
