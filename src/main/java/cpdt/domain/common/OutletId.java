/*
 * A typed outlet id; equality and hashing come from its string.
 */
package cpdt.domain.common;

public class OutletId extends StringId {

	public OutletId(String id) {
		super(id);
	}
}
