/*
 * Describes one level whose theme hides the left element and shows a label, and whose scheme uses
 * outbackColor for every color slot. buildLevel wires a TrackBuilder to backdrop and a RailBuilder
 * to style over the given renderer, and sets three-tile lists and fence edges. It then issues map
 * calls broken up by three EnumHelpers.replaceHolders calls. Rail calls follow, broken up by three
 * replaceFragments calls and one swapFragments call. The neighbouring stages are created as the
 * final step.
 */
package app.map;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;

import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.TrackRenderer;

import com.badlogic.gdx.utils.Array;

import builder.TrackBuilder;

import scenery.TileType;

import app.stage.PurpleStage;
import app.stage.Level;

import app.util.EnumHelpers;

import static game.track.SectionLength.LONG;
import static game.track.SectionLength.MEDIUM;
import static game.track.SectionLength.SHORT;

/**
 * Implements Level; only the two stage fields are assigned outside the constructor.
 */
public final class OutbackLevel implements Level {

    private static final Color skyColor = new Color(0.32156864f, 0.35686275f, 0.36862746f, 1);
    /**
     * sandColor reaches only the theme, while outbackColor reaches both the theme and the scheme.
     */
    public static final Color sandColor = new Color(0.44313726f, 0.3882353f, 0.31764707f, 1);
    public static final Color outbackColor = new Color(0.6509804f, 0.57254905f, 0.46666667f, 1);

    /**
     * Null until the end of buildLevel, unless set from outside, so getNext and getPrev return
     * null before it runs.
     */
    public PurpleStage previousStage;
    public PurpleStage nextStage;

    public final ColorTheme style;
    public final ColorScheme backdrop;

