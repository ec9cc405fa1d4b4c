package cpdt.domain.product;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.ProductCategory;

import java.util.Set;

/** The options a customer may use in a category. */
public interface OptionsSource {

	Set<OptionCode> getOptionCodes(ProductCategory category, CustomerId customer);
}
