/*
 * Holds a stored key: its id, name, MediumType, three byte arrays, owner text, and deactivation
 * and deletion dates. It has no getters, so toString is its only output, and it prints each
 * array's bytes through Arrays.toString. The arrays are kept as passed in and are not copied, so
 * later changes made by the caller show here.
 */
package interfaces.container;

import java.util.Arrays;
import java.util.Date;

public class AccessKey implements AccessMedium {

	private int id;

	private String name;

	private MediumType type;

	private byte[] inner_nr;

	private byte[] random_nr;

	private byte[] answer_to_random_nr;

	private String assigned_to;

	private Date deactivated_on;

	private Date deleted_on;

	public AccessKey(int id, String name, MediumType type, byte[] inner_nr, byte[] random_nr, byte[] answer_to_random_nr, String assigned_to, Date deactivated_on, Date deleted_on) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.inner_nr = inner_nr;
		this.random_nr = random_nr;
		this.answer_to_random_nr = answer_to_random_nr;
		this.assigned_to = assigned_to;
		this.deactivated_on = deactivated_on;
		this.deleted_on = deleted_on;
	}

	@Override
	public String toString() {
		return "AccessKey[id=" + id + ", name=" + name + ", type=" + type + ", inner_nr=" + Arrays.toString(inner_nr) + ", random_nr=" + Arrays.toString(random_nr)
				+ ", answer_to_random_nr=" + Arrays.toString(answer_to_random_nr) + ", assigned_to=" + assigned_to + ", deactivated_on=" + deactivated_on + ", deleted_on=" + deleted_on
				+ "]";
	}

}
