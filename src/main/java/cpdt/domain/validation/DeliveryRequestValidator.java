/*
 * A validator bound to one product category, giving a pass or fail verdict and the property names
 * it reports as mandatory.
 */
package cpdt.domain.validation;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.dr.DeliveryRequest;

import java.util.Set;

public interface DeliveryRequestValidator {

	boolean validate(DeliveryRequest deliveryRequest);

	Set<String> getMandatoryProperties(DeliveryRequest deliveryRequest);

	ProductCategory getProductCategory();
}
