package app.view;

/**
 * Immutable width and height pair taken from measure specs.
 */
public final class MeasuredSize {
    public final int height;
    public final int width;

    public MeasuredSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
