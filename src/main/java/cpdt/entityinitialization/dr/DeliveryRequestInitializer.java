/*
 * Fills a delivery request from a preference set, with request data and output settings in
 * separate calls, for the category getCategory names.
 */
package cpdt.entityinitialization.dr;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.preference.PreferenceSet;

public interface DeliveryRequestInitializer {

	void applyPreferences(DeliveryRequest dr, PreferenceSet preferences);

	void applyOutputPreferences(DeliveryRequest dr, PreferenceSet preferences);

	ProductCategory getCategory();
}
