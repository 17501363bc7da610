/*
 * Describes the downtown stage. The constructor builds one grey rail style and one scheme that
 * names an urban background image. buildLevel drives a single TrackBuilder and a RailBuilder over
 * the given TrackRenderer, with runs of track segments and rail sections taking turns and
 * EnumHelpers calls placed between them. The side tiles are set once to a single list of city
 * tiles and never changed, so every track segment shows the same scenery. prevStage and nextStage
 * stay null until the end of buildLevel.
 */
package app.map.roads;

import builder.RailBuilder;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;

import app.map.MillPointRoadLevel;
import app.map.VictoriaHighwayLevel;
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

public final class NightRouteB implements Level
{
	
	/**
	 * Has the same channel values as NightRouteA.ASPHALT_COLOR but is a separate Color object.
	 */
	public static final Color ASPHALT_COLOR = new Color
			(82.0f / 255.0f, 91.0f / 255.0f, 94.0f / 255.0f, 1.0f);
	
	/**
	 * 99 / 255.0f is a floating-point division giving about 0.388 per channel; this grey is the
	 * rail text and fill colour and four of the six backdrop colours.
	 */
	public static final Color PAVEMENT_COLOR = new Color
			(99 / 255.0f, 99 / 255.0f, 99 / 255.0f, 1.0f);
	
	/**
	 * 142 / 255 is about 0.557, a lighter grey used only for the hit and judgement colours.
	 */
	public static final Color CONCRETE_LIGHT = new Color
			(142 / 255.0f, 142 / 255.0f, 142 / 255.0f, 1.0f);
	

	/**
	 * Scheme of the only TrackBuilder in buildLevel, and the scheme that getBackdrop returns.
	 */
	public final ColorScheme backdrop;
	
	public final ColorTheme style;
	
	public NightRouteB()
	{
		final ColorThemeBuilder styleBuilder = new ColorThemeBuilder();

		styleBuilder.shadowColor = ASPHALT_COLOR;
		styleBuilder.borderColor = ASPHALT_COLOR;

		// Text and fill are grey here, not white as in the other road levels' rail styles.
		styleBuilder.textColor = PAVEMENT_COLOR;
		styleBuilder.fillColor = PAVEMENT_COLOR;

		styleBuilder.showCenter = true;
		styleBuilder.showRight = true;
		styleBuilder.showLeft = true;

		this.style = styleBuilder.build();


		final DefaultTheme backdropBuilder = new DefaultTheme();

		// Neither scheme in NightRouteA sets a background file, while this one does.
		backdropBuilder.backgroundFile = "bgUrban.png";

		// Primary, secondary, lane and accent all take the darker grey, which leaves hit and
		// judgement as the only lighter entries.
		backdropBuilder.secondaryColor = PAVEMENT_COLOR;
		backdropBuilder.primaryColor = PAVEMENT_COLOR;
		backdropBuilder.laneColor = PAVEMENT_COLOR;
		backdropBuilder.hitColor = CONCRETE_LIGHT;
		backdropBuilder.judgementColor = CONCRETE_LIGHT;
		backdropBuilder.accentColor = PAVEMENT_COLOR;

		this.backdrop = backdropBuilder.createScheme();


	}
	
	/**
	 * Null until buildLevel assigns it, like nextStage; both fields are public, so outside code
	 * can also set them.
	 */
	public MillPointRoadLevel prevStage;
	
