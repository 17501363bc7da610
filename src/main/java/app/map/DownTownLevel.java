/*
 * Describes one level: a fixed color theme and color scheme built once from the three static
 * colors, and a buildLevel method that lays out the track by issuing a fixed sequence of calls.
 * buildLevel creates a TrackBuilder given backdrop and a RailBuilder given style, both writing to
 * the renderer passed in, and adds EnumHelpers calls that take railBuilder. The layout lives
 * entirely in the order and arguments of those calls. The getters hand back stored fields and
 * constants, and the neighbouring stages are created as the last step of buildLevel.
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
 * Implements Level; apart from the two stage fields, all state is fixed in the constructor.
 */
public final class DownTownLevel implements Level {

    /**
     * RGBA components with alpha 1; VictoriaHighwayLevel declares fields of the same names with
     * the same components.
     */
    public static final Color skyColor = new Color(0.21960784f, 0.3254902f, 0.34901962f, 1);
    public static final Color accentColor = new Color(0.40392157f, 0.4745098f, 0.5254902f, 1);
    public static final Color groundColor = new Color (0.25490198f, 0.31764707f, 0.36862746f, 1);

    /**
     * These default to null and are assigned only at the end of buildLevel, unless set from
     * outside, so getNext and getPrev return null before it runs.
     */
    public PurpleStage previousStage;
    public PurpleStage nextStage;

    /**
     * In buildLevel, RailBuilder receives style and TrackBuilder receives backdrop.
     */
    public final ColorTheme style;
    public final ColorScheme backdrop;

    /**
     * style and backdrop are final and set only here, so getStyle and getBackdrop hand
     * out the same objects for the life of the stage.
     */
    public DownTownLevel() {
        var colorBuilder = new ColorThemeBuilder();
        colorBuilder.borderColor = skyColor;
        // Chained assignment gives text and fill the same groundColor instance, while border and
        // shadow both take skyColor.
        colorBuilder.textColor = colorBuilder.fillColor = groundColor;
        colorBuilder.showLeft = colorBuilder.showCenter = colorBuilder.showRight = true;
        colorBuilder.shadowColor = skyColor;
        style = colorBuilder.build();

        var themeBuilder = new DefaultTheme();
        themeBuilder.backgroundFile = "bgNight.png";
        themeBuilder.primaryColor = groundColor;
        themeBuilder.secondaryColor = groundColor;
        themeBuilder.laneColor = groundColor;
        themeBuilder.accentColor = groundColor;
        themeBuilder.hitColor = groundColor;
        // This is the only scheme slot that differs, since the other five all take groundColor.
        themeBuilder.judgementColor = accentColor;

        // Called after every scheme field above has been assigned.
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
        // Fixed value, not derived from the track built in buildLevel.
        return 11;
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
        return "DOWN TOWN";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        // Both builders are given the same renderer, together with the scheme and theme built
        // in the constructor.
        var mapBuilder = new TrackBuilder(renderer, backdrop);
        // The third argument is false in all four levels.
        var railBuilder = new RailBuilder(renderer,style,false);
        // Four tiles on the left and three on the right, with BUILDING on both sides; leftEdge and
        // rightEdge are not assigned here, unlike in MillPointRoadLevel and OutbackLevel.
        mapBuilder.leftTiles = new Array(new TileType[]{TileType.TOWER,TileType.OFFICE, TileType.HOTEL, TileType.BUILDING});
        mapBuilder.rightTiles = new Array(new TileType[]{TileType.BUILDING,TileType.STREET_LAMP,TileType.BILLBOARD});

        // Every count passed to mapBuilder and railBuilder in this method lies between 1 and 5.
        mapBuilder.crest(SHORT,5);
        mapBuilder.crest(MEDIUM,4);
        mapBuilder.crest(SHORT,5);
        mapBuilder.flat(SHORT);
        mapBuilder.dip(LONG,5);
        mapBuilder.crest(SHORT,3);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.flat(SHORT);
        mapBuilder.crest(SHORT,2);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(SHORT);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,4);

