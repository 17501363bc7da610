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

/**
 * Colors and the tile choice at the start of buildLevel repeat DayLevel's values. previousLevel
 * and nextLevel are set only in buildLevel, so getPrev and getNext return null until it has run.
 */
public final class TutorialLevel implements Level {

    public final static Color slateColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1.0f);
    public final static Color grayColor = new Color(145 / 255f, 145 / 255f, 145 / 255f, 1);
    public final static Color oliveColor = new Color(122 / 255f, 120 / 255f, 83 / 255f, 1);
    public final static Color creamColor = new Color(1.0f, 228 / 255f, 179 / 255f, 1.0f);
    public final static Color skyColor = new Color(79 / 255f, 210 / 255f, 1, 1);

    public final ColorTheme style;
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

    /**
     * Each call creates a new builder and new neighbour levels, replacing any set by an earlier
     * call.
     */
    @Override
    public void buildLevel(TrackRenderer renderer) {
        TrackBuilder builder = new TrackBuilder(renderer, config);
        RailBuilder railBuilder = new RailBuilder(renderer, style, false);

        SectionLength longPhrase = SectionLength.LONG;
        SectionLength mediumPhrase = SectionLength.MEDIUM;
        SectionLength shortPhrase = SectionLength.SHORT;

        // begin() runs before the tile fields are set. Of the stages here, only this one calls it.
        builder.resetTiles();
        builder.rightTiles = Array.with(TileType.tree, TileType.bush, TileType.bridge, TileType.road);
        builder.leftEdge = TileType.curb;
        builder.rightEdge = TileType.sidewalk;

        builder.flat(mediumPhrase);
        builder.crest(shortPhrase, 1);
        builder.crest(shortPhrase, 5);
        builder.crest(mediumPhrase, 2);

        builder.dip(mediumPhrase, 5);
        builder.flat(mediumPhrase);

        // Indices 1 and 2 take the same magnitude with opposite sign; change both together.
        railBuilder.moveRail(mediumPhrase, 1, -0.3357F);
        railBuilder.moveRail(mediumPhrase, 2, 0.3357F);

        railBuilder.curveRight(shortPhrase, 5);
        railBuilder.curveLeft(shortPhrase, 5);
        railBuilder.straight(mediumPhrase);
        railBuilder.curveRight(mediumPhrase, 5);
        railBuilder.curveLeft(mediumPhrase, 5);

        builder.crest(shortPhrase, 3);
        builder.crest(shortPhrase, 5);
        builder.dip(mediumPhrase, 2);
        builder.crest(shortPhrase, 5);
        builder.crest(mediumPhrase, 4);

        railBuilder.straight(shortPhrase);
        railBuilder.straight(shortPhrase);
        railBuilder.straight(mediumPhrase);
        railBuilder.straight(shortPhrase);

        railBuilder.moveRail(mediumPhrase, 1, -0.3357F);
        railBuilder.moveRail(mediumPhrase, 2, 0.3357F);

        // leftTiles is reassigned partway through the sequence; keep this assignment between the
        // same builder calls.
        builder.leftTiles = Array.with(TileType.bridge, TileType.road);

        builder.flat(mediumPhrase);
        builder.flat(mediumPhrase);
        builder.flat(shortPhrase);
        builder.crest(mediumPhrase, 2);
        builder.crest(shortPhrase, 2);
        builder.flat(mediumPhrase);
        builder.crest(mediumPhrase, 1);

        railBuilder.curveRight(mediumPhrase, 5);
        railBuilder.curveLeft(mediumPhrase, 3);
        railBuilder.straight(shortPhrase);
        railBuilder.curveRight(mediumPhrase, 3);
        railBuilder.curveLeft(shortPhrase, 5);
        railBuilder.curveRight(mediumPhrase, 1);
        railBuilder.curveRight(mediumPhrase, 1);

        builder.flat(longPhrase);
        builder.crest(mediumPhrase, 4);
        builder.crest(mediumPhrase, 3);
        builder.crest(mediumPhrase, 3);
        builder.crest(mediumPhrase, 3);

        builder.flat(mediumPhrase);
        builder.dip(shortPhrase, 1);
        builder.flat(mediumPhrase);
        builder.dip(mediumPhrase, 5);
        builder.crest(shortPhrase, 2);
        builder.dip(shortPhrase, 3);

        railBuilder.curveLeft(longPhrase, 1);
        railBuilder.straight(mediumPhrase);
        railBuilder.curveRight(mediumPhrase, 5);
        railBuilder.curveRight(mediumPhrase, 5);
        railBuilder.curveLeft(mediumPhrase, 5);
        railBuilder.curveRight(mediumPhrase, 3);

        railBuilder.curveRight(shortPhrase, 5);
        railBuilder.curveRight(mediumPhrase, 4);
        railBuilder.curveLeft(mediumPhrase, 5);
        railBuilder.curveLeft(shortPhrase, 3);

        // Unlike the other pairs in this method, index 1 gets 0.0F here, not -0.3357F.
        railBuilder.moveRail(shortPhrase, 1, 0.0F);
        railBuilder.moveRail(shortPhrase, 2, 0.3357F);

        builder.crest(shortPhrase, 5);
        builder.dip(longPhrase, 5);
        builder.crest(longPhrase, 5);
        builder.flat(shortPhrase);
        builder.dip(longPhrase, 4);
        builder.dip(mediumPhrase, 4);
        builder.dip(shortPhrase, 3);

        railBuilder.straight(shortPhrase);

        railBuilder.curveRight(longPhrase, 5);
        railBuilder.curveLeft(longPhrase, 5);
        railBuilder.curveRight(shortPhrase, 5);
        railBuilder.curveRight(longPhrase, 4);
        railBuilder.curveLeft(mediumPhrase, 5);

        railBuilder.moveRail(shortPhrase, 1, -0.3357F);
        railBuilder.moveRail(shortPhrase, 2, 0.3357F);

        // An empty list, the same value DayLevel.applyTiles assigns to leftTiles.
        builder.leftTiles = new Array<>();

        builder.dip(longPhrase, 5);
        builder.flat(mediumPhrase);
        builder.crest(shortPhrase, 5);
        builder.crest(mediumPhrase, 5);
        builder.crest(longPhrase, 4);
        builder.crest(mediumPhrase, 5);
        builder.crest(shortPhrase, 5);
        builder.dip(longPhrase, 2);
        builder.flat(mediumPhrase);

        railBuilder.straight(longPhrase);
        railBuilder.curveRight(shortPhrase, 4);
        railBuilder.curveRight(mediumPhrase, 3);
        railBuilder.curveLeft(mediumPhrase, 3);
        railBuilder.curveRight(longPhrase, 5);
        railBuilder.straight(mediumPhrase);
        railBuilder.straight(shortPhrase);
        railBuilder.curveLeft(longPhrase, 2);
        railBuilder.curveLeft(mediumPhrase, 1);

        previousLevel = new DesertStage();
        nextLevel = new CityLevel();
    }

    /**
     * Constant. NightLevel also returns 1; CityLevel returns 3.
     */
    @Override
    public int getDifficulty() {
        return 1;
    }
}
