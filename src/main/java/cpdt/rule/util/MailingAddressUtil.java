/*
 * Accepts an address as a sender only when it is non-null and its name, first line, city, province
 * and postal code are all non-blank, so whitespace alone fails.
 */
package cpdt.rule.util;

import cpdt.domain.common.MailingAddress;

import org.apache.commons.lang.StringUtils;

public final class MailingAddressUtil {

	public static boolean isUsableAsFromAddress(MailingAddress address) {
		return address != null && StringUtils.isNotBlank(address.getName())
				&& StringUtils.isNotBlank(address.getAddressLine1()) && StringUtils.isNotBlank(address.getCity())
				&& StringUtils.isNotBlank(address.getProvince()) && StringUtils.isNotBlank(address.getPostalCode());
	}
}