        // Both calls share SHORT and 5, and only the last two arguments change between them.
        railBuilder.curveRailLeft(SHORT,5,1,-0.3357f);
        railBuilder.curveRailLeft(SHORT,5,2,0);
        railBuilder.curveRight(MEDIUM,4);
        railBuilder.curveLeft(SHORT,2);
        railBuilder.curveRight(SHORT,3);
        railBuilder.curveLeft(LONG,5);
        railBuilder.curveRight(SHORT,4);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(MEDIUM,2);
        railBuilder.curveRight(SHORT,3);
        railBuilder.straight(SHORT);
        railBuilder.straight(MEDIUM);
        railBuilder.curveLeft(SHORT,5);

        // swapFragments and replaceFragments are given railBuilder. In this level mapBuilder gets no
        // EnumHelpers call.
        EnumHelpers.swapFragments(railBuilder,MEDIUM,SHORT,4,MEDIUM);

        // From here, calls on the two builders interleave. Both write through the same
        // renderer, so keep their relative order when editing.
        railBuilder.curveLeft(MEDIUM,1);
        // Second run of calls on the same mapBuilder, which made sixteen calls in the opening
        // block.
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(SHORT,5);
        mapBuilder.dip(LONG,1);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,3);
        mapBuilder.dip(MEDIUM,5);
        mapBuilder.crest(MEDIUM,1);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,2);
        mapBuilder.dip(LONG,2);
        mapBuilder.crest(SHORT,5);
        mapBuilder.dip(MEDIUM,3);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.dip(MEDIUM,3);

        mapBuilder.crest(SHORT,3);
        mapBuilder.flat(SHORT);
        // Rail calls resume after the two map calls above.
        railBuilder.curveLeft(MEDIUM,5);
        railBuilder.curveLeft(SHORT,5);
        railBuilder.curveRight(LONG,5);
        // All three lengths are MEDIUM here, with a count of 1.
        EnumHelpers.swapFragments(railBuilder,MEDIUM,MEDIUM,1,MEDIUM);
        railBuilder.curveLeft(MEDIUM,5);
        railBuilder.curveRight(MEDIUM,3);
        EnumHelpers.swapFragments(railBuilder,LONG,LONG,2,SHORT);
        // Runs straight after the previous swapFragments, with no rail call between them.
        EnumHelpers.replaceFragments(railBuilder,MEDIUM,MEDIUM,5,MEDIUM);
        railBuilder.curveRight(SHORT,3);
        railBuilder.curveRight(SHORT,2);

        // Third map block, sixteen calls ending in a LONG dip.
        mapBuilder.dip(LONG,5);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(LONG,4);
        mapBuilder.crest(MEDIUM,2);
        mapBuilder.crest(MEDIUM,2);
        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(SHORT,1);
        mapBuilder.crest(SHORT,1);
        mapBuilder.dip(LONG,2);
        mapBuilder.crest(SHORT,5);
        mapBuilder.dip(MEDIUM,5);
        mapBuilder.crest(MEDIUM,1);
        mapBuilder.dip(MEDIUM,5);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(MEDIUM,2);
        mapBuilder.dip(LONG,3);

        // The final rail block opens with a helper call instead of a builder call.
        EnumHelpers.swapFragments(railBuilder,LONG,MEDIUM,3,LONG);
        railBuilder.curveLeft(MEDIUM,4);
        railBuilder.straight(MEDIUM);
        railBuilder.curveRight(MEDIUM,1);
        railBuilder.curveRight(SHORT,3);
        railBuilder.straight(SHORT);
        railBuilder.straight(LONG);
        railBuilder.curveLeft(SHORT,3);
        // Uses the same length triple as the replaceFragments call above, but with count 4 instead
        // of 5.
        EnumHelpers.replaceFragments(railBuilder,MEDIUM,MEDIUM, 4,MEDIUM);
        railBuilder.curveLeft(MEDIUM,5);
        railBuilder.straight(MEDIUM);
        railBuilder.curveRight(LONG,2);

        // Each call to buildLevel replaces both neighbours with new PurpleStage objects, so a
        // reference a caller took earlier from getNext or getPrev no longer matches the field.
        previousStage = new PurpleStage();
        nextStage = new PurpleStage();
    }


}
