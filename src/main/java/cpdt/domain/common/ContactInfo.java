/*
 * Wraps one mailing address, built eagerly and never replaced; callers edit it in place.
 */
package cpdt.domain.common;

public class ContactInfo {

	private final MailingAddress mailingAddress = new MailingAddress();

	public MailingAddress getMailingAddress() {
		return mailingAddress;
	}
}
