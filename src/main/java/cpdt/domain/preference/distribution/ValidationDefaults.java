/*
 * Three independent requirement flags, all false until set.
 */
package cpdt.domain.preference.distribution;

public class ValidationDefaults {

	/**
	 * HandlingPreferences has flags with these same names. As primitives, these flags have no
	 * unset state, unlike the Boolean shipping-cost choice there.
	 */
	private boolean additionalAddressRequired;
	private boolean costCenterRequired;
	private boolean orderIdRef1Required;

	public boolean isAdditionalAddressRequired() {
		return additionalAddressRequired;
	}

	/**
	 * Overwrites any earlier value; no other flag is touched.
	 */
	public void setAdditionalAddressRequired(boolean additionalAddressRequired) {
		this.additionalAddressRequired = additionalAddressRequired;
	}

	public boolean isCostCenterRequired() {
		return costCenterRequired;
	}

	public void setCostCenterRequired(boolean costCenterRequired) {
		this.costCenterRequired = costCenterRequired;
	}

	public boolean isOrderIdRef1Required() {
		return orderIdRef1Required;
	}

	public void setOrderIdRef1Required(boolean orderIdRef1Required) {
		this.orderIdRef1Required = orderIdRef1Required;
	}
}
