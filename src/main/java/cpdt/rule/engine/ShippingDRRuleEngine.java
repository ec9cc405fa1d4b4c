/*
 * Returns the validation messages for a delivery request in a given context; an empty list means
 * no rule failed.
 */
package cpdt.rule.engine;

import cpdt.domain.common.Message;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.rule.engine.validation.ShippingValidationRuleRunner;

import java.util.List;

public interface ShippingDRRuleEngine {

	List<Message> validate(DeliveryRequest dr, RuleContext ruleContext);

	void setRuleRunner(ShippingValidationRuleRunner ruleRunner);
}
