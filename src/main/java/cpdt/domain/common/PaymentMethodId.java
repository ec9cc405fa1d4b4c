/*
 * The four payment methods that a Payment or a billing default can name.
 */
package cpdt.domain.common;

public enum PaymentMethodId {
	ACCOUNT, STAMP, CREDITCARD, THIRDPARTYACCT
}
