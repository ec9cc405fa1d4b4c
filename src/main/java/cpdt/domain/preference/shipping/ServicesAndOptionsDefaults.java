/*
 * Mutable shipping defaults split three ways: domestic, USA and international. Each has its own
 * product id, option set and non-delivery instruction code, and one Boolean for shipping costs is
 * shared by all three. Every field starts null, including the option sets, so callers check each
 * one before use.
 */
package cpdt.domain.preference.shipping;

import cpdt.domain.common.NonDelivInstructionsCode;
import cpdt.domain.common.ProductId;
import cpdt.domain.dr.Option;

import java.util.Set;

public class ServicesAndOptionsDefaults {

	private ProductId domesticProductId;
	private ProductId usaProductId;
	private ProductId internationalProductId;
	/**
	 * Unlike DeliverySpecification's options, these sets are not created here and stay null until
	 * a setter runs.
	 */
	private Set<Option> domesticOptions;
	private Set<Option> usaOptions;
	private Set<Option> internationalOptions;
	private NonDelivInstructionsCode domesticNonDeliveryInstructions;
	private NonDelivInstructionsCode usaNonDeliveryInstructions;
	private NonDelivInstructionsCode internationalNonDeliveryInstructions;
	/**
	 * A boxed Boolean, so null means no default was chosen; unboxing a null return throws
	 * NullPointerException.
	 */
	private Boolean includeShippingCostsInCODAmount;

	public ProductId getDomesticProductId() {
		return domesticProductId;
	}

	/**
	 * Setters store values without checks; null clears a default.
	 */
	public void setDomesticProductId(ProductId domesticProductId) {
		this.domesticProductId = domesticProductId;
	}

	public ProductId getUsaProductId() {
		return usaProductId;
	}

	public void setUsaProductId(ProductId usaProductId) {
		this.usaProductId = usaProductId;
	}

	public ProductId getInternationalProductId() {
		return internationalProductId;
	}

	public void setInternationalProductId(ProductId internationalProductId) {
		this.internationalProductId = internationalProductId;
	}

	public Set<Option> getDomesticOptions() {
		return domesticOptions;
	}

	/**
	 * Keeps the caller's set itself, so later changes to that set are visible here. Option uses
	 * identity equality, so equal codes can appear twice.
	 */
	public void setDomesticOptions(Set<Option> domesticOptions) {
		this.domesticOptions = domesticOptions;
	}

	public Set<Option> getUsaOptions() {
		return usaOptions;
	}

	public void setUsaOptions(Set<Option> usaOptions) {
		this.usaOptions = usaOptions;
	}

	public Set<Option> getInternationalOptions() {
		return internationalOptions;
	}

	public void setInternationalOptions(Set<Option> internationalOptions) {
		this.internationalOptions = internationalOptions;
	}

	public NonDelivInstructionsCode getDomesticNonDeliveryInstructions() {
		return domesticNonDeliveryInstructions;
	}

	/**
	 * Stores the code as given; null means there is no default instruction.
	 */
	public void setDomesticNonDeliveryInstructions(NonDelivInstructionsCode domesticNonDeliveryInstructions) {
		this.domesticNonDeliveryInstructions = domesticNonDeliveryInstructions;
	}

	public NonDelivInstructionsCode getUsaNonDeliveryInstructions() {
		return usaNonDeliveryInstructions;
	}

	public void setUsaNonDeliveryInstructions(NonDelivInstructionsCode usaNonDeliveryInstructions) {
		this.usaNonDeliveryInstructions = usaNonDeliveryInstructions;
	}

	public NonDelivInstructionsCode getInternationalNonDeliveryInstructions() {
		return internationalNonDeliveryInstructions;
	}

	public void setInternationalNonDeliveryInstructions(NonDelivInstructionsCode internationalNonDeliveryInstructions) {
		this.internationalNonDeliveryInstructions = internationalNonDeliveryInstructions;
	}

	/**
	 * Returns the stored wrapper, which may be null.
	 */
	public Boolean isIncludeShippingCostsInCODAmount() {
		return includeShippingCostsInCODAmount;
	}

	public void setIncludeShippingCostsInCODAmount(Boolean includeShippingCostsInCODAmount) {
		this.includeShippingCostsInCODAmount = includeShippingCostsInCODAmount;
	}
}
