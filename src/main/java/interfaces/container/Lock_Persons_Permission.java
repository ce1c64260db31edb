/*
 * Holds a permission seen from the lock's side: its id, a kind byte, the person's id, and a
 * time-function flag with week-profile and blocking-day-profile ids. It also holds three flags:
 * ema_compatible, permanentable and permanent. Every field is set once by the constructor, and
 * there are no getters or setters, so toString is the only view of the values.
 */
package interfaces.container;

/**
 * a person's permission for a lock, seen from the lock or the lock group
 */
public class Lock_Persons_Permission {

	private int id;

	private byte kind;

	private int person_id;

	private boolean has_time_function;

	private int week_profile_id;

	private int blocking_day_profile_id;

	private boolean ema_compatible;

	private boolean permanentable;

	private boolean permanent;

	public Lock_Persons_Permission(int id, byte kind, int person_id, boolean has_time_function, int week_profile_id, int blocking_day_profile_id, boolean ema_compatible,
			boolean permanentable, boolean permanent) {
		this.id = id;
		this.kind = kind;
		this.person_id = person_id;
		this.has_time_function = has_time_function;
		this.week_profile_id = week_profile_id;
		this.blocking_day_profile_id = blocking_day_profile_id;
		this.ema_compatible = ema_compatible;
		this.permanentable = permanentable;
		this.permanent = permanent;
	}

	@Override
	public String toString() {
		return "Lock_Persons_Permission[id=" + id + ", kind=" + kind + ", person_id=" + person_id + ", has_time_function=" + has_time_function + ", week_profile_id=" + week_profile_id
				+ ", blocking_day_profile_id=" + blocking_day_profile_id + ", ema_compatible=" + ema_compatible + ", permanentable=" + permanentable + ", permanent=" + permanent + "]";
	}

}
