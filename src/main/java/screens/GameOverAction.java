package screens;

import com.badlogic.gdx.scenes.scene2d.Action;

import app.game.AppState;
import game.GameApp;

/**
 * Timed step for GameOverScreen. Step 0 adds a stage listener, step 1 reports the game over, and
 * any other step leaves the screen.
 */
public final class GameOverAction extends Action {
	public final int step;
	public final GameOverScreen owner;

	public GameOverAction(GameOverScreen owner, int step){
		this.step = step;
		this.owner = owner;
	}

	@Override
	public final boolean act(float delta){
		switch (step ) {
			case 0:
				owner.game.stage.addListener(new TransitionListener(4, this));
				break;
			case 1:
				GameApp.services.pushCaughtEvent();
				break;
			default:
				// Mode 1 goes to the route complete screen with freshly loaded routes. Every
				// other mode goes to the ranking table.
				owner.game.setScreen(
					(AppState.gameMode == 1)?
						new RouteCompleteScreen(owner.game, owner.result, GameApp.saves.loadRoute()):
						new EndlessRankingScreen(owner.game, owner.result)
				);
		}
		// Returning true ends the action after one call, so each step runs once and the sequence
		// moves on.
		return true;
	}
}
