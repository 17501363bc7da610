/*
 * Provides a night look for track building. It has a deep-teal-bordered style and a bgNight.png
 * backdrop. applyTiles fills the two sides with different sets of night buildings, lamps and
 * fences over night road edges. Everything except the tiles is built once in the constructor, and
 * the getters return those same objects.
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

public final class NightStage implements Theme {

    public static final Color deepTeal = new Color(0.21960784F, 0.3254902F, 0.34901962F, 1F);
    public static final Color steelBlue = new Color(0.40392157F, 0.4745098F, 0.5254902F, 1F);
    public static final Color nightBlue = new Color(0.25490198F, 0.31764707F, 0.36862746F, 1F);
    
    public final ColorTheme style;
    public final ColorScheme backdrop;

    public NightStage() {
        ColorThemeBuilder builder = new ColorThemeBuilder();
        builder.borderColor = builder.shadowColor = deepTeal;
        builder.textColor = builder.fillColor = nightBlue;
        builder.showLeft = builder.showRight = builder.showCenter = true;

        style = builder.build();

        DefaultTheme defaultTheme = new DefaultTheme();
        defaultTheme.backgroundFile = "bgNight.png";
        // Every track color shares the nightBlue object except judgementColor, which is set
        // separately to steelBlue.
        defaultTheme.hitColor = defaultTheme.laneColor = defaultTheme.primaryColor =
                defaultTheme.secondaryColor = defaultTheme.accentColor = nightBlue;
        defaultTheme.judgementColor = steelBlue;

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
        // Unlike the desert themes, the two sides differ here; NIGHT_BUILDING is the only type
        // that appears on both.
        builder.leftTiles = new Array(new TileType[] { TileType.NIGHT_HOUSE, TileType.NIGHT_TOWER,
                TileType.NIGHT_SHOP, TileType.NIGHT_BUILDING });
        builder.rightTiles = new Array(new TileType[] { TileType.NIGHT_BUILDING, TileType.NIGHT_LAMP,
                TileType.NIGHT_FENCE });
        builder.leftEdge = builder.rightEdge = TileType.NIGHT_ROAD;
    }

}
