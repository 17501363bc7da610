// Stand-in for a shrunk Play services class (not served here) used as an Api client key
// (new l_2()), as request-code constants (new l_2(16), new l_2(17)) and as a value source for
// the transport's factories: get() gives its code.
package androidx.fragment.app;

import inject.ValueSource;

public final class l_2 implements ValueSource {
    public final int code;

    public l_2() {
        this(0);
    }

    public l_2(int code) {
        this.code = code;
    }

    @Override
    public Object get() {
        return code;
    }
}
