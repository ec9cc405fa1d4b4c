/*
 * A single pickup flag for a deposit, false until set.
 */
package cpdt.domain.dr;

public class DepositSpecification {

	private boolean pickup;

	public boolean isPickup() {
		return pickup;
	}

	public void setPickup(boolean pickup) {
		this.pickup = pickup;
	}
}
