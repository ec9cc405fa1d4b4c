/*
 * A code value created only through getInstance and compared by its string.
 */
package cpdt.domain.common;

public class OptionCode extends StringId {

	private OptionCode(String code) {
		super(code);
	}

	public static OptionCode getInstance(String code) {
		return new OptionCode(code);
	}
}
