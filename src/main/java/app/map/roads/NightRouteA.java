/*
 * Describes one night road stage. The constructor fixes a rail style and two colour schemes, and
 * buildLevel lays the stage out by calling segment methods on two TrackBuilders and one
 * RailBuilder that all draw into the same TrackRenderer. The main TrackBuilder uses backdrop and
 * has its sides restyled through the static helpers before each of its segments. The second
 * TrackBuilder uses backdropAlt with one fixed water-front tile list per side. Rail stretches run
 * between the track runs, and getPrev and getNext return null until the end of buildLevel assigns
 * the stage links.
 */
package app.map.roads;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;

import app.map.MillPointRoadLevel;
import app.map.OutbackLevel;
import app.stage.Level;
import app.util.EnumHelpers;

import builder.TrackBuilder;

import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;

import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.SectionLength;
import game.track.TrackRenderer;

import scenery.TileType;

public final class NightRouteA implements Level
{

	/**
	 * Each channel is a 0-255 value divided by 255 to reach the 0-1 range that Color takes, so 82
	 * / 255 gives about 0.322; alpha 1 makes the colour opaque.
	 */
	public static final Color ASPHALT_COLOR = new Color
			(82.0f / 255.0f, 91.0f / 255.0f, 94.0f / 255.0f, 1.0f);

	/**
	 * The numerators are ints, but dividing by the float 255.0f makes this a floating-point
	 * division, so 145 / 255.0f gives about 0.569 rather than 0.
	 */
	public static final Color CONCRETE_COLOR = new Color
			(145 / 255.0f, 145 / 255.0f, 145 / 255.0f, 1.0f);

	/**
	 * Not the same colour as OceanReefRoadLevel.SAND_COLOR; CREAM_COLOR below holds those values.
	 */
	public static final Color SAND_COLOR = new Color
			(122.0f / 255.0f, 120.0f / 255.0f, 83.0f / 255.0f, 1.0f);

	/**
	 * 255 / 255 is exactly 1, so red is full, while green is about 0.894 and blue about 0.702;
	 * both schemes use this colour for primary and secondary.
	 */
	public static final Color CREAM_COLOR = new Color
			(255.0f / 255.0f, 228.0f / 255.0f, 179.0f / 255.0f, 1.0f);

	/**
	 * Serves as the lane and accent colour of backdrop only; backdropAlt puts SAND_COLOR in those
	 * two places.
	 */
	public static final Color WATER_LIGHT = new Color
			(79.0f / 255.0f, 210.0f / 255.0f, 255.0f / 255.0f, 1.0f);

	/**
	 * Built once in the constructor and handed to the RailBuilder in buildLevel; getStyle returns
	 * this same instance.
	 */
	public final ColorTheme style;

	/**
	 * Scheme of the main trackBuilder, and the scheme that getBackdrop reports.
	 */
	public final ColorScheme backdrop;

	/**
	 * getBackdrop never returns this scheme; it reaches the renderer only through trackBuilderAlt.
	 */
	public final ColorScheme backdropAlt;

	public NightRouteA()
	{
		final ColorThemeBuilder styleBuilder = new ColorThemeBuilder();

		styleBuilder.shadowColor = ASPHALT_COLOR;
		styleBuilder.borderColor = ASPHALT_COLOR;

		styleBuilder.textColor = Color.WHITE;
		styleBuilder.fillColor = Color.WHITE;

		styleBuilder.showCenter = true;
		styleBuilder.showRight = true;
		styleBuilder.showLeft = true;

		this.style = styleBuilder.build();

		final DefaultTheme backdropBuilder = new DefaultTheme();

		// Four of the six colours are cream, and only lane and accent take the water colour.
		backdropBuilder.secondaryColor = CREAM_COLOR;
		backdropBuilder.primaryColor = CREAM_COLOR;
		backdropBuilder.laneColor = WATER_LIGHT;
		backdropBuilder.hitColor = CREAM_COLOR;
		backdropBuilder.judgementColor = CREAM_COLOR;
		backdropBuilder.accentColor = WATER_LIGHT;

		this.backdrop = backdropBuilder.createScheme();

		// Used only by trackBuilderAlt; no separate rail style is paired with it.
		final DefaultTheme backdropBuilderAlt = new DefaultTheme();

		backdropBuilderAlt.secondaryColor = CREAM_COLOR;
		backdropBuilderAlt.primaryColor = CREAM_COLOR;
		// Compared with backdrop, lane and accent become sand, and hit and judgement become
		// concrete grey.
		backdropBuilderAlt.laneColor = SAND_COLOR;
		backdropBuilderAlt.hitColor = CONCRETE_COLOR;
		backdropBuilderAlt.judgementColor = CONCRETE_COLOR;
		backdropBuilderAlt.accentColor = SAND_COLOR;

		this.backdropAlt = backdropBuilderAlt.createScheme();

	}

