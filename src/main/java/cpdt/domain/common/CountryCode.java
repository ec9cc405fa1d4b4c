/*
 * A country code value; getInstance builds a new object on every call, yet equality by string
 * makes getInstance("CA") equal CANADA.
 */
package cpdt.domain.common;

public class CountryCode extends StringId {

	public static final CountryCode CANADA = getInstance("CA");

	public static final CountryCode USA = getInstance("US");

	private CountryCode(String code) {
		super(code);
	}

	public static CountryCode getInstance(String code) {
		return new CountryCode(code);
	}
}
