/*
 * A code value made only through getInstance, which returns a new object on each call.
 */
package cpdt.domain.common;

public class NonDelivInstructionsCode extends StringId {

	private NonDelivInstructionsCode(String code) {
		super(code);
	}

	public static NonDelivInstructionsCode getInstance(String code) {
		return new NonDelivInstructionsCode(code);
	}
}
