package interfaces.container;

/**
 * a code as it is loaded into a lock or a security area
 */
public class LoadableCode extends Code implements AccessMedium {

	/**
	 * A flag, not a date as in AccessCode. Being a Code, it has the six-digit rule for rights.
	 */
	private boolean deactivated;

	public LoadableCode(String code, boolean visible, boolean deactivated) {
		super(code, visible);
		this.deactivated = deactivated;
	}

	@Override
	public String toString() {
		return "LoadableCode[code=" + code + ", visible=" + visible + ", deactivated=" + deactivated + "]";
	}

}
