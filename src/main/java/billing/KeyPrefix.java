package billing;

public final class KeyPrefix {
    public String label;
    public String prefix;

    /**
     * A null prefix returns the key unchanged. For example, prefix "a:" and key "b" give "a:b".
     */
    public final String withPrefix(String key) {
        String keyPrefix;

        keyPrefix = prefix;

        if (keyPrefix == null) return key;

        return keyPrefix.concat(key);
    }
}
