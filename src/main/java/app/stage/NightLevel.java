/*
 * Defines a dark night stage that exposes one backdrop scheme and panel style and builds its track
 * when asked. The constructor turns three teal and navy colors into one ColorTheme and three
 * ColorScheme values. All three schemes load the same background file and differ only in hit and
 * judgement colors. buildLevel runs three TrackBuilder instances, each with its own scheme and
 * tile set, interleaved with one RailBuilder in a fixed order. It finally creates the two neighbor
 * routes, so getPrev and getNext return null until it has run.
 */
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

public final class NightLevel implements Level {

    /**
     * Used only for the border and shadow of the panel style.
     */
    public final static Color deepTealColor = new Color(56 / 255f, 83 / 255f, 89 / 255f, 1);
    /**
     * Used only as a hit or judgement color, the one lighter shade against the navy.
     */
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

        // config is navy throughout except for a lighter judgement color; getBackdrop returns it
        // and builderA draws with it.
        config = configBuilderA.createScheme();

        DefaultTheme configBuilderB = new DefaultTheme();

        configBuilderB.backgroundFile = "bgNight.png";
        configBuilderB.secondaryColor = navyColor;
        configBuilderB.primaryColor = navyColor;
        configBuilderB.laneColor = navyColor;
        configBuilderB.hitColor = navyColor;
        configBuilderB.accentColor = navyColor;
        configBuilderB.judgementColor = navyColor;

        // altConfig is navy in every color, judgement included.
        altConfig = configBuilderB.createScheme();

        DefaultTheme configBuilderC = new DefaultTheme();

        configBuilderC.backgroundFile = "bgNight.png";
        configBuilderC.secondaryColor = navyColor;
        configBuilderC.primaryColor = navyColor;
        configBuilderC.laneColor = navyColor;
        configBuilderC.hitColor = slateBlueColor;
        configBuilderC.accentColor = navyColor;
        configBuilderC.judgementColor = slateBlueColor;

