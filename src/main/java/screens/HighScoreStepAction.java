/*
 * Runs one timed step of HighScoreScreen, reading its game, stage and result plus GameApp's tvMode
 * and servicesMode. Its routing has the same shape as DailyHeroesStepAction's, except that the
 * Android services case leads to EndlessRankingScreen rather than HighScoreScreen.
 */
package screens;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;

import game.GameApp;
import app.game.GameResult;

/**
 * Timed step for HighScoreScreen. Step 0 adds a stage listener, and any other step decides where
 * to go next.
 */
public final class HighScoreStepAction extends Action {
	public final int step;
	public final HighScoreScreen owner;

	public HighScoreStepAction(HighScoreScreen screen, int step){
		this.step = step;
		this.owner = screen;
	}

	@Override
	public final boolean act(float delta){
		switch (step ) {
			case 0:
				owner.game.stage.addListener(new TransitionListener(5, this));
				break;
			default: {
				// Only this Android case opens the ranking table, and it passes an empty
				// GameResult.
				if (!GameApp.tvMode && Gdx.app.getType() == ApplicationType.Android && GameApp.servicesMode == 1){
					// owner.result is not used here, so the ranking screen's constructor merges a
					// fresh GameResult rather than this run.
					owner.game.setScreen(
						new EndlessRankingScreen(owner.game, new GameResult())
					);
				} else {
					if( Gdx.app.getType() == ApplicationType.WebGL ){
						// On WebGL a positive score keeps this screen open.
						if(owner.result.score > 0){
							// stay on this screen
						} else {
							owner.game.setScreen(
								new MainMenuScreen(owner.game)
							);
						}
					} else {
						owner.game.setScreen(
							new MainMenuScreen(owner.game)
						);
					}
				}
				break; }
		}
		// Returning true ends the action after one call.
		return true;
	}
}
