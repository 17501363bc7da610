package app.layout;

import app.graphics.Drawable;
import app.math.Vec3;

public abstract class LayoutBase {
    /**
     * bounds is final, so its components are updated in place rather than replaced.
     */
    public final Vec3 bounds = new Vec3();
    public Drawable background;
    public float minWidth;
    public float minHeight;
    public int padTop;
    public int padLeft;
    public int padBottom;
    public int padRight;
}
