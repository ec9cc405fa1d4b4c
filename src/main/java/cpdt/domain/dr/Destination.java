/*
 * Wraps the recipient address, which is set at construction and can be replaced; the object is
 * kept as given.
 */
package cpdt.domain.dr;

import cpdt.domain.common.MailingAddress;

public class Destination {

	private MailingAddress recipient;

	public Destination(MailingAddress recipient) {
		this.recipient = recipient;
	}

	public MailingAddress getRecipient() {
		return recipient;
	}

	public void setRecipient(MailingAddress recipient) {
		this.recipient = recipient;
	}
}
