package app.view;

import android.view.View;

/**
 * Keeps only the size part of each spec and ignores the mode.
 */
public final class MeasureCalculator implements Measurer {
    @Override
    public MeasuredSize calcMeasures(int widthMeasureSpec, int heightMeasureSpec) {
        return new MeasuredSize(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
