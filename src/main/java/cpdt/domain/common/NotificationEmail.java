/*
 * A mutable email address plus three independent boolean flags that all start false; no check ties
 * the flags to whether the address has been set.
 */
package cpdt.domain.common;

public class NotificationEmail {

	private String email;
	private boolean onDelivery;
	private boolean onException;
	private boolean onShipment;

	public String getEmail() {
		return email;
	}

	/**
	 * Stores the string as given, with no format check.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isOnDelivery() {
		return onDelivery;
	}

	public void setOnDelivery(boolean onDelivery) {
		this.onDelivery = onDelivery;
	}

	public boolean isOnException() {
		return onException;
	}

	public void setOnException(boolean onException) {
		this.onException = onException;
	}

	public boolean isOnShipment() {
		return onShipment;
	}

	public void setOnShipment(boolean onShipment) {
		this.onShipment = onShipment;
	}
}
