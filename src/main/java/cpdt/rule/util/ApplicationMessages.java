/*
 * Message codes that rules put on Message objects, each equal to its constant name; the tests pair
 * each code with the property it reports.
 */
package cpdt.rule.util;

public final class ApplicationMessages {

	public static final String M1711 = "M1711";
	public static final String M1722 = "M1722";
	public static final String M7285 = "M7285";
	public static final String M7311 = "M7311";
	public static final String M9103 = "M9103";
	public static final String M9129 = "M9129";
	public static final String M9130 = "M9130";
	public static final String M9162 = "M9162";
	public static final String M9207 = "M9207";
}
