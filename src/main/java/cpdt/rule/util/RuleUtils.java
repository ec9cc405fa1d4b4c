/*
 * Appends a Message of code, property and optional arguments to the caller's list.
 */
package cpdt.rule.util;

import cpdt.domain.common.Message;

import java.util.List;

public final class RuleUtils {

	public static void addMessage(String code, String property, List<Message> msgs, String... args) {
		msgs.add(new Message(code, property, args));
	}
}
