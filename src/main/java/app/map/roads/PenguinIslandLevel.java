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

public final class PenguinIslandLevel implements Level {
   /**
    * Channels are 0–255 values divided by 255f so the division is done in floating point. For
    * example, 228 / 255f is about 0.894, while 228 / 255 would be integer 0.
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
    * Both stay null after construction; only buildLevel fills them.
    */
   public VictoriaHighwayLevel previousLevel;
   public SunshineMotorwayLevel nextLevel;


   public final ColorScheme panelStyle;
   public final ColorTheme headerStyle;
   public final ColorTheme footerStyle;
   /**
    * Every style is built once here, and the getters hand back these same instances on each call.
    * buildLevel depends on panelStyle, headerStyle and footerStyle already being set.
    */
   public PenguinIslandLevel() {


      var backdrop = new DefaultTheme();
      backdrop.secondaryColor = sandColor;
      backdrop.primaryColor = sandColor;
      backdrop.laneColor = oceanColor;
      backdrop.hitColor = sandColor;
      backdrop.judgementColor = sandColor;
      backdrop.accentColor = oceanColor;

      panelStyle = backdrop.createScheme();

      var header = new ColorThemeBuilder();
      header.borderColor = dimColor;
      header.shadowColor = dimColor;
      header.textColor = Color.WHITE;
      header.fillColor = Color.WHITE;
      header.showLeft = true;
      header.showCenter = true;
      header.showRight = true;
      headerStyle = header.build();

      // The footer differs from the header by hiding the left part and turning showLabel on. The
      // header never sets showLabel, so it keeps the builder's default.
      var footer = new ColorThemeBuilder();
      footer.borderColor = sandColor;
      footer.shadowColor = sandColor;
      footer.textColor = sandColor;
      footer.fillColor = sandColor;
      footer.showLeft = false;
      footer.showCenter = true;
      footer.showRight = true;
      footer.showLabel = true;
      footerStyle = footer.build();

   }

   @Override
   public ColorScheme getBackdrop() {
      return panelStyle;
   }

   @Override
   public ColorTheme getStyle() {
      return headerStyle;
   }

   @Override
   public int getDifficulty() {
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
   public void buildLevel(TrackRenderer lowerDeck) {

      // Track and panel calls are interleaved below. Each builder still receives its own calls in
      // the order written.
      var track = new TrackBuilder(lowerDeck, panelStyle);

      var upperHeaderPanels = new RailBuilder(lowerDeck, headerStyle, false);


      var footerPanels = new RailBuilder(lowerDeck, footerStyle, false);

      // The chained assignment gives both palettes the same Array instance, so a later change
      // to one palette's list also shows in the other. The same applies to the shared border type
      // on the next line.
      track.rightTiles = track.leftTiles = new Array(new TileType[]{TileType.BASE, TileType.DETAIL, TileType.ACCENT});
      track.rightEdge = track.leftEdge = TileType.BORDER;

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

      upperHeaderPanels.moveRail(SHORT, 1, 0.0F);
      upperHeaderPanels.moveRail(SHORT, 2, 0.0F);
      upperHeaderPanels.curveRight(SHORT, 5);
      upperHeaderPanels.straight(LONG);
      upperHeaderPanels.curveLeft(SHORT, 5);
      upperHeaderPanels.curveRight(SHORT, 2);
      EnumHelpers.swapFragments(upperHeaderPanels, MEDIUM, LONG, 4, SHORT);
      EnumHelpers.replaceFragments(upperHeaderPanels, MEDIUM, SHORT, 4, MEDIUM);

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

      footerPanels.curveRight(SHORT, 2);
      footerPanels.curveRight(MEDIUM, 3);
      EnumHelpers.replaceFragments(footerPanels, LONG, SHORT, 3, SHORT);
      footerPanels.straight(MEDIUM);
      footerPanels.curveLeft(MEDIUM, 4);
      footerPanels.curveRight(MEDIUM, 2);
      footerPanels.curveRight(SHORT, 2);
      footerPanels.straight(SHORT);
      footerPanels.curveRight(SHORT, 2);
      footerPanels.curveRight(MEDIUM, 2);
      EnumHelpers.swapFragments(footerPanels, MEDIUM, SHORT, 4, MEDIUM);
      footerPanels.curveRight(SHORT, 5);
      footerPanels.straight(SHORT);
      footerPanels.straight(MEDIUM);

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
      EnumHelpers.replaceHolders(track, SHORT, MEDIUM, 2, SHORT);
      track.crest(SHORT, 4);
      track.crest(SHORT, 1);
      track.dip(LONG, 4);
      track.crest(MEDIUM, 1);

      upperHeaderPanels.curveLeft(LONG, 3);
      upperHeaderPanels.straight(MEDIUM);
      upperHeaderPanels.curveLeft(LONG, 3);
      upperHeaderPanels.curveLeft(SHORT, 1);
      upperHeaderPanels.curveRight(MEDIUM, 4);
      upperHeaderPanels.straight(SHORT);
      upperHeaderPanels.straight(SHORT);
      upperHeaderPanels.curveRight(MEDIUM, 5);
      upperHeaderPanels.straight(MEDIUM);
      upperHeaderPanels.curveLeft(MEDIUM, 2);
      upperHeaderPanels.curveRight(LONG, 4);
      upperHeaderPanels.curveLeft(LONG, 5);
      EnumHelpers.swapFragments(upperHeaderPanels, SHORT, MEDIUM, 3, MEDIUM);
      upperHeaderPanels.curveLeft(SHORT, 4);
      upperHeaderPanels.straight(SHORT);
      upperHeaderPanels.straight(SHORT);
      upperHeaderPanels.curveRight(MEDIUM, 1);
      upperHeaderPanels.curveRight(SHORT, 4);
      upperHeaderPanels.curveLeft(SHORT, 5);
      upperHeaderPanels.curveLeft(SHORT, 4);
      upperHeaderPanels.curveRight(LONG, 4);
      upperHeaderPanels.straight(MEDIUM);

      // The neighbours are assigned only here, so getPrev and getNext return null until buildLevel
      // has run. Each further call replaces them with fresh instances.
      previousLevel = new VictoriaHighwayLevel();
      nextLevel = new SunshineMotorwayLevel();
   }
}
