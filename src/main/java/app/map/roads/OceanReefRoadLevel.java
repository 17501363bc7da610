/*
 * Defines a level with two colour sets. One is a sand backdrop with a grey-and-white UI style; the
 * other is a water backdrop with an all-sand UI style that hides the left side. buildLevel creates
 * a track builder and a rail builder for each set on one renderer and feeds them interleaved
 * sections. Partway through, it switches the main track's right tiles and edges. The getters
 * expose only backdrop and style; the alternate pair is used inside buildLevel. The neighbours are
 * created as a DownTownLevel and an OutbackLevel as the last step of buildLevel.
 */
package app.map.roads;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;

import app.map.DownTownLevel;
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

/**
 * Sand-coloured level with a second, water-coloured style set; difficulty 7, next is the west
 * neighbour and previous the east one.
 */
public final class OceanReefRoadLevel implements Level
{


	/**
	 * Channels are 0–255 values scaled into libGDX's 0–1 range, e.g. 91 / 255 ≈ 0.357.
	 */
	public static final Color GREY_DARK = new Color
			(82.0f / 255.0f, 91.0f / 255.0f, 94.0f / 255.0f, 1.0f);

	static
	{
		new Color(145.0f / 255.0f, 145.0f / 255.0f, 145.0f / 255.0f, 1.0f);
		new Color(122.0f / 255.0f, 120.0f / 255.0f, 83.0f / 255.0f, 1.0f);
	}

	/**
	 * Same values as CREAM_COLOR in NightRouteA; 228 / 255 ≈ 0.894.
	 */
	public static final Color SAND_COLOR = new Color
			(255.0f / 255.0f, 228.0f / 255.0f, 179.0f / 255.0f, 1.0f);

	public static final Color WATER_COLOR = new Color
			(79.0f / 255.0f, 210.0f / 255.0f, 255.0f / 255.0f, 1.0f);

	public final ColorScheme backdrop;

	public final ColorTheme style;

	/**
	 * Built by the constructor from WATER_COLOR. In this class it is read only by trackBuilderAlt
	 * in buildLevel.
	 */
	public final ColorScheme backdropAlt;

	/**
	 * Built by the constructor with every colour SAND_COLOR. In this class it is read only by
	 * pathBuilderAlt in buildLevel.
	 */
	public final ColorTheme styleAlt;

	public OceanReefRoadLevel()
	{
		// Every colour slot gets SAND_COLOR, so no slot in this scheme differs from another.
		final DefaultTheme sceneryStyles = new DefaultTheme();

		sceneryStyles.secondaryColor = SAND_COLOR;
		sceneryStyles.primaryColor = SAND_COLOR;
		sceneryStyles.laneColor = SAND_COLOR;
		sceneryStyles.hitColor = SAND_COLOR;
		sceneryStyles.judgementColor = SAND_COLOR;
		sceneryStyles.accentColor = SAND_COLOR;

		// createScheme runs after all six slots are set to SAND_COLOR.
		this.backdrop = sceneryStyles.createScheme();

		final ColorThemeBuilder uiStyles = new ColorThemeBuilder();

		uiStyles.shadowColor = GREY_DARK;
		uiStyles.borderColor = GREY_DARK;

		// The main UI style mixes GREY_DARK for shadow and border with the white constant for text
		// and fill.
		uiStyles.textColor = Color.WHITE;
		uiStyles.fillColor = Color.WHITE;

		uiStyles.showCenter = true;
		uiStyles.showRight = true;
		uiStyles.showLeft = true;

		this.style = uiStyles.build();


		final DefaultTheme waterStyles = new DefaultTheme();

		waterStyles.secondaryColor = WATER_COLOR;
		waterStyles.primaryColor = WATER_COLOR;
		waterStyles.laneColor = WATER_COLOR;
		waterStyles.hitColor = WATER_COLOR;
		waterStyles.judgementColor = WATER_COLOR;
		waterStyles.accentColor = WATER_COLOR;

		// Same six slots as the sand scheme, with WATER_COLOR in each, built the same way.
		this.backdropAlt = waterStyles.createScheme();

		// Unlike style, everything is sand, the left side is hidden and showLabel is set;
		// style leaves showLabel at the builder default.
		final ColorThemeBuilder uiStylesAlt = new ColorThemeBuilder();

		uiStylesAlt.shadowColor = SAND_COLOR;
		uiStylesAlt.borderColor = SAND_COLOR;

		uiStylesAlt.textColor = SAND_COLOR;
		uiStylesAlt.fillColor = SAND_COLOR;

		uiStylesAlt.showCenter = true;
		uiStylesAlt.showRight = true;
		uiStylesAlt.showLeft = false;
		uiStylesAlt.showLabel = true;

		this.styleAlt = uiStylesAlt.build();
	}

