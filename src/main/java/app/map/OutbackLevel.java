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
 * Stage for "THE OUTBACK", difficulty 12. It is the only one of the four levels that hides the
 * left layer and sets showLabel.
 */
public final class OutbackLevel implements Level {

    /**
     * Components are in 0..1 with alpha 1. For example, sandColor's 0.44313726 × 255 = 113.
     */
    private static final Color skyColor = new Color(0.32156864f, 0.35686275f, 0.36862746f, 1);
    /**
     * These constants are public and mutable, so changing a component alters it for every holder
     * of the shared Color.
     */
    public static final Color sandColor = new Color(0.44313726f, 0.3882353f, 0.31764707f, 1);
    public static final Color outbackColor = new Color(0.6509804f, 0.57254905f, 0.46666667f, 1);

    public PurpleStage previousStage;
    public PurpleStage nextStage;

    public final ColorTheme layerSettings;
    public final ColorScheme trackColor;

    public OutbackLevel() {
        var colorBuilder = new ColorThemeBuilder();
        // Border and shadow share sandColor, while text and fill share outbackColor.
        colorBuilder.borderColor = colorBuilder.shadowColor = sandColor;
        colorBuilder.textColor = colorBuilder.fillColor = outbackColor;
        // showLeft is false here, whereas the other three levels set all three flags to true.
        colorBuilder.showLeft = false;
        colorBuilder.showCenter = true;
        colorBuilder.showRight = true;
        colorBuilder.showLabel = true;
        layerSettings = colorBuilder.build();

        var schemeBuilder = new DefaultTheme();
        schemeBuilder.backgroundFile = "bgDesert.png";
        // Every scheme slot, judgementColor included, gets outbackColor, so no slot is set apart
        // by color.
        schemeBuilder.primaryColor = outbackColor;
        schemeBuilder.secondaryColor = outbackColor;
        schemeBuilder.laneColor = outbackColor;
        schemeBuilder.accentColor = outbackColor;
        schemeBuilder.hitColor = outbackColor;
        schemeBuilder.judgementColor = outbackColor;

        trackColor = schemeBuilder.createScheme();
    }

    @Override
    public ColorScheme getBackdrop() {
        return trackColor;
    }

    @Override
    public ColorTheme getStyle() {
        return layerSettings;
    }

    @Override
    public int getDifficulty() {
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
    public void buildLevel(TrackRenderer moveBuilder) {
        // Both builders are given the same moveBuilder, and fragBuilder also takes the theme built
        // in the constructor.
        var mapBuilder = new TrackBuilder(moveBuilder, trackColor);
        var fragBuilder = new RailBuilder(moveBuilder,layerSettings,false);
        mapBuilder.leftTiles = new Array(new TileType[]{TileType.SIGN,TileType.CACTUS, TileType.TREE});
        mapBuilder.rightTiles = new Array(new TileType[]{TileType.SIGN,TileType.BUSH,TileType.TREE});
        // Edges and tile lists are set before the first add call, so the first section already has
        // them.
        mapBuilder.leftEdge = TileType.FENCE;
        mapBuilder.rightEdge = TileType.FENCE;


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

        // Patterns.swapTrack takes mapBuilder, while swap and swapBack further down take
        // fragBuilder.
        EnumHelpers.replaceHolders(mapBuilder,MEDIUM,SHORT,4,MEDIUM);

        mapBuilder.flat(MEDIUM);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.crest(MEDIUM,5);
        mapBuilder.flat(MEDIUM);
        mapBuilder.flat(MEDIUM);
        mapBuilder.dip(MEDIUM,2);
        mapBuilder.crest(SHORT,2);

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

        EnumHelpers.replaceHolders(mapBuilder,SHORT,SHORT,5,SHORT);

        mapBuilder.flat(SHORT);
        mapBuilder.dip(LONG,3);

        // The whole mapBuilder sequence runs before this first fragBuilder call, so the two
        // builders never interleave here. In this pair the third argument goes 1 then 2, and the
        // float flips sign from -0.3357f to 0.3357f.
        fragBuilder.curveRailRight(LONG,3,1,-0.3357f);
        fragBuilder.curveRailRight(LONG,3,2,0.3357f);
        fragBuilder.curveLeft(MEDIUM,4);
        fragBuilder.curveRight(SHORT,4);
        fragBuilder.curveLeft(MEDIUM,3);
        fragBuilder.curveLeft(LONG,1);
        fragBuilder.straight(MEDIUM);
        fragBuilder.curveRight(SHORT,2);
        fragBuilder.curveRight(MEDIUM,4);
        fragBuilder.straight(SHORT);
        fragBuilder.curveLeft(MEDIUM,3);
        fragBuilder.curveRight(MEDIUM,5);

        // Each Patterns call here gets three SectionLength values and a count. Every count in this
        // method lies between 1 and 5.
        EnumHelpers.replaceFragments(fragBuilder,LONG,SHORT,4,MEDIUM);

        fragBuilder.curveRight(MEDIUM,3);
        fragBuilder.straight(SHORT);
        fragBuilder.straight(MEDIUM);
        fragBuilder.curveRight(MEDIUM,5);

        EnumHelpers.replaceFragments(fragBuilder,MEDIUM,MEDIUM,3,MEDIUM);

        fragBuilder.curveLeft(MEDIUM,4);
        fragBuilder.straight(MEDIUM);
        fragBuilder.curveRight(SHORT,3);
        fragBuilder.curveRight(SHORT,5);

        EnumHelpers.replaceFragments(fragBuilder,SHORT,MEDIUM,4,LONG);

        fragBuilder.curveRight(MEDIUM,3);
        fragBuilder.straight(SHORT);
        fragBuilder.curveRight(SHORT,1);
        fragBuilder.curveLeft(MEDIUM,4);
        fragBuilder.curveRight(SHORT,4);
        fragBuilder.straight(SHORT);
        fragBuilder.straight(MEDIUM);
        fragBuilder.curveLeft(MEDIUM,2);
        fragBuilder.straight(MEDIUM);
        fragBuilder.curveLeft(MEDIUM,4);
        fragBuilder.curveLeft(SHORT,3);
        fragBuilder.curveRight(MEDIUM,1);
        fragBuilder.curveLeft(SHORT,4);

        EnumHelpers.swapFragments(fragBuilder,SHORT,MEDIUM,5,MEDIUM);

        fragBuilder.curveLeft(SHORT,5);
        fragBuilder.straight(MEDIUM);
        fragBuilder.curveLeft(SHORT,2);
        fragBuilder.curveRight(MEDIUM,3);
        fragBuilder.curveLeft(LONG,5);
        fragBuilder.curveRight(SHORT,2);
        fragBuilder.straight(SHORT);
        fragBuilder.straight(SHORT);
        fragBuilder.curveRight(SHORT,5);
        fragBuilder.curveRight(LONG,5);

        // Replaced with fresh PurpleStage instances on every build, so getPrev and getNext return
        // null until the first build.
        previousStage = new PurpleStage();
        nextStage = new PurpleStage();
    }


}
