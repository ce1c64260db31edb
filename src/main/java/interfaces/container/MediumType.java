package interfaces.container;

import interfaces.MediumTypable;

/**
 * 1 no medium, 2 key (Schluessel_Art 1), 3 key (Schluessel_Art 2), 4 code, 5
 * combicode (key of Schluessel_Art 1), 6 combicode (key of Schluessel_Art 2)
 */
public class MediumType implements MediumTypable {

	private byte type;

	/**
	 * Any byte is taken; a value outside 1 to 6 isn't rejected.
	 */
	public MediumType(byte type) {
		this.type = type;
	}

	@Override
	public byte get() {
		return type;
	}

	@Override
	public String toString() {
		return "MediumType[type=" + type + "]";
	}

}
