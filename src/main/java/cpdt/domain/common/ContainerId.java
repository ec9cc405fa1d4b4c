/*
 * A typed string id for containers; equality and hashing come from StringId.
 */
package cpdt.domain.common;

public class ContainerId extends StringId {

	public ContainerId(String id) {
		super(id);
	}
}
