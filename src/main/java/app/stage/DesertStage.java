/*
 * Defines a fixed desert level of difficulty 2, linked to MitchellFreewayLevel before it and
 * LostWagesLevel after it. The constructor builds a light and a dark rail style plus a
 * bgDesert.png backdrop. buildLevel lays the whole course on the given renderer: first every
 * elevation section through one TrackBuilder, then the rails through two RailBuilders, one per
 * style, whose calls are partly interleaved. The neighbouring levels exist only once buildLevel
 * has run, so getPrev and getNext return null before that.
 */
package app.stage;

import static game.track.SectionLength.LONG;
import static game.track.SectionLength.MEDIUM;
import static game.track.SectionLength.SHORT;

import com.badlogic.gdx.graphics.Color;

import builder.RailBuilder;
import app.util.EnumHelpers;
import builder.TrackBuilder;
import com.badlogic.gdx.utils.Array;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.screens.LostWagesLevel;
import game.screens.MitchellFreewayLevel;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.TrackRenderer;
import scenery.TileType;

public final class DesertStage implements Level {

    public static final Color slate = new Color(0.32156864F, 0.35686275F, 0.36862746F, 1F);
    public static final Color brown = new Color(0.44313726F, 0.3882353F, 0.31764707F, 1F);
    public static final Color sand = new Color(0.6509804F, 0.57254905F, 0.46666667F, 1F);

    public final ColorTheme lightStyle;
    public final ColorTheme darkStyle;
    public final ColorScheme backdrop;

    /**
     * The constructor leaves these null. They are assigned at the end of buildLevel and replaced
     * with fresh instances on each later call.
     */
    public MitchellFreewayLevel prev;
    public LostWagesLevel next;

    public DesertStage() {

        ColorThemeBuilder lightBuilder = new ColorThemeBuilder();
        lightBuilder.borderColor = lightBuilder.shadowColor = slate;
        lightBuilder.textColor = lightBuilder.fillColor = sand;
        lightBuilder.showLeft = lightBuilder.showRight = lightBuilder.showCenter = true;

        lightStyle = lightBuilder.build();

        ColorThemeBuilder darkBuilder = new ColorThemeBuilder();
        darkBuilder.borderColor = darkBuilder.shadowColor = brown;
        darkBuilder.textColor = darkBuilder.fillColor = sand;

        // Unlike the light style, the dark one hides the left side and uses brown rather than
        // slate for border and shadow.
        darkBuilder.showLeft = false;
        darkBuilder.showRight = darkBuilder.showCenter = true;

        darkStyle = darkBuilder.build();

        DefaultTheme theme = new DefaultTheme();
        theme.backgroundFile = "bgDesert.png";
        theme.judgementColor = theme.accentColor = theme.hitColor = theme.laneColor = theme.primaryColor =
                theme.secondaryColor = sand;
        backdrop = theme.createScheme();
    }

    @Override
    public ColorScheme getBackdrop() {
        return backdrop;
    }

    /**
     * Only lightStyle is returned here. darkStyle reaches the track only through darkRailBuilder
     * in buildLevel.
     */
    @Override
    public ColorTheme getStyle() {
        return lightStyle;
    }

