/*
 * A typed contract id; getContractId returns the wrapped string through toString.
 */
package cpdt.domain.common;

public class ContractId extends StringId {

	public ContractId(String id) {
		super(id);
	}

	public String getContractId() {
		return toString();
	}
}
