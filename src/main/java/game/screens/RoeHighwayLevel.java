/*
 * Defines a desert track level in the same shape as MitchellFreewayLevel, but with two rail
 * themes. The constructor builds theme, a second shoulderTheme that hides the left side and shows
 * the label, and a clay backdrop scheme. buildLevel creates one TrackBuilder for terrain and two
 * RailBuilders for rails, all writing to the same TrackRenderer, and calls them in alternating
 * blocks. The shoulder builder gets a single block in the middle of the course. The neighbouring
 * stages are created only after the course is laid, so getNext and getPrev return null until
 * buildLevel has run once.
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

import app.map.roads.NightRouteB;
import app.map.roads.PenguinIslandLevel;

import com.badlogic.gdx.utils.Array;

import app.util.EnumHelpers;

/**
 * A stage of difficulty 6 that draws with two themes; shoulderTheme is used only by shoulderRoad.
 */
public final class RoeHighwayLevel implements Level {

  /**
   * Used by trackRoad for most rail blocks and returned by getStyle.
   */
  public final ColorTheme theme;
  /**
   * Never returned by a getter; buildLevel is its only reader, through shoulderRoad.
   */
  public final ColorTheme shoulderTheme;
  /**
   * Returned by getBackdrop and used by the TrackBuilder for terrain.
   */
  public final ColorScheme mapData;

  /**
   * The static sand, dust and clay colours are set at class initialisation, before this runs, even
   * though they are declared at the bottom of the class.
   */
  public RoeHighwayLevel() {
    var theme = new ColorThemeBuilder();
    theme.borderColor = sand;
    theme.shadowColor = sand;
    theme.textColor = clay;
    theme.fillColor = clay;
    theme.showRight = true;
    theme.showCenter = true;
    theme.showLeft = true;
    this.theme = theme.build();
    // Unlike theme, this hides the left side, shows the label and uses dust borders instead of
    // sand.
    var shoulderTheme = new ColorThemeBuilder();
    shoulderTheme.borderColor = dust;
    shoulderTheme.shadowColor = dust;
    shoulderTheme.textColor = clay;
    shoulderTheme.fillColor = clay;
    shoulderTheme.showRight = true;
    shoulderTheme.showCenter = true;
    shoulderTheme.showLeft = false;
    // showLabel is set only here; theme leaves it at whatever ColorThemeBuilder starts with.
    shoulderTheme.showLabel = true;
    this.shoulderTheme = shoulderTheme.build();
    // The same DefaultTheme steps as MitchellFreewayLevel, with a desert background file and clay
    // for every colour.
    var mapBuilder = new DefaultTheme();
    mapBuilder.backgroundFile = "bgDesert.png";
    mapBuilder.primaryColor = clay;
    mapBuilder.secondaryColor = clay;
    mapBuilder.accentColor = clay;
    mapBuilder.hitColor = clay;
    mapBuilder.laneColor = clay;
    mapBuilder.judgementColor = clay;
    // mapData is clay throughout.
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
    // A fixed value, two above MitchellFreewayLevel's 4.
    return 6;
  }

  @Override
  public Level getNext() {
    // Returns the PenguinIslandLevel held in nextStage; null before buildLevel.
    return nextStage;
  }

  @Override
  public Level getPrev() {
    // Returns the NightRouteB held in prevStage; null before buildLevel.
    return prevStage;
  }

  /**
   * Public and non-final; null until buildLevel sets them, and replaced with new objects on each
   * call.
   */
  public NightRouteB prevStage;
  public PenguinIslandLevel nextStage;

  @Override
  public String getTitle() {
    return "ROE HIGHWAY";
  }

