/*
 * Mutable customs data for an item; every field starts null or false and is set through plain
 * setters with no validation.
 */
package cpdt.domain.dr;

import java.math.BigDecimal;

public class CustomsSummary {

	private String additionalInformation;
	private String currency;
	private String reasonForExport;
	/**
	 * Stored apart from reasonForExport; no code here keeps the two consistent.
	 */
	private String reasonForExportCode;
	/**
	 * Held as a BigDecimal so the rate keeps its exact decimal digits; null until set.
	 */
	private BigDecimal cadConversionRate;
	/**
	 * A primitive, so it reads false until set, unlike the nullable object fields.
	 */
	private boolean useMaxCoverage;

	public String getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getReasonForExport() {
		return reasonForExport;
	}

	public void setReasonForExport(String reasonForExport) {
		this.reasonForExport = reasonForExport;
	}

	public String getReasonForExportCode() {
		return reasonForExportCode;
	}

	public void setReasonForExportCode(String reasonForExportCode) {
		this.reasonForExportCode = reasonForExportCode;
	}

	public BigDecimal getCadConversionRate() {
		return cadConversionRate;
	}

	public void setCadConversionRate(BigDecimal cadConversionRate) {
		this.cadConversionRate = cadConversionRate;
	}

	public boolean isUseMaxCoverage() {
		return useMaxCoverage;
	}

	public void setUseMaxCoverage(boolean useMaxCoverage) {
		this.useMaxCoverage = useMaxCoverage;
	}
}