	/**
	 * Public and unset until buildLevel runs, so getPrev returns null before the first build
	 * unless other code assigns it.
	 */
	public OutbackLevel prevStage;

	public MillPointRoadLevel nextStage;

	@Override
	public ColorScheme getBackdrop()
	{
		return this.backdrop;
	}

	@Override
	public ColorTheme getStyle()
	{
		return this.style;
	}

	@Override
	public int getDifficulty()
	{
		// A fixed rating; NightRouteB returns 9.
		return 8;
	}

	@Override
	public Level getNext()
	{
		return this.nextStage;
	}

	@Override
	public Level getPrev()
	{
		return this.prevStage;
	}

	@Override
	public String getTitle()
	{
		return "SAFETY BAY ROAD";
	}


	/**
	 * Clears the builder's tiles through resetTiles, then the chained assignment stores ROAD in
	 * leftEdge and passes that same value on to rightEdge.
	 */
	public static void resetStyle(final TrackBuilder builder)
	{
		builder.resetTiles();
		builder.rightEdge = builder.leftEdge = TileType.ROAD;
	}

	/**
	 * Gives both sides a pavement sidewalk; resetStyle runs first, so the edges are ROAD whatever
	 * the previous section used.
	 */
	public static void applyFullStyle(final TrackBuilder builder)
	{
		resetStyle(builder);
		setLeftSidewalk(builder);
		setRightSidewalk(builder);
	}

	/**
	 * Each call builds a new one-element Array, so the left and right lists are never the same
	 * object, and a later change to one leaves the other alone.
	 */
	public static void setLeftSidewalk(final TrackBuilder builder)
	{
		builder.leftTiles = new Array(new TileType[]{TileType.PAVEMENT});
	}

	public static void setRightSidewalk(final TrackBuilder builder)
	{
		builder.rightTiles = new Array(new TileType[]{TileType.PAVEMENT});
	}

