/*
 * Item type values; CPC_PREPAID is the single constant.
 */
package cpdt.domain.common;

public enum ItemType {
	CPC_PREPAID
}
