package game.scene;

import com.badlogic.gdx.graphics.Color;

// Visibility flags and colours of a trail theme; blend() fades the colours toward another theme
public final class ColorTheme {

    public final Color tint = Color.WHITE.cpy();
    public float elapsed = 0;

    public final boolean showLeft;
    public final boolean showRight;
    public final boolean showCenter;
    public final boolean showLabel;

    public final Color fillColor;
    public final Color textColor;
    public final Color borderColor;
    public final Color shadowColor;

    public ColorTheme(boolean showLeft, boolean showRight, boolean showCenter, boolean showLabel,
               Color fillColor, Color textColor, Color borderColor, Color shadowColor) {
        this.showLeft   = showLeft;
        this.showRight  = showRight;
        this.showCenter = showCenter;
        this.showLabel  = showLabel;
        this.fillColor   = fillColor;
        this.textColor   = textColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
    }

    /**
     * Each call adds delta to elapsed, up to 5 s, and moves every colour, in place, a fraction
     * elapsed/5 of its remaining gap toward next. For example, after 2.5 s in total a call covers
     * half the gap, and from 5 s on the colours stay on next's. Any holder of the same Color objects
     * sees the change.
     */
    public final void blend(ColorTheme next, float delta) {
        elapsed = Math.min(elapsed + delta, 5f);
        fillColor.lerp(next.fillColor,   elapsed / 5f);
        textColor.lerp(next.textColor,   elapsed / 5f);
        borderColor.lerp(next.borderColor, elapsed / 5f);
        shadowColor.lerp(next.shadowColor, elapsed / 5f);
    }
}
