/*
 * Layout state shared by cells: a bounds vector, an optional background, a minimum size and
 * integer padding on each edge.
 */
package app.layout;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.math.Vector3;

public abstract class LayoutBase {
    public final Vector3 bounds = new Vector3();
    public Drawable background;
    public float minWidth;
    public float minHeight;
    public int padTop;
    public int padLeft;
    public int padBottom;
    public int padRight;
}
