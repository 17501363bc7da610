/*
 * Defines one level: three fixed colours, the UI style and backdrop scheme built from them, a
 * title, a difficulty and a track layout. The constructor builds style and backdrop once.
 * buildLevel passes them to a TrackBuilder and a RailBuilder on the given renderer. It then issues
 * a fixed run of crest, dip and flat calls, followed by a fixed run of rail calls. getNext and
 * getPrev return PurpleStage instances that buildLevel creates as its last step, so both are null
 * until it has run.
 */
package app.map;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import app.stage.PurpleStage;
import app.stage.Level;

import app.util.EnumHelpers;

import com.badlogic.gdx.utils.Array;

import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;

import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.SectionLength;
import game.track.TrackRenderer;

import builder.TrackBuilder;

import scenery.TileType;

public final class SunshineMotorwayLevel implements Level {

	/**
	 * Colour channels are RGBA floats in 0..1, all fully opaque. Only these three colours feed the
	 * style and the backdrop built in the constructor.
	 */
	public static final Color backgroundColor = new Color(0.21960784f, 0.3254902f, 0.34901962f, 1f);
	public static final Color roadColor = new Color(0.40392157f, 0.4745098f, 0.5254902f, 1f);
	public static final Color shadowColor = new Color(0.25490198f, 0.31764707f, 0.36862746f, 1f);

	/**
	 * Built once by the constructor. The same object is handed to the TrackBuilder in buildLevel
	 * and returned by getBackdrop.
	 */
	public final ColorScheme backdrop;
	/**
	 * Built once by the constructor. The same object is handed to the RailBuilder in buildLevel
	 * and returned by getStyle.
	 */
	public final ColorTheme style;

	/**
	 * Public and reassigned on each buildLevel call, so getPrev returns whatever instance the
	 * latest call stored.
	 */
	public PurpleStage prevStage;
	public PurpleStage nextStage;

	/**
	 * The chained assignments give border and shadow one colour, and text and fill another. All
	 * three show flags are set to true.
	 */
	public SunshineMotorwayLevel() {
		var builder = new ColorThemeBuilder();
		builder.borderColor = builder.shadowColor = backgroundColor;
		builder.textColor = builder.fillColor = shadowColor;
		builder.showRight = builder.showCenter = builder.showLeft = true;
		style = builder.build();

		var skinBuilder = new DefaultTheme();
		skinBuilder.hitColor = skinBuilder.laneColor = skinBuilder.accentColor = skinBuilder.secondaryColor = skinBuilder.primaryColor = shadowColor;
		// roadColor is used only for the judgement colour. Every other scheme colour is
		// shadowColor.
		skinBuilder.judgementColor = roadColor;
		skinBuilder.backgroundFile = "bgNight.png";
		backdrop = skinBuilder.createScheme();
	}

	@Override
	public int getDifficulty() {
		return 15;
	}

	@Override
	public String getTitle() {
		return "SUNSHINE MOTORWAY";
	}

	@Override
	public ColorScheme getBackdrop() {
		return backdrop;
	}

	@Override
	public ColorTheme getStyle() {
		return style;
	}

