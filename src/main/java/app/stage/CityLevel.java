/*
 * Defines a gray urban stage that supplies a backdrop scheme and panel style and builds its track
 * when asked. The constructor fills one ColorThemeBuilder and three DefaultTheme builders from
 * shared static colors. This yields one style and three schemes that share a background file and
 * differ only in hit and judgement colors. buildLevel drives three TrackBuilder instances, one per
 * scheme, and one RailBuilder through a fixed, interleaved call sequence, then creates its
 * neighbor stages. getPrev and getNext return null until buildLevel has run, and each later run
 * replaces the neighbors with new instances.
 */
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

public final class CityLevel implements Level {

    /**
     * Channels are 0–255 values scaled to 0–1 floats. The f suffix forces float division: 82 / 255
     * in int arithmetic is 0, while 82 / 255f is about 0.32.
     */
    public final static Color slateColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1.0f);
    public final static Color darkGrayColor = new Color(99 / 255f, 99 / 255f, 99 / 255f, 1);
    /**
     * Used only as a hit or judgement color, setting it apart from the darker lane and fill shade.
     */
    public final static Color lightGrayColor = new Color(142 / 255f, 142 / 255f, 142 / 255f, 1);

    /**
     * Built once in the constructor and shared by getStyle and the RailBuilder in buildLevel.
     */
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
        // config keeps a dark hit color with a light judgement color; getBackdrop returns it and
        // builderA draws with it.
        config = configBuilderA.createScheme();

        DefaultTheme configBuilderB = new DefaultTheme();
        configBuilderB.backgroundFile = "bgUrban.png";
        configBuilderB.secondaryColor = darkGrayColor;
        configBuilderB.primaryColor = darkGrayColor;
        configBuilderB.laneColor = darkGrayColor;
        configBuilderB.hitColor = lightGrayColor;
        configBuilderB.accentColor = darkGrayColor;
        configBuilderB.judgementColor = lightGrayColor;
        // altConfig differs from config only in its light hit color.
        altConfig = configBuilderB.createScheme();

        DefaultTheme configBuilderC = new DefaultTheme();
        configBuilderC.backgroundFile = "bgUrban.png";
        configBuilderC.secondaryColor = darkGrayColor;
        configBuilderC.primaryColor = darkGrayColor;
        configBuilderC.laneColor = darkGrayColor;
        configBuilderC.hitColor = darkGrayColor;
        configBuilderC.accentColor = darkGrayColor;
        configBuilderC.judgementColor = darkGrayColor;
        // extraConfig is dark in every color, judgement included.
        extraConfig = configBuilderC.createScheme();
    }

    @Override
    public ColorScheme getBackdrop() {
        // Only config is exposed here; altConfig and extraConfig are used only by builderB and
        // builderC inside buildLevel.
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
        // All three track builders and the rail builder receive the same renderer, and the track
        // and rail calls below run interleaved in the written order.
        TrackBuilder builderA = new TrackBuilder(renderer, config);
        TrackBuilder builderB = new TrackBuilder(renderer, altConfig);
        TrackBuilder builderC = new TrackBuilder(renderer, extraConfig);
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        SectionLength longSection = SectionLength.LONG;
        SectionLength mediumSection = SectionLength.MEDIUM;
        SectionLength shortSection = SectionLength.SHORT;

        // Set before builderA's first section call. These are the same lists that
        // UrbanLevel.applyTiles assigns.
        builderA.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builderA.leftTiles = Array.with(TileType.wall);

        builderA.crest(longSection, 3);
        builderA.crest(longSection, 2);
        builderA.dip(mediumSection, 1);
        builderA.crest(mediumSection, 5);
        builderA.crest(mediumSection, 2);
        builderA.dip(longSection, 2);

        // Rail indexes 1 and 2 are each moved over a long section before any curve is laid; only
        // index 2 gets a nonzero offset.
        railBuilder.moveRail(longSection, 1, 0f);
        railBuilder.moveRail(longSection, 2, 0.3357F);

        railBuilder.curveLeft(longSection, 2);
        railBuilder.straight(mediumSection);
        railBuilder.straight(mediumSection);
        railBuilder.curveLeft(mediumSection, 1);
        railBuilder.curveRight(longSection, 4);

        builderA.crest(mediumSection, 2);
        builderA.dip(shortSection, 1);

        // Both sides get the same four tiles, but as separate Array instances, so changing one
        // side's list leaves the other unaffected.
        builderB.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builderB.leftTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);

        builderB.crest(longSection, 5);
        builderB.dip(mediumSection, 4);
        builderB.crest(mediumSection, 3);
        builderB.flat(longSection);
        builderB.crest(longSection, 5);
        builderB.dip(longSection, 4);
        builderB.flat(mediumSection);

        railBuilder.straight(mediumSection);
        // curveRailLeft calls come in index 1 and 2 pairs, as do the curveRailRight calls below; keep each pair together
        // and in order.
        railBuilder.curveRailLeft(shortSection, 5, 1, 0f);
        railBuilder.curveRailLeft(shortSection, 5, 2, 0f);
        railBuilder.curveRight(longSection, 5);
        EnumHelpers.replaceFragments(railBuilder, mediumSection, mediumSection, 2, longSection);
        railBuilder.curveLeft(longSection, 4);
        railBuilder.curveRailRight(longSection, 5, 1, 0f);
        // Only the index 2 call of each right-hand pair carries the nonzero offset, matching the
        // moveRail pair at the start. Both calls in each left-hand pair use 0f.
        railBuilder.curveRailRight(longSection, 5, 2, 0.3357F);
        railBuilder.curveRight(mediumSection, 1);

        builderB.crest(longSection, 5);

        // builderC is walled on both sides, as builderA is on its left.
        builderC.rightTiles = Array.with(TileType.wall);
        builderC.leftTiles = Array.with(TileType.wall);

        builderC.dip(shortSection, 1);
        builderC.crest(shortSection, 5);
        builderC.crest(mediumSection, 2);
        // Two replaceHolders calls act on builderC between its crests and its final dip.
        EnumHelpers.replaceHolders(builderC, longSection, longSection, 4, mediumSection);
        EnumHelpers.replaceHolders(builderC, shortSection, mediumSection, 3, longSection);
        builderC.dip(shortSection, 1);

        railBuilder.straight(longSection);
        railBuilder.curveLeft(shortSection, 4);
        railBuilder.curveRailLeft(shortSection, 5, 1, 0f);
        railBuilder.curveRailLeft(shortSection, 5, 2, 0f);
        railBuilder.curveRight(mediumSection, 1);
        railBuilder.curveLeft(longSection, 5);

        railBuilder.curveRight(longSection, 5);
        EnumHelpers.replaceFragments(railBuilder, mediumSection, shortSection, 3, mediumSection);
        railBuilder.curveRight(longSection, 4);
        railBuilder.curveRailRight(shortSection, 5, 1, 0f);
        railBuilder.curveRailRight(shortSection, 5, 2, 0.3357F);

        // builderA resumes here after builderB and builderC have run, still using the tile lists
        // it was given at the top.
        builderA.flat(shortSection);
        builderA.flat(longSection);

        // Fresh arrays with the same four tiles builderB used earlier, assigned again before its
        // second run.
        builderB.rightTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);
        builderB.leftTiles = Array.with(TileType.fence, TileType.grass, TileType.VENICE_STORE_01, TileType.lamp);

        builderB.dip(mediumSection, 1);
        builderB.crest(longSection, 5);
        builderB.flat(shortSection);
        builderB.flat(mediumSection);
        builderB.dip(longSection, 3);

        builderB.crest(longSection, 5);
        builderB.flat(mediumSection);
        builderB.dip(longSection, 1);

        railBuilder.curveRight(shortSection, 2);
        railBuilder.curveRight(longSection, 2);
        railBuilder.curveLeft(mediumSection, 1);
        railBuilder.straight(longSection);
        railBuilder.curveRight(shortSection, 2);

        railBuilder.curveLeft(mediumSection, 4);
        railBuilder.straight(longSection);
        railBuilder.curveRight(longSection, 2);
        railBuilder.curveLeft(mediumSection, 4);
        railBuilder.curveLeft(longSection, 5);

        // Neighbors are created here rather than in the constructor, so constructing a level never
        // constructs its neighbors. Each call creates new instances and drops the old ones.
        previousLevel = new LostWagesLevel();
        nextLevel = new RoeHighwayLevel();
    }

    @Override
    public int getDifficulty() {
        // Fixed difficulty of 3, higher than the 1 returned by NightLevel and TutorialLevel.
        return 3;
    }
}