        // extraConfig lightens both the hit and judgement colors.
        extraConfig = configBuilderC.createScheme();
    }

    @Override
    public ColorScheme getBackdrop() {
        // altConfig and extraConfig are used only by builderB and builderC inside buildLevel.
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
        // Each track builder is paired with one scheme, so builderB's sections use altConfig and
        // builderC's use extraConfig.
        TrackBuilder builderA = new TrackBuilder(renderer, config);
        TrackBuilder builderB = new TrackBuilder(renderer, altConfig);
        TrackBuilder builderC = new TrackBuilder(renderer, extraConfig);

        // One railBuilder object is shared across all three builder stretches.
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        SectionLength longSection = SectionLength.LONG;
        SectionLength mediumSection = SectionLength.MEDIUM;
        SectionLength shortSection = SectionLength.SHORT;

        // Tiles and edges are set before builderA's first section call. builderB and builderC set
        // their own lists later and never assign edges.
        builderA.leftTiles = Array.with(TileType.factory, TileType.house, TileType.park, TileType.building);
        builderA.rightTiles = Array.with(TileType.building, TileType.tower, TileType.overpass);
        // The chained assignment evaluates right to left, storing street in rightEdge and then in
        // leftEdge.
        builderA.leftEdge = builderA.rightEdge = TileType.street;

        builderA.dip(longSection, 4);
        builderA.crest(shortSection, 2);
        builderA.crest(mediumSection, 1);
        builderA.flat(mediumSection);
        builderA.crest(shortSection, 4);
        builderA.dip(longSection, 4);
        builderA.crest(shortSection, 5);
        builderA.dip(mediumSection, 2);
        builderA.dip(mediumSection, 1);

        // Rail 1 starts at -0.0F, which compares equal to 0f, and rail 2 starts at 0.3357F, as in
        // CityLevel.
        railBuilder.moveRail(longSection, 1, -0.0F);
        railBuilder.moveRail(longSection, 2, 0.3357F);

        railBuilder.curveLeft(shortSection, 1);
        railBuilder.straight(mediumSection);
        railBuilder.curveLeft(mediumSection, 5);
        railBuilder.curveRight(shortSection, 4);
        railBuilder.curveLeft(longSection, 5);
        railBuilder.curveRight(shortSection, 4);
        railBuilder.curveRight(mediumSection, 1);
        railBuilder.straight(mediumSection);

        // builderA continues here after the first stretch of rail calls, keeping its tiles and
        // edges.
        builderA.dip(longSection, 5);
        builderA.flat(mediumSection);
        builderA.flat(mediumSection);
        builderA.crest(shortSection, 5);
        builderA.crest(mediumSection, 1);
        builderA.flat(shortSection);
        builderA.crest(mediumSection, 4);
        builderA.crest(shortSection, 5);
        builderA.crest(shortSection, 5);
        builderA.crest(mediumSection, 4);
        builderA.flat(mediumSection);
        builderA.dip(mediumSection, 1);
        builderA.crest(mediumSection, 5);

        railBuilder.curveLeft(longSection, 4);
        EnumHelpers.replaceFragments(railBuilder, mediumSection, mediumSection, 1, shortSection);
        railBuilder.curveLeft(mediumSection, 4);
        railBuilder.curveRight(shortSection, 1);
        railBuilder.curveLeft(mediumSection, 1);
        railBuilder.curveLeft(shortSection, 4);

        railBuilder.straight(shortSection);
        railBuilder.straight(mediumSection);
        railBuilder.curveRight(mediumSection, 2);
        railBuilder.curveRight(mediumSection, 4);
        railBuilder.curveLeft(mediumSection, 5);

        // The two lists share three tile types in different orders and are separate Array
        // instances.
        builderB.leftTiles = Array.with(TileType.factory, TileType.house, TileType.building);
        builderB.rightTiles = Array.with(TileType.building, TileType.factory, TileType.house);

        builderB.dip(longSection, 3);
        EnumHelpers.replaceHolders(builderB, mediumSection, shortSection, 2, mediumSection);
        builderB.crest(shortSection, 2);
        builderB.crest(shortSection, 5);
        builderB.crest(shortSection, 2);
        EnumHelpers.replaceHolders(builderB, mediumSection, mediumSection, 5, mediumSection);
        builderB.dip(longSection, 1);
        builderB.crest(shortSection, 2);
        builderB.crest(shortSection, 1);
        builderB.crest(mediumSection, 5);

        railBuilder.curveLeft(longSection, 3);
        railBuilder.curveRight(mediumSection, 2);
        railBuilder.straight(shortSection);
        railBuilder.straight(mediumSection);
        railBuilder.curveRight(shortSection, 5);

        railBuilder.curveRight(shortSection, 5);
        // This is the only swapFragments call in the level; it takes the rail builder, two
        // lengths, a count and a length, like the replaceFragments calls.
        EnumHelpers.swapFragments(railBuilder, shortSection, mediumSection, 5, mediumSection);
        railBuilder.curveLeft(mediumSection, 3);
        railBuilder.curveLeft(longSection, 2);
        railBuilder.straight(shortSection);
        railBuilder.curveLeft(shortSection, 1);

        railBuilder.straight(mediumSection);

        // Both fields refer to one Array instance, so a change made through either field shows
        // in the other. building is listed both first and last.
        builderC.leftTiles = builderC.rightTiles = Array.with(TileType.building, TileType.tower, TileType.park, TileType.overpass, TileType.building);

        // builderC starts only after builderB's sections and the rail stretch that follows them.
        builderC.dip(longSection, 5);
        EnumHelpers.replaceHolders(builderC, mediumSection, mediumSection, 5, mediumSection);
        builderC.crest(mediumSection, 5);
        builderC.crest(shortSection, 3);
        builderC.crest(mediumSection, 3);
        builderC.dip(longSection, 4);
        builderC.crest(mediumSection, 4);
        builderC.flat(mediumSection);
        builderC.dip(longSection, 2);

        railBuilder.curveRight(longSection, 4);
        railBuilder.curveRight(mediumSection, 2);
        railBuilder.curveRight(mediumSection, 2);
        railBuilder.curveLeft(mediumSection, 4);
        railBuilder.curveLeft(mediumSection, 2);
        railBuilder.curveLeft(shortSection, 5);
        EnumHelpers.replaceFragments(railBuilder, mediumSection, longSection, 5, mediumSection);

        railBuilder.curveRight(mediumSection, 1);
        railBuilder.straight(longSection);

        // Neighbor routes are created only here, so constructing NightLevel never constructs them.
        // Each buildLevel call replaces them with new instances.
        previousLevel = new NightRouteA();
        nextLevel = new NightRouteB();
    }

    @Override
    public int getDifficulty() {
        // Fixed difficulty of 1, the same as TutorialLevel.
        return 1;
    }
}