    @Override
    public int getDifficulty() {
        return 2;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        // The track builder takes the backdrop built in the constructor, and the rail builders
        // take the two styles. All three write to the same renderer.
        TrackBuilder builder = new TrackBuilder(renderer, backdrop);

        RailBuilder lightRailBuilder = new RailBuilder(renderer, lightStyle, false);
        RailBuilder darkRailBuilder = new RailBuilder(renderer, darkStyle, false);

        // These are the same desert tiles and road edges as DesertPlainStage.applyTiles, and they
        // are set before any section is laid.
        builder.leftTiles = new Array(new TileType[] {
                TileType.DESERT_SIGN, TileType.DESERT_TREE });
        builder.rightTiles = new Array(new TileType[] { TileType.DESERT_SIGN, TileType.DESERT_TREE });
        builder.leftEdge = builder.rightEdge = TileType.DESERT_ROAD;

        // Elevation sections are laid in the order listed. In this level the second argument of
        // crest and dip ranges from 1 to 5, as in crest(SHORT, 4).
        builder.flat(SHORT);

        builder.crest(SHORT, 4);
        builder.dip(LONG, 3);
        builder.flat(LONG);

        builder.flat(MEDIUM);
        builder.flat(LONG);

        builder.crest(MEDIUM, 1);
        builder.crest(MEDIUM, 3);
        builder.flat(MEDIUM);
        builder.flat(SHORT);

        builder.flat(MEDIUM);
        builder.flat(SHORT);
        builder.flat(MEDIUM);
        builder.dip(MEDIUM, 2);

        builder.crest(SHORT, 4);
        builder.flat(MEDIUM);
        builder.dip(MEDIUM, 1);
        builder.crest(LONG, 5);

        // This uses the same builder, so whatever it does to it happens after the crest(LONG, 5)
        // above and before the dip(SHORT, 2) below.
        EnumHelpers.replaceHolders(builder, MEDIUM, LONG, 4, MEDIUM);

        builder.dip(SHORT, 2);
        builder.crest(SHORT, 4);
        builder.dip(MEDIUM, 3);
        builder.flat(SHORT);
        builder.flat(SHORT);
        builder.dip(MEDIUM, 2);
        builder.flat(LONG);
        builder.flat(SHORT);
        builder.flat(LONG);
        builder.flat(LONG);

        builder.crest(SHORT, 2);
        builder.crest(MEDIUM, 2);
        builder.flat(MEDIUM);
        builder.flat(MEDIUM);
        builder.dip(LONG, 2);
        builder.crest(MEDIUM, 5);

        builder.dip(LONG, 2);
        builder.crest(LONG, 4);
        builder.crest(LONG, 3);
        builder.crest(SHORT, 2);
        builder.dip(MEDIUM, 3);
        
        // Rail calls start only after every elevation section is laid. Paired calls, such as the
        // two curveRailLeft below, share a length and differ in their third argument, 1 then 2.
        lightRailBuilder.curveRight(SHORT, 5);
        lightRailBuilder.curveRight(SHORT, 5);
        lightRailBuilder.straight(LONG);
        lightRailBuilder.curveRailLeft(LONG, 2, 1, 0F);
        lightRailBuilder.curveRailLeft(LONG, 2, 2, 0.3357F);
        
        lightRailBuilder.straight(MEDIUM);
        lightRailBuilder.curveLeft(LONG, 5);
        lightRailBuilder.curveRight(MEDIUM, 3);
        lightRailBuilder.curveRight(MEDIUM, 1);
        lightRailBuilder.curveLeft(MEDIUM, 4);
        
        lightRailBuilder.curveRight(SHORT, 4);
        lightRailBuilder.straight(MEDIUM);
        lightRailBuilder.curveLeft(SHORT, 1);
        lightRailBuilder.curveRight(MEDIUM, 2);
        lightRailBuilder.curveRailLeft(MEDIUM, 4, 1, 0F);
        lightRailBuilder.curveRailLeft(MEDIUM, 4, 2, 0F);
        
        // The dark builder starts only after the light one's first three groups of calls.
        darkRailBuilder.straight(SHORT);
        darkRailBuilder.straight(MEDIUM);
        darkRailBuilder.curveLeft(MEDIUM, 3);
        darkRailBuilder.curveLeft(LONG, 2);
        
        EnumHelpers.swapFragments(darkRailBuilder, MEDIUM, LONG, 4, MEDIUM);
        
        darkRailBuilder.curveRight(SHORT, 4);
        darkRailBuilder.curveRight(SHORT, 3);
        // This pair has the same shape as the light builder's pairs: second argument 1 with offset
        // 0, then 2 with offset 0.3357.
        darkRailBuilder.moveRail(MEDIUM, 1, 0F);
        darkRailBuilder.moveRail(MEDIUM, 2, 0.3357F);
        
        darkRailBuilder.curveLeft(SHORT, 2);
        darkRailBuilder.straight(SHORT);
        darkRailBuilder.curveLeft(MEDIUM, 1);
        darkRailBuilder.curveRight(LONG, 5);
        darkRailBuilder.straight(SHORT);
        darkRailBuilder.straight(LONG);
        
        lightRailBuilder.curveLeft(LONG, 5);
        lightRailBuilder.straight(SHORT);
        lightRailBuilder.straight(MEDIUM);
        lightRailBuilder.curveRight(MEDIUM, 2);
        // From here the two builders alternate call by call. The dark one always passes 1 and the
        // light one 2, with matching lengths wherever a length is given.
        darkRailBuilder.moveRail(MEDIUM, 1, 0F);
        lightRailBuilder.moveRail(MEDIUM, 2, 0F);
        darkRailBuilder.bendRailLeft(1);
        lightRailBuilder.bendRailLeft(2);
        darkRailBuilder.moveRail(MEDIUM, 1, 0F);
        lightRailBuilder.moveRail(MEDIUM, 2, 0F);
        darkRailBuilder.bendRailRight(1);
        lightRailBuilder.bendRailRight(2);
        darkRailBuilder.moveRail(LONG, 1, 0F);
        lightRailBuilder.moveRail(LONG, 2, 0F);
        
        lightRailBuilder.curveRight(LONG, 1);
        lightRailBuilder.curveRight(SHORT, 2);
        // This last pair starts with a nonzero offset, -0.3357 against 0.3357, unlike the earlier
        // curveRailLeft pairs, which started with 0.
        lightRailBuilder.curveRailLeft(MEDIUM, 4, 1, -0.3357F);
        lightRailBuilder.curveRailLeft(MEDIUM, 4, 2, 0.3357F);
        
        // These are created last, so each buildLevel call replaces both neighbours with new
        // objects.
        prev = new MitchellFreewayLevel();
        next = new LostWagesLevel();
    }

    @Override
    public Level getPrev() {
        return prev;
    }

    @Override
    public Level getNext() {
        return next;
    }
}
