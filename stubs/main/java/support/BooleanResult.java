// Stand-in for Google Play services' boolean call result (a Result carrying true/false), as the
// two shared values.
package support;

public final class BooleanResult {
    public static final BooleanResult TRUE = new BooleanResult(true);
    public static final BooleanResult FALSE = new BooleanResult(false);

    public final boolean value;

    private BooleanResult(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
