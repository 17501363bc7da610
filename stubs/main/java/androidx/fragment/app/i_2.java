// Stand-in for a shrunk Play services helper class (not served here) that three unrelated things
// were merged into: the to-string helper (new i_2(object), d(name, value)..., toString()), a
// holder of two values b and c with a kind (new i_2(b, c, kind)), and the transport backend
// lookup (e(name)), which finds no backend because none is registered here.
package androidx.fragment.app;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.ArrayList;

public final class i_2 {
    public final Object b;
    public final Object c;
    public final int kind;
    private final ArrayList<String> parts = new ArrayList<>();

    public i_2(Object owner) {
        this(owner, null, 0);
    }

    public i_2(Object b, Object c, int kind) {
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    /** Adds one name=value entry to the text. */
    public i_2 d(String name, Object value) {
        parts.add(name + "=" + value);
        return this;
    }

    /** The backend factory registered under name; this app registers none. */
    public CctBackendFactory e(String name) {
        return null;
    }

    /** The owner's simple class name followed by the entries, e.g. "Status{code=0, message=null}". */
    @Override
    public String toString() {
        return b.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
    }
}
