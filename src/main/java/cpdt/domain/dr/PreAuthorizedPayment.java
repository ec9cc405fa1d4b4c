/*
 * Holds one charge amount as a BigDecimal, null until set, with no range check.
 */
package cpdt.domain.dr;

import java.math.BigDecimal;

public class PreAuthorizedPayment {

	private BigDecimal chargeAmount;

	public BigDecimal getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(BigDecimal chargeAmount) {
		this.chargeAmount = chargeAmount;
	}
}
