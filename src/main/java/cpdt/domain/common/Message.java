/*
 * An immutable code and property with optional arguments; when no arguments are passed, args is an
 * empty array rather than null.
 */
package cpdt.domain.common;

public class Message {

	private final String code;
	private final String property;
	private final String[] args;

	public Message(String code, String property, String... args) {
		this.code = code;
		this.property = property;
		this.args = args;
	}

	public String getCode() {
		return code;
	}

	public String getProperty() {
		return property;
	}

	public String[] getArgs() {
		return args;
	}
}
