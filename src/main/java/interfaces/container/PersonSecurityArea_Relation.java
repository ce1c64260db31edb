/*
 * HSQLDB_Local_Model_1_5 builds one of these from each Alarm_Anlagen_Berechtigung row of a person.
 * Only kind_of_rights can change after construction. update_person_security_area_relation writes
 * that value back to the row found by get_id. It then marks the security area found by
 * get_security_area_id as modified and not loaded.
 */
package interfaces.container;

/**
 * a person's rights in a security area (a row of Alarm_Anlagen_Berechtigung)
 */
public class PersonSecurityArea_Relation {

	private int id;

	private int person_id;

	private int security_area_id;

	private SecurityAreasKindOfRights kind_of_rights;

	public PersonSecurityArea_Relation(int id, int person_id, int security_area_id, SecurityAreasKindOfRights kind_of_rights) {
		this.id = id;
		this.person_id = person_id;
		this.security_area_id = security_area_id;
		this.kind_of_rights = kind_of_rights;
	}

	public int get_id() {
		return id;
	}

	public int get_security_area_id() {
		return security_area_id;
	}

	public SecurityAreasKindOfRights get_kind_of_rights() {
		return kind_of_rights;
	}

	public void set_kind_of_rights(SecurityAreasKindOfRights kind_of_rights) {
		this.kind_of_rights = kind_of_rights;
	}

	@Override
	public String toString() {
		return "PersonSecurityArea_Relation[id=" + id + ", person_id=" + person_id + ", security_area_id=" + security_area_id + ", kind_of_rights=" + kind_of_rights + "]";
	}

}
