package cpdt.domain.customer;

/** A customer's default third-party account, or null. */
public interface CustomerThirdPartyAccountSource {

	String getDefaultThirdPartyAccount(Customer customer);
}
