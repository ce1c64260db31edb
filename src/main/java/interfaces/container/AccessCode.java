/*
 * Holds a stored code with its id, name, owner text and dates; the code string and its visibility
 * live in Code. is_deleted is true exactly when deleted_on is set, and toString prints every
 * field.
 */
package interfaces.container;

import java.util.Date;

public class AccessCode extends Code implements AccessMedium {

	private int id;

	private String name;

	private String assigned_to;

	private Date deactivated_on;

	private Date deleted_on;

	public AccessCode(int id, String name, String code, boolean visible, String assigned_to, Date deactivated_on, Date deleted_on) {
		super(code, visible);
		this.id = id;
		this.name = name;
		this.assigned_to = assigned_to;
		this.deactivated_on = deactivated_on;
		this.deleted_on = deleted_on;
	}

	public int get_id() {
		return id;
	}

	public String get_name() {
		return name;
	}

	public boolean is_deleted() {
		return deleted_on != null;
	}

	@Override
	public String toString() {
		return "AccessCode[id=" + id + ", name=" + name + ", code=" + code + ", visible=" + visible + ", assigned_to=" + assigned_to + ", deactivated_on=" + deactivated_on
				+ ", deleted_on=" + deleted_on + "]";
	}

}