	/**
	 * Both neighbours stay null until buildLevel runs, so getNext and getPrev return null before
	 * that.
	 */
	public DownTownLevel prevStage;

	/**
	 * Typed as OutbackLevel, while getNext returns it as a plain Level.
	 */
	public OutbackLevel nextStage;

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
		return 7;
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
		return "OCEAN REEF ROAD";
	}


	/**
	 * Two track/path builder pairs share one renderer and their calls are interleaved, so the
	 * order of the blocks below is part of the level.
	 */
	@Override
	public void buildLevel(final TrackRenderer renderer)
	{
		// All four builders are created up front so their calls can be interleaved below. All of
		// them write to the one renderer passed in.
		final TrackBuilder trackBuilder = new TrackBuilder(renderer, this.backdrop);
		final RailBuilder pathBuilder = new RailBuilder(renderer, this.style, false);

		final TrackBuilder trackBuilderAlt = new TrackBuilder(renderer, this.backdropAlt);
		// The alt rail builder pairs with styleAlt, so its calls use the all-sand colours with the
		// left side hidden.
		final RailBuilder pathBuilderAlt = new RailBuilder(renderer, this.styleAlt, false);

		//begin track

		trackBuilder.setBaseTile(TileType.GROUND);

		// Local alias for SectionLength.MEDIUM, used throughout the method.
		final SectionLength medium = SectionLength.MEDIUM;
		trackBuilder.crest(medium, 2);
		trackBuilder.crest(medium, 1);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.dip(medium, 2);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.crest(SectionLength.LONG, 5);
		trackBuilder.crest(medium, 2);

		trackBuilder.crest(SectionLength.LONG, 4);

		trackBuilder.dip(SectionLength.LONG, 3);
		trackBuilder.dip(medium, 2);
		trackBuilder.crest(medium, 4);

		// The first main-path block starts only after the first run of main-track sections. Its
		// two moveRail calls pass offsets 0 and 0.3357.
		pathBuilder.moveRail(medium, 1, 0f);
		pathBuilder.moveRail(medium, 2, 0.3357f);
		pathBuilder.curveLeft(medium, 4);
		// replaceFragments here receives SHORT for all three lengths and the int 1.
		EnumHelpers.replaceFragments(pathBuilder, SectionLength.SHORT, SectionLength.SHORT, 1, SectionLength.SHORT);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(SectionLength.SHORT, 1);
		pathBuilder.curveLeft(SectionLength.LONG, 5);
		pathBuilder.curveRight(medium, 3);
		pathBuilder.curveRight(SectionLength.LONG, 5);
		pathBuilder.curveLeft(SectionLength.LONG, 5);
		pathBuilder.curveRight(medium, 5);
		pathBuilder.straight(medium);

		// Main track resumes after the first path block. These two calls come before any alt-track
		// call.
		trackBuilder.dip(SectionLength.LONG, 5);
		trackBuilder.crest(SectionLength.SHORT, 3);

		// The alt builder gets ROAD on both sides before any of its segments are added.
		trackBuilderAlt.rightEdge = trackBuilderAlt.leftEdge = TileType.ROAD;

		// First alt-track section. It comes after both edges are set to ROAD on the line above.
		trackBuilderAlt.flat(medium);
		trackBuilderAlt.dip(SectionLength.LONG, 1);
		trackBuilderAlt.crest(SectionLength.SHORT, 4);
		trackBuilderAlt.crest(medium, 1);
		trackBuilderAlt.crest(medium, 3);
		trackBuilderAlt.dip(SectionLength.LONG, 5);
		trackBuilderAlt.crest(medium, 2);
		trackBuilderAlt.crest(medium, 2);
		trackBuilderAlt.crest(SectionLength.SHORT, 5);
		trackBuilderAlt.crest(SectionLength.SHORT, 5);
		trackBuilderAlt.crest(medium, 5);
		trackBuilderAlt.flat(SectionLength.SHORT);
		trackBuilderAlt.dip(SectionLength.LONG, 5);
		trackBuilderAlt.flat(SectionLength.SHORT);
		// These main-path calls come after the alt track block; moving them changes the
		// interleaved order.
		pathBuilder.curveLeft(SectionLength.LONG, 4);
		pathBuilder.straight(SectionLength.SHORT);

		// ±0.6714 is twice the 0.3357 passed by the main path.
		pathBuilderAlt.moveRail(medium, 1, -0.6714f);
		// The two alt moves differ only in the int (1 then 2) and in the sign of the offset.
		pathBuilderAlt.moveRail(medium, 2, 0.6714f);
		pathBuilderAlt.curveRight(SectionLength.LONG, 4);
		pathBuilderAlt.straight(SectionLength.SHORT);
		pathBuilderAlt.curveRight(medium, 2);
		pathBuilderAlt.curveLeft(medium, 4);
		// The only swapFragments call here. It works on the alt path, while both replaceFragments
		// calls work on the main path.
		EnumHelpers.swapFragments(pathBuilderAlt, SectionLength.LONG, medium, 4, medium);
		pathBuilderAlt.curveLeft(SectionLength.SHORT, 3);
		pathBuilderAlt.curveRight(SectionLength.SHORT, 5);
		pathBuilderAlt.curveRight(medium, 4);
		pathBuilderAlt.straight(SectionLength.SHORT);
		pathBuilderAlt.curveLeft(SectionLength.LONG, 3);
		pathBuilderAlt.curveRailRight(SectionLength.SHORT, 1, 1, -0.3357f);
		// Last alt-path call. After it only main-track and main-path calls follow.
		pathBuilderAlt.curveRailRight(SectionLength.SHORT, 1, 2, 0.3357f);

		// Sidewalk and ground for the main track change only here, after its earlier segments were
		// already added.
		trackBuilder.rightTiles = new Array(new TileType[]{TileType.SHOP, TileType.OFFICE, TileType.TOWER});

		trackBuilder.rightEdge = trackBuilder.leftEdge = TileType.CURB;

		// Main-track sections from here on are issued after rightTiles and both edges have
		// changed.
		trackBuilder.dip(SectionLength.LONG, 2);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.crest(medium, 5);
		trackBuilder.dip(SectionLength.LONG, 5);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.crest(medium, 5);
		trackBuilder.dip(medium, 1);
		trackBuilder.flat(medium);
		trackBuilder.flat(medium);
		// Unlike the other EnumHelpers calls, replaceHolders acts on the track builder. It sits
		// between the flat sections around it.
		EnumHelpers.replaceHolders(trackBuilder, SectionLength.SHORT, SectionLength.SHORT, 3, medium);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.crest(SectionLength.SHORT, 4);
		trackBuilder.dip(SectionLength.LONG, 2);
		trackBuilder.crest(SectionLength.SHORT, 5);
		// Final main-path block. It follows the last main-track section, which completes the
		// interleaved order.
		pathBuilder.straight(SectionLength.LONG);
		pathBuilder.curveRight(SectionLength.SHORT, 5);
		pathBuilder.curveRight(medium, 3);
		EnumHelpers.replaceFragments(pathBuilder, SectionLength.LONG, SectionLength.SHORT, 2, SectionLength.SHORT);
		pathBuilder.curveRight(medium, 2);
		pathBuilder.curveRight(medium, 3);
		pathBuilder.curveLeft(medium, 1);
		pathBuilder.straight(medium);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.curveLeft(SectionLength.SHORT, 2);
		pathBuilder.curveLeft(medium, 2);
		pathBuilder.straight(SectionLength.SHORT);
		pathBuilder.straight(SectionLength.SHORT);
		pathBuilder.curveLeft(SectionLength.LONG, 4);
		pathBuilder.curveRight(SectionLength.SHORT, 5);

		// Each call replaces the neighbours with new instances.
		this.prevStage = new DownTownLevel();
		// Created after every builder call, so getNext stays null until the whole layout has been
		// issued.
		this.nextStage = new OutbackLevel();
	}
}
