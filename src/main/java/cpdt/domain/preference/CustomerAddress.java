/*
 * Wraps one ContactInfo built eagerly, so neither it nor its mailing address is ever null.
 */
package cpdt.domain.preference;

import cpdt.domain.common.ContactInfo;

public class CustomerAddress {

	private final ContactInfo customerContactInfo = new ContactInfo();

	public ContactInfo getCustomerContactInfo() {
		return customerContactInfo;
	}
}
