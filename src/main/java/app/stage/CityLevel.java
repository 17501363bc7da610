package app.stage;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;
import builder.RailBuilder;
import game.screens.LostWagesLevel;
import game.screens.RoeHighwayLevel;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.SectionLength;
import game.track.TrackRenderer;
import app.util.EnumHelpers;
import scenery.TileType;
import builder.TrackBuilder;

/**
 * Three schemes, as in NightLevel. config has a light judgement color, altConfig light hit and
 * judgement, and extraConfig is dark throughout. getBackdrop returns config only.
 */
public final class CityLevel implements Level {

    /**
     * Same 0..1 conversion as the other stages: 82 / 255f ≈ 0.32 and 142 / 255f ≈ 0.56.
     */
    public final static Color slateColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1.0f);
    public final static Color darkGrayColor = new Color(99 / 255f, 99 / 255f, 99 / 255f, 1);
    public final static Color lightGrayColor = new Color(142 / 255f, 142 / 255f, 142 / 255f, 1);

    public final ColorTheme style;

    // one scheme per track builder used in buildLevel
    public final ColorScheme config, altConfig, extraConfig;

    /**
     * These must implement Level for getPrev and getNext to return them. They stay null until
     * buildLevel runs.
     */
    public LostWagesLevel previousLevel;
    public RoeHighwayLevel nextLevel;

    public CityLevel() {
        ColorThemeBuilder styleBuilder = new ColorThemeBuilder();
        styleBuilder.borderColor = slateColor;
        styleBuilder.shadowColor = slateColor;
        styleBuilder.fillColor = darkGrayColor;
        styleBuilder.textColor = darkGrayColor;
        styleBuilder.showRight = true;
        styleBuilder.showCenter = true;
        styleBuilder.showLeft = true;

        style = styleBuilder.build();

        DefaultTheme configBuilderA = new DefaultTheme();
        configBuilderA.backgroundFile = "bgUrban.png";
        configBuilderA.secondaryColor = darkGrayColor;
        configBuilderA.primaryColor = darkGrayColor;
        configBuilderA.laneColor = darkGrayColor;
        configBuilderA.hitColor = darkGrayColor;
        configBuilderA.accentColor = darkGrayColor;
        configBuilderA.judgementColor = lightGrayColor;
        config = configBuilderA.createScheme();

        DefaultTheme configBuilderB = new DefaultTheme();
        configBuilderB.backgroundFile = "bgUrban.png";
        configBuilderB.secondaryColor = darkGrayColor;
        configBuilderB.primaryColor = darkGrayColor;
        configBuilderB.laneColor = darkGrayColor;
        configBuilderB.hitColor = lightGrayColor;
        configBuilderB.accentColor = darkGrayColor;
        configBuilderB.judgementColor = lightGrayColor;
        altConfig = configBuilderB.createScheme();

        DefaultTheme configBuilderC = new DefaultTheme();
        configBuilderC.backgroundFile = "bgUrban.png";
        configBuilderC.secondaryColor = darkGrayColor;
        configBuilderC.primaryColor = darkGrayColor;
        configBuilderC.laneColor = darkGrayColor;
        configBuilderC.hitColor = darkGrayColor;
        configBuilderC.accentColor = darkGrayColor;
        configBuilderC.judgementColor = darkGrayColor;
        extraConfig = configBuilderC.createScheme();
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
    public Level getNext() {
        return nextLevel;
    }

    @Override
    public Level getPrev() {
        return previousLevel;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        // Each builder is tied to its own scheme; swapping these arguments changes which colors
        // each builder uses.
        TrackBuilder builderA = new TrackBuilder(renderer, config);
        TrackBuilder builderB = new TrackBuilder(renderer, altConfig);
        TrackBuilder builderC = new TrackBuilder(renderer, extraConfig);
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        SectionLength longPhrase = SectionLength.LONG;
        SectionLength mediumPhrase = SectionLength.MEDIUM;
        SectionLength shortPhrase = SectionLength.SHORT;

        builderA.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builderA.leftTiles = Array.with(TileType.wall);

        builderA.crest(longPhrase, 3);
        builderA.crest(longPhrase, 2);
        builderA.dip(mediumPhrase, 1);
        builderA.crest(mediumPhrase, 5);
        builderA.crest(mediumPhrase, 2);
        builderA.dip(longPhrase, 2);

        railBuilder.moveRail(longPhrase, 1, 0f);
        railBuilder.moveRail(longPhrase, 2, 0.3357F);

        railBuilder.curveLeft(longPhrase, 2);
        railBuilder.straight(mediumPhrase);
        railBuilder.straight(mediumPhrase);
        railBuilder.curveLeft(mediumPhrase, 1);
        railBuilder.curveRight(longPhrase, 4);

        builderA.crest(mediumPhrase, 2);
        builderA.dip(shortPhrase, 1);

        // Two separate list instances with equal contents, unlike NightLevel's builderC, whose two
        // fields share one list.
        builderB.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builderB.leftTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);

        builderB.crest(longPhrase, 5);
        builderB.dip(mediumPhrase, 4);
        builderB.crest(mediumPhrase, 3);
        builderB.flat(longPhrase);
        builderB.crest(longPhrase, 5);
        builderB.dip(longPhrase, 4);
        builderB.flat(mediumPhrase);

        railBuilder.straight(mediumPhrase);
        // curveRailLeft calls come in index 1 and 2 pairs, as do the curveRailRight calls below; keep each pair together
        // and in order.
        railBuilder.curveRailLeft(shortPhrase, 5, 1, 0f);
        railBuilder.curveRailLeft(shortPhrase, 5, 2, 0f);
        railBuilder.curveRight(longPhrase, 5);
        EnumHelpers.replaceFragments(railBuilder, mediumPhrase, mediumPhrase, 2, longPhrase);
        railBuilder.curveLeft(longPhrase, 4);
        railBuilder.curveRailRight(longPhrase, 5, 1, 0f);
        railBuilder.curveRailRight(longPhrase, 5, 2, 0.3357F);
        railBuilder.curveRight(mediumPhrase, 1);

        builderB.crest(longPhrase, 5);

        // Again two separate lists, each holding only wall.
        builderC.rightTiles = Array.with(TileType.wall);
        builderC.leftTiles = Array.with(TileType.wall);

        builderC.dip(shortPhrase, 1);
        builderC.crest(shortPhrase, 5);
        builderC.crest(mediumPhrase, 2);
        EnumHelpers.replaceHolders(builderC, longPhrase, longPhrase, 4, mediumPhrase);
        EnumHelpers.replaceHolders(builderC, shortPhrase, mediumPhrase, 3, longPhrase);
        builderC.dip(shortPhrase, 1);

        railBuilder.straight(longPhrase);
        railBuilder.curveLeft(shortPhrase, 4);
        railBuilder.curveRailLeft(shortPhrase, 5, 1, 0f);
        railBuilder.curveRailLeft(shortPhrase, 5, 2, 0f);
        railBuilder.curveRight(mediumPhrase, 1);
        railBuilder.curveLeft(longPhrase, 5);

        railBuilder.curveRight(longPhrase, 5);
        EnumHelpers.replaceFragments(railBuilder, mediumPhrase, shortPhrase, 3, mediumPhrase);
        railBuilder.curveRight(longPhrase, 4);
        railBuilder.curveRailRight(shortPhrase, 5, 1, 0f);
        railBuilder.curveRailRight(shortPhrase, 5, 2, 0.3357F);

        // builderA is used again after builderB and builderC, so here the builders are
        // interleaved. In NightLevel, each builder finishes before the next one starts.
        builderA.flat(shortPhrase);
        builderA.flat(longPhrase);

        // Same contents as the earlier assignment, but new list instances replace the previous
        // ones.
        builderB.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builderB.leftTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);

        builderB.dip(mediumPhrase, 1);
        builderB.crest(longPhrase, 5);
        builderB.flat(shortPhrase);
        builderB.flat(mediumPhrase);
        builderB.dip(longPhrase, 3);

        builderB.crest(longPhrase, 5);
        builderB.flat(mediumPhrase);
        builderB.dip(longPhrase, 1);

        railBuilder.curveRight(shortPhrase, 2);
        railBuilder.curveRight(longPhrase, 2);
        railBuilder.curveLeft(mediumPhrase, 1);
        railBuilder.straight(longPhrase);
        railBuilder.curveRight(shortPhrase, 2);

        railBuilder.curveLeft(mediumPhrase, 4);
        railBuilder.straight(longPhrase);
        railBuilder.curveRight(longPhrase, 2);
        railBuilder.curveLeft(mediumPhrase, 4);
        railBuilder.curveLeft(longPhrase, 5);

        // Every buildLevel call replaces these with new instances.
        previousLevel = new LostWagesLevel();
        nextLevel = new RoeHighwayLevel();
    }

    /**
     * 3 is the highest difficulty among the stages shown; the others return 1.
     */
    @Override
    public int getDifficulty() {
        return 3;
    }
}
