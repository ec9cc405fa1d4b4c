/*
 * Pairs a payment method, fixed at construction, with meter info that starts null and can be set
 * later.
 */
package cpdt.domain.common;

public class Payment {

	private final PaymentMethodId method;
	private String meterInfo;

	public Payment(PaymentMethodId method) {
		this.method = method;
	}

	public PaymentMethodId getMethod() {
		return method;
	}

	public String getMeterInfo() {
		return meterInfo;
	}

	public void setMeterInfo(String meterInfo) {
		this.meterInfo = meterInfo;
	}
}
