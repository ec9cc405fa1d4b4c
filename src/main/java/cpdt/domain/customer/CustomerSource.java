/*
 * Lookups keyed by CustomerId; getMOBORelationship takes the mailed-by id first and the mobo id
 * second.
 */
package cpdt.domain.customer;

import cpdt.domain.common.CustomerId;

/** Looks up customers. */
public interface CustomerSource {

	Customer getCustomer(CustomerId customerId);

	CustomerMOBORelationship getMOBORelationship(CustomerId mailedBy, CustomerId mobo);

	boolean isSMBCustomer(CustomerId customerId);

	String getCreditCardAlias(CustomerId customerId);
}
