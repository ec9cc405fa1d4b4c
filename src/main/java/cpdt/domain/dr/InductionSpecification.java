/*
 * Holds the outlet id for induction, null until set.
 */
package cpdt.domain.dr;

import cpdt.domain.common.OutletId;

public class InductionSpecification {

	private OutletId outletId;

	public OutletId getOutletId() {
		return outletId;
	}

	public void setOutletId(OutletId outletId) {
		this.outletId = outletId;
	}
}