	public VictoriaHighwayLevel nextStage;
	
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
		// One more than NightRouteA, which returns 8.
		return 9;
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
		return "DOWNTOWN CBD";
	}
	
	@Override
	public void buildLevel(final TrackRenderer renderer)
	{
		final TrackBuilder trackBuilder = new TrackBuilder(renderer, this.backdrop);
		
		final RailBuilder pathBuilder = new RailBuilder(renderer, this.style, false);
		
		// both sides share one list
		trackBuilder.rightTiles = trackBuilder.leftTiles = new Array(new TileType[]{TileType.SHOP, TileType.OFFICE, TileType.TOWER, TileType.PARK, TileType.TREE});

		// The shared tile list is never reassigned after the line above, so no restyle calls are
		// needed between segments, unlike in NightRouteA.
		final SectionLength medium = SectionLength.MEDIUM;
		trackBuilder.crest(medium, 5);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.flat(medium);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.crest(medium, 5);

		trackBuilder.dip(medium, 5);
		trackBuilder.dip(SectionLength.LONG, 1);
		// The curveRailLeft calls come in pairs with indexes 1 and 2; the last pair is made after the final
		// track segment.
		pathBuilder.curveRailLeft(medium, 5, 1, -0.3357f);
		pathBuilder.curveRailLeft(medium, 5, 2, 0f);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.curveRight(SectionLength.SHORT, 5);
		pathBuilder.straight(medium);

		pathBuilder.curveLeft(SectionLength.SHORT, 4);
		pathBuilder.curveRight(SectionLength.SHORT, 5);
		
		EnumHelpers.swapFragments(pathBuilder, SectionLength.SHORT, SectionLength.SHORT, 4, medium);
		
		pathBuilder.curveRight(medium, 5);
		pathBuilder.curveLeft(SectionLength.LONG, 5);
		trackBuilder.dip(medium, 4);
		
		trackBuilder.flat(medium);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.flat(medium);
		trackBuilder.dip(SectionLength.LONG, 4);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.dip(medium, 2);
		trackBuilder.flat(medium);
		trackBuilder.flat(medium);
		trackBuilder.dip(SectionLength.LONG, 2);
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.dip(medium, 5);

		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(medium, 5);
		
		
		EnumHelpers.swapFragments(pathBuilder, SectionLength.SHORT, medium, 5, SectionLength.LONG);
		
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.curveRight(medium, 5);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.straight(medium);
		pathBuilder.curveLeft(SectionLength.LONG, 5);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.straight(medium);


		trackBuilder.crest(medium, 5);
		trackBuilder.flat(medium);
		trackBuilder.crest(SectionLength.SHORT, 3);
		trackBuilder.crest(medium, 5);

		// replaceHolders is the only EnumHelpers call in this method that takes trackBuilder; the
		// other four get pathBuilder.
		EnumHelpers.replaceHolders(trackBuilder, medium, medium, 1, SectionLength.SHORT);
		
		trackBuilder.crest(SectionLength.SHORT, 5);
		trackBuilder.flat(medium);
		trackBuilder.crest(medium, 3);
		trackBuilder.crest(medium, 5);
		trackBuilder.crest(SectionLength.SHORT, 5);

		// The middle rail pair passes 0f for both last arguments, while the first pair uses
		// -0.3357f then 0f.
		pathBuilder.curveRailLeft(medium, 5, 1, 0f);
		pathBuilder.curveRailLeft(medium, 5, 2, 0f);
		pathBuilder.straight(medium);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.straight(medium);
		pathBuilder.curveRight(medium, 5);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		
		
		EnumHelpers.replaceFragments(pathBuilder, SectionLength.SHORT, medium, 5, medium);
		
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.straight(SectionLength.SHORT);
		
		trackBuilder.dip(SectionLength.LONG, 2);
		trackBuilder.crest(medium, 5);
		trackBuilder.dip(medium, 1);
		trackBuilder.dip(medium, 2);
		trackBuilder.dip(SectionLength.LONG, 5);
		trackBuilder.crest(medium, 3);
		trackBuilder.crest(SectionLength.SHORT, 3);
		trackBuilder.flat(SectionLength.SHORT);
		trackBuilder.crest(medium, 5);
		trackBuilder.crest(medium, 5);
		trackBuilder.crest(medium, 2);
		trackBuilder.dip(medium, 5);
		trackBuilder.dip(SectionLength.LONG, 5);
		trackBuilder.flat(medium);
		trackBuilder.crest(medium, 5);
		
		
		pathBuilder.curveLeft(SectionLength.LONG, 5);
		pathBuilder.curveRight(medium, 5);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(medium, 5);
		pathBuilder.straight(SectionLength.LONG);
		pathBuilder.curveLeft(medium, 5);
		pathBuilder.curveRight(SectionLength.SHORT, 4);
		pathBuilder.curveLeft(SectionLength.SHORT, 5);
		
		
		EnumHelpers.swapFragments(pathBuilder, medium, medium, 4, medium);
		
		pathBuilder.curveRight(medium, 5);
		pathBuilder.straight(SectionLength.LONG);
		pathBuilder.curveRight(medium, 5);

		// The closing pair differs from the opening one by ending with 0.3357f instead of 0f.
		pathBuilder.curveRailLeft(medium, 5, 1, -0.3357f);
		pathBuilder.curveRailLeft(medium, 5, 2, 0.3357f);


		// Both links are new instances on each build, so calling buildLevel again replaces the
		// objects that getPrev and getNext return.
		this.prevStage = new MillPointRoadLevel();
		this.nextStage = new VictoriaHighwayLevel();
	}
}
