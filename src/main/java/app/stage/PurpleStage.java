/*
 * Defines a fixed level of difficulty 0, linked to TutorialLevel before it and RandomStage after
 * it. It uses a library dark-gray and olive style and a purple backdrop, with no background file
 * set here. buildLevel lays a run of dips and stepped-down crests on a plain road base tile, then
 * one set of rails. As in the other fixed levels, its neighbours are created only at the end of
 * buildLevel, so getPrev and getNext return null before it runs.
 */
package app.stage;

import static game.track.SectionLength.LONG;
import static game.track.SectionLength.SHORT;

import com.badlogic.gdx.graphics.Color;

import builder.RailBuilder;
import app.util.EnumHelpers;
import builder.TrackBuilder;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.TrackRenderer;
import scenery.TileType;

public final class PurpleStage implements Level {

    public final ColorTheme style;
    public final ColorScheme backdrop;

    public TutorialLevel prev;
    public RandomStage next;

    public PurpleStage() {
        ColorThemeBuilder builder = new ColorThemeBuilder();
        builder.borderColor = builder.shadowColor = Color.DARK_GRAY;
        builder.textColor = builder.fillColor = Color.OLIVE;

        style = builder.build();

        DefaultTheme defaultTheme = new DefaultTheme();
        defaultTheme.primaryColor = defaultTheme.secondaryColor = Color.PURPLE;

        backdrop = defaultTheme.createScheme();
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
        return 0;
    }

    @Override
    public Level getNext() {
        return next;
    }

    @Override
    public Level getPrev() {
        return prev;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void buildLevel(TrackRenderer renderer) {
        TrackBuilder builder = new TrackBuilder(renderer, backdrop);
        // This sets a single base tile instead of the left and right tile lists the other levels
        // use.
        builder.setBaseTile(TileType.PLAIN_ROAD);
        builder.dip(LONG, 5);
        builder.crest(SHORT, 5);
        builder.dip(LONG, 5);
        // The crests step their second argument down from 4 to 1 before a final LONG flat.
        builder.crest(SHORT, 4);
        builder.crest(SHORT, 3);
        builder.crest(SHORT, 2);
        builder.crest(SHORT, 1);
        builder.flat(LONG);
        
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        EnumHelpers.swapFragments(railBuilder, LONG, SHORT, 5, LONG);
        railBuilder.straight(SHORT);
        railBuilder.straight(SHORT);
        railBuilder.straight(SHORT);
        railBuilder.straight(SHORT);
        railBuilder.moveRail(LONG, 1, 0);
        railBuilder.moveRail(LONG, 2, 0.3357F);
        
        prev = new TutorialLevel();
        // next is always a new RandomStage, and that class's constructor picks its theme at
        // random.
        next = new RandomStage();
    }
}
