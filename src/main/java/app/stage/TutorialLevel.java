/*
 * Defines an introductory stage with a single light scheme and panel style, and builds its track
 * with one TrackBuilder and one RailBuilder. Unlike CityLevel and NightLevel it has a single
 * scheme, so every track section takes config's colors. It changes the builder's left tile list
 * twice partway through. The rail sequence is broken up by moveRail pairs for indexes 1 and 2.
 * buildLevel ends by creating a DesertStage as previous and a CityLevel as next; getPrev and
 * getNext return null before that.
 */
package app.stage;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;
import builder.RailBuilder;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.SectionLength;
import game.track.TrackRenderer;
import scenery.TileType;
import builder.TrackBuilder;

public final class TutorialLevel implements Level {

    /**
     * Same channel values as DayLevel's colors, so the two produce matching styles and schemes.
     */
    public final static Color slateColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1.0f);
    public final static Color grayColor = new Color(145 / 255f, 145 / 255f, 145 / 255f, 1);
    public final static Color oliveColor = new Color(122 / 255f, 120 / 255f, 83 / 255f, 1);
    public final static Color creamColor = new Color(1.0f, 228 / 255f, 179 / 255f, 1.0f);
    public final static Color skyColor = new Color(79 / 255f, 210 / 255f, 1, 1);

    public final ColorTheme style;
    /**
     * Its builder sets no backgroundFile, unlike the schemes in CityLevel and NightLevel.
     */
    public final ColorScheme config;

    /**
     * These field types must implement Level, since getPrev and getNext return them as that type.
     */
    public DesertStage previousLevel;
    public CityLevel nextLevel;

    public TutorialLevel() {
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
    public Level getNext() {
        // The CityLevel returned is only constructed; its own neighbors stay null until its
        // buildLevel is called.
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
        // This single builder draws every track section in the level with config.
        TrackBuilder builder = new TrackBuilder(renderer, config);
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        SectionLength longSection = SectionLength.LONG;
        SectionLength mediumSection = SectionLength.MEDIUM;
        SectionLength shortSection = SectionLength.SHORT;

        // Runs before the tile and edge assignments below, so those assignments are what the first
        // sections use. leftTiles is not set here and keeps whatever the builder holds after
        // resetTiles until its reassignment further down.
        builder.resetTiles();
        builder.rightTiles = Array.with(TileType.tree, TileType.bush, TileType.bridge, TileType.road);
        builder.leftEdge = TileType.curb;
        builder.rightEdge = TileType.sidewalk;

        builder.flat(mediumSection);
        builder.crest(shortSection, 1);
        builder.crest(shortSection, 5);
        builder.crest(mediumSection, 2);

        builder.dip(mediumSection, 5);
        builder.flat(mediumSection);

        // Rail 1 gets -0.3357F and rail 2 gets 0.3357F, equal magnitudes with opposite signs. The
        // later pairs alternate between this and a 0.0F / 0.3357F pair.
        railBuilder.moveRail(mediumSection, 1, -0.3357F);
        railBuilder.moveRail(mediumSection, 2, 0.3357F);

        railBuilder.curveRight(shortSection, 5);
        railBuilder.curveLeft(shortSection, 5);
        railBuilder.straight(mediumSection);
        railBuilder.curveRight(mediumSection, 5);
        railBuilder.curveLeft(mediumSection, 5);

        builder.crest(shortSection, 3);
        builder.crest(shortSection, 5);
        builder.dip(mediumSection, 2);
        builder.crest(shortSection, 5);
        builder.crest(mediumSection, 4);

        // Four straight runs in a row (short, short, medium, short) with no curve between them.
        railBuilder.straight(shortSection);
        railBuilder.straight(shortSection);
        railBuilder.straight(mediumSection);
        railBuilder.straight(shortSection);

        // The same opposite-sign pair as at the start, placed just before the left tiles change.
        railBuilder.moveRail(mediumSection, 1, -0.3357F);
        railBuilder.moveRail(mediumSection, 2, 0.3357F);

        // leftTiles is reassigned partway through the sequence; keep this assignment between the
        // same builder calls.
        builder.leftTiles = Array.with(TileType.bridge, TileType.road);

        builder.flat(mediumSection);
        builder.flat(mediumSection);
        builder.flat(shortSection);
        builder.crest(mediumSection, 2);
        builder.crest(shortSection, 2);
        builder.flat(mediumSection);
        builder.crest(mediumSection, 1);

        railBuilder.curveRight(mediumSection, 5);
        railBuilder.curveLeft(mediumSection, 3);
        railBuilder.straight(shortSection);
        railBuilder.curveRight(mediumSection, 3);
        railBuilder.curveLeft(shortSection, 5);
        railBuilder.curveRight(mediumSection, 1);
        railBuilder.curveRight(mediumSection, 1);

        builder.flat(longSection);
        builder.crest(mediumSection, 4);
        builder.crest(mediumSection, 3);
        builder.crest(mediumSection, 3);
        builder.crest(mediumSection, 3);

        builder.flat(mediumSection);
        builder.dip(shortSection, 1);
        builder.flat(mediumSection);
        builder.dip(mediumSection, 5);
        builder.crest(shortSection, 2);
        builder.dip(shortSection, 3);

        railBuilder.curveLeft(longSection, 1);
        railBuilder.straight(mediumSection);
        railBuilder.curveRight(mediumSection, 5);
        railBuilder.curveRight(mediumSection, 5);
        railBuilder.curveLeft(mediumSection, 5);
        railBuilder.curveRight(mediumSection, 3);

        railBuilder.curveRight(shortSection, 5);
        railBuilder.curveRight(mediumSection, 4);
        railBuilder.curveLeft(mediumSection, 5);
        railBuilder.curveLeft(shortSection, 3);

        // Here rail 1 returns to 0.0F while rail 2 stays at 0.3357F.
        railBuilder.moveRail(shortSection, 1, 0.0F);
        railBuilder.moveRail(shortSection, 2, 0.3357F);

        builder.crest(shortSection, 5);
        builder.dip(longSection, 5);
        builder.crest(longSection, 5);
        builder.flat(shortSection);
        builder.dip(longSection, 4);
        builder.dip(mediumSection, 4);
        builder.dip(shortSection, 3);

        railBuilder.straight(shortSection);

        railBuilder.curveRight(longSection, 5);
        railBuilder.curveLeft(longSection, 5);
        railBuilder.curveRight(shortSection, 5);
        railBuilder.curveRight(longSection, 4);
        railBuilder.curveLeft(mediumSection, 5);

        // Back to the opposite-sign pair for the final stretch, just before leftTiles is emptied.
        railBuilder.moveRail(shortSection, 1, -0.3357F);
        railBuilder.moveRail(shortSection, 2, 0.3357F);

        // An empty list, the same value DayLevel.applyTiles assigns to leftTiles.
        builder.leftTiles = new Array<>();

        builder.dip(longSection, 5);
        builder.flat(mediumSection);
        builder.crest(shortSection, 5);
        builder.crest(mediumSection, 5);
        builder.crest(longSection, 4);
        builder.crest(mediumSection, 5);
        builder.crest(shortSection, 5);
        builder.dip(longSection, 2);
        builder.flat(mediumSection);

        railBuilder.straight(longSection);
        railBuilder.curveRight(shortSection, 4);
        railBuilder.curveRight(mediumSection, 3);
        railBuilder.curveLeft(mediumSection, 3);
        railBuilder.curveRight(longSection, 5);
        railBuilder.straight(mediumSection);
        railBuilder.straight(shortSection);
        railBuilder.curveLeft(longSection, 2);
        railBuilder.curveLeft(mediumSection, 1);

        // Constructing a TutorialLevel never constructs its neighbors; each buildLevel call
        // replaces them with new instances.
        previousLevel = new DesertStage();
        nextLevel = new CityLevel();
    }

    @Override
    public int getDifficulty() {
        // Fixed difficulty of 1, the same as NightLevel.
        return 1;
    }
}
