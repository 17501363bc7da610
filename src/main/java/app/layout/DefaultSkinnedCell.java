/*
 * A SkinnedCell that passes its minimum size and background straight through.
 */
package app.layout;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class DefaultSkinnedCell extends SkinnedCell {
    public DefaultSkinnedCell(float minWidth, float minHeight, Drawable background) {
        super(minWidth, minHeight, background);
    }
}
