// Stand-in for Google Play services' Objects.ToStringHelper (not served here): the text of a
// toString, the owner's simple class name followed by name=value entries.
package common;

import java.util.ArrayList;

public final class ToStringHelper {
    private final Object owner;
    private final ArrayList<String> parts = new ArrayList<>();

    public ToStringHelper(Object owner) {
        this.owner = owner;
    }

    /** Adds one name=value entry to the text. */
    public ToStringHelper add(String name, Object value) {
        parts.add(name + "=" + value);
        return this;
    }

    /** The owner's simple class name followed by the entries, e.g. "Status{code=0, message=null}". */
    @Override
    public String toString() {
        return owner.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
    }
}
