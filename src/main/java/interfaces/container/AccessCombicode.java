/*
 * Pairs an AccessKey with a Code under one id and name, so one object serves as both an
 * AccessMedium and an AccessCombiable. get_code reads through to the Code, so a null code throws
 * there.
 */
package interfaces.container;

import interfaces.AccessCombiable;

/**
 * a key and a code that open together
 */
public class AccessCombicode implements AccessMedium, AccessCombiable {

	private int id;

	private String name;

	private AccessKey key;

	private Code code;

	public AccessCombicode(int id, String name, AccessKey key, Code code) {
		this.id = id;
		this.name = name;
		this.key = key;
		this.code = code;
	}

	@Override
	public int get_id() {
		return id;
	}

	@Override
	public String get_name() {
		return name;
	}

	@Override
	public String get_code() {
		return code.get_code();
	}

	@Override
	public String toString() {
		return "AccessCombicode[id=" + id + ", name=" + name + ", key=" + key + ", code=" + code + "]";
	}

}
