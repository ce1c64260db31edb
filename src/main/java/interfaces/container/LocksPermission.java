/*
 * Pairs an AccessMedium with the week profile, blocking-day profile, permanence and
 * SecurityAreasKindOfRights that go into the lock with it. The medium can be any AccessMedium, so
 * toString nests that medium's own text.
 */
package interfaces.container;

/**
 * a medium's permission for a lock, as it is loaded into the lock
 */
public class LocksPermission {

	private AccessMedium medium;

	private int week_profile_id;

	private int blocking_day_profile_id;

	private boolean permanent;

	private SecurityAreasKindOfRights kind_of_rights;

	public LocksPermission(AccessMedium medium, int week_profile_id, int blocking_day_profile_id, boolean permanent, SecurityAreasKindOfRights kind_of_rights) {
		this.medium = medium;
		this.week_profile_id = week_profile_id;
		this.blocking_day_profile_id = blocking_day_profile_id;
		this.permanent = permanent;
		this.kind_of_rights = kind_of_rights;
	}

	@Override
	public String toString() {
		return "LocksPermission[medium=" + medium + ", week_profile_id=" + week_profile_id + ", blocking_day_profile_id=" + blocking_day_profile_id + ", permanent=" + permanent
				+ ", kind_of_rights=" + kind_of_rights + "]";
	}

}
