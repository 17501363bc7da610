// Stand-in for a provider of a fixed value in Google's transport library and Play services (not
// served here): an int code (the request codes, the transport's factories' inputs); get() gives it.
package inject;

public final class ConstantSource implements ValueSource {
    public final int code;

    public ConstantSource(int code) {
        this.code = code;
    }

    @Override
    public Object get() {
        return code;
    }
}
