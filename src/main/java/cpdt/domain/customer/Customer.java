/*
 * A customer holding payer ids and a risk category.
 */
package cpdt.domain.customer;

import cpdt.domain.common.CustomerId;

import java.util.HashSet;
import java.util.Set;

public class Customer {

	/**
	 * Callers edit this set directly through the getter.
	 */
	private final Set<CustomerId> payerCustomerIds = new HashSet<>();
	private String riskCategory;

	public Set<CustomerId> getPayerCustomerIds() {
		return payerCustomerIds;
	}

	public String getRiskCategory() {
		return riskCategory;
	}

	public void setRiskCategory(String riskCategory) {
		this.riskCategory = riskCategory;
	}

	/**
	 * A null riskCategory gives false, because equals is called on the literal.
	 */
	public boolean isV1RiskCategory() {
		return "V1".equals(riskCategory);
	}
}
