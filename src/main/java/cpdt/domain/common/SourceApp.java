/*
 * Source application values recorded on a delivery request.
 */
package cpdt.domain.common;

public enum SourceApp {
	ESTO, EOE, ESTLITE, EXT
}
