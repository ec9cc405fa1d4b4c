/*
 * Mutable dimensions, weight and four shape flags for an item; the BigDecimal measures start null
 * and the flags start false.
 */
package cpdt.domain.dr;

import java.math.BigDecimal;

public class PhysicalCharacteristics {

	/**
	 * There is no unit field here, unlike Container's unitOfMeasure.
	 */
	private BigDecimal length;
	private BigDecimal width;
	private BigDecimal height;
	private BigDecimal weight;
	/**
	 * The flags are independent; nothing stops oversized and mailingTube from both being true.
	 */
	private boolean oversized;
	private boolean mailingTube;
	private boolean unpackaged;
	private boolean document;

	public BigDecimal getLength() {
		return length;
	}

	/**
	 * Stores the value as given, with no check for null, zero or negative values.
	 */
	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	/**
	 * Weight also has no unit here; null means it has not been set.
	 */
	public void setWeight(BigDecimal weight) {
		this.weight = weight;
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

	public boolean isDocument() {
		return document;
	}

	public void setDocument(boolean document) {
		this.document = document;
	}
}
