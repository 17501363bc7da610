/*
 * Supplies a daytime color scheme and panel style, plus a tile setup that it writes onto a
 * caller's TrackBuilder. The constructor builds the style and scheme once from static colors with
 * the same values as TutorialLevel's, and no background file is set. applyTiles can be called on
 * any builder, and it overwrites that builder's tile lists and both edges on each call.
 */
package app.stage;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import scenery.TileType;
import builder.TrackBuilder;

public final class DayLevel implements Theme {

    public final static Color slateColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1.0f);
    public final static Color grayColor = new Color(145 / 255f, 145 / 255f, 145 / 255f, 1);
    public final static Color oliveColor = new Color(122 / 255f, 120 / 255f, 83 / 255f, 1);
    /**
     * Red is already 1.0f; the other channels are 0–255 values scaled by 255f.
     */
    public final static Color creamColor = new Color(1.0f, 228 / 255f, 179 / 255f, 1.0f);
    public final static Color skyColor = new Color(79 / 255f, 210 / 255f, 1, 1);

    public final ColorTheme style;
    public final ColorScheme config;

    public DayLevel() {
        ColorThemeBuilder styleBuilder = new ColorThemeBuilder();

        styleBuilder.borderColor = slateColor;
        styleBuilder.shadowColor = slateColor;
        styleBuilder.fillColor = Color.WHITE;
        styleBuilder.textColor = Color.WHITE;
        styleBuilder.showRight = true;
        styleBuilder.showCenter = true;
        styleBuilder.showLeft = true;

        style = styleBuilder.build();

        DefaultTheme configBuilder = new DefaultTheme();

        configBuilder.secondaryColor = creamColor;
        configBuilder.primaryColor = creamColor;
        configBuilder.laneColor = skyColor;
        configBuilder.hitColor = creamColor;
        configBuilder.accentColor = oliveColor;
        configBuilder.judgementColor = grayColor;

        config = configBuilder.createScheme();
    }

    @Override
    public ColorScheme getBackdrop() {
        return config;
    }

    @Override
    public ColorTheme getStyle() {
        return style;
    }

    @Override
    public void applyTiles(TrackBuilder builder) {
        // A new empty Array rather than a shared one, so later changes to one builder's left list
        // don't carry over to another builder.
        builder.leftTiles = new Array<>();
        builder.rightTiles = Array.with(TileType.tree, TileType.bush, TileType.bridge, TileType.road);
        builder.leftEdge = TileType.curb;
        builder.rightEdge = TileType.sidewalk;
    }

}
