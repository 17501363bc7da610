package app.layout;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class DefaultSkinnedCell extends SkinnedCell {
    /**
     * Builds exactly like SkinnedCell; the class is final, so it cannot be subclassed.
     */
    public DefaultSkinnedCell(float f, float f2, Drawable background) {
        super(f, f2, background);
    }
}
