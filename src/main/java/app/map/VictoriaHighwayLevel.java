/*
 * Describes one level whose constructor builds the same theme and scheme as DownTownLevel, from
 * static colors with matching components. Its buildLevel uses the same tile lists but a different
 * call sequence. buildLevel wires a TrackBuilder to backdrop and a RailBuilder to style over the
 * given renderer and issues its map calls. It then runs a rail sequence of curves, straights,
 * EnumHelpers calls and two identical moveRail pairs. The neighbouring stages are created as the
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
public final class VictoriaHighwayLevel implements Level {

    /**
     * Separate Color objects whose components match DownTownLevel's fields of the same names.
     */
    public static final Color skyColor = new Color(0.21960784f, 0.3254902f, 0.34901962f, 1);
    public static final Color accentColor = new Color(0.40392157f, 0.4745098f, 0.5254902f, 1);
    public static final Color groundColor = new Color (0.25490198f, 0.31764707f, 0.36862746f, 1);

    /**
     * Null until the end of buildLevel, unless set from outside, so getNext and getPrev return
     * null before it runs.
     */
    public PurpleStage previousStage;
    public PurpleStage nextStage;

    public final ColorTheme style;
    public final ColorScheme backdrop;

    /**
     * Builds style first, then backdrop; neither references the other.
     */
    public VictoriaHighwayLevel() {
        var colorBuilder = new ColorThemeBuilder();
        colorBuilder.borderColor = skyColor;
        // Text and fill share groundColor, and border and shadow take skyColor.
        colorBuilder.textColor = colorBuilder.fillColor = groundColor;
        colorBuilder.showLeft = colorBuilder.showCenter = colorBuilder.showRight = true;
        colorBuilder.shadowColor = skyColor;
        style = colorBuilder.build();

        var themeBuilder = new DefaultTheme();
        // Same background resource as DownTownLevel.
        themeBuilder.backgroundFile = "bgNight.png";
        themeBuilder.primaryColor = groundColor;
        themeBuilder.secondaryColor = groundColor;
        themeBuilder.laneColor = groundColor;
        themeBuilder.accentColor = groundColor;
        themeBuilder.hitColor = groundColor;
        // Among the six scheme colors, only judgement differs from groundColor.
        themeBuilder.judgementColor = accentColor;

        // Called once every scheme field above has been assigned.
        backdrop = themeBuilder.createScheme();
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
        // Fixed value, the highest among the four levels.
        return 14;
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
        return "VICTORIA HIGHWAY";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        // Both builders are given the same renderer, and each also takes the matching object
        // built in the constructor.
        var mapBuilder = new TrackBuilder(renderer, backdrop);
        // The third RailBuilder argument is false, as in every level.
        var railBuilder = new RailBuilder(renderer,style,false);
        // Same left and right tile lists as DownTownLevel, with no edges assigned.
        mapBuilder.leftTiles = new Array(new TileType[]{TileType.TOWER,TileType.OFFICE, TileType.HOTEL, TileType.BUILDING});
        mapBuilder.rightTiles = new Array(new TileType[]{TileType.BUILDING,TileType.STREET_LAMP,TileType.BILLBOARD});

        mapBuilder.crest(MEDIUM,4);
        mapBuilder.dip(LONG,4);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,5);

        // replaceHolders runs on mapBuilder after the first four sections, and mapBuilder finishes
        // before railBuilder starts.
        EnumHelpers.replaceHolders(mapBuilder,SHORT,SHORT,5,MEDIUM);

        // Map calls resume after replaceHolders and run to the end of the block.
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.dip(MEDIUM,3);
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(SHORT,5);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,3);
        mapBuilder.dip(LONG,1);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,1);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,3);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.dip(LONG,1);
        mapBuilder.crest(SHORT,4);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(MEDIUM,4);
        mapBuilder.dip(LONG,1);
        mapBuilder.crest(SHORT,4);
        mapBuilder.dip(LONG,4);
        mapBuilder.dip(LONG,4);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.dip(LONG,4);
        mapBuilder.flat(SHORT);
        mapBuilder.crest(SHORT,5);
        // Last map call.
        mapBuilder.dip(LONG,2);

        // This curveRailRight pair passes 0 as the float on both calls. The identical pair is repeated further
        // down.
        railBuilder.curveRailRight(MEDIUM,4,1,0);
        railBuilder.curveRailRight(MEDIUM,4,2,0);


        // The only swapFragments in this level, with count 1.
        EnumHelpers.swapFragments(railBuilder,LONG,MEDIUM,1,MEDIUM);

        railBuilder.curveRight(SHORT,2);
        railBuilder.curveRight(SHORT,4);
        railBuilder.curveRight(MEDIUM,4);
        railBuilder.curveRight(MEDIUM,5);
        // As with DownTownLevel's curveRailLeft pair, the third argument goes 1 then 2, with -0.3357f on the
        // first call and 0 on the second.
        railBuilder.moveRail(MEDIUM,1,-0.3357f);
        railBuilder.moveRail(MEDIUM,2,0);
        railBuilder.curveRight(SHORT,2);

        // First replaceFragments: lengths MEDIUM, SHORT, MEDIUM with count 5.
        EnumHelpers.replaceFragments(railBuilder,MEDIUM,SHORT,5,MEDIUM);

        railBuilder.curveLeft(LONG,4);
        railBuilder.curveRight(LONG,2);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(LONG,1);

        // These are the same arguments as the opening curveRailRight pair.
        railBuilder.curveRailRight(MEDIUM,4,1,0);
        railBuilder.curveRailRight(MEDIUM,4,2,0);


        // Plain curves resume after the repeated curveRailRight pair.
        railBuilder.curveRight(MEDIUM,5);
        railBuilder.curveLeft(LONG,4);
        railBuilder.straight(SHORT);
        railBuilder.curveRight(MEDIUM,2);
        railBuilder.curveLeft(MEDIUM,1);
        // This moveRail pair repeats the earlier one, with the same arguments on both calls.
        railBuilder.moveRail(MEDIUM,1,-0.3357f);
        railBuilder.moveRail(MEDIUM,2,0);
        railBuilder.curveLeft(MEDIUM,5);
        railBuilder.curveRight(LONG,4);
        railBuilder.curveRight(SHORT,3);
        railBuilder.curveRight(MEDIUM,1);

        // Second replaceFragments: all three lengths MEDIUM, count 2.
        EnumHelpers.replaceFragments(railBuilder,MEDIUM,MEDIUM,2,MEDIUM);

        // Final block of eleven rail calls.
        railBuilder.curveLeft(LONG,5);
        railBuilder.curveLeft(SHORT,4);
        railBuilder.straight(LONG);
        railBuilder.curveRight(LONG,2);
        railBuilder.curveLeft(MEDIUM,5);
        railBuilder.curveLeft(MEDIUM,1);
        railBuilder.curveRight(MEDIUM,4);
        railBuilder.straight(LONG);
        railBuilder.curveRight(SHORT,5);
        railBuilder.curveLeft(SHORT,5);
        railBuilder.curveLeft(LONG,4);

        // Each buildLevel call puts in two new PurpleStage objects, replacing any the fields held
        // before.
        previousStage = new PurpleStage();
        nextStage = new PurpleStage();
    }


}
