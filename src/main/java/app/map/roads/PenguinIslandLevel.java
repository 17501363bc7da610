/*
 * Defines one level with a fixed palette of sand, ocean and dim grey. The constructor turns that
 * palette into one backdrop scheme and two rail themes, and the getters return those stored
 * instances. buildLevel gives a TrackBuilder a long run of crest, dip and flat sections, and gives
 * two RailBuilders their own curves and straights, with EnumHelpers calls placed between them.
 * Only at the end of buildLevel are the neighbouring levels created, so getNext and getPrev return
 * null until buildLevel has run at least once.
 */
package app.map.roads;

import static game.track.SectionLength.LONG;
import static game.track.SectionLength.MEDIUM;
import static game.track.SectionLength.SHORT;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;
import app.map.SunshineMotorwayLevel;
import app.map.VictoriaHighwayLevel;
import app.stage.Level;
import app.util.EnumHelpers;
import builder.TrackBuilder;
import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;
import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.TrackRenderer;
import scenery.TileType;

/**
 * Most methods return constants or fields set in the constructor. Only buildLevel does real work,
 * and it also writes the two neighbour fields.
 */
public final class PenguinIslandLevel implements Level {
   /**
    * Each component is a 0–255 value divided by a float, giving libGDX's 0–1 range. For example,
    * 228 / 255f ≈ 0.894. The f suffix matters: 228 / 255 would be integer division and give 0.
    */
   public static final Color sandColor = new Color(1f, 228 / 255f, 179 / 255f, 1f);
   public static final Color oceanColor = new Color(79 / 255f, 210 / 255f, 1f, 1f);
   public static final Color dimColor = new Color(82 / 255f, 91 / 255f, 94 / 255f, 1f);

   // Colours that are constructed but never kept
   static {
      new Color(145 / 255f, 145 / 255f, 145 / 255f, 1);
      new Color(122 / 255f, 120 / 255f, 83 / 255f, 1);
   }

   /**
    * These fields are public and not final. They stay null until the last two lines of buildLevel
    * assign them.
    */
   public VictoriaHighwayLevel previousLevel;
   public SunshineMotorwayLevel nextLevel;


   public final ColorScheme backdrop;
   public final ColorTheme style;
   public final ColorTheme shoulderStyle;
   /**
    * Every style is built once here, and the getters hand back these same instances on each call.
    * buildLevel depends on backdrop, style and shoulderStyle already being set.
    */
   public PenguinIslandLevel() {


      // The backdrop uses sand for every colour except the lane and accent colours, which take
      // ocean.
      var backdropBuilder = new DefaultTheme();
      backdropBuilder.secondaryColor = sandColor;
      backdropBuilder.primaryColor = sandColor;
      backdropBuilder.laneColor = oceanColor;
      backdropBuilder.hitColor = sandColor;
      backdropBuilder.judgementColor = sandColor;
      backdropBuilder.accentColor = oceanColor;

      // createScheme is called once, and the result is kept in a final field. getBackdrop and
      // buildLevel's TrackBuilder therefore use the same scheme.
      backdrop = backdropBuilder.createScheme();

      // The main rail theme has white fill and text with dim grey borders and shadows, and shows
      // all three parts.
      var styleBuilder = new ColorThemeBuilder();
      styleBuilder.borderColor = dimColor;
      styleBuilder.shadowColor = dimColor;
      styleBuilder.textColor = Color.WHITE;
      styleBuilder.fillColor = Color.WHITE;
      styleBuilder.showLeft = true;
      styleBuilder.showCenter = true;
      styleBuilder.showRight = true;
      style = styleBuilder.build();

      // The shoulder style differs from the main style by hiding the left part and turning showLabel
      // on. The main style never sets showLabel, so it keeps the builder's default.
      var shoulderStyleBuilder = new ColorThemeBuilder();
      shoulderStyleBuilder.borderColor = sandColor;
      shoulderStyleBuilder.shadowColor = sandColor;
      shoulderStyleBuilder.textColor = sandColor;
      shoulderStyleBuilder.fillColor = sandColor;
      shoulderStyleBuilder.showLeft = false;
      shoulderStyleBuilder.showCenter = true;
      shoulderStyleBuilder.showRight = true;
      shoulderStyleBuilder.showLabel = true;
      shoulderStyle = shoulderStyleBuilder.build();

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
      // The difficulty is a fixed constant. It does not depend on how the level is built.
      return 10;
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
      return "PENGUIN ISLAND";
   }

