/*
 * Identifier values for addresses; Site is the only constant.
 */
package cpdt.domain.preference;

public enum AddressIdentifier {
	Site
}
