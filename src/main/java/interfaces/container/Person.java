/*
 * Holds one person: id, personal number, names, Medium and two flags, one for whether the medium
 * is deactivated and one for whether the person is activated. toString nests the Medium's text, so
 * a null medium prints as null.
 */
package interfaces.container;

public class Person {

	private int id;

	private String personal_nr;

	private String name;

	private String forename;

	private Medium medium;

	private boolean medium_deactivated;

	private boolean activated;

	public Person(int id, String personal_nr, String name, String forename, Medium medium, boolean medium_deactivated, boolean activated) {
		this.id = id;
		this.personal_nr = personal_nr;
		this.name = name;
		this.forename = forename;
		this.medium = medium;
		this.medium_deactivated = medium_deactivated;
		this.activated = activated;
	}

	@Override
	public String toString() {
		return "Person[id=" + id + ", personal_nr=" + personal_nr + ", name=" + name + ", forename=" + forename + ", medium=" + medium + ", medium_deactivated=" + medium_deactivated
				+ ", activated=" + activated + "]";
	}

}
