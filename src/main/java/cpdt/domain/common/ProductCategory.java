/*
 * A typed category id, also used as the map key for contracts in CustomerMOBORelationship.
 */
package cpdt.domain.common;

public class ProductCategory extends StringId {

	public ProductCategory(String id) {
		super(id);
	}
}
