/*
 * Supplies the product ids offered for a category, country, contract and customer;
 * GenericValidationUtil treats any id outside that set as invalid.
 */
package cpdt.domain.product;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.ProductId;

import java.util.Set;

/** The products offered. */
public interface ProductSource {

	Set<ProductId> getProductIds(ProductCategory category, CountryCode country, ContractId contract, CustomerId customer);
}
