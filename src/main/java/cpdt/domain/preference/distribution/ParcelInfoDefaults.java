/*
 * Mutable parcel defaults: a container id that is null until set, and three shape flags that start
 * false.
 */
package cpdt.domain.preference.distribution;

import cpdt.domain.common.ContainerId;

public class ParcelInfoDefaults {

	/**
	 * Holds only an id; ContainerSource.getContainer turns it into dimensions and weight.
	 */
	private ContainerId containerId;
	/**
	 * These flags share names with PhysicalCharacteristics but are separate fields.
	 */
	private boolean oversized;
	private boolean mailingTube;
	private boolean unpackaged;

	public ContainerId getContainerId() {
		return containerId;
	}

	public void setContainerId(ContainerId containerId) {
		this.containerId = containerId;
	}

	public boolean isOversized() {
		return oversized;
	}

	public void setOversized(boolean oversized) {
		this.oversized = oversized;
	}

	public boolean isMailingTube() {
		return mailingTube;
	}

	public void setMailingTube(boolean mailingTube) {
		this.mailingTube = mailingTube;
	}

	public boolean isUnpackaged() {
		return unpackaged;
	}

	public void setUnpackaged(boolean unpackaged) {
		this.unpackaged = unpackaged;
	}
}
