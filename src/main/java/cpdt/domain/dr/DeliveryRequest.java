/*
 * The root of a delivery request. It owns a settlement, a delivery spec, handling preferences and
 * an induction spec, all created with the request. It also refers to an optional return spec,
 * pricing result and pre-authorized payment, which stay null until set. The owned parts have
 * getters only, so callers fill them in place; the optional parts are replaced whole through
 * setters.
 */
package cpdt.domain.dr;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.SourceApp;

public class DeliveryRequest {

	private ProductCategory category;
	private SourceApp sourceApp;
	private boolean continuousInboundFreight;
	/**
	 * Null unless set; unlike deliverySpec, there is no default return spec.
	 */
	private DeliverySpecification returnSpec;
	private PricingResult pricingResult;
	private PreAuthorizedPayment preAuthorizedPayment;
	/**
	 * Final and built eagerly, so getSettlementDetails never returns null.
	 */
	private final SettlementDetails settlementDetails = new SettlementDetails();
	private final DeliverySpecification deliverySpec = new DeliverySpecification();
	private final HandlingPreferences handlingPreferences = new HandlingPreferences();
	private final InductionSpecification inductionSpec = new InductionSpecification();

	public ProductCategory getCategory() {
		return category;
	}

	public void setCategory(ProductCategory category) {
		this.category = category;
	}

	public SourceApp getSourceApp() {
		return sourceApp;
	}

	public void setSourceApp(SourceApp sourceApp) {
		this.sourceApp = sourceApp;
	}

	public boolean isContinuousInboundFreight() {
		return continuousInboundFreight;
	}

	public void setContinuousInboundFreight(boolean continuousInboundFreight) {
		this.continuousInboundFreight = continuousInboundFreight;
	}

	public DeliverySpecification getReturnSpec() {
		return returnSpec;
	}

	/**
	 * Stores the given reference, so later edits to that object show up here.
	 */
	public void setReturnSpec(DeliverySpecification returnSpec) {
		this.returnSpec = returnSpec;
	}

	public PricingResult getPricingResult() {
		return pricingResult;
	}

	public void setPricingResult(PricingResult pricingResult) {
		this.pricingResult = pricingResult;
	}

	public PreAuthorizedPayment getPreAuthorizedPayment() {
		return preAuthorizedPayment;
	}

	public void setPreAuthorizedPayment(PreAuthorizedPayment preAuthorizedPayment) {
		this.preAuthorizedPayment = preAuthorizedPayment;
	}

	public SettlementDetails getSettlementDetails() {
		return settlementDetails;
	}

	public DeliverySpecification getDeliverySpec() {
		return deliverySpec;
	}

	public HandlingPreferences getHandlingPreferences() {
		return handlingPreferences;
	}

	public InductionSpecification getInductionSpec() {
		return inductionSpec;
	}
}
