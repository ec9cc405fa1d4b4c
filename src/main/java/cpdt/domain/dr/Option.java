/*
 * An immutable wrapper of one option code; copy yields a new Option that shares the same code.
 */
package cpdt.domain.dr;

import cpdt.domain.common.OptionCode;

public class Option {

	private final OptionCode code;

	public Option(OptionCode code) {
		this.code = code;
	}

	public OptionCode getCode() {
		return code;
	}

	public Option copy() {
		return new Option(code);
	}
}
