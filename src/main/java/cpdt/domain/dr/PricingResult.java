/*
 * Holds one due amount, null until setDueAmount is called.
 */
package cpdt.domain.dr;

import java.math.BigDecimal;

public class PricingResult {

	private BigDecimal dueAmount;

	public BigDecimal getDueAmount() {
		return dueAmount;
	}

	public void setDueAmount(BigDecimal dueAmount) {
		this.dueAmount = dueAmount;
	}
}
