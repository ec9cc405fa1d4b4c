/*
 * Mutable reference data for a delivery spec: a second customer reference string and a cost centre
 * id, both null until set.
 */
package cpdt.domain.dr;

import cpdt.domain.common.CostCentreId;

public class DeliverySpecReference {

	private String customerRef2;
	private CostCentreId costCentre;

	public String getCustomerRef2() {
		return customerRef2;
	}

	public void setCustomerRef2(String customerRef2) {
		this.customerRef2 = customerRef2;
	}

	public CostCentreId getCostCentre() {
		return costCentre;
	}

	public void setCostCentre(CostCentreId costCentre) {
		this.costCentre = costCentre;
	}
}
