/*
 * Holds an eagerly built site address that callers edit in place.
 */
package cpdt.domain.preference;

public class GeneralPreference {

	private final SiteAddress siteAddress = new SiteAddress();

	public SiteAddress getSiteAddress() {
		return siteAddress;
	}
}
