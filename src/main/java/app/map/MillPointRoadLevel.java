/*
 * Describes one level whose constructor builds a theme with white text and fill and a scheme from
 * roadColor and shadowColor. Its buildLevel lays out the track through a TrackBuilder and a
 * RailBuilder that share the renderer passed in. buildLevel sets identical tile lists and fence
 * edges on mapBuilder and issues its map calls, then runs a rail sequence broken up by five
 * EnumHelpers.swapFragments calls. The scheme is given no background file. The neighbouring stages
 * are created as the final step.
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
 * Implements Level, with all state fixed in the constructor except for the two stage fields.
 */
public final class MillPointRoadLevel implements Level {

    /**
     * Only dustColor reaches the theme, and only roadColor and shadowColor reach the scheme.
     */
    public static final Color dustColor = new Color(0.32156864f, 0.35686275f, 0.36862746f, 1);
    public static final Color roadColor = new Color(0.5686275f, 0.5686275f, 0.5686275f, 1);
    public static final Color shadowColor = new Color(0.47843137f, 0.47058824f, 0.3254902f, 1);
    private static final Color cloudColor = new Color(1, 0.89411765f, 0.7019608f, 1);
    private static final Color skyColor = new Color(0.30980393f,0.8235294f,1,1);

    /**
     * Null until the end of buildLevel, unless set from outside, so getNext and getPrev return
     * null before it runs.
     */
    public PurpleStage previousStage;
    public PurpleStage nextStage;

    public final ColorTheme style;
    public final ColorScheme backdrop;

    public MillPointRoadLevel() {
        var colorBuilder = new ColorThemeBuilder();
        // Border and shadow share dustColor, and text and fill share libGDX's Color.WHITE
        // constant.
        colorBuilder.borderColor =  colorBuilder.shadowColor = dustColor;
        colorBuilder.textColor = colorBuilder.fillColor = Color.WHITE;
        colorBuilder.showLeft = colorBuilder.showCenter = colorBuilder.showRight = true;
        // showLabel is not set, so it keeps the value a fresh ColorThemeBuilder has.
        style = colorBuilder.build();

        // backgroundFile is left unassigned, unlike in the other three levels.
        var schemeBuilder = new DefaultTheme();
        schemeBuilder.primaryColor = shadowColor;
        schemeBuilder.secondaryColor = shadowColor;
        schemeBuilder.laneColor = shadowColor;
        // Chained assignment: judgement and accent both take roadColor, and the remaining four
        // scheme colors take shadowColor.
        schemeBuilder.judgementColor = schemeBuilder.accentColor = roadColor;
        schemeBuilder.hitColor = shadowColor;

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
        return 13;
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
        return "MILL POINT ROAD";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        // Both builders write to the same renderer; mapBuilder takes backdrop and railBuilder
        // takes style.
        var mapBuilder = new TrackBuilder(renderer, backdrop);
        var railBuilder = new RailBuilder(renderer,style,false);
        // Left and right get the same four tiles in the same order, but as two separate arrays and
        // Array objects.
        mapBuilder.leftTiles = new Array(new TileType[]{TileType.BRIDGE, TileType.WATER,TileType.PIER,TileType.BUILDING});
        mapBuilder.rightTiles = new Array(new TileType[]{TileType.BRIDGE, TileType.WATER,TileType.PIER,TileType.BUILDING});
        // Fences on both edges, whereas DownTownLevel and VictoriaHighwayLevel leave the edges
        // unassigned.
        mapBuilder.leftEdge = TileType.FENCE;
        mapBuilder.rightEdge = TileType.FENCE;

        // The whole mapBuilder sequence runs before railBuilder's first call.
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(SHORT,2);
        mapBuilder.crest(MEDIUM,2);
        mapBuilder.dip(MEDIUM,4);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(SHORT,3);
        mapBuilder.dip(LONG,4);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(SHORT);
        mapBuilder.dip(LONG,5);
        mapBuilder.dip(LONG,1);
        mapBuilder.crest(SHORT,5);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,2);
        mapBuilder.dip(MEDIUM,3);
        mapBuilder.dip(LONG,4);
        mapBuilder.crest(SHORT,4);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.crest(SHORT,3);
        mapBuilder.crest(SHORT,4);
        mapBuilder.flat(SHORT);
        mapBuilder.dip(LONG,5);
        mapBuilder.dip(MEDIUM,1);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.dip(LONG,5);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.flat(SHORT);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.crest(SHORT,3);
        mapBuilder.crest(SHORT,5);
        mapBuilder.flat(SHORT);
        mapBuilder.dip(LONG,5);
        mapBuilder.flat(SHORT);
        mapBuilder.dip(LONG,3);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.crest(MEDIUM,1);
        // Last of the forty-eight map calls.
        mapBuilder.dip(LONG,4);

        // Unlike DownTownLevel's curveRailLeft pair, both calls here pass 0 as the float.
        railBuilder.curveRailLeft(SHORT,4,1,0);
        railBuilder.curveRailLeft(SHORT,4,2,0);

        // First helper call, placed right after the opening curveRailLeft pair and before any
        // plain curve or straight.
        EnumHelpers.swapFragments(railBuilder,SHORT,MEDIUM,2,MEDIUM);

        railBuilder.curveRight(MEDIUM,4);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(SHORT,2);
        railBuilder.curveRight(SHORT,5);
        railBuilder.straight(SHORT);
        railBuilder.curveRight(LONG,5);
        railBuilder.curveRight(SHORT,2);
        railBuilder.curveRight(SHORT,3);
        railBuilder.straight(LONG);
        railBuilder.curveLeft(LONG,4);
        railBuilder.curveLeft(SHORT,4);
        railBuilder.straight(SHORT);
        railBuilder.straight(SHORT);
        railBuilder.curveRight(MEDIUM,3);
        railBuilder.curveLeft(LONG,5);

        // Two swapFragments calls run back to back, with no railBuilder call between them.
        EnumHelpers.swapFragments(railBuilder,MEDIUM,LONG,5,SHORT);

        EnumHelpers.swapFragments(railBuilder,MEDIUM,MEDIUM,3,MEDIUM);

        // Rail calls resume after the two consecutive swapFragments.
        railBuilder.curveRight(MEDIUM,5);
        railBuilder.curveRight(SHORT,4);
        railBuilder.curveLeft(SHORT,1);
        railBuilder.curveLeft(SHORT,3);
        railBuilder.curveRight(LONG,5);

        // Takes the same arguments as DownTownLevel's first replaceFragments call, but goes
        // through swapFragments instead.
        EnumHelpers.swapFragments(railBuilder,MEDIUM,MEDIUM,5,MEDIUM);

        railBuilder.curveRight(MEDIUM,2);
        railBuilder.straight(LONG);
        railBuilder.curveLeft(MEDIUM,1);
        railBuilder.curveRight(SHORT,4);
        railBuilder.curveLeft(MEDIUM,4);
        railBuilder.straight(SHORT);
        railBuilder.straight(SHORT);
        railBuilder.curveLeft(SHORT,1);

        // Last helper call of the level, followed by four curves.
        EnumHelpers.swapFragments(railBuilder,LONG,SHORT,4,LONG);

        railBuilder.curveRight(MEDIUM,5);
        railBuilder.curveRight(MEDIUM,4);
        railBuilder.curveLeft(MEDIUM,5);
        railBuilder.curveLeft(LONG,1);

        // Each buildLevel call puts in two new PurpleStage objects, replacing any the fields held
        // before.
        previousStage = new PurpleStage();
        nextStage = new PurpleStage();
    }


}
