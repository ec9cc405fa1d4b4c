/*
 * Orders contract ids by the natural order of their getContractId values; a null argument throws
 * NullPointerException.
 */
package cpdt.domain.util;

import cpdt.domain.common.ContractId;

import java.util.Comparator;

public class ContractIdSorter implements Comparator<ContractId> {

	public int compare(ContractId first, ContractId second) {
		return first.getContractId().compareTo(second.getContractId());
	}
}
