/*
 * Keys each initializer by the category it reports, so registering a second one for a category
 * replaces the first. An unregistered category gives null, and lookups rely on ProductCategory
 * equality.
 */
package cpdt.entityinitialization.dr;

import cpdt.domain.common.ProductCategory;

import java.util.HashMap;
import java.util.Map;

public class DeliveryRequestInitializerRegistry {

	private final Map<ProductCategory, DeliveryRequestInitializer> initializers = new HashMap<>();

	public void register(DeliveryRequestInitializer initializer) {
		initializers.put(initializer.getCategory(), initializer);
	}

	public DeliveryRequestInitializer getInitializer(ProductCategory category) {
		return initializers.get(category);
	}
}
