/*
 * A preference bag that holds arbitrary objects keyed by category string, plus two general
 * preferences built eagerly.
 */
package cpdt.domain.preference;

import java.util.HashMap;
import java.util.Map;

public class PreferenceSet {

	private final Map<String, Object> preferences = new HashMap<>();

	private final GeneralPreference generalPreference = new GeneralPreference();

	private final GeneralMoboPreference generalMoboPreference = new GeneralMoboPreference();

	/**
	 * Returns null for an unknown category; callers cast the Object back to the type they stored.
	 */
	public Object getPreference(String category) {
		return preferences.get(category);
	}

	/**
	 * A repeated category replaces the earlier value.
	 */
	public void setPreference(String category, Object preference) {
		preferences.put(category, preference);
	}

	public GeneralPreference getGeneralPreference() {
		return generalPreference;
	}

	public GeneralMoboPreference getGeneralMoboPreference() {
		return generalMoboPreference;
	}
}
