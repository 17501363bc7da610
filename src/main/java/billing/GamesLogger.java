/*
 * Holds a label and an optional prefix, and builds log text by putting the prefix before a
 * message.
 */
package billing;

public final class GamesLogger {
    public String label;
    public String prefix;

    /**
     * A null prefix returns the message unchanged. For example, prefix "a:" and message "b" give
     * "a:b".
     */
    public final String withPrefix(String message) {
        if (prefix == null) return message;

        return prefix.concat(message);
    }
}
