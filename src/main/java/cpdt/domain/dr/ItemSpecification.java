/*
 * A mutable item description. The type and customs summary start null, while the physical
 * characteristics are built with the item and edited in place.
 */
package cpdt.domain.dr;

import cpdt.domain.common.ItemType;

public class ItemSpecification {

	private ItemType itemType;
	private CustomsSummary customsSummary;
	private final PhysicalCharacteristics physicalCharacteristics = new PhysicalCharacteristics();

	public ItemType getItemType() {
		return itemType;
	}

	public void setItemType(ItemType itemType) {
		this.itemType = itemType;
	}

	public CustomsSummary getCustomsSummary() {
		return customsSummary;
	}

	/**
	 * Null is allowed and is the default, so readers check before use.
	 */
	public void setCustomsSummary(CustomsSummary customsSummary) {
		this.customsSummary = customsSummary;
	}

	public PhysicalCharacteristics getPhysicalCharacteristics() {
		return physicalCharacteristics;
	}
}
