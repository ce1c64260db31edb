package interfaces;

/**
 * MediumType implements this; its values follow the same numbering.
 */
public interface MediumTypable {

	/**
	 * 1 no medium, 2 key, 3 key of the second kind, 4 code, 5 combicode, 6
	 * combicode with a key of the second kind
	 */
	byte get();

}
