/*
 * Holds the label defaults within a customer's shipping preferences: which address to use, and
 * whether the insured value, postage rate and packaging instructions print. It has plain getters
 * and setters with no checks, and each flag is false until set.
 */
package cpdt.domain.preference.shipping;

import cpdt.domain.preference.AddressIdentifier;

public class ShippingLabelDefaults {

	/**
	 * Null until set. The initializer tests set it to Site, which makes the site address the
	 * sender only when that address is complete.
	 */
	private AddressIdentifier addressIdentifier;
	private boolean printInsuredValueOnlabel;
	private boolean printPostageRateOnlabel;
	private boolean printPackagingInstructionsOnlabel;

	public AddressIdentifier getAddressIdentifier() {
		return addressIdentifier;
	}

	public void setAddressIdentifier(AddressIdentifier addressIdentifier) {
		this.addressIdentifier = addressIdentifier;
	}

	public boolean isPrintInsuredValueOnlabel() {
		return printInsuredValueOnlabel;
	}

	public void setPrintInsuredValueOnlabel(boolean printInsuredValueOnlabel) {
		this.printInsuredValueOnlabel = printInsuredValueOnlabel;
	}

	public boolean isPrintPostageRateOnlabel() {
		return printPostageRateOnlabel;
	}

	public void setPrintPostageRateOnlabel(boolean printPostageRateOnlabel) {
		this.printPostageRateOnlabel = printPostageRateOnlabel;
	}

	public boolean isPrintPackagingInstructionsOnlabel() {
		return printPackagingInstructionsOnlabel;
	}

	public void setPrintPackagingInstructionsOnlabel(boolean printPackagingInstructionsOnlabel) {
		this.printPackagingInstructionsOnlabel = printPackagingInstructionsOnlabel;
	}
}
