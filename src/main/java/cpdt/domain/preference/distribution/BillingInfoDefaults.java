/*
 * Mutable billing defaults: the payer customer, payment method, contract, outlet and a pickup
 * flag. The object fields start null and pickup starts false.
 */
package cpdt.domain.preference.distribution;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.OutletId;
import cpdt.domain.common.PaymentMethodId;

public class BillingInfoDefaults {

	private CustomerId paidByCustomerNumber;
	/**
	 * Holds only a PaymentMethodId, whereas Payment pairs a method with meter info.
	 */
	private PaymentMethodId methodOfPayment;
	/**
	 * A ContractId value; its string is read with getContractId.
	 */
	private ContractId contractNumber;
	private OutletId outlet;
	/**
	 * A primitive, so an unset default reads as false rather than unknown.
	 */
	private boolean pickup;

	public CustomerId getPaidByCustomerNumber() {
		return paidByCustomerNumber;
	}

	/**
	 * Stores the id as given; null clears the default.
	 */
	public void setPaidByCustomerNumber(CustomerId paidByCustomerNumber) {
		this.paidByCustomerNumber = paidByCustomerNumber;
	}

	public PaymentMethodId getMethodOfPayment() {
		return methodOfPayment;
	}

	public void setMethodOfPayment(PaymentMethodId methodOfPayment) {
		this.methodOfPayment = methodOfPayment;
	}

	public ContractId getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(ContractId contractNumber) {
		this.contractNumber = contractNumber;
	}

	public OutletId getOutlet() {
		return outlet;
	}

	public void setOutlet(OutletId outlet) {
		this.outlet = outlet;
	}

	public boolean isPickup() {
		return pickup;
	}

	public void setPickup(boolean pickup) {
		this.pickup = pickup;
	}
}
