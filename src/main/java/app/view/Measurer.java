package app.view;

/**
 * Turns raw measure specs into the size a view should report.
 */
public interface Measurer {
    MeasuredSize calcMeasures(int widthMeasureSpec, int heightMeasureSpec);
}
