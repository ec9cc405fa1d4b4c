package cpdt.domain.common;

import java.util.Objects;

/** An id or code: equal to the same class with the same string. */
public abstract class StringId {

	private final String value;

	protected StringId(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && Objects.equals(value, ((StringId) other).value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}

	@Override
	public String toString() {
		return value;
	}
}