   @Override
   public void buildLevel(TrackRenderer renderer) {

      // Track and rail calls are interleaved below. Each builder still receives its own calls in
      // the order written.
      var track = new TrackBuilder(renderer, backdrop);

      // The two rail builders share the renderer but take different themes: the main style here,
      // the sand shoulder style below. Both receive the same false third argument.
      var railBuilder = new RailBuilder(renderer, style, false);


      var shoulderRailBuilder = new RailBuilder(renderer, shoulderStyle, false);

      // The chained assignment gives both sides the same Array instance, so a later change
      // to one side's list also shows in the other. The same applies to the shared border type
      // on the next line.
      track.rightTiles = track.leftTiles = new Array(new TileType[]{TileType.BASE, TileType.DETAIL, TileType.ACCENT});
      track.rightEdge = track.leftEdge = TileType.BORDER;

      // These first track sections use the statically imported SHORT, MEDIUM and LONG lengths. A
      // crest or dip also takes a second integer argument, while flat takes only a length.
      track.crest(SHORT, 5);
      track.crest(SHORT, 5);
      track.dip(LONG, 2);
      track.crest(SHORT, 5);
      track.flat(SHORT);
      track.crest(MEDIUM, 5);
      track.dip(LONG, 1);
      track.crest(SHORT, 5);
      track.crest(MEDIUM, 4);
      track.crest(SHORT, 4);
      track.flat(MEDIUM);

      // The main rail starts with two moveRail calls, each with 0.0F as its last argument. Its
      // curves and straights follow.
      railBuilder.moveRail(SHORT, 1, 0.0F);
      railBuilder.moveRail(SHORT, 2, 0.0F);
      railBuilder.curveRight(SHORT, 5);
      railBuilder.straight(LONG);
      railBuilder.curveLeft(SHORT, 5);
      railBuilder.curveRight(SHORT, 2);
      // EnumHelpers calls take the builder as their first argument and sit between its direct
      // calls. Moving one of them changes where it falls in that builder's own sequence.
      EnumHelpers.swapFragments(railBuilder, MEDIUM, LONG, 4, SHORT);
      EnumHelpers.replaceFragments(railBuilder, MEDIUM, SHORT, 4, MEDIUM);

      track.crest(SHORT, 3);
      track.crest(MEDIUM, 5);
      track.dip(LONG, 5);
      track.crest(SHORT, 2);
      track.flat(SHORT);
      track.flat(MEDIUM);
      track.crest(MEDIUM, 4);
      track.flat(MEDIUM);
      track.crest(SHORT, 2);
      track.crest(SHORT, 4);
      track.flat(SHORT);
      track.flat(MEDIUM);
      track.crest(MEDIUM, 3);
      track.crest(SHORT, 2);
      track.crest(MEDIUM, 2);
      track.crest(SHORT, 3);
      track.flat(SHORT);
      track.crest(MEDIUM, 1);

      // The shoulder rail gets its whole sequence in this one block. It uses the same kinds of
      // calls as the main rail, plus one replaceFragments and one swapFragments.
      shoulderRailBuilder.curveRight(SHORT, 2);
      shoulderRailBuilder.curveRight(MEDIUM, 3);
      EnumHelpers.replaceFragments(shoulderRailBuilder, LONG, SHORT, 3, SHORT);
      shoulderRailBuilder.straight(MEDIUM);
      shoulderRailBuilder.curveLeft(MEDIUM, 4);
      shoulderRailBuilder.curveRight(MEDIUM, 2);
      shoulderRailBuilder.curveRight(SHORT, 2);
      shoulderRailBuilder.straight(SHORT);
      shoulderRailBuilder.curveRight(SHORT, 2);
      shoulderRailBuilder.curveRight(MEDIUM, 2);
      EnumHelpers.swapFragments(shoulderRailBuilder, MEDIUM, SHORT, 4, MEDIUM);
      shoulderRailBuilder.curveRight(SHORT, 5);
      shoulderRailBuilder.straight(SHORT);
      shoulderRailBuilder.straight(MEDIUM);

      // The track's third block goes on from where the second one ended. Each call adds to the
      // same TrackBuilder.
      track.dip(LONG, 2);
      track.flat(MEDIUM);
      track.dip(LONG, 5);
      track.flat(SHORT);
      track.flat(MEDIUM);
      track.crest(SHORT, 4);
      track.crest(SHORT, 3);
      track.flat(MEDIUM);
      track.dip(MEDIUM, 4);
      track.flat(MEDIUM);
      track.dip(LONG, 2);
      track.dip(LONG, 2);
      track.flat(SHORT);
      track.flat(MEDIUM);
      track.dip(MEDIUM, 1);
      track.crest(SHORT, 1);
      track.crest(SHORT, 3);
      // replaceHolders is the only EnumHelpers call made on the track; the other EnumHelpers calls
      // in this method all go to rail builders.
      EnumHelpers.replaceHolders(track, SHORT, MEDIUM, 2, SHORT);
      track.crest(SHORT, 4);
      track.crest(SHORT, 1);
      track.dip(LONG, 4);
      track.crest(MEDIUM, 1);

      // The main rail's second block adds to the sequence begun before the shoulder rail was
      // built. Calls on the other builders in between do not break its order.
      railBuilder.curveLeft(LONG, 3);
      railBuilder.straight(MEDIUM);
      railBuilder.curveLeft(LONG, 3);
      railBuilder.curveLeft(SHORT, 1);
      railBuilder.curveRight(MEDIUM, 4);
      railBuilder.straight(SHORT);
      railBuilder.straight(SHORT);
      railBuilder.curveRight(MEDIUM, 5);
      railBuilder.straight(MEDIUM);
      railBuilder.curveLeft(MEDIUM, 2);
      railBuilder.curveRight(LONG, 4);
      railBuilder.curveLeft(LONG, 5);
      EnumHelpers.swapFragments(railBuilder, SHORT, MEDIUM, 3, MEDIUM);
      railBuilder.curveLeft(SHORT, 4);
      railBuilder.straight(SHORT);
      railBuilder.straight(SHORT);
      railBuilder.curveRight(MEDIUM, 1);
      railBuilder.curveRight(SHORT, 4);
      railBuilder.curveLeft(SHORT, 5);
      railBuilder.curveLeft(SHORT, 4);
      railBuilder.curveRight(LONG, 4);
      railBuilder.straight(MEDIUM);

      // Every call to buildLevel creates new neighbour instances, replacing any that an earlier
      // call stored.
      previousLevel = new VictoriaHighwayLevel();
      nextLevel = new SunshineMotorwayLevel();
   }
}
