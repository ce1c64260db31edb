/*
 * Holds a code string and whether it is visible; both fields are protected, so subclasses print
 * them directly.
 */
package interfaces.container;

public class Code {

	protected String code;

	protected boolean visible;

	public Code(String code, boolean visible) {
		this.code = code;
		this.visible = visible;
	}

	public String get_code() {
		return code;
	}

	@Override
	public String toString() {
		return "Code[code=" + code + ", visible=" + visible + "]";
	}

}
