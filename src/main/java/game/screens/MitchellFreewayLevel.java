/*
 * Defines one track level: the constructor builds a grey rail theme and a grey backdrop scheme,
 * the getters return those two objects with a fixed difficulty and title, and buildLevel lays the
 * course. buildLevel drives two builders over the same TrackRenderer. It alternates blocks of
 * terrain calls (flat, dip, crest) on a TrackBuilder with blocks of rail calls (curves, straights,
 * moves) on a RailBuilder. Only after the course is laid does it create the neighbouring stage
 * objects. Both builders need theme and mapData, which are final and always set by the constructor
 * before buildLevel can be called.
 */
package game.screens;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;

import builder.TrackBuilder;

import scenery.TileType;

import app.stage.Level;

import game.track.DefaultTheme;
import game.track.SectionLength;
import game.track.ColorScheme;
import game.track.TrackRenderer;

import app.map.roads.NightRouteA;
import app.map.roads.OceanReefRoadLevel;

import com.badlogic.gdx.utils.Array;

import app.util.EnumHelpers;

/**
 * A stage of difficulty 4; its neighbouring stages stay null until buildLevel has run.
 */
public final class MitchellFreewayLevel implements Level {

  /**
   * Built once in the constructor; getStyle returns this same object and buildLevel hands it to
   * the RailBuilder.
   */
  public final ColorTheme theme;
  /**
   * Built once in the constructor; getBackdrop returns this same object and buildLevel hands it to
   * the TrackBuilder.
   */
  public final ColorScheme mapData;

  /**
   * Border and shadow use darkGrey and text and fill use mediumGrey; the scheme below is
   * mediumGrey throughout.
   */
  public MitchellFreewayLevel() {
    // darkGrey and mediumGrey are declared at the bottom of the class, but as static finals they
    // are set when the class initialises, before any constructor runs, so they are not null here.
    var theme = new ColorThemeBuilder();
    theme.borderColor = darkGrey;
    theme.shadowColor = darkGrey;
    theme.textColor = mediumGrey;
    theme.fillColor = mediumGrey;
    // All three show flags are set, unlike RoeHighwayLevel's shoulder theme, which leaves the left
    // one false.
    theme.showRight = true;
    theme.showCenter = true;
    theme.showLeft = true;
    this.theme = theme.build();
    // Every field is assigned before createScheme, so the scheme is made from the finished
    // settings; the background image is named by file name only.
    var mapBuilder = new DefaultTheme();
    mapBuilder.backgroundFile = "bgUrban.png";
    mapBuilder.primaryColor = mediumGrey;
    mapBuilder.secondaryColor = mediumGrey;
    mapBuilder.accentColor = mediumGrey;
    mapBuilder.hitColor = mediumGrey;
    mapBuilder.laneColor = mediumGrey;
    mapBuilder.judgementColor = mediumGrey;
    this.mapData = mapBuilder.createScheme();
  }

  @Override
  public ColorScheme getBackdrop() {
    return mapData;
  }

  @Override
  public ColorTheme getStyle() {
    return theme;
  }

  @Override
  public int getDifficulty() {
    // A fixed value; RoeHighwayLevel returns 6.
    return 4;
  }

  @Override
  public Level getNext() {
    // Null before buildLevel; each buildLevel call replaces it with a new NightRouteA.
    return nextStage;
  }

  @Override
  public Level getPrev() {
    // Null before buildLevel; each buildLevel call replaces it with a new OceanReefRoadLevel.
    return prevStage;
  }

  /**
   * Public and non-final: null until buildLevel sets them, and other code may overwrite them.
   */
  public OceanReefRoadLevel prevStage;
  public NightRouteA nextStage;

  @Override
  public String getTitle() {
    return "MITCHELL FREEWAY";
  }

