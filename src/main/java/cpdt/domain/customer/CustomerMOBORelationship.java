package cpdt.domain.customer;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.ProductCategory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The contracts, by category, of a mailed-by customer mailing on behalf of another. */
public class CustomerMOBORelationship {

	private final Map<ProductCategory, Set<ContractId>> contracts = new HashMap<>();

	public Set<ContractId> getContracts(ProductCategory category) {
		return contracts.computeIfAbsent(category, key -> new HashSet<>());
	}
}
