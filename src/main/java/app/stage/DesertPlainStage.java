/*
 * Provides one desert look for track building. The constructor builds a style with a slate border
 * and sand fill, and a backdrop scheme over bgDesert.png with every track color set to sand.
 * applyTiles puts desert signs and trees on both sides, with desert road edges. The style and
 * backdrop are made once per instance, and the getters hand back those same objects.
 */
package app.stage;

import com.badlogic.gdx.graphics.Color;

import builder.TrackBuilder;
import com.badlogic.gdx.utils.Array;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import scenery.TileType;

public final class DesertPlainStage implements Theme {

    /**
     * These hold the same RGB values as DesertStage's constants but are separate Color objects.
     * They are public and their fields can be changed, so an edit here reaches every user of this
     * instance.
     */
    public static final Color slate = new Color(0.32156864F, 0.35686275F, 0.36862746F, 1F);
    public static final Color brown = new Color(0.44313726F, 0.3882353F, 0.31764707F, 1F);
    public static final Color sand = new Color(0.6509804F, 0.57254905F, 0.46666667F, 1F);

    public final ColorTheme style;
    public final ColorScheme backdrop;

    public DesertPlainStage() {
        ColorThemeBuilder builder = new ColorThemeBuilder();
        builder.borderColor = builder.shadowColor = slate;
        builder.textColor = builder.fillColor = sand;
        builder.showLeft = builder.showRight = builder.showCenter = true;
        style = builder.build();

        ColorThemeBuilder darkStyleBuilder = new ColorThemeBuilder();
        darkStyleBuilder.borderColor = darkStyleBuilder.shadowColor = brown;
        darkStyleBuilder.textColor = darkStyleBuilder.fillColor = sand;
        darkStyleBuilder.showLeft = false;
        darkStyleBuilder.showRight = darkStyleBuilder.showCenter = darkStyleBuilder.showLabel = true;
        darkStyleBuilder.build();

        DefaultTheme defaultTheme = new DefaultTheme();
        defaultTheme.backgroundFile = "bgDesert.png";
        // The chained assignment gives all six track colors the one sand object, so they share a
        // single instance.
        defaultTheme.judgementColor = defaultTheme.accentColor = defaultTheme.hitColor = defaultTheme.laneColor = defaultTheme.primaryColor =
                defaultTheme.secondaryColor = sand;
        backdrop = defaultTheme.createScheme();
    }

    @Override
    public ColorScheme getBackdrop() {
        return backdrop;
    }

    @Override
    public ColorTheme getStyle() {
        return style;
    }

    @Override
    public void applyTiles(TrackBuilder builder) {
        builder.leftTiles = new Array(new TileType[] { TileType.DESERT_SIGN, TileType.DESERT_TREE });
        builder.rightTiles = new Array(new TileType[] { TileType.DESERT_SIGN, TileType.DESERT_TREE });
        builder.leftEdge = builder.rightEdge = TileType.DESERT_ROAD;
    }
}
