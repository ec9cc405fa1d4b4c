/*
 * Mutable defaults for a second item reference and a cost centre id, both null until set.
 */
package cpdt.domain.preference.distribution;

import cpdt.domain.common.CostCentreId;

public class AddlInfoDefaults {

	private String itemReference2;
	/**
	 * Uses the same CostCentreId type as DeliverySpecReference's cost centre.
	 */
	private CostCentreId costCenterId;

	public String getItemReference2() {
		return itemReference2;
	}

	public void setItemReference2(String itemReference2) {
		this.itemReference2 = itemReference2;
	}

	public CostCentreId getCostCenterId() {
		return costCenterId;
	}

	public void setCostCenterId(CostCentreId costCenterId) {
		this.costCenterId = costCenterId;
	}
}