  @Override
  public void buildLevel(TrackRenderer tracks) {
    // The placer draws with mapData and the RailBuilder with theme, both on the same tracks.
    final var road = new TrackBuilder(tracks, mapData);
    final var rails = new RailBuilder(tracks, theme, false);

    // Two separate lists, both holding only LAMP.
    road.leftTiles = new Array(new TileType[] {TileType.LAMP});
    road.rightTiles = new Array(new TileType[] {TileType.LAMP});

    // Each SectionLength carries one length in its enter, hold and leave fields, so MEDIUM here
    // means 50 for all three and SHORT means 25.
    road.flat(SectionLength.MEDIUM);
    road.flat(SectionLength.SHORT);
    // The second argument of dip and crest runs only from 1 to 5 across this level; flat takes a
    // length alone.
    road.dip(SectionLength.MEDIUM, 5);
    road.crest(SectionLength.MEDIUM, 5);
    road.crest(SectionLength.SHORT, 5);
    road.dip(SectionLength.LONG, 5);
    road.crest(SectionLength.MEDIUM, 1);
    road.crest(SectionLength.SHORT, 5);
    road.dip(SectionLength.MEDIUM, 1);
    road.crest(SectionLength.MEDIUM, 4);
    road.dip(SectionLength.LONG, 5);

    // A pair: the third argument runs 1 then 2, with offsets -0.0 and 0.3357.
    rails.curveRailLeft(SectionLength.MEDIUM, 2, 1, -0.0F);
    rails.curveRailLeft(SectionLength.MEDIUM, 2, 2, 0.3357F);
    rails.straight(SectionLength.SHORT);
    rails.curveRight(SectionLength.MEDIUM, 5);
    rails.curveLeft(SectionLength.MEDIUM, 2);
    rails.straight(SectionLength.SHORT);
    rails.curveLeft(SectionLength.LONG, 5);
    rails.curveRight(SectionLength.MEDIUM, 2);
    rails.curveRight(SectionLength.SHORT, 3);
    rails.straight(SectionLength.MEDIUM);
    rails.curveLeft(SectionLength.MEDIUM, 2);
    rails.curveRight(SectionLength.LONG, 2);

    road.crest(SectionLength.MEDIUM, 5);
    road.dip(SectionLength.LONG, 1);
    road.flat(SectionLength.LONG);
    road.dip(SectionLength.MEDIUM, 1);
    road.crest(SectionLength.LONG, 5);
    road.crest(SectionLength.MEDIUM, 4);
    road.dip(SectionLength.SHORT, 1);
    road.flat(SectionLength.LONG);

    // Second rail block; like the first, it uses only SHORT, MEDIUM and LONG lengths and curve
    // amounts from 1 to 5.
    rails.curveRight(SectionLength.MEDIUM, 4);
    rails.curveRight(SectionLength.LONG, 1);
    rails.curveLeft(SectionLength.LONG, 5);
    rails.curveRight(SectionLength.MEDIUM, 4);
    rails.curveLeft(SectionLength.LONG, 5);
    rails.straight(SectionLength.MEDIUM);
    rails.curveRight(SectionLength.SHORT, 1);
    rails.curveLeft(SectionLength.LONG, 2);

    road.dip(SectionLength.LONG, 5);
    road.crest(SectionLength.MEDIUM, 3);
    road.dip(SectionLength.SHORT, 2);
    road.crest(SectionLength.SHORT, 5);
    road.flat(SectionLength.SHORT);
    road.crest(SectionLength.SHORT, 1);
    road.crest(SectionLength.LONG, 3);
    road.dip(SectionLength.MEDIUM, 4);
    road.crest(SectionLength.MEDIUM, 5);
    road.crest(SectionLength.MEDIUM, 5);
    road.crest(SectionLength.MEDIUM, 2);

    // 0.6714 is 2 × 0.3357, twice the offset of the paired curveRailLeft calls; here the pair sits at -0.6714
    // and 0.6714.
    rails.moveRail(SectionLength.LONG, 1, -0.6714F);
    rails.moveRail(SectionLength.LONG, 2, 0.6714F);
    rails.curveRight(SectionLength.MEDIUM, 1);
    rails.curveLeft(SectionLength.SHORT, 1);
    // A second left-curving pair, SHORT this time, with offsets mirrored around zero, -0.3357 and
    // 0.3357.
    rails.curveRailLeft(SectionLength.SHORT, 2, 1, -0.3357F);
    rails.curveRailLeft(SectionLength.SHORT, 2, 2, 0.3357F);
    rails.straight(SectionLength.SHORT);
    rails.curveRight(SectionLength.SHORT, 5);
    rails.curveRight(SectionLength.LONG, 5);
    rails.straight(SectionLength.MEDIUM);
    rails.curveRight(SectionLength.MEDIUM, 2);
    rails.curveLeft(SectionLength.MEDIUM, 5);
    rails.curveRight(SectionLength.MEDIUM, 1);

    // Fourth terrain block: ten calls, most of them LONG sections.
    road.flat(SectionLength.LONG);
    road.dip(SectionLength.LONG, 2);
    road.dip(SectionLength.LONG, 3);
    road.dip(SectionLength.SHORT, 2);
    road.flat(SectionLength.LONG);
    road.dip(SectionLength.LONG, 5);
    road.flat(SectionLength.SHORT);
    road.dip(SectionLength.MEDIUM, 5);
    road.crest(SectionLength.SHORT, 3);
    road.dip(SectionLength.LONG, 1);

    rails.curveRight(SectionLength.LONG, 3);
    // Receives the rail builder itself and is called between two rail curves, so it runs in
    // sequence with them on the same builder.
    EnumHelpers.replaceFragments(rails, SectionLength.LONG, SectionLength.LONG, 1, SectionLength.SHORT);
    rails.curveLeft(SectionLength.LONG, 2);
    rails.curveLeft(SectionLength.LONG, 3);
    rails.curveRight(SectionLength.SHORT, 1);
    rails.curveRight(SectionLength.MEDIUM, 3);
    rails.straight(SectionLength.SHORT);
    rails.curveLeft(SectionLength.LONG, 5);

    // Set last, so if an earlier call here throws, both neighbours keep their previous values.
    prevStage = new OceanReefRoadLevel();
    nextStage = new NightRouteA();
  }

  /** Darkest palette of the 3. */
  public final static Color darkGrey = new Color(0.32156862745098036f, 0.35686274509803917f, 0.3686274509803922f, 1.0f);

  /** Midtone between light and dark palettes. */
  public final static Color mediumGrey = new Color(0.38823529411764707f, 0.38823529411764707f, 0.38823529411764707f, 1.0f);

  /** Lightest palette of the 3; created but not kept. */
  static {
    // Components are 8-bit values over 255: 142/255 ≈ 0.5569.
    new Color(0.5568627450980392f, 0.5568627450980392f, 0.5568627450980392f, 1.0f);
  }
}
