/*
 * A layout cell tied to Skin.DEFAULT. Only the minimum size and background are set; padding stays
 * 0 and bounds stays at the zero vector.
 */
package app.layout;

import app.core.Skin;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class SkinnedCell extends LayoutBase {
    public final Skin skin;

    public SkinnedCell(float minWidth, float minHeight, Drawable background) {
        this.skin = Skin.DEFAULT;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.background = background;
    }
}
