/*
 * Shipping constants: the key under which ShippingPreference is stored in a PreferenceSet, the
 * shipping and one-step shipping categories, and one product id.
 */
package cpdt.domain.shipping;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.ProductId;

/** Shipping constants. */
public final class ShippingConst {

	public static final String PREFERENCE_CATEGORY = "SHIPPING";

	public static final ProductCategory CATEGORY = new ProductCategory("SHIPPING");

	public static final ProductCategory ONE_STEP_SHIPPING_CATEGORY = new ProductCategory("ONE_STEP_SHIPPING");

	public static final ProductId DOM_LIB = new ProductId("DOM_LIB");
}
