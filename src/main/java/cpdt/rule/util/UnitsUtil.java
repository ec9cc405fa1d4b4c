/*
 * Inch, pound and kilogram converters sharing one helper that multiplies by an exact decimal
 * factor.
 */
package cpdt.rule.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Unit conversions, rounded half up to the given scale; null gives null. */
public final class UnitsUtil {

	public static BigDecimal inTocm(BigDecimal inches, int scale) {
		return convert(inches, "2.54", scale);
	}

	public static BigDecimal lbTog(BigDecimal pounds, int scale) {
		return convert(pounds, "453.59237", scale);
	}

	public static BigDecimal kgTog(BigDecimal kilograms, int scale) {
		return convert(kilograms, "1000", scale);
	}

	private static BigDecimal convert(BigDecimal value, String factor, int scale) {
		// Rounding happens once, after the exact product: 8 in at scale 1 is 20.32, giving 20.3; 2
		// lb at scale 2 is 907.18474, giving 907.18.
		return value == null ? null : value.multiply(new BigDecimal(factor)).setScale(scale, RoundingMode.HALF_UP);
	}
}
