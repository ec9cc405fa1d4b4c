/*
 * Holds an eagerly built customer address that callers edit in place.
 */
package cpdt.domain.preference;

public class GeneralMoboPreference {

	private final CustomerAddress customerAddress = new CustomerAddress();

	public CustomerAddress getCustomerAddress() {
		return customerAddress;
	}
}
