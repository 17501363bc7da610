package app.map;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import app.stage.PurpleStage;
import app.stage.Stage2;

import app.util.EnumHelpers;

import com.badlogic.gdx.utils.Array;

import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;

import game.track.ColorScheme;
import game.track.DefaultTheme;
import game.track.NoteLength;
import game.track.TrackRenderer;

import builder.TrackBuilder;

import scenery.TileType;

public final class GameScreen implements Stage2 {

	/**
	 * Colour channels are RGBA floats in 0..1, all fully opaque. Only these three colours feed the
	 * theme and the scheme built in the constructor.
	 */
	public static final Color backgroundColor = new Color(0.21960784f, 0.3254902f, 0.34901962f, 1f);
	public static final Color roadColor = new Color(0.40392157f, 0.4745098f, 0.5254902f, 1f);
	public static final Color shadowColor = new Color(0.25490198f, 0.31764707f, 0.36862746f, 1f);

	public final ColorScheme style;
	public final ColorTheme theme;

	public PurpleStage foregroundLayer;
	public PurpleStage backgroundLayer;

	/**
	 * The chained assignments give border and shadow one colour, and text and fill another. All
	 * three show flags are set to true.
	 */
	public GameScreen() {
		var builder = new ColorThemeBuilder();
		builder.borderColor = builder.shadowColor = backgroundColor;
		builder.textColor = builder.fillColor = shadowColor;
		builder.showRight = builder.showCenter = builder.showLeft = true;
		theme = builder.build();

		var skinBuilder = new DefaultTheme();
		skinBuilder.hitColor = skinBuilder.laneColor = skinBuilder.accentColor = skinBuilder.secondaryColor = skinBuilder.primaryColor = shadowColor;
		// roadColor is used only for the judgement colour. Every other scheme colour is
		// shadowColor.
		skinBuilder.judgementColor = roadColor;
		skinBuilder.backgroundFile = "bgNight.png";
		style = skinBuilder.createScheme();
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
		return style;
	}

	@Override
	public ColorTheme getStyle() {
		return theme;
	}

