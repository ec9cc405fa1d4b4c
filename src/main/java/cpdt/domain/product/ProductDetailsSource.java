package cpdt.domain.product;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.ProductId;

import java.util.Set;

/** The options a product offers to a country. */
public interface ProductDetailsSource {

	Set<OptionCode> getOptionCodes(ProductId product, CountryCode country, ContractId contract);
}
