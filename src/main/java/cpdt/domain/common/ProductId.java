/*
 * A typed product id, compared and hashed by its string.
 */
package cpdt.domain.common;

public class ProductId extends StringId {

	public ProductId(String id) {
		super(id);
	}
}
