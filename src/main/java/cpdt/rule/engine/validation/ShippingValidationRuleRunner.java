/*
 * The one-step engine's one-argument validate and getMandatoryProperties answer from this runner,
 * per the engine test.
 */
package cpdt.rule.engine.validation;

import cpdt.domain.dr.DeliveryRequest;

import java.util.Set;

/** The base shipping rules. */
public interface ShippingValidationRuleRunner {

	boolean validate(DeliveryRequest deliveryRequest);

	Set<String> getMandatoryProperties(DeliveryRequest deliveryRequest);
}