	/**
	 * The two stages are created only at the end of this method. Until it has run, getNext and
	 * getPrev return null.
	 */
	@Override
	public void buildLevel(TrackRenderer renderer) {
		// Both builders write to the same renderer. The TrackBuilder gets the backdrop scheme for
		// the crest, dip and flat calls, and the RailBuilder gets the UI style for the rail calls
		// further down.
		var builder = new TrackBuilder(renderer, backdrop);
		var rails = new RailBuilder(renderer, style, false);

		// Each tile list is passed as a fixed array. BUILDING appears in both the primary and the
		// secondary list.
		builder.leftTiles = new Array(new TileType[] {TileType.PALM, TileType.LAMP_POST, TileType.BILLBOARD, TileType.BUILDING});
		// Both tile lists are set before the first section call, so the builder holds them from
		// the first section onward.
		builder.rightTiles = new Array(new TileType[] {TileType.BUILDING, TileType.BUSH, TileType.FENCE});

		// Each call passes a SectionLength plus an int. Moving, adding or dropping a call changes the
		// sequence the builder receives.
		builder.crest(SectionLength.MEDIUM, 5);
		// flat takes only a SectionLength. crest and dip also take an int.
		builder.flat(SectionLength.SHORT);

		builder.crest(SectionLength.MEDIUM, 1);
		builder.crest(SectionLength.SHORT, 3);

		builder.dip(SectionLength.MEDIUM, 5);
		builder.crest(SectionLength.SHORT, 5);
		builder.flat(SectionLength.SHORT);
		builder.crest(SectionLength.MEDIUM, 4);

		builder.crest(SectionLength.MEDIUM, 1);
		builder.crest(SectionLength.SHORT, 5);
		builder.flat(SectionLength.SHORT);

		builder.flat(SectionLength.SHORT);
		builder.dip(SectionLength.LONG, 4);
		builder.dip(SectionLength.MEDIUM, 4);

		builder.dip(SectionLength.MEDIUM, 5);
		builder.crest(SectionLength.SHORT, 4);

		builder.flat(SectionLength.MEDIUM);

		builder.crest(SectionLength.SHORT, 1);
		builder.dip(SectionLength.MEDIUM, 1);
		builder.flat(SectionLength.SHORT);

		builder.dip(SectionLength.LONG, 4);
		builder.dip(SectionLength.LONG, 4);
		builder.crest(SectionLength.MEDIUM, 1);

		builder.dip(SectionLength.MEDIUM, 1);
		builder.dip(SectionLength.LONG, 1);

		builder.crest(SectionLength.MEDIUM, 1);
		builder.crest(SectionLength.MEDIUM, 5);
		builder.dip(SectionLength.LONG, 3);

		builder.crest(SectionLength.MEDIUM, 4);
		builder.dip(SectionLength.MEDIUM, 1);
		builder.crest(SectionLength.SHORT, 2);

		builder.dip(SectionLength.LONG, 5);
		builder.flat(SectionLength.MEDIUM);
		builder.flat(SectionLength.SHORT);
		builder.flat(SectionLength.MEDIUM);
		builder.dip(SectionLength.MEDIUM, 5);
		builder.crest(SectionLength.MEDIUM, 5);
		builder.dip(SectionLength.LONG, 2);
		builder.dip(SectionLength.LONG, 2);
		builder.crest(SectionLength.MEDIUM, 5);
		builder.crest(SectionLength.MEDIUM, 1);
		builder.crest(SectionLength.MEDIUM, 4);
		builder.flat(SectionLength.SHORT);
		builder.dip(SectionLength.LONG, 1);
		builder.crest(SectionLength.MEDIUM, 2);
		// Last track call. All crest, dip and flat calls are issued before the first rail call
		// below.
		builder.crest(SectionLength.SHORT, 2);

		// These two calls differ only in the third argument (1 and 2) and the float offset.
		rails.curveRailRight(SectionLength.MEDIUM, 4, 1, -0.3357f);
		rails.curveRailRight(SectionLength.MEDIUM, 4, 2, 0f);

		// After the two curveRailRight calls, the rail sequence uses only curveRight, curveLeft
		// and straight, apart from the EnumHelpers calls.
		rails.curveRight(SectionLength.SHORT, 4);
		rails.straight(SectionLength.MEDIUM);
		rails.curveLeft(SectionLength.SHORT, 4);
		rails.curveLeft(SectionLength.MEDIUM, 4);
		rails.curveRight(SectionLength.SHORT, 1);
		rails.curveRight(SectionLength.SHORT, 2);
		rails.curveLeft(SectionLength.MEDIUM, 1);
		rails.straight(SectionLength.MEDIUM);
		rails.curveLeft(SectionLength.SHORT, 1);
		rails.curveLeft(SectionLength.SHORT, 1);
		// The replaceFragments and swapFragments calls are interleaved with the renderer calls, so
		// their position in this sequence is kept as written.
		EnumHelpers.replaceFragments(rails, SectionLength.SHORT, SectionLength.LONG, 4, SectionLength.MEDIUM);
		rails.curveLeft(SectionLength.MEDIUM, 1);
		rails.straight(SectionLength.SHORT);

		rails.curveRight(SectionLength.MEDIUM, 4);
		rails.curveRight(SectionLength.SHORT, 2);
		rails.curveRight(SectionLength.MEDIUM, 5);

		rails.straight(SectionLength.SHORT);
		rails.straight(SectionLength.LONG);

		rails.curveRight(SectionLength.LONG, 3);
		// Second of three replaceFragments calls. Each passes the rail builder, three
		// SectionLengths and an int, and the arguments differ at every call site.
		EnumHelpers.replaceFragments(rails, SectionLength.MEDIUM, SectionLength.MEDIUM, 5, SectionLength.LONG);
		rails.curveLeft(SectionLength.MEDIUM, 5);
		rails.straight(SectionLength.MEDIUM);
		rails.curveLeft(SectionLength.LONG, 1);
		rails.curveRight(SectionLength.MEDIUM, 3);
		EnumHelpers.replaceFragments(rails, SectionLength.MEDIUM, SectionLength.SHORT, 1, SectionLength.LONG);
		rails.curveRight(SectionLength.MEDIUM, 3);
		rails.curveLeft(SectionLength.SHORT, 4);
		rails.curveLeft(SectionLength.MEDIUM, 4);
		rails.curveRight(SectionLength.MEDIUM, 2);
		rails.straight(SectionLength.MEDIUM);
		rails.curveLeft(SectionLength.LONG, 3);
		rails.curveRight(SectionLength.LONG, 1);
		rails.curveRight(SectionLength.MEDIUM, 4);
		rails.curveRight(SectionLength.MEDIUM, 4);
		// The only swapFragments call in this method. It takes the same argument shape as
		// replaceFragments, and only two rail calls follow it.
		EnumHelpers.swapFragments(rails, SectionLength.MEDIUM, SectionLength.SHORT, 5, SectionLength.LONG);
		rails.curveRight(SectionLength.MEDIUM, 3);
		rails.curveRight(SectionLength.SHORT, 3);

		// The stages are replaced with new instances on every call to buildLevel.
		prevStage = new PurpleStage();
		// Both neighbours are PurpleStage, so getNext and getPrev return instances of the same
		// class.
		nextStage = new PurpleStage();
	}

	@Override
	public Level getNext() {
		return nextStage;
	}

	@Override
	public Level getPrev() {
		return prevStage;
	}

}
