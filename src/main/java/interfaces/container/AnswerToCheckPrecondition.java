package interfaces.container;

/**
 * the answer of a check before an insert or a renaming: 0 where it can be
 * done, else a reason, with the medium that stands in the way
 */
public class AnswerToCheckPrecondition {

	private int answer;

	/**
	 * This can be null even where the answer isn't 0; the renaming check gives 1004 without a
	 * medium.
	 */
	private AccessMedium medium;

	public AnswerToCheckPrecondition(int answer, AccessMedium medium) {
		this.answer = answer;
		this.medium = medium;
	}

	public int get_answer() {
		return answer;
	}

	@Override
	public String toString() {
		return "AnswerToCheckPrecondition[answer=" + answer + ", medium=" + medium + "]";
	}

}
