package app.stage;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;
import builder.RailBuilder;
import app.map.roads.NightRouteA;
import app.map.roads.NightRouteB;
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
 * The three schemes share navy colors and the same background and differ only in hit and
 * judgement. config uses slate blue for judgement, altConfig is navy throughout, and extraConfig
 * also uses slate blue for hit. getBackdrop returns config only.
 */
public final class NightLevel implements Level {

    /**
     * 56 / 255f ≈ 0.22; the float divisor keeps each component in 0..1.
     */
    public final static Color deepTealColor = new Color(56 / 255f, 83 / 255f, 89 / 255f, 1);
    public final static Color slateBlueColor = new Color(103 / 255f, 121 / 255f, 134 / 255f, 1);
    public final static Color navyColor = new Color(65 / 255f, 81 / 255f, 94 / 255f, 1);

    public final ColorTheme style;

    // one scheme per track builder used in buildLevel
    public final ColorScheme config, altConfig, extraConfig;

    /**
     * These must implement Level for getPrev and getNext to return them. They stay null until
     * buildLevel runs.
     */
    public NightRouteA previousLevel;
    public NightRouteB nextLevel;

    public NightLevel() {
        ColorThemeBuilder styleBuilder = new ColorThemeBuilder();

        styleBuilder.borderColor = deepTealColor;
        styleBuilder.shadowColor = deepTealColor;
        styleBuilder.fillColor = navyColor;
        styleBuilder.textColor = navyColor;
        styleBuilder.showRight = true;
        styleBuilder.showCenter = true;
        styleBuilder.showLeft = true;

        style = styleBuilder.build();

        DefaultTheme configBuilderA = new DefaultTheme();

        configBuilderA.backgroundFile = "bgNight.png";
        configBuilderA.secondaryColor = navyColor;
        configBuilderA.primaryColor = navyColor;
        configBuilderA.laneColor = navyColor;
        configBuilderA.hitColor = navyColor;
        configBuilderA.accentColor = navyColor;
        configBuilderA.judgementColor = slateBlueColor;

        config = configBuilderA.createScheme();

        DefaultTheme configBuilderB = new DefaultTheme();

        configBuilderB.backgroundFile = "bgNight.png";
        configBuilderB.secondaryColor = navyColor;
        configBuilderB.primaryColor = navyColor;
        configBuilderB.laneColor = navyColor;
        configBuilderB.hitColor = navyColor;
        configBuilderB.accentColor = navyColor;
        configBuilderB.judgementColor = navyColor;

        altConfig = configBuilderB.createScheme();

        DefaultTheme configBuilderC = new DefaultTheme();

        configBuilderC.backgroundFile = "bgNight.png";
        configBuilderC.secondaryColor = navyColor;
        configBuilderC.primaryColor = navyColor;
        configBuilderC.laneColor = navyColor;
        configBuilderC.hitColor = slateBlueColor;
        configBuilderC.accentColor = navyColor;
        configBuilderC.judgementColor = slateBlueColor;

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
        // Each builder is tied to its own scheme here; swapping these arguments changes which
        // colors each builder uses.
        TrackBuilder builderA = new TrackBuilder(renderer, config);
        TrackBuilder builderB = new TrackBuilder(renderer, altConfig);
        TrackBuilder builderC = new TrackBuilder(renderer, extraConfig);

        // One railBuilder object is shared across all three builder stretches.
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        SectionLength longPhrase = SectionLength.LONG;
        SectionLength mediumPhrase = SectionLength.MEDIUM;
        SectionLength shortPhrase = SectionLength.SHORT;

        builderA.leftTiles = Array.with(TileType.factory, TileType.house, TileType.park, TileType.building);
        builderA.rightTiles = Array.with(TileType.building, TileType.tower, TileType.overpass);
        // The chained assignment gives both fields the same street value.
        builderA.leftEdge = builderA.rightEdge = TileType.street;

        builderA.dip(longPhrase, 4);
        builderA.crest(shortPhrase, 2);
        builderA.crest(mediumPhrase, 1);
        builderA.flat(mediumPhrase);
        builderA.crest(shortPhrase, 4);
        builderA.dip(longPhrase, 4);
        builderA.crest(shortPhrase, 5);
        builderA.dip(mediumPhrase, 2);
        builderA.dip(mediumPhrase, 1);

        // -0.0F compares == to 0.0F but keeps its sign bit, so Float.compare, equals and 1 / x
        // tell the two apart.
        railBuilder.moveRail(longPhrase, 1, -0.0F);
        railBuilder.moveRail(longPhrase, 2, 0.3357F);

        railBuilder.curveLeft(shortPhrase, 1);
        railBuilder.straight(mediumPhrase);
        railBuilder.curveLeft(mediumPhrase, 5);
        railBuilder.curveRight(shortPhrase, 4);
        railBuilder.curveLeft(longPhrase, 5);
        railBuilder.curveRight(shortPhrase, 4);
        railBuilder.curveRight(mediumPhrase, 1);
        railBuilder.straight(mediumPhrase);

        builderA.dip(longPhrase, 5);
        builderA.flat(mediumPhrase);
        builderA.flat(mediumPhrase);
        builderA.crest(shortPhrase, 5);
        builderA.crest(mediumPhrase, 1);
        builderA.flat(shortPhrase);
        builderA.crest(mediumPhrase, 4);
        builderA.crest(shortPhrase, 5);
        builderA.crest(shortPhrase, 5);
        builderA.crest(mediumPhrase, 4);
        builderA.flat(mediumPhrase);
        builderA.dip(mediumPhrase, 1);
        builderA.crest(mediumPhrase, 5);

        railBuilder.curveLeft(longPhrase, 4);
        EnumHelpers.replaceFragments(railBuilder, mediumPhrase, mediumPhrase, 1, shortPhrase);
        railBuilder.curveLeft(mediumPhrase, 4);
        railBuilder.curveRight(shortPhrase, 1);
        railBuilder.curveLeft(mediumPhrase, 1);
        railBuilder.curveLeft(shortPhrase, 4);

        railBuilder.straight(shortPhrase);
        railBuilder.straight(mediumPhrase);
        railBuilder.curveRight(mediumPhrase, 2);
        railBuilder.curveRight(mediumPhrase, 4);
        railBuilder.curveLeft(mediumPhrase, 5);

        // builderB starts only after builderA's last call. In this method each builder finishes
        // before the next one begins.
        builderB.leftTiles = Array.with(TileType.factory, TileType.house, TileType.building);
        builderB.rightTiles = Array.with(TileType.building, TileType.factory, TileType.house);

        builderB.dip(longPhrase, 3);
        EnumHelpers.replaceHolders(builderB, mediumPhrase, shortPhrase, 2, mediumPhrase);
        builderB.crest(shortPhrase, 2);
        builderB.crest(shortPhrase, 5);
        builderB.crest(shortPhrase, 2);
        EnumHelpers.replaceHolders(builderB, mediumPhrase, mediumPhrase, 5, mediumPhrase);
        builderB.dip(longPhrase, 1);
        builderB.crest(shortPhrase, 2);
        builderB.crest(shortPhrase, 1);
        builderB.crest(mediumPhrase, 5);

        railBuilder.curveLeft(longPhrase, 3);
        railBuilder.curveRight(mediumPhrase, 2);
        railBuilder.straight(shortPhrase);
        railBuilder.straight(mediumPhrase);
        railBuilder.curveRight(shortPhrase, 5);

        railBuilder.curveRight(shortPhrase, 5);
        EnumHelpers.swapFragments(railBuilder, shortPhrase, mediumPhrase, 5, mediumPhrase);
        railBuilder.curveLeft(mediumPhrase, 3);
        railBuilder.curveLeft(longPhrase, 2);
        railBuilder.straight(shortPhrase);
        railBuilder.curveLeft(shortPhrase, 1);

        railBuilder.straight(mediumPhrase);

        // Both fields refer to one Array instance, so a change made through either field shows
        // in the other. building is listed both first and last.
        builderC.leftTiles = builderC.rightTiles = Array.with(TileType.building, TileType.tower, TileType.park, TileType.overpass, TileType.building);

        builderC.dip(longPhrase, 5);
        EnumHelpers.replaceHolders(builderC, mediumPhrase, mediumPhrase, 5, mediumPhrase);
        builderC.crest(mediumPhrase, 5);
        builderC.crest(shortPhrase, 3);
        builderC.crest(mediumPhrase, 3);
        builderC.dip(longPhrase, 4);
        builderC.crest(mediumPhrase, 4);
        builderC.flat(mediumPhrase);
        builderC.dip(longPhrase, 2);

        railBuilder.curveRight(longPhrase, 4);
        railBuilder.curveRight(mediumPhrase, 2);
        railBuilder.curveRight(mediumPhrase, 2);
        railBuilder.curveLeft(mediumPhrase, 4);
        railBuilder.curveLeft(mediumPhrase, 2);
        railBuilder.curveLeft(shortPhrase, 5);
        EnumHelpers.replaceFragments(railBuilder, mediumPhrase, longPhrase, 5, mediumPhrase);

        railBuilder.curveRight(mediumPhrase, 1);
        railBuilder.straight(longPhrase);

        // Every buildLevel call replaces these with new instances.
        previousLevel = new NightRouteA();
        nextLevel = new NightRouteB();
    }

    @Override
    public int getDifficulty() {
        return 1;
    }
}
