/*
 * An immutable carrier of a container's dimensions and weight, all set once through the
 * constructor and only read afterwards.
 */
package cpdt.domain.common;

import java.math.BigDecimal;

/** A container's unit of measure ("I" for inches and pounds), dimensions and weight. */
public class Container {

	private final String unitOfMeasure;
	private final BigDecimal length;
	private final BigDecimal width;
	private final BigDecimal height;
	private final BigDecimal weight;

	/**
	 * Stores each argument as given, with no check for null, zero or negative values.
	 */
	public Container(String unitOfMeasure, BigDecimal length, BigDecimal width, BigDecimal height, BigDecimal weight) {
		this.unitOfMeasure = unitOfMeasure;
		this.length = length;
		this.width = width;
		this.height = height;
		this.weight = weight;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public BigDecimal getLength() {
		return length;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public BigDecimal getWeight() {
		return weight;
	}
}
