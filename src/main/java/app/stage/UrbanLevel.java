/*
 * Supplies the gray urban scheme, panel style and tile lists as a Theme that callers apply to
 * their own TrackBuilder. Its colors, background file and tile lists match what CityLevel gives
 * builderA. Here, though, one scheme and one style are built once in the constructor and reused by
 * every caller.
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

public final class UrbanLevel implements Theme {

    public final static Color slateColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1.0f);
    public final static Color darkGrayColor = new Color(99 / 255f, 99 / 255f, 99 / 255f, 1);
    public final static Color lightGrayColor = new Color(142 / 255f, 142 / 255f, 142 / 255f, 1);

    public final ColorTheme style;
    public final ColorScheme config;

    public UrbanLevel() {
        ColorThemeBuilder styleBuilder = new ColorThemeBuilder();

        styleBuilder.borderColor = slateColor;
        styleBuilder.shadowColor = slateColor;
        styleBuilder.fillColor = darkGrayColor;
        styleBuilder.textColor = darkGrayColor;
        styleBuilder.showRight = true;
        styleBuilder.showCenter = true;
        styleBuilder.showLeft = true;

        style = styleBuilder.build();

        DefaultTheme configBuilder = new DefaultTheme();

        configBuilder.backgroundFile = "bgUrban.png";
        configBuilder.secondaryColor = darkGrayColor;
        configBuilder.primaryColor = darkGrayColor;
        configBuilder.laneColor = darkGrayColor;
        configBuilder.hitColor = darkGrayColor;
        configBuilder.accentColor = darkGrayColor;
        configBuilder.judgementColor = lightGrayColor;

        // Same settings as CityLevel's config: dark gray throughout, with a lighter judgement
        // color.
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

    /**
     * leftEdge and rightEdge are not assigned here, so they keep whatever value the builder
     * already holds.
     */
    @Override
    public void applyTiles(TrackBuilder builder) {
        // Each call assigns new Array instances, so builders given this theme never share a tile
        // list.
        builder.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builder.leftTiles = Array.with(TileType.wall);
    }

}