	/**
	 * The two layers are created only at the end of this method. Until it has run, getNext and
	 * getPrev return null.
	 */
	@Override
	public void buildLevel(TrackRenderer renderer) {
		var builder = new TrackBuilder(renderer, style);
		var backRenderer = new RailBuilder(renderer, theme, false);

		// Each tile list is passed as a fixed array. BUILDING appears in both the primary and the
		// secondary list.
		builder.leftTiles = new Array(new TileType[] {TileType.PALM, TileType.LAMP_POST, TileType.BILLBOARD, TileType.BUILDING});
		builder.rightTiles = new Array(new TileType[] {TileType.BUILDING, TileType.BUSH, TileType.FENCE});

		// Each call passes a NoteLength plus an int. Moving, adding or dropping a call changes the
		// sequence the builder receives.
		builder.crest(NoteLength.MEDIUM, 5);
		builder.flat(NoteLength.SHORT);

		builder.crest(NoteLength.MEDIUM, 1);
		builder.crest(NoteLength.SHORT, 3);

		builder.dip(NoteLength.MEDIUM, 5);
		builder.crest(NoteLength.SHORT, 5);
		builder.flat(NoteLength.SHORT);
		builder.crest(NoteLength.MEDIUM, 4);

		builder.crest(NoteLength.MEDIUM, 1);
		builder.crest(NoteLength.SHORT, 5);
		builder.flat(NoteLength.SHORT);

		builder.flat(NoteLength.SHORT);
		builder.dip(NoteLength.LONG, 4);
		builder.dip(NoteLength.MEDIUM, 4);

		builder.dip(NoteLength.MEDIUM, 5);
		builder.crest(NoteLength.SHORT, 4);

		builder.flat(NoteLength.MEDIUM);

		builder.crest(NoteLength.SHORT, 1);
		builder.dip(NoteLength.MEDIUM, 1);
		builder.flat(NoteLength.SHORT);

		builder.dip(NoteLength.LONG, 4);
		builder.dip(NoteLength.LONG, 4);
		builder.crest(NoteLength.MEDIUM, 1);

		builder.dip(NoteLength.MEDIUM, 1);
		builder.dip(NoteLength.LONG, 1);

		builder.crest(NoteLength.MEDIUM, 1);
		builder.crest(NoteLength.MEDIUM, 5);
		builder.dip(NoteLength.LONG, 3);

		builder.crest(NoteLength.MEDIUM, 4);
		builder.dip(NoteLength.MEDIUM, 1);
		builder.crest(NoteLength.SHORT, 2);

		builder.dip(NoteLength.LONG, 5);
		builder.flat(NoteLength.MEDIUM);
		builder.flat(NoteLength.SHORT);
		builder.flat(NoteLength.MEDIUM);
		builder.dip(NoteLength.MEDIUM, 5);
		builder.crest(NoteLength.MEDIUM, 5);
		builder.dip(NoteLength.LONG, 2);
		builder.dip(NoteLength.LONG, 2);
		builder.crest(NoteLength.MEDIUM, 5);
		builder.crest(NoteLength.MEDIUM, 1);
		builder.crest(NoteLength.MEDIUM, 4);
		builder.flat(NoteLength.SHORT);
		builder.dip(NoteLength.LONG, 1);
		builder.crest(NoteLength.MEDIUM, 2);
		builder.crest(NoteLength.SHORT, 2);

		// These two calls differ only in the third argument (1 and 2) and the float offset.
		backRenderer.curveRailRight(NoteLength.MEDIUM, 4, 1, -0.3357f);
		backRenderer.curveRailRight(NoteLength.MEDIUM, 4, 2, 0f);

		backRenderer.curveRight(NoteLength.SHORT, 4);
		backRenderer.straight(NoteLength.MEDIUM);
		backRenderer.curveLeft(NoteLength.SHORT, 4);
		backRenderer.curveLeft(NoteLength.MEDIUM, 4);
		backRenderer.curveRight(NoteLength.SHORT, 1);
		backRenderer.curveRight(NoteLength.SHORT, 2);
		backRenderer.curveLeft(NoteLength.MEDIUM, 1);
		backRenderer.straight(NoteLength.MEDIUM);
		backRenderer.curveLeft(NoteLength.SHORT, 1);
		backRenderer.curveLeft(NoteLength.SHORT, 1);
		// The replaceFragments and swapFragments calls are interleaved with the renderer calls, so
		// their position in this sequence is kept as written.
		EnumHelpers.replaceFragments(backRenderer, NoteLength.SHORT, NoteLength.LONG, 4, NoteLength.MEDIUM);
		backRenderer.curveLeft(NoteLength.MEDIUM, 1);
		backRenderer.straight(NoteLength.SHORT);

		backRenderer.curveRight(NoteLength.MEDIUM, 4);
		backRenderer.curveRight(NoteLength.SHORT, 2);
		backRenderer.curveRight(NoteLength.MEDIUM, 5);

		backRenderer.straight(NoteLength.SHORT);
		backRenderer.straight(NoteLength.LONG);

		backRenderer.curveRight(NoteLength.LONG, 3);
		EnumHelpers.replaceFragments(backRenderer, NoteLength.MEDIUM, NoteLength.MEDIUM, 5, NoteLength.LONG);
		backRenderer.curveLeft(NoteLength.MEDIUM, 5);
		backRenderer.straight(NoteLength.MEDIUM);
		backRenderer.curveLeft(NoteLength.LONG, 1);
		backRenderer.curveRight(NoteLength.MEDIUM, 3);
		EnumHelpers.replaceFragments(backRenderer, NoteLength.MEDIUM, NoteLength.SHORT, 1, NoteLength.LONG);
		backRenderer.curveRight(NoteLength.MEDIUM, 3);
		backRenderer.curveLeft(NoteLength.SHORT, 4);
		backRenderer.curveLeft(NoteLength.MEDIUM, 4);
		backRenderer.curveRight(NoteLength.MEDIUM, 2);
		backRenderer.straight(NoteLength.MEDIUM);
		backRenderer.curveLeft(NoteLength.LONG, 3);
		backRenderer.curveRight(NoteLength.LONG, 1);
		backRenderer.curveRight(NoteLength.MEDIUM, 4);
		backRenderer.curveRight(NoteLength.MEDIUM, 4);
		EnumHelpers.swapFragments(backRenderer, NoteLength.MEDIUM, NoteLength.SHORT, 5, NoteLength.LONG);
		backRenderer.curveRight(NoteLength.MEDIUM, 3);
		backRenderer.curveRight(NoteLength.SHORT, 3);

		// The layers are replaced with new instances on every call to buildLevel.
		foregroundLayer = new PurpleStage();
		backgroundLayer = new PurpleStage();
	}

	@Override
	public Stage2 getNext() {
		return backgroundLayer;
	}

	@Override
	public Stage2 getPrev() {
		return foregroundLayer;
	}

}
