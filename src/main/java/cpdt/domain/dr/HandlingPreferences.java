/*
 * Mutable handling flags for a delivery request: eight primitive booleans that start false, plus
 * one Boolean for shipping cost that starts null, so that "not chosen" differs from false.
 */
package cpdt.domain.dr;

public class HandlingPreferences {

	/**
	 * Each primitive flag reads false before any setter call, so an untouched preference means no,
	 * not unknown.
	 */
	private boolean returnLabelRequested;
	/**
	 * HandlingPreferences and ValidationDefaults declare flags with these same three names.
	 */
	private boolean additionalAddressRequired;
	private boolean costCenterRequired;
	private boolean orderIdRef1Required;
	/**
	 * The four inclusion flags are independent booleans; no method sets or checks them together.
	 */
	private boolean insuredValueIncluded;
	private boolean postageRateIncluded;
	private boolean labelInstructionIncluded;
	private boolean packagingInstructionsIncluded;
	/**
	 * Has three states: null, true and false. Unboxing a null result of isIncludeShippingCost into
	 * a boolean throws NullPointerException.
	 */
	private Boolean includeShippingCost;

	public boolean isReturnLabelRequested() {
		return returnLabelRequested;
	}

	public void setReturnLabelRequested(boolean returnLabelRequested) {
		this.returnLabelRequested = returnLabelRequested;
	}

	public boolean isAdditionalAddressRequired() {
		return additionalAddressRequired;
	}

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

	public boolean isInsuredValueIncluded() {
		return insuredValueIncluded;
	}

	public void setInsuredValueIncluded(boolean insuredValueIncluded) {
		this.insuredValueIncluded = insuredValueIncluded;
	}

	public boolean isPostageRateIncluded() {
		return postageRateIncluded;
	}

	public void setPostageRateIncluded(boolean postageRateIncluded) {
		this.postageRateIncluded = postageRateIncluded;
	}

	public boolean isLabelInstructionIncluded() {
		return labelInstructionIncluded;
	}

	public void setLabelInstructionIncluded(boolean labelInstructionIncluded) {
		this.labelInstructionIncluded = labelInstructionIncluded;
	}

	public boolean isPackagingInstructionsIncluded() {
		return packagingInstructionsIncluded;
	}

	public void setPackagingInstructionsIncluded(boolean packagingInstructionsIncluded) {
		this.packagingInstructionsIncluded = packagingInstructionsIncluded;
	}

	/**
	 * Returns the wrapper as stored, which may be null.
	 */
	public Boolean isIncludeShippingCost() {
		return includeShippingCost;
	}

	/**
	 * Accepts null, which clears the choice back to unset.
	 */
	public void setIncludeShippingCost(Boolean includeShippingCost) {
		this.includeShippingCost = includeShippingCost;
	}
}
