package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.utils.ObjectMap;

import game.GameApp;

import com.badlogic.gdx.math.Vector2;

/**
 * Draws a small stage map: fifteen fixed route points, each with a "routeNeg" marker, the
 * "routeMap" image, and a "routePos" marker for every stage reached, plus a "STAGE n" label.
 * addRoutePosition adds a blinking marker and counts stages. The one-argument constructor starts
 * at stage 1; the two-argument one replays a list of positions and then shows everything at once
 * without blinking or a label.
 */
public final class StageMap extends Group {

	/**
	 * Keys 1 to 15 map to Vector2 points in this group's coordinates, laid out in five columns at
	 * x = 6, 14, 22, 30 and 38 holding 1, 2, 3, 4 and 5 points.
	 */
	public final ObjectMap routePoints;
	public final Image routeMap;

	public int stageNumber;
	public final Label stageLabel;

	public StageMap(GameApp app) {
		this.routePoints = new ObjectMap();
		this.stageNumber = 0;

		setSize(50f, 50f);

		this.stageLabel = new Label(
			"STAGE ",
			new Label.LabelStyle(app.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE)
		);

		stageLabel.setOrigin(Align.center);
		stageLabel.setAlignment(Align.center);
		stageLabel.setFontScale(0.5f);
		// The label sits at x = -165, far to the left of the 50 by 50 map area.
		stageLabel.setPosition(-165, 7);

		routePoints.put(1, new Vector2(6, 25));
		routePoints.put(2, new Vector2(14, 29));
		routePoints.put(3, new Vector2(14, 20));
		routePoints.put(4, new Vector2(22, 34));
		routePoints.put(5, new Vector2(22, 25));
		routePoints.put(6, new Vector2(22, 16));
		routePoints.put(7, new Vector2(30, 38));
		routePoints.put(8, new Vector2(30, 29));
		routePoints.put(9, new Vector2(30, 20));
		routePoints.put(10, new Vector2(30, 11));
		routePoints.put(11, new Vector2(38, 43));
		routePoints.put(12, new Vector2(38, 34));
		routePoints.put(13, new Vector2(38, 25));
		routePoints.put(14, new Vector2(38, 16));
		routePoints.put(15, new Vector2(38, 7));

		// This adds a "routeNeg" image for every point before the map image is added, so the map
		// draws above them.
		routePoints.values().forEach(new RouteNegAdder(this));

		this.routeMap = new Image(GameApp.findRegion("routeMap"));
		addActor(this.routeMap);
		addRoutePosition(1);
		addActor(stageLabel);
	}

	/**
	 * Looks up the point for key and adds a "routePos" marker there. A key with no entry gives a
	 * null ptr, so setPosition throws a NullPointerException. The marker starts hidden and then
	 * blinks ten times, 0.1 s on and 0.1 s off, about 2 s in all, before staying visible.
	 */
	public void addRoutePosition(int key) {
		Vector2 ptr = (Vector2) routePoints.get(key);

		Actor routePos = new Image(GameApp.findRegion("routePos"));
		routePos.setPosition(ptr.x, ptr.y, Align.center);
		addActor(routePos);
		routePos.addAction(
			Actions.sequence(
				Actions.visible(false),
				Actions.repeat(
					10,
					Actions.sequence(
						Actions.delay(0.1f, Actions.visible(true)),
						Actions.delay(0.1f, Actions.visible(false))
					)
				),
				Actions.visible(true)
			)
		);

		// Moves the map image back to the top of the draw order, above the new marker.
		this.routeMap.toFront();
		// stageNumber counts calls, not keys. The constructor's call with key 1 makes the label
		// read "STAGE 1", and each later call adds one.
		++stageNumber;
		this.stageLabel.setText("STAGE " + this.stageNumber);
	}

	/**
	 * this(app) has already added position 1, so each value in predefinedPositions adds another
	 * marker and raises stageNumber again. With null, a "routeNeg" image is added last over point
	 * 1 instead.
	 */
	public StageMap(GameApp app, int[] predefinedPositions) {
		this(app);

		if (predefinedPositions != null) {
			for (int val : predefinedPositions) addRoutePosition(val);
		} else {
			Actor neg = new Image(GameApp.findRegion("routeNeg"));
			neg.setPosition(((Vector2) routePoints.get(1)).x, ((Vector2) routePoints.get(1)).y, Align.center);
			this.addActor(neg);
		}

		// Clearing the actions stops the blink sequences, and forcing every child visible shows
		// all markers at once.
		for (Actor act : getChildren()) {
			act.clearActions();
			act.setVisible(true);
		}

		// The stage label is taken off the stage, so this form of the map shows no stage text.
		this.stageLabel.remove();
	}
}