  @Override
  public void buildLevel(TrackRenderer targetTrack) {
    var road = new TrackBuilder(targetTrack, mapData);
    final var trackRoad = new RailBuilder(targetTrack, theme, false);
    // Both RailBuilder writers share targetTrack; only their theme differs.
    final var shoulderRoad = new RailBuilder(targetTrack, shoulderTheme, false);

    // Two tile types per side, each side in its own Array instance; both edges below use
    // DESERT_EDGE.
    road.leftTiles = new Array(new TileType[] {TileType.SIGN, TileType.TREE});
    road.rightTiles = new Array(new TileType[] {TileType.SIGN, TileType.TREE});
    road.leftEdge = TileType.DESERT_EDGE;
    road.rightEdge = TileType.DESERT_EDGE;

    // First terrain block; LONG means 100 for enter, hold and leave, so this opening crest uses
    // the longest length that appears in this level.
    road.crest(SectionLength.LONG, 5);
    road.dip(SectionLength.MEDIUM, 3);
    road.crest(SectionLength.SHORT, 2);
    road.dip(SectionLength.LONG, 1);
    road.flat(SectionLength.MEDIUM);
    road.crest(SectionLength.SHORT, 3);
    road.crest(SectionLength.SHORT, 5);
    road.dip(SectionLength.SHORT, 1);
    road.crest(SectionLength.SHORT, 5);
    road.crest(SectionLength.MEDIUM, 4);
    road.flat(SectionLength.MEDIUM);

    // First rail block, drawn through trackRoad and so with theme.
    trackRoad.curveRight(SectionLength.LONG, 5);
    trackRoad.curveRight(SectionLength.MEDIUM, 4);
    // A pair: the second argument runs 1 then 2, with offsets 0.0 and 0.3357.
    trackRoad.moveRail(SectionLength.SHORT, 1, 0.0F);
    trackRoad.moveRail(SectionLength.SHORT, 2, 0.3357F);
    trackRoad.curveRight(SectionLength.LONG, 4);
    trackRoad.curveLeft(SectionLength.MEDIUM, 5);
    // Receives the rail builder itself and runs in sequence between the curveLeft and curveRight
    // calls on it.
    EnumHelpers.swapFragments(trackRoad, SectionLength.SHORT, SectionLength.SHORT, 2, SectionLength.SHORT);
    trackRoad.curveRight(SectionLength.SHORT, 4);
    trackRoad.straight(SectionLength.MEDIUM);
    trackRoad.curveRight(SectionLength.MEDIUM, 4);

    road.flat(SectionLength.MEDIUM);
    road.flat(SectionLength.SHORT);
    road.dip(SectionLength.MEDIUM, 2);
    road.crest(SectionLength.SHORT, 5);
    // A helper of the same family, here given the terrain builder, called between a crest and the
    // next crest.
    EnumHelpers.replaceHolders(road, SectionLength.MEDIUM, SectionLength.MEDIUM, 4, SectionLength.LONG);
    road.crest(SectionLength.MEDIUM, 4);
    road.crest(SectionLength.MEDIUM, 5);
    road.crest(SectionLength.MEDIUM, 1);
    road.crest(SectionLength.MEDIUM, 5);
    road.flat(SectionLength.MEDIUM);

    // The last trackRoad call before the shoulder block; trackRoad resumes after the next terrain
    // block.
    trackRoad.curveLeft(SectionLength.MEDIUM, 3);

    // A pair that differs only in the fifth argument, 1 then 2.
    shoulderRoad.railSection(25, 25, 25, 0, 1, 0.0F);
    // 25 equals SectionLength.SHORT's length, so the first three arguments match the enter, hold
    // and leave of a SHORT section, given as plain ints; the fourth is 0, and the offset is 0.0 in
    // both calls.
    shoulderRoad.railSection(25, 25, 25, 0, 2, 0.0F);
    // Every call in this block goes through shoulderRoad, so it draws with shoulderTheme rather
    // than theme.
    shoulderRoad.curveRight(SectionLength.MEDIUM, 3);
    shoulderRoad.curveLeft(SectionLength.SHORT, 5);
    shoulderRoad.curveRight(SectionLength.MEDIUM, 1);
    shoulderRoad.curveRight(SectionLength.MEDIUM, 5);
    shoulderRoad.curveLeft(SectionLength.LONG, 5);
    shoulderRoad.straight(SectionLength.MEDIUM);
    shoulderRoad.curveRight(SectionLength.MEDIUM, 5);
    shoulderRoad.curveRight(SectionLength.MEDIUM, 2);
    shoulderRoad.curveLeft(SectionLength.MEDIUM, 5);
    shoulderRoad.curveRight(SectionLength.MEDIUM, 2);

    // Third terrain block, with three SHORT crests of amount 5 in a row.
    road.crest(SectionLength.SHORT, 3);
    road.flat(SectionLength.MEDIUM);
    road.dip(SectionLength.MEDIUM, 1);
    road.crest(SectionLength.SHORT, 5);
    road.crest(SectionLength.SHORT, 5);
    road.crest(SectionLength.SHORT, 5);
    road.dip(SectionLength.LONG, 5);
    road.crest(SectionLength.LONG, 5);
    road.flat(SectionLength.SHORT);
    road.dip(SectionLength.LONG, 4);
    road.dip(SectionLength.MEDIUM, 2);

    // The same pairing as the moveRail calls above: 1 then 2, with offsets 0.0 and 0.3357.
    trackRoad.curveRailRight(SectionLength.SHORT, 5, 1, 0.0F);
    trackRoad.curveRailRight(SectionLength.SHORT, 5, 2, 0.3357F);
    trackRoad.curveLeft(SectionLength.MEDIUM, 4);
    trackRoad.curveRight(SectionLength.MEDIUM, 2);
    trackRoad.curveLeft(SectionLength.SHORT, 3);
    trackRoad.straight(SectionLength.SHORT);
    trackRoad.curveLeft(SectionLength.SHORT, 3);
    trackRoad.curveRight(SectionLength.LONG, 4);
    trackRoad.curveRight(SectionLength.LONG, 5);
    trackRoad.curveLeft(SectionLength.SHORT, 1);
    trackRoad.curveLeft(SectionLength.LONG, 4);
    trackRoad.curveRight(SectionLength.MEDIUM, 5);

    // Fourth terrain block, mostly flat sections.
    road.flat(SectionLength.SHORT);
    road.dip(SectionLength.LONG, 3);
    road.flat(SectionLength.MEDIUM);
    road.dip(SectionLength.LONG, 3);
    road.flat(SectionLength.MEDIUM);
    road.flat(SectionLength.SHORT);
    road.flat(SectionLength.MEDIUM);
    road.crest(SectionLength.LONG, 4);
    road.crest(SectionLength.MEDIUM, 1);
    road.dip(SectionLength.LONG, 2);
    road.flat(SectionLength.MEDIUM);

    // Final rail block, back on trackRoad; it opens with two straights.
    trackRoad.straight(SectionLength.SHORT);
    trackRoad.straight(SectionLength.LONG);
    trackRoad.curveRight(SectionLength.MEDIUM, 4);
    trackRoad.straight(SectionLength.LONG);
    trackRoad.curveRight(SectionLength.MEDIUM, 1);
    trackRoad.curveRight(SectionLength.SHORT, 1);
    trackRoad.curveLeft(SectionLength.MEDIUM, 3);
    trackRoad.curveRight(SectionLength.LONG, 5);
    trackRoad.straight(SectionLength.MEDIUM);
    trackRoad.curveLeft(SectionLength.LONG, 2);
    trackRoad.curveRight(SectionLength.MEDIUM, 1);

    prevStage = new NightRouteB();
    // Set last, so if an earlier call here throws, both neighbours keep their previous values.
    nextStage = new PenguinIslandLevel();
  }

  /**
   * Same components as MitchellFreewayLevel.darkGrey: 82, 91, 94 over 255.
   */
  public final static Color sand = new Color(0.32156862745098036f, 0.35686274509803917f, 0.3686274509803922f, 1.0f);
  /**
   * dust is 113, 99, 81 over 255.
   */
  public final static Color dust = new Color(0.44313725490196076f, 0.3882352941176471f, 0.3176470588235294f, 1.0f);
  /**
   * clay is 166, 146, 119 over 255; for example 166/255 ≈ 0.6510.
   */
  public final static Color clay = new Color(0.650980392156863f, 0.5725490196078432f, 0.4666666666666667f, 1.0f);
}
