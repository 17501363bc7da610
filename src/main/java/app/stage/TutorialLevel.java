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
    public void buildLevel(TrackRenderer render) {
        TrackBuilder builder = new TrackBuilder(render, config);
        RailBuilder folder = new RailBuilder(render, style, false);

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
        folder.moveRail(mediumPhrase, 1, -0.3357F);
        folder.moveRail(mediumPhrase, 2, 0.3357F);

        folder.curveRight(shortPhrase, 5);
        folder.curveLeft(shortPhrase, 5);
        folder.straight(mediumPhrase);
        folder.curveRight(mediumPhrase, 5);
        folder.curveLeft(mediumPhrase, 5);

        builder.crest(shortPhrase, 3);
        builder.crest(shortPhrase, 5);
        builder.dip(mediumPhrase, 2);
        builder.crest(shortPhrase, 5);
        builder.crest(mediumPhrase, 4);

        folder.straight(shortPhrase);
        folder.straight(shortPhrase);
        folder.straight(mediumPhrase);
        folder.straight(shortPhrase);

        folder.moveRail(mediumPhrase, 1, -0.3357F);
        folder.moveRail(mediumPhrase, 2, 0.3357F);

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

        folder.curveRight(mediumPhrase, 5);
        folder.curveLeft(mediumPhrase, 3);
        folder.straight(shortPhrase);
        folder.curveRight(mediumPhrase, 3);
        folder.curveLeft(shortPhrase, 5);
        folder.curveRight(mediumPhrase, 1);
        folder.curveRight(mediumPhrase, 1);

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

        folder.curveLeft(longPhrase, 1);
        folder.straight(mediumPhrase);
        folder.curveRight(mediumPhrase, 5);
        folder.curveRight(mediumPhrase, 5);
        folder.curveLeft(mediumPhrase, 5);
        folder.curveRight(mediumPhrase, 3);

        folder.curveRight(shortPhrase, 5);
        folder.curveRight(mediumPhrase, 4);
        folder.curveLeft(mediumPhrase, 5);
        folder.curveLeft(shortPhrase, 3);

        // Unlike the other pairs in this method, index 1 gets 0.0F here, not -0.3357F.
        folder.moveRail(shortPhrase, 1, 0.0F);
        folder.moveRail(shortPhrase, 2, 0.3357F);

        builder.crest(shortPhrase, 5);
        builder.dip(longPhrase, 5);
        builder.crest(longPhrase, 5);
        builder.flat(shortPhrase);
        builder.dip(longPhrase, 4);
        builder.dip(mediumPhrase, 4);
        builder.dip(shortPhrase, 3);

        folder.straight(shortPhrase);

        folder.curveRight(longPhrase, 5);
        folder.curveLeft(longPhrase, 5);
        folder.curveRight(shortPhrase, 5);
        folder.curveRight(longPhrase, 4);
        folder.curveLeft(mediumPhrase, 5);

        folder.moveRail(shortPhrase, 1, -0.3357F);
        folder.moveRail(shortPhrase, 2, 0.3357F);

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

        folder.straight(longPhrase);
        folder.curveRight(shortPhrase, 4);
        folder.curveRight(mediumPhrase, 3);
        folder.curveLeft(mediumPhrase, 3);
        folder.curveRight(longPhrase, 5);
        folder.straight(mediumPhrase);
        folder.straight(shortPhrase);
        folder.curveLeft(longPhrase, 2);
        folder.curveLeft(mediumPhrase, 1);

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
