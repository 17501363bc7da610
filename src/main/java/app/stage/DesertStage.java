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

/**
 * Fixed stage with difficulty 2. Its track and both style layers are laid out by hand in
 * buildLevel.
 */
public final class DesertStage implements Level {

    /**
     * Opaque RGBA colors shared by both styles and the backdrop. DesertPlainStage repeats the same
     * values.
     */
    public static final Color slate = new Color(0.32156864F, 0.35686275F, 0.36862746F, 1F);
    public static final Color brown = new Color(0.44313726F, 0.3882353F, 0.31764707F, 1F);
    public static final Color sand = new Color(0.6509804F, 0.57254905F, 0.46666667F, 1F);

    public final ColorTheme lightStyle;
    public final ColorTheme darkStyle;
    public final ColorScheme backdrop;

    public MitchellFreewayLevel prev;
    public LostWagesLevel next;

    public DesertStage() {

        ColorThemeBuilder lightBuilder = new ColorThemeBuilder();
        // Chained assignment gives both fields the same Color object, not two copies.
        lightBuilder.borderColor = lightBuilder.shadowColor = slate;
        lightBuilder.textColor = lightBuilder.fillColor = sand;
        lightBuilder.showLeft = lightBuilder.showRight = lightBuilder.showCenter = true;

        lightStyle = lightBuilder.build();

        // The dark style differs only by using brown for border and shadow and by hiding the left
        // side.
        ColorThemeBuilder darkBuilder = new ColorThemeBuilder();
        darkBuilder.borderColor = darkBuilder.shadowColor = brown;
        darkBuilder.textColor = darkBuilder.fillColor = sand;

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
     * Only lightStyle is returned here. darkStyle reaches the track only through fragmentBuilder2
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
        // Each add call appends in turn, so the sequence below is the track's layout. Reordering
        // these lines changes the level.
        TrackBuilder builder = new TrackBuilder(renderer, backdrop);

        RailBuilder fragmentBuilder1 = new RailBuilder(renderer, lightStyle, false);
        RailBuilder fragmentBuilder2 = new RailBuilder(renderer, darkStyle, false);

        builder.leftTiles = new Array(new TileType[] {
                TileType.DESERT_SIGN, TileType.DESERT_TREE });
        builder.rightTiles = new Array(new TileType[] { TileType.DESERT_SIGN, TileType.DESERT_TREE });
        // Edge and center share one tile type.
        builder.leftEdge = builder.rightEdge = TileType.DESERT_ROAD;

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
        
        fragmentBuilder1.curveRight(SHORT, 5);
        fragmentBuilder1.curveRight(SHORT, 5);
        fragmentBuilder1.straight(LONG);
        fragmentBuilder1.curveRailLeft(LONG, 2, 1, 0F);
        fragmentBuilder1.curveRailLeft(LONG, 2, 2, 0.3357F);
        
        fragmentBuilder1.straight(MEDIUM);
        fragmentBuilder1.curveLeft(LONG, 5);
        fragmentBuilder1.curveRight(MEDIUM, 3);
        fragmentBuilder1.curveRight(MEDIUM, 1);
        fragmentBuilder1.curveLeft(MEDIUM, 4);
        
        fragmentBuilder1.curveRight(SHORT, 4);
        fragmentBuilder1.straight(MEDIUM);
        fragmentBuilder1.curveLeft(SHORT, 1);
        fragmentBuilder1.curveRight(MEDIUM, 2);
        fragmentBuilder1.curveRailLeft(MEDIUM, 4, 1, 0F);
        fragmentBuilder1.curveRailLeft(MEDIUM, 4, 2, 0F);
        
        fragmentBuilder2.straight(SHORT);
        fragmentBuilder2.straight(MEDIUM);
        fragmentBuilder2.curveLeft(MEDIUM, 3);
        fragmentBuilder2.curveLeft(LONG, 2);
        
        EnumHelpers.swapFragments(fragmentBuilder2, MEDIUM, LONG, 4, MEDIUM);
        
        fragmentBuilder2.curveRight(SHORT, 4);
        fragmentBuilder2.curveRight(SHORT, 3);
        fragmentBuilder2.moveRail(MEDIUM, 1, 0F);
        fragmentBuilder2.moveRail(MEDIUM, 2, 0.3357F);
        
        fragmentBuilder2.curveLeft(SHORT, 2);
        fragmentBuilder2.straight(SHORT);
        fragmentBuilder2.curveLeft(MEDIUM, 1);
        fragmentBuilder2.curveRight(LONG, 5);
        fragmentBuilder2.straight(SHORT);
        fragmentBuilder2.straight(LONG);
        
        // Calls on the two builders interleave from here on. Both share one renderer, so moving a
        // call past the other builder's call changes the order in which they reach it.
        fragmentBuilder1.curveLeft(LONG, 5);
        fragmentBuilder1.straight(SHORT);
        fragmentBuilder1.straight(MEDIUM);
        fragmentBuilder1.curveRight(MEDIUM, 2);
        fragmentBuilder2.moveRail(MEDIUM, 1, 0F);
        fragmentBuilder1.moveRail(MEDIUM, 2, 0F);
        fragmentBuilder2.bendRailLeft(1);
        fragmentBuilder1.bendRailLeft(2);
        fragmentBuilder2.moveRail(MEDIUM, 1, 0F);
        fragmentBuilder1.moveRail(MEDIUM, 2, 0F);
        fragmentBuilder2.bendRailRight(1);
        fragmentBuilder1.bendRailRight(2);
        fragmentBuilder2.moveRail(LONG, 1, 0F);
        fragmentBuilder1.moveRail(LONG, 2, 0F);
        
        fragmentBuilder1.curveRight(LONG, 1);
        fragmentBuilder1.curveRight(SHORT, 2);
        fragmentBuilder1.curveRailLeft(MEDIUM, 4, 1, -0.3357F);
        fragmentBuilder1.curveRailLeft(MEDIUM, 4, 2, 0.3357F);
        
        // prev and next are created only here. getPrev and getNext return null until buildLevel
        // has run, and each run replaces them with new screens.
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
