/*
 * Groups a customer's shipping defaults into billing, customs, additional info, parcel,
 * validation, services and options, and label sections, plus an optional delivery-update
 * notification. Each section is created with the object and held in a final field, so its getter
 * never returns null. Callers change defaults by mutating the returned section, as the example's
 * preferences method does. The preference set keeps this object under
 * ShippingConst.PREFERENCE_CATEGORY.
 */
package cpdt.domain.shipping.preference;

import cpdt.domain.dr.Notification;
import cpdt.domain.preference.distribution.AddlInfoDefaults;
import cpdt.domain.preference.distribution.BillingInfoDefaults;
import cpdt.domain.preference.distribution.ParcelInfoDefaults;
import cpdt.domain.preference.distribution.ValidationDefaults;
import cpdt.domain.preference.shipping.CustomsValuesDefaults;
import cpdt.domain.preference.shipping.ServicesAndOptionsDefaults;
import cpdt.domain.preference.shipping.ShippingLabelDefaults;

public class ShippingPreference {

	private final BillingInfoDefaults billingInfo = new BillingInfoDefaults();
	private final CustomsValuesDefaults customsValues = new CustomsValuesDefaults();
	private final AddlInfoDefaults additionalInfo = new AddlInfoDefaults();
	private final ParcelInfoDefaults parcelInfo = new ParcelInfoDefaults();
	private final ValidationDefaults validations = new ValidationDefaults();
	private final ServicesAndOptionsDefaults servicesAndOptions = new ServicesAndOptionsDefaults();
	private final ShippingLabelDefaults shippingLabel = new ShippingLabelDefaults();
	/**
	 * The only replaceable member, and null until set; the initializer tests expect its flags to
	 * replace those of a request's older notification.
	 */
	private Notification requestDelUpdates;

	public BillingInfoDefaults getBillingInfo() {
		return billingInfo;
	}

	public CustomsValuesDefaults getCustomsValues() {
		return customsValues;
	}

	public AddlInfoDefaults getAdditionalInfo() {
		return additionalInfo;
	}

	public ParcelInfoDefaults getParcelInfo() {
		return parcelInfo;
	}

	public ValidationDefaults getValidations() {
		return validations;
	}

	public ServicesAndOptionsDefaults getServicesAndOptions() {
		return servicesAndOptions;
	}

	public ShippingLabelDefaults getShippingLabel() {
		return shippingLabel;
	}

	public Notification getRequestDelUpdates() {
		return requestDelUpdates;
	}

	public void setRequestDelUpdates(Notification requestDelUpdates) {
		this.requestDelUpdates = requestDelUpdates;
	}
}
