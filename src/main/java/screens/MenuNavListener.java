/*
 * Gives each main-menu button one touch-up response, chosen by the action code passed in. Codes 0,
 * 1 and 4 request a start and store the stage and game mode in AppState, code 3 opens stage
 * selection, and 2 or any other code shows the buy dialog.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import app.stage.RandomStage;
import app.game.AppState;
import app.stage.TutorialLevel;

/** Handles touches on the main menu's buttons. */
public final class MenuNavListener extends ActorGestureListener {
	public final int action;
	public final MainMenuScreen owner;

	public MenuNavListener(MainMenuScreen owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		switch (action) {
			case 0:
				owner.startRequested = true;
				AppState.selectedStage = new TutorialLevel();
				AppState.gameMode = 1;
				break;
			case 1:
				owner.startRequested = true;
				AppState.selectedStage = new RandomStage();
				AppState.gameMode = 2;
				break;
			case 2:
				owner.buyDialog.setVisible(true);
				break;
			case 3:
				owner.game.setScreen(new StageSelectScreen(owner.game));
				break;
			// Code 4 does the same as code 1.
			case 4:
				owner.startRequested = true;
				AppState.selectedStage = new RandomStage();
				AppState.gameMode = 2;
				break;
			default:
				owner.buyDialog.setVisible(true);
				break;
		}
	}
}
