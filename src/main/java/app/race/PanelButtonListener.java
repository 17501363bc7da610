/*
 * Handles a tap on a ConfirmDialog button, where the int action chosen at construction picks what
 * the tap does.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import game.GameApp;
import app.game.GameResult;

import screens.DailyHeroesScene;

public final class PanelButtonListener extends ActorGestureListener
{
	public final int action;
	public final ConfirmDialog panel;

	public PanelButtonListener(
		ConfirmDialog panel, int action
	)
	{
		this.action = action;
		this.panel = panel;
	}

	/**
	 * Every action hides the panel first. Only action 0 then signs out through the platform and
	 * replaces the screen with a DailyHeroesScene built from a new, empty GameResult; action 1 and
	 * any other value just close the panel.
	 */
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		switch (this.action)
		{
			case 0:
			this.panel.setVisible(false);
			GameApp.platform.signOut();
			var result = new GameResult();
			this.panel.app.setScreen(new DailyHeroesScene(this.panel.app, result));
			break;
			case 1:
			this.panel.setVisible(false);
			break;
			default:
			this.panel.setVisible(false);
			break;
		}
	}
}
