/*
 * A typed cost-centre id, equal to another only when both strings match.
 */
package cpdt.domain.common;

public class CostCentreId extends StringId {

	public CostCentreId(String id) {
		super(id);
	}
}
