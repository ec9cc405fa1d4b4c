/*
 * Mutable customs defaults; the string and rate fields start null, and the coverage flag starts
 * false.
 */
package cpdt.domain.preference.shipping;

import java.math.BigDecimal;

public class CustomsValuesDefaults {

	private String additionalInfo;
	private String currency;
	/**
	 * The export reason and the other export reason are stored separately; nothing here keeps one
	 * blank when the other is set.
	 */
	private String exportReason;
	private String otherExportReason;
	/**
	 * BigDecimal keeps the rate's decimal digits exactly; null means there is no default rate.
	 */
	private BigDecimal cadConversionRate;
	/**
	 * A primitive, so unset and false look the same.
	 */
	private boolean useMaxCoverage;

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getExportReason() {
		return exportReason;
	}

	public void setExportReason(String exportReason) {
		this.exportReason = exportReason;
	}

	public String getOtherExportReason() {
		return otherExportReason;
	}

	public void setOtherExportReason(String otherExportReason) {
		this.otherExportReason = otherExportReason;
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
