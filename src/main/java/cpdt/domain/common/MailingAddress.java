/*
 * A mutable address record whose fields all start null and are set one by one; copy produces a
 * separate record with the same values.
 */
package cpdt.domain.common;

public class MailingAddress {

	private String name;
	private String addressLine1;
	private String city;
	private String province;
	private String postalCode;
	private CountryCode country;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public CountryCode getCountry() {
		return country;
	}

	public void setCountry(CountryCode country) {
		this.country = country;
	}

	/**
	 * Copies every field into a new object, so later setter calls on either object don't affect
	 * the other. The CountryCode object itself is shared, and its string is final. A null address
	 * throws NullPointerException at the first getter.
	 */
	public static MailingAddress copy(MailingAddress address) {
		MailingAddress copy = new MailingAddress();
		copy.setName(address.getName());
		copy.setAddressLine1(address.getAddressLine1());
		copy.setCity(address.getCity());
		copy.setProvince(address.getProvince());
		copy.setPostalCode(address.getPostalCode());
		copy.setCountry(address.getCountry());
		return copy;
	}
}