	@Override
	public void buildLevel(final TrackRenderer renderer)
	{
		// All three builders share one renderer and differ only in the scheme or theme passed in.
		final TrackBuilder trackBuilder = new TrackBuilder(renderer, this.backdrop);
		final TrackBuilder trackBuilderAlt = new TrackBuilder(renderer, this.backdropAlt);
		final RailBuilder pathBuilder = new RailBuilder(renderer, this.style, false);


		// The main builder starts with empty side lists and road edges, and the resetStyle call
		// below sets the edges to ROAD again before the first segment.
		trackBuilder.leftTiles = new Array(new TileType[0]);
		trackBuilder.rightTiles = new Array(new TileType[0]);

		trackBuilder.rightEdge = trackBuilder.leftEdge = TileType.ROAD;

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		// From here on, every block first restyles the sides and then emits one segment; a block
		// that sets only one sidewalk leaves the other side as resetStyle left it.
		trackBuilder.crest(SectionLength.LONG, 3);

		applyFullStyle(trackBuilder);
		final SectionLength medium = SectionLength.MEDIUM;
		trackBuilder.crest(medium, 4);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.crest(medium, 4);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.flat(SectionLength.SHORT);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.dip(medium, 1);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.dip(medium, 1);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.crest(SectionLength.LONG, 5);

		// Only the rail builder is used until the next restyle; its curveRailLeft pair takes
		// indexes 1 and 2 with last arguments -0.0f and 0.3357f, and -0.0f equals 0f under ==.
		resetStyle(trackBuilder);
		pathBuilder.curveRailLeft(SectionLength.LONG, 5, 1, -0.0f);
		pathBuilder.curveRailLeft(SectionLength.LONG, 5, 2, 0.3357f);
		pathBuilder.straight(medium);
		pathBuilder.curveRight(medium, 4);
		pathBuilder.curveLeft(SectionLength.SHORT, 4);
		pathBuilder.curveRight(medium, 2);
		pathBuilder.curveLeft(medium, 4);
		pathBuilder.curveRight(SectionLength.LONG, 5);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.flat(SectionLength.LONG);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.dip(medium, 5);

		applyFullStyle(trackBuilder);
		trackBuilder.dip(medium, 5);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.dip(SectionLength.LONG, 5);

		applyFullStyle(trackBuilder);
		trackBuilder.crest(SectionLength.SHORT, 5);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.crest(medium, 5);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.flat(medium);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.crest(medium, 5);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.crest(medium, 5);

		resetStyle(trackBuilder);
		pathBuilder.curveLeft(SectionLength.LONG, 3);
		pathBuilder.curveRight(medium, 3);
		EnumHelpers.replaceFragments(pathBuilder, medium, SectionLength.LONG, 4, SectionLength.SHORT);
		pathBuilder.curveLeft(medium, 3);
		pathBuilder.curveRight(medium, 2);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(medium, 5);

		// The alternate builder gets two separate Array objects holding the same four tiles in the
		// same order, plus CURB edges.
		trackBuilderAlt.leftTiles = new Array(new TileType[]{TileType.WATER, TileType.PIER, TileType.PAVEMENT, TileType.TOWER});
		trackBuilderAlt.rightTiles = new Array(new TileType[]{TileType.WATER, TileType.PIER, TileType.PAVEMENT, TileType.TOWER});


		trackBuilderAlt.rightEdge = trackBuilderAlt.leftEdge = TileType.CURB;

		// Nothing in buildLevel changes the alternate builder's tiles or edges again, so all ten
		// of its segments share this side style.
		trackBuilderAlt.crest(SectionLength.LONG, 5);
		trackBuilderAlt.dip(SectionLength.SHORT, 2);
		trackBuilderAlt.dip(medium, 1);
		trackBuilderAlt.dip(SectionLength.LONG, 5);
		trackBuilderAlt.crest(SectionLength.SHORT, 5);
		trackBuilderAlt.crest(SectionLength.LONG, 5);
		trackBuilderAlt.dip(medium, 5);
		trackBuilderAlt.dip(SectionLength.SHORT, 1);
		trackBuilderAlt.crest(medium, 5);
		trackBuilderAlt.dip(SectionLength.SHORT, 1);

		// Rail sections resume after the alternate run; this curveRailRight pair takes -0.3357f
		// and then 0.3357f as its last arguments.
		pathBuilder.straight(SectionLength.LONG);
		pathBuilder.curveRailRight(SectionLength.SHORT, 5, 1, -0.3357f);
		pathBuilder.curveRailRight(SectionLength.SHORT, 5, 2, 0.3357f);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(SectionLength.LONG, 5);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.curveRight(SectionLength.LONG, 5);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(SectionLength.SHORT, 5);


		// The main builder picks up again with the same pattern of restyle then segment, and this
		// resetStyle replaces whatever side tiles the last block before the rail run left.
		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.dip(SectionLength.LONG, 3);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.crest(SectionLength.LONG, 5);

		applyFullStyle(trackBuilder);
		trackBuilder.crest(SectionLength.SHORT, 2);

		applyFullStyle(trackBuilder);
		trackBuilder.crest(SectionLength.LONG, 5);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.crest(SectionLength.LONG, 5);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.crest(SectionLength.SHORT, 5);

		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.crest(SectionLength.LONG, 3);

		// Two left-sidewalk sections in a row still each call resetStyle, so every segment's side
		// style is set in full by its own block.
		resetStyle(trackBuilder);
		setLeftSidewalk(trackBuilder);
		trackBuilder.crest(medium, 1);

		applyFullStyle(trackBuilder);
		trackBuilder.crest(SectionLength.SHORT, 5);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.flat(SectionLength.LONG);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.crest(medium, 5);

		applyFullStyle(trackBuilder);
		trackBuilder.crest(SectionLength.LONG, 5);

		resetStyle(trackBuilder);
		setRightSidewalk(trackBuilder);
		trackBuilder.flat(medium);

		// This rail pair passes 0f for both last arguments, while the later pair passes -0.3357f
		// and then 0f.
		pathBuilder.curveRailRight(SectionLength.LONG, 5, 1, 0f);
		pathBuilder.curveRailRight(SectionLength.LONG, 5, 2, 0f);
		pathBuilder.curveLeft(SectionLength.LONG, 1);
		pathBuilder.straight(SectionLength.SHORT);
		pathBuilder.straight(SectionLength.LONG);
		pathBuilder.curveLeft(SectionLength.LONG, 4);
		pathBuilder.curveRailRight(SectionLength.SHORT, 4, 1, -0.3357f);
		pathBuilder.curveRailRight(SectionLength.SHORT, 4, 2, 0f);
		pathBuilder.curveLeft(SectionLength.LONG, 1);
		pathBuilder.curveLeft(medium, 3);
		pathBuilder.straight(SectionLength.SHORT);
		pathBuilder.curveRight(SectionLength.LONG, 4);
		pathBuilder.curveRight(medium, 1);
		pathBuilder.straight(SectionLength.LONG);
		pathBuilder.curveRight(medium, 4);

		// prevStage is returned by getPrev and nextStage by getNext; both are new instances on every build.
		this.prevStage = new OutbackLevel();
		this.nextStage = new MillPointRoadLevel();
	}
}