    public OutbackLevel() {
        var colorBuilder = new ColorThemeBuilder();
        // Border and shadow share sandColor, and text and fill share outbackColor.
        colorBuilder.borderColor = colorBuilder.shadowColor = sandColor;
        colorBuilder.textColor = colorBuilder.fillColor = outbackColor;
        // Flags are set one by one: left off, center and right on. showLabel is set only in this
        // level.
        colorBuilder.showLeft = false;
        colorBuilder.showCenter = true;
        colorBuilder.showRight = true;
        colorBuilder.showLabel = true;
        style = colorBuilder.build();

        var schemeBuilder = new DefaultTheme();
        // Resource name passed through as given; the other levels use a different file or none.
        schemeBuilder.backgroundFile = "bgDesert.png";
        schemeBuilder.primaryColor = outbackColor;
        schemeBuilder.secondaryColor = outbackColor;
        schemeBuilder.laneColor = outbackColor;
        schemeBuilder.accentColor = outbackColor;
        schemeBuilder.hitColor = outbackColor;
        // All six scheme colors are the same outbackColor instance, so no slot is set apart the
        // way judgement is in DownTownLevel.
        schemeBuilder.judgementColor = outbackColor;

        backdrop = schemeBuilder.createScheme();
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
    public int getDifficulty() {
        // Fixed value, not derived from the track.
        return 12;
    }

    @Override
    public Level getNext() {
        return nextStage;
    }

    @Override
    public Level getPrev() {
        return previousStage;
    }

    @Override
    public String getTitle() {
        return "THE OUTBACK";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        // Both builders are given the same renderer, and railBuilder also takes the theme built
        // in the constructor.
        var mapBuilder = new TrackBuilder(renderer, backdrop);
        var railBuilder = new RailBuilder(renderer,style,false);
        // Three tiles per side, with SIGN and TREE on both sides in the first and last positions.
        mapBuilder.leftTiles = new Array(new TileType[]{TileType.SIGN,TileType.CACTUS, TileType.TREE});
        mapBuilder.rightTiles = new Array(new TileType[]{TileType.SIGN,TileType.BUSH,TileType.TREE});
        mapBuilder.leftEdge = TileType.FENCE;
        mapBuilder.rightEdge = TileType.FENCE;


        // Opening map block of fourteen calls.
        mapBuilder.dip(LONG,1);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(SHORT,5);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,3);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(SHORT);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.crest(SHORT,4);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.dip(LONG,3);
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(MEDIUM,4);

        // EnumHelpers.replaceHolders takes mapBuilder, while swapFragments and replaceFragments further down take
        // railBuilder.
        EnumHelpers.replaceHolders(mapBuilder,MEDIUM,SHORT,4,MEDIUM);

        // Map calls resume after the first replaceHolders.
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.crest(SHORT,2);

        // Same arguments as VictoriaHighwayLevel's single replaceHolders call.
        EnumHelpers.replaceHolders(mapBuilder,SHORT,SHORT,5,MEDIUM);

        mapBuilder.dip(LONG,4);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(SHORT,3);
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.crest(SHORT,3);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(MEDIUM,1);
        mapBuilder.crest(MEDIUM,2);
        mapBuilder.flat(SHORT);
        mapBuilder.crest(MEDIUM,2);
        mapBuilder.crest(SHORT,2);
        mapBuilder.crest(SHORT,1);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.dip(MEDIUM,1);
        mapBuilder.crest(SHORT,3);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.crest(SHORT,3);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.dip(LONG,4);

        // Differs from the previous replaceHolders only in its last length, SHORT instead of
        // MEDIUM.
        EnumHelpers.replaceHolders(mapBuilder,SHORT,SHORT,5,SHORT);

        mapBuilder.flat(SHORT);
        // Final map call; nothing below touches mapBuilder.
        mapBuilder.dip(LONG,3);

        // The whole mapBuilder sequence runs before this first railBuilder call, so the two
        // builders never interleave here. In this pair the third argument goes 1 then 2, and the
        // float flips sign from -0.3357f to 0.3357f.
        railBuilder.curveRailRight(LONG,3,1,-0.3357f);
        railBuilder.curveRailRight(LONG,3,2,0.3357f);
        // Plain curves start after the curveRailRight pair.
        railBuilder.curveLeft(MEDIUM,4);
        railBuilder.curveRight(SHORT,4);
        railBuilder.curveLeft(MEDIUM,3);
        railBuilder.curveLeft(LONG,1);
        railBuilder.straight(MEDIUM);
        railBuilder.curveRight(SHORT,2);
        railBuilder.curveRight(MEDIUM,4);
        railBuilder.straight(SHORT);
        railBuilder.curveLeft(MEDIUM,3);
        railBuilder.curveRight(MEDIUM,5);

        // Each EnumHelpers call here gets three SectionLength values and a count. Every count in this
        // method lies between 1 and 5.
        EnumHelpers.replaceFragments(railBuilder,LONG,SHORT,4,MEDIUM);

        // Rail calls resume after the first replaceFragments, which passes LONG, SHORT and MEDIUM
        // in that order with count 4.
        railBuilder.curveRight(MEDIUM,3);
        railBuilder.straight(SHORT);
        railBuilder.straight(MEDIUM);
        railBuilder.curveRight(MEDIUM,5);

        // All three lengths MEDIUM, count 3.
        EnumHelpers.replaceFragments(railBuilder,MEDIUM,MEDIUM,3,MEDIUM);

        railBuilder.curveLeft(MEDIUM,4);
        railBuilder.straight(MEDIUM);
        railBuilder.curveRight(SHORT,3);
        railBuilder.curveRight(SHORT,5);

        // Lengths SHORT, MEDIUM and LONG, with count 4, the same count as the first
        // replaceFragments.
        EnumHelpers.replaceFragments(railBuilder,SHORT,MEDIUM,4,LONG);

        railBuilder.curveRight(MEDIUM,3);
        railBuilder.straight(SHORT);
        railBuilder.curveRight(SHORT,1);
        railBuilder.curveLeft(MEDIUM,4);
        railBuilder.curveRight(SHORT,4);
        railBuilder.straight(SHORT);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(MEDIUM,2);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(MEDIUM,4);
        railBuilder.curveLeft(SHORT,3);
        railBuilder.curveRight(MEDIUM,1);
        railBuilder.curveLeft(SHORT,4);

        // The only swapFragments call in this level, after the three replaceFragments.
        EnumHelpers.swapFragments(railBuilder,SHORT,MEDIUM,5,MEDIUM);

        railBuilder.curveLeft(SHORT,5);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(SHORT,2);
        railBuilder.curveRight(MEDIUM,3);
        railBuilder.curveLeft(LONG,5);
        railBuilder.curveRight(SHORT,2);
        railBuilder.straight(SHORT);
        railBuilder.straight(SHORT);
        railBuilder.curveRight(SHORT,5);
        railBuilder.curveRight(LONG,5);

        // Each buildLevel call puts in two new PurpleStage objects, replacing any the fields held
        // before.
        previousStage = new PurpleStage();
        nextStage = new PurpleStage();
    }


}
