/*
 * Holds a permission seen from the person's side: a kind byte, the permission's id, the lock's id
 * and name, and a time-function flag with week-profile and blocking-day-profile ids. It also holds
 * three flags: ema_compatible, permanentable and permanent. Lock_Persons_Permission has the same
 * fields, except that it holds the person's id where this class holds the lock's id and name. The
 * constructor sets every value once, and only toString reads them.
 */
package interfaces.container;

/**
 * a person's (or person group's) permission for a lock (kind 1) or a lock
 * group (kind 2)
 */
public class Person_Lock_Permission {

	private byte kind;

	private int id;

	private int lock_id;

	private String lock_name;

	private boolean has_time_function;

	private int week_profile_id;

	private int blocking_day_profile_id;

	private boolean ema_compatible;

	private boolean permanentable;

	private boolean permanent;

	public Person_Lock_Permission(byte kind, int id, int lock_id, String lock_name, boolean has_time_function, int week_profile_id, int blocking_day_profile_id, boolean ema_compatible,
			boolean permanentable, boolean permanent) {
		this.kind = kind;
		this.id = id;
		this.lock_id = lock_id;
		this.lock_name = lock_name;
		this.has_time_function = has_time_function;
		this.week_profile_id = week_profile_id;
		this.blocking_day_profile_id = blocking_day_profile_id;
		this.ema_compatible = ema_compatible;
		this.permanentable = permanentable;
		this.permanent = permanent;
	}

	@Override
	public String toString() {
		return "Person_Lock_Permission[kind=" + kind + ", id=" + id + ", lock_id=" + lock_id + ", lock_name=" + lock_name + ", has_time_function=" + has_time_function
				+ ", week_profile_id=" + week_profile_id + ", blocking_day_profile_id=" + blocking_day_profile_id + ", ema_compatible=" + ema_compatible + ", permanentable="
				+ permanentable + ", permanent=" + permanent + "]";
	}

}
