/*
 * Holds a default road palette and background name, and turns them into a ColorScheme. The
 * constructor copies the two static greens, so editing an instance never alters DEFAULT_GREEN or
 * LIGHT_GREEN, and accent, lane, hit and judgement each get their own copy of the primary green.
 */
package game.track;

import com.badlogic.gdx.graphics.Color;

public final class DefaultTheme {
    public static final Color DEFAULT_GREEN = new Color(0f, 0.6f, 0f, 1f);
    public static final Color LIGHT_GREEN = new Color(0.0627451F, 0.6627451F, 0.0627451F, 1.0F);

    public Color primaryColor;
    public Color secondaryColor;
    public Color accentColor;
    public Color laneColor;
    public Color hitColor;
    public Color judgementColor;
    public String backgroundFile;

    public DefaultTheme() {
        primaryColor = DEFAULT_GREEN.cpy();
        secondaryColor = LIGHT_GREEN.cpy();
        accentColor = primaryColor.cpy();
        laneColor = primaryColor.cpy();
        hitColor = primaryColor.cpy();
        judgementColor = primaryColor.cpy();
        backgroundFile = "bgVenice.png";
    }

    /**
     * The scheme receives this theme's Color objects uncopied, so the two share them. Primary
     * becomes ground, secondary stripe, accent and lane right and left side, hit and judgement
     * left and right border.
     */
    public final ColorScheme createScheme() {
        return new ColorScheme(
                backgroundFile,
                primaryColor,
                secondaryColor,
                accentColor,
                laneColor,
                hitColor,
                judgementColor
        );
    }
}
