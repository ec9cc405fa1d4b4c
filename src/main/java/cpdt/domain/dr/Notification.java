/*
 * Email notification settings: free text and subject strings that start null, plus four
 * NotificationEmail slots created with the object. The slots have no setters, so callers fill each
 * one in place. An unused slot keeps a null address and all-false flags.
 */
package cpdt.domain.dr;

import cpdt.domain.common.NotificationEmail;

public class Notification {

	private String emailTxt;
	private String emailSubject;
	private final NotificationEmail clientNotifEmail = new NotificationEmail();
	/**
	 * A second client slot, separate from clientNotifEmail.
	 */
	private final NotificationEmail clientNotifEmail2 = new NotificationEmail();
	private final NotificationEmail mailedByNotifEmail = new NotificationEmail();
	private final NotificationEmail moboNotifEmail = new NotificationEmail();

	public String getEmailTxt() {
		return emailTxt;
	}

	public void setEmailTxt(String emailTxt) {
		this.emailTxt = emailTxt;
	}

	public String getEmailSubject() {
		return emailSubject;
	}

	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	public NotificationEmail getClientNotifEmail() {
		return clientNotifEmail;
	}

	public NotificationEmail getClientNotifEmail2() {
		return clientNotifEmail2;
	}

	public NotificationEmail getMailedByNotifEmail() {
		return mailedByNotifEmail;
	}

	public NotificationEmail getMoboNotifEmail() {
		return moboNotifEmail;
	}
}
