/*
 * Contexts a rule engine validates in; DR_VALIDATION is the only one.
 */
package cpdt.rule.engine;

public enum RuleContext {
	DR_VALIDATION
}
