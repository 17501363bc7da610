/*
 * Handles a tap release on one option label: option 0 returns to the main menu, and any other
 * option flips one AppState flag and writes ON or OFF back into the tapped label.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.game.AppState;
import game.GameApp;

public final class OptionToggleListener extends ActorGestureListener {
	public final StageSelectScreen menu;
	/**
	 * 0 leaves the menu, 1 toggles police, 2 toggles traffic, and any other value toggles the
	 * timer.
	 */
	public final int option;

	public OptionToggleListener(StageSelectScreen menu, int option) {
		super();
		this.option = option;
		this.menu = menu;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		String labelText;

		Label label;

		switch (option) {
			case 0:
				final GameApp game = menu.game;
				game.setScreen(new MainMenuScreen(game));
				break;
			case 1:
				// The label text is read from the flag after flipping, so a flag going from false
				// to true shows ON.
				AppState.policeEnabled = (AppState.policeEnabled) ? false : true;
				label = (Label) event.getTarget();
				labelText = (AppState.policeEnabled) ? "ON" : "OFF";
				label.setText(labelText);
				break;
			case 2:
				AppState.trafficEnabled = (AppState.trafficEnabled) ? false : true;
				
				label = (Label) event.getTarget();
				labelText = (AppState.trafficEnabled)  ? "ON" : "OFF"; 
				label.setText(labelText);
				break;
			default: 
				AppState.timerEnabled = (AppState.timerEnabled) ? false : true;
				label = (Label) event.getTarget();
				labelText = (AppState.timerEnabled)  ? "ON" : "OFF"; 
				label.setText(labelText);
		}
	}
}
