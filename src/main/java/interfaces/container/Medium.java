/*
 * Holds the id, name, MediumType and owner text of a person's medium. It has getters for all but
 * the owner text, and toString prints all four.
 */
package interfaces.container;

/**
 * the medium of a person
 */
public class Medium {

	private int id;

	private String name;

	private MediumType type;

	private String assigned_to;

	public Medium(int id, String name, MediumType type, String assigned_to) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.assigned_to = assigned_to;
	}

	public int get_id() {
		return id;
	}

	public String get_name() {
		return name;
	}

	public MediumType get_type() {
		return type;
	}

	@Override
	public String toString() {
		return "Medium[id=" + id + ", name=" + name + ", type=" + type + ", assigned_to=" + assigned_to + "]";
	}

}
