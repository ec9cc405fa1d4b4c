/*
 * Static checks shared by validation rules: whether a product is offered, and which option codes
 * both the product and the customer allow.
 */
package cpdt.rule.util;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.ProductId;
import cpdt.domain.product.OptionsSource;
import cpdt.domain.product.ProductDetailsSource;
import cpdt.domain.product.ProductSource;

import java.util.HashSet;
import java.util.Set;

public final class GenericValidationUtil {

	public static boolean isNotValidProduct(ProductSource productSource, ProductCategory category, CountryCode country,
			ContractId contract, CustomerId customer, ProductId product) {
		return !productSource.getProductIds(category, country, contract, customer).contains(product);
	}

	public static Set<OptionCode> getAllowedOptionCodes(ProductDetailsSource productDetailsSource, OptionsSource optionsSource,
			ProductId product, CountryCode country, ContractId contract, CustomerId customer, ProductCategory category) {
		// Copied into a new HashSet so retainAll never changes the source's own set, which may be
		// immutable.
		Set<OptionCode> allowed = new HashSet<>(productDetailsSource.getOptionCodes(product, country, contract));
		// Keeps the intersection: a product offering {SIGNATURE, COD} and a customer with
		// {SIGNATURE} give {SIGNATURE}. If either side is empty, the result is empty.
		allowed.retainAll(optionsSource.getOptionCodes(category, customer));
		return allowed;
	}
}
