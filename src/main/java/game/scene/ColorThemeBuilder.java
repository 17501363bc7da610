package game.scene;

import com.badlogic.gdx.graphics.Color;

/**
 * Defaults show left, right and center but hide the label; the default colours are this builder's
 * own copies. build() passes the Color references through without copying, so a built theme blends
 * the same objects.
 */
public final class ColorThemeBuilder {

    public static final Color darkGray = new Color(0.56078434f, 0.56078434f, 0.56078434f, 1.0f );

    public static final Color gray = Color.GRAY;

    public boolean showLeft   = true;
    public boolean showRight  = true;
    public boolean showCenter = true;
    public boolean showLabel  = false;

    public Color fillColor   = Color.WHITE.cpy();
    public Color textColor   = Color.WHITE.cpy();
    public Color borderColor = Color.GRAY.cpy();
    public Color shadowColor = darkGray.cpy();

    public final ColorTheme build() {
        return new ColorTheme(showLeft, showRight, showCenter, showLabel,
                fillColor, textColor, borderColor, shadowColor);
    }


}
