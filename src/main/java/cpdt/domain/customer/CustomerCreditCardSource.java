package cpdt.domain.customer;

/** A customer's default credit card alias, or null. */
public interface CustomerCreditCardSource {

	String getDefaultCreditCard(Customer customer);
}
