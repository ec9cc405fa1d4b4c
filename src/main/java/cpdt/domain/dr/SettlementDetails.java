/*
 * A mutable record of who mails, on whose behalf, who pays, how, and under which contract; every
 * field starts null, and the setters accept any value.
 */
package cpdt.domain.dr;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.Payment;

public class SettlementDetails {

	private CustomerId mailedByCustomer;
	/**
	 * May equal mailedByCustomer or be null; nothing here compares the two.
	 */
	private CustomerId mailedOnBehalfOfCustomer;
	private CustomerId paidByCustomer;
	/**
	 * Payment's method is fixed at construction, so changing the method means setting a new
	 * Payment.
	 */
	private Payment payment;
	private ContractId contractId;

	public CustomerId getMailedByCustomer() {
		return mailedByCustomer;
	}

	public void setMailedByCustomer(CustomerId mailedByCustomer) {
		this.mailedByCustomer = mailedByCustomer;
	}

	public CustomerId getMailedOnBehalfOfCustomer() {
		return mailedOnBehalfOfCustomer;
	}

	public void setMailedOnBehalfOfCustomer(CustomerId mailedOnBehalfOfCustomer) {
		this.mailedOnBehalfOfCustomer = mailedOnBehalfOfCustomer;
	}

	public CustomerId getPaidByCustomer() {
		return paidByCustomer;
	}

	public void setPaidByCustomer(CustomerId paidByCustomer) {
		this.paidByCustomer = paidByCustomer;
	}

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public ContractId getContractId() {
		return contractId;
	}

	public void setContractId(ContractId contractId) {
		this.contractId = contractId;
	}
}
