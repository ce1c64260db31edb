/*
 * Holds a combicode as it is loaded into a lock or security area: the code, its visibility, the
 * key's three byte arrays and a deactivated flag. Unlike AccessCombicode it has no id or name, and
 * toString prints the bytes of each array.
 */
package interfaces.container;

import java.util.Arrays;

/**
 * a combicode as it is loaded into a lock or a security area
 */
public class LoadableCombicode implements AccessMedium {

	private String code;

	private boolean visible;

	private byte[] inner_nr;

	private byte[] random_nr;

	private byte[] answer_to_random_nr;

	private boolean deactivated;

	public LoadableCombicode(String code, boolean visible, byte[] inner_nr, byte[] random_nr, byte[] answer_to_random_nr, boolean deactivated) {
		this.code = code;
		this.visible = visible;
		this.inner_nr = inner_nr;
		this.random_nr = random_nr;
		this.answer_to_random_nr = answer_to_random_nr;
		this.deactivated = deactivated;
	}

	@Override
	public String toString() {
		return "LoadableCombicode[code=" + code + ", visible=" + visible + ", inner_nr=" + Arrays.toString(inner_nr) + ", random_nr=" + Arrays.toString(random_nr)
				+ ", answer_to_random_nr=" + Arrays.toString(answer_to_random_nr) + ", deactivated=" + deactivated + "]";
	}

}
