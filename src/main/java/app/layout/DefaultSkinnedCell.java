package app.layout;

import app.graphics.Background;

public final class DefaultSkinnedCell extends SkinnedCell {
    /**
     * Builds exactly like SkinnedCell; the class is final, so it cannot be subclassed.
     */
    public DefaultSkinnedCell(float f, float f2, Background background) {
        super(f, f2, background);
    }
}
