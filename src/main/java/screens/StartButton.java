/*
 * Builds the START button as a scaled group holding a box image with a centred label, placed at a
 * fixed spot, whose taps go to a tap listener given this game screen.
 */
package screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.scene.TapActionListener;
import game.GameApp;

public final class StartButton extends Group {

	public final GameScreen screen;

	public StartButton(GameScreen screen, final GameApp game) {
		super();
		this.screen = screen;

		Actor background = new Image(GameApp.findRegion("emptybox"));
		// The group takes the box image's size, and the centring below depends on it, so the size
		// must be set first.
		setSize(background.getWidth(), background.getHeight());

		Label.LabelStyle labelStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
		Label text = new Label("START!", labelStyle);
		text.setAlignment(Align.center);
		text.setOrigin(Align.center);
		// Centres the label in the group; for example, a 200x100 box with a 80x30 label puts it at
		// (60, 35).
		text.setPosition(
				getWidth() / 2.0f - text.getWidth() / 2.0f,
				getHeight() / 2.0f - text.getHeight() / 2.0f);

		// Align.center is resolved from the current size, so the origin must be set after setSize;
		// scaling to 0.75 then shrinks the button around its middle.
		setOrigin(Align.center);
		setScale(0.75f);

		// The background is added first so the label draws on top of it.
		addActor(background);
		addActor(text);

		// Places the group's unscaled centre at (730, 67.5).
		setPosition(730.0f, 67.5f, Align.center);

		// Taps are routed through the tap listener, created with 2, this button and the game
		// screen.
		addListener(new TapActionListener(2, this, this.screen));
	}
}
