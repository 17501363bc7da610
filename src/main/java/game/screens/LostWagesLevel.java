/*
 * Defines the night stage titled LOST WAGES. The constructor builds one UI theme and three colour
 * schemes from three fixed night colours. buildLevel lays the course onto a TrackRenderer through
 * three TrackBuilder placers that shape hills and one RailBuilder that lays curves. Their blocks
 * of calls run in a set order: road, rail, sky, rail, ground, rail. The neighbouring stages exist
 * only after buildLevel has run, and getBackdrop returns roadMap whatever has been built.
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
import app.map.roads.NightRouteB;

import com.badlogic.gdx.utils.Array;

import app.util.EnumHelpers;

/**
 * A stage of difficulty 5 with three schemes, of which only roadMap is returned as the backdrop.
 */
public final class LostWagesLevel implements Level {

  /**
   * Built once in the constructor and returned by getStyle; buildLevel also passes it to the
   * RailBuilder.
   */
  public final ColorTheme theme;
  /**
   * roadMap is both the backdrop and the scheme of the first placer, while skyMap and groundMap
   * reach the track only through the sky and ground placers.
   */
  public final ColorScheme roadMap;
  public final ColorScheme skyMap;
  public final ColorScheme groundMap;

  public LostWagesLevel() {
    var theme = new ColorThemeBuilder();
    theme.borderColor = darkTeal;
    theme.shadowColor = darkTeal;
    theme.textColor = nightGrey;
    theme.fillColor = nightGrey;
    theme.showRight = true;
    theme.showCenter = true;
    theme.showLeft = true;
    this.theme = theme.build();

    // The three schemes differ only in hitColor and judgementColor: roadMap has a slateBlue
    // judgement colour, skyMap is nightGrey throughout, and groundMap has slateBlue for both hit
    // and judgement.
    var mapBuilder = new DefaultTheme();
    // Each scheme gets a fresh DefaultTheme, so no setting carries over from one scheme to the
    // next, and all three use the same background file.
    mapBuilder.backgroundFile = "bgNight.png";
    mapBuilder.primaryColor = nightGrey;
    mapBuilder.secondaryColor = nightGrey;
    mapBuilder.accentColor = nightGrey;
    mapBuilder.hitColor = nightGrey;
    mapBuilder.laneColor = nightGrey;
    mapBuilder.judgementColor = slateBlue;
    this.roadMap = mapBuilder.createScheme();

    var skyBuilder = new DefaultTheme();
    skyBuilder.backgroundFile = "bgNight.png";
    skyBuilder.primaryColor = nightGrey;
    skyBuilder.secondaryColor = nightGrey;
    skyBuilder.accentColor = nightGrey;
    skyBuilder.hitColor = nightGrey;
    skyBuilder.laneColor = nightGrey;
    skyBuilder.judgementColor = nightGrey;
    this.skyMap = skyBuilder.createScheme();

    var groundBuilder = new DefaultTheme();
    groundBuilder.backgroundFile = "bgNight.png";
    groundBuilder.primaryColor = nightGrey;
    groundBuilder.secondaryColor = nightGrey;
    groundBuilder.accentColor = nightGrey;
    groundBuilder.hitColor = slateBlue;
    groundBuilder.laneColor = nightGrey;
    groundBuilder.judgementColor = slateBlue;
    this.groundMap = groundBuilder.createScheme();
  }

  @Override
  public ColorScheme getBackdrop() {
    // skyMap and groundMap are never returned here; they matter only inside buildLevel.
    return roadMap;
  }

  @Override
  public ColorTheme getStyle() {
    return theme;
  }

  @Override
  public int getDifficulty() {
    // A constant: every call answers 5, whether or not buildLevel has run.
    return 5;
  }

  @Override
  public Level getNext() {
    // Returns the NightRouteB held in nextStage; null before buildLevel.
    return nextStage;
  }

  @Override
  public Level getPrev() {
    // Returns the NightRouteA held in prevStage; null before buildLevel.
    return prevStage;
  }

  /**
   * Both are public and are set only in buildLevel; each call to it replaces them with new
   * instances.
   */
  public NightRouteA prevStage;
  public NightRouteB nextStage;

  @Override
  public String getTitle() {
    return "LOST WAGES";
  }

