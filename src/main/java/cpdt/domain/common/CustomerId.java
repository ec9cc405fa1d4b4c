/*
 * A typed customer id, usable as a set or map key by string equality.
 */
package cpdt.domain.common;

public class CustomerId extends StringId {

	public CustomerId(String id) {
		super(id);
	}
}
