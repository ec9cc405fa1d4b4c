/*
 * Wraps one site ContactInfo, created eagerly and reached only through its getter.
 */
package cpdt.domain.preference;

import cpdt.domain.common.ContactInfo;

public class SiteAddress {

	private final ContactInfo siteContactInfo = new ContactInfo();

	public ContactInfo getSiteContactInfo() {
		return siteContactInfo;
	}
}