  @Override
  public void buildLevel(TrackRenderer track) {
    // Each placer draws with its own scheme on the same track, and each gets its tile lists just
    // before its own block of calls.
    var road = new TrackBuilder(track, roadMap);
    var skyRoad = new TrackBuilder(track, skyMap);
    var groundRoad = new TrackBuilder(track, groundMap);
    // One RailBuilder takes all three blocks of curves, in the order they appear below, and is
    // given the theme and false.
    final var trackRoad = new RailBuilder(track, theme, false);

    road.leftTiles = new Array(new TileType[] {TileType.HOUSE_2, TileType.PARK, TileType.HOUSE, TileType.FACTORY});
    // BRIDGE is placed only on road's right side and in groundRoad's shared list; skyRoad's lists
    // have none.
    road.rightTiles = new Array(new TileType[] {TileType.FACTORY, TileType.BUILDING, TileType.BRIDGE});
    // Only road sets leftEdge and rightEdge; the other two placers keep whatever TrackBuilder
    // starts with.
    road.leftEdge = TileType.NIGHT_EDGE;
    road.rightEdge = TileType.NIGHT_EDGE;

    // The first hill block has nine sections; dip and crest take a length and an integer from 1 to
    // 5 in this stage, and flat takes only a length.
    road.dip(SectionLength.LONG, 4);
    road.crest(SectionLength.SHORT, 2);
    road.crest(SectionLength.MEDIUM, 1);
    road.flat(SectionLength.MEDIUM);
    road.crest(SectionLength.SHORT, 4);
    road.dip(SectionLength.LONG, 4);
    road.crest(SectionLength.SHORT, 5);
    road.dip(SectionLength.MEDIUM, 2);
    road.dip(SectionLength.MEDIUM, 1);

    // A pair: the second argument runs 1 then 2, with offsets -0.0 and 0.3357.
    trackRoad.moveRail(SectionLength.LONG, 1, -0.0F);
    trackRoad.moveRail(SectionLength.LONG, 2, 0.3357F);
    // After the moveRail pair the first rail block runs six curves and straights, ending on a
    // MEDIUM straight.
    trackRoad.curveLeft(SectionLength.SHORT, 1);
    trackRoad.straight(SectionLength.MEDIUM);
    trackRoad.curveLeft(SectionLength.MEDIUM, 5);
    trackRoad.curveRight(SectionLength.SHORT, 4);
    trackRoad.curveLeft(SectionLength.LONG, 5);
    trackRoad.curveRight(SectionLength.SHORT, 4);
    trackRoad.curveRight(SectionLength.MEDIUM, 1);
    trackRoad.straight(SectionLength.MEDIUM);

    // road's second block continues after the rail's first block; it has thirteen sections,
    // including two flats in a row.
    road.dip(SectionLength.LONG, 5);
    road.flat(SectionLength.MEDIUM);
    road.flat(SectionLength.MEDIUM);
    road.crest(SectionLength.SHORT, 5);
    road.crest(SectionLength.MEDIUM, 1);
    road.flat(SectionLength.SHORT);
    road.crest(SectionLength.MEDIUM, 4);
    road.crest(SectionLength.SHORT, 5);
    road.crest(SectionLength.SHORT, 5);
    road.crest(SectionLength.MEDIUM, 4);
    road.flat(SectionLength.MEDIUM);
    road.dip(SectionLength.MEDIUM, 1);
    road.crest(SectionLength.MEDIUM, 5);

    trackRoad.curveLeft(SectionLength.LONG, 4);
    // This call stands in the rail sequence between two left curves, with the builder, three
    // lengths and the integer 1, so moving it changes which sections it falls among.
    EnumHelpers.replaceFragments(trackRoad, SectionLength.MEDIUM, SectionLength.MEDIUM, 1, SectionLength.SHORT);
    trackRoad.curveLeft(SectionLength.MEDIUM, 4);
    trackRoad.curveRight(SectionLength.SHORT, 1);
    trackRoad.curveLeft(SectionLength.MEDIUM, 1);
    trackRoad.curveLeft(SectionLength.SHORT, 4);
    trackRoad.straight(SectionLength.SHORT);
    trackRoad.straight(SectionLength.MEDIUM);
    trackRoad.curveRight(SectionLength.MEDIUM, 2);
    trackRoad.curveRight(SectionLength.MEDIUM, 4);
    trackRoad.curveLeft(SectionLength.MEDIUM, 5);

    // Both sides hold the same three types in a different order, as separate arrays, unlike
    // groundRoad's single shared list.
    skyRoad.leftTiles = new Array(new TileType[] {TileType.HOUSE_2, TileType.PARK, TileType.FACTORY});
    skyRoad.rightTiles = new Array(new TileType[] {TileType.FACTORY, TileType.HOUSE_2, TileType.PARK});

    skyRoad.dip(SectionLength.LONG, 3);
    // replaceHolders is called on the sky placer between its hill calls, with the same shape of
    // arguments as the rail helpers: three lengths and an integer.
    EnumHelpers.replaceHolders(skyRoad, SectionLength.MEDIUM, SectionLength.SHORT, 2, SectionLength.MEDIUM);
    skyRoad.crest(SectionLength.SHORT, 2);
    skyRoad.crest(SectionLength.SHORT, 5);
    skyRoad.crest(SectionLength.SHORT, 2);
    EnumHelpers.replaceHolders(skyRoad, SectionLength.MEDIUM, SectionLength.MEDIUM, 5, SectionLength.MEDIUM);
    skyRoad.dip(SectionLength.LONG, 1);
    skyRoad.crest(SectionLength.SHORT, 2);
    skyRoad.crest(SectionLength.SHORT, 1);
    skyRoad.crest(SectionLength.MEDIUM, 5);

    // The second rail block starts only after the sky block, with a LONG left curve of 3.
    trackRoad.curveLeft(SectionLength.LONG, 3);
    trackRoad.curveRight(SectionLength.MEDIUM, 2);
    trackRoad.straight(SectionLength.SHORT);
    trackRoad.straight(SectionLength.MEDIUM);
    trackRoad.curveRight(SectionLength.SHORT, 5);
    trackRoad.curveRight(SectionLength.SHORT, 5);
    // swapFragments sits after two SHORT right curves of 5 and before the left curves that close
    // the block.
    EnumHelpers.swapFragments(trackRoad, SectionLength.SHORT, SectionLength.MEDIUM, 5, SectionLength.MEDIUM);
    trackRoad.curveLeft(SectionLength.MEDIUM, 3);
    trackRoad.curveLeft(SectionLength.LONG, 2);
    trackRoad.straight(SectionLength.SHORT);
    trackRoad.curveLeft(SectionLength.SHORT, 1);
    trackRoad.straight(SectionLength.MEDIUM);

    // FACTORY appears twice in this list.
    groundRoad.leftTiles = new Array(new TileType[] {TileType.FACTORY, TileType.BUILDING, TileType.HOUSE, TileType.BRIDGE, TileType.FACTORY});
    // The same Array instance as leftTiles, not a copy.
    groundRoad.rightTiles = groundRoad.leftTiles;

    // groundRoad's block is the last hill block: a LONG dip of 5, a replaceHolders call, then
    // seven sections ending on a LONG dip of 2.
    groundRoad.dip(SectionLength.LONG, 5);
    EnumHelpers.replaceHolders(groundRoad, SectionLength.MEDIUM, SectionLength.MEDIUM, 5, SectionLength.MEDIUM);
    groundRoad.crest(SectionLength.MEDIUM, 5);
    groundRoad.crest(SectionLength.SHORT, 3);
    groundRoad.crest(SectionLength.MEDIUM, 3);
    groundRoad.dip(SectionLength.LONG, 4);
    groundRoad.crest(SectionLength.MEDIUM, 4);
    groundRoad.flat(SectionLength.MEDIUM);
    groundRoad.dip(SectionLength.LONG, 2);

    // The last rail block, laid after every hill block, turns right three times, then left three
    // times, and ends on a LONG straight.
    trackRoad.curveRight(SectionLength.LONG, 4);
    trackRoad.curveRight(SectionLength.MEDIUM, 2);
    trackRoad.curveRight(SectionLength.MEDIUM, 2);
    trackRoad.curveLeft(SectionLength.MEDIUM, 4);
    trackRoad.curveLeft(SectionLength.MEDIUM, 2);
    trackRoad.curveLeft(SectionLength.SHORT, 5);
    // This helper takes MEDIUM, LONG, 5 and MEDIUM here, against MEDIUM, MEDIUM, 1 and SHORT in
    // the rail's second block.
    EnumHelpers.replaceFragments(trackRoad, SectionLength.MEDIUM, SectionLength.LONG, 5, SectionLength.MEDIUM);
    trackRoad.curveRight(SectionLength.MEDIUM, 1);
    trackRoad.straight(SectionLength.LONG);

    // The neighbours are created only here, so getPrev and getNext return null on a level that has
    // not been built.
    prevStage = new NightRouteA();
    // Set last, so if an earlier call here throws, both neighbours keep their previous values.
    nextStage = new NightRouteB();
  }

  /**
   * Components are 8-bit values over 255: darkTeal is 56, 83, 89, so 56/255 ≈ 0.2196.
   */
  public final static Color darkTeal = new Color(0.21960784313725488f, 0.32549019607843144f, 0.34901960784313724f, 1.0f);
  /**
   * slateBlue is 103, 121, 134 over 255.
   */
  public final static Color slateBlue = new Color(0.403921568627451f, 0.4745098039215686f, 0.5254901960784312f, 1.0f);
  /**
   * nightGrey is 65, 81, 94 over 255; for example 65/255 ≈ 0.2549.
   */
  public final static Color nightGrey = new Color(0.2549019607843137f, 0.31764705882352945f, 0.3686274509803922f, 1.0f);
}
