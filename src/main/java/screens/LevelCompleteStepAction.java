/*
 * Runs one timed step of LevelCompleteScreen, reading its game, stage and result and
 * AppState.gameMode. It carries the CompletedRoutes given at construction, which only the
 * route-complete path uses.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.Action;

import app.model.CompletedRoutes;
import app.game.AppState;
import game.GameApp;

/**
 * Action run on a LevelCompleteScreen that either installs a stage listener or leaves the screen.
 */
public final class LevelCompleteStepAction extends Action {
    public final CompletedRoutes routes;
    public final LevelCompleteScreen host;
    public final int mode;

    public LevelCompleteStepAction(LevelCompleteScreen host, CompletedRoutes routes, int mode) {
        this.mode = mode;
        this.host = host;
        this.routes = routes;
    }

    /**
     * act() always returns true, so the stage runs this action once and then drops it.
     */
    @Override
    public final boolean act(float delta) {
        // mode is fixed at construction, so one instance always takes the same branch.
        switch(mode) {
        case 0:
            // Mode 0 adds a TransitionListener with code 3 to the stage and does not change
            // screen.
            this.host.game.stage.addListener(new TransitionListener(3, this));
            return true;
        default:
            GameApp game = this.host.game;
            // Any other mode goes to RouteCompleteScreen when AppState.gameMode is 1, and to
            // EndlessRankingScreen otherwise.
            if (AppState.gameMode == 1) {
                game.setScreen(new RouteCompleteScreen(game, this.host.result, this.routes));
            } else {
                // Building EndlessRankingScreen merges this result into the saved records at once,
                // in its constructor, before the screen is shown.
                game.setScreen(new EndlessRankingScreen(game, this.host.result));
            }
            return true;
        }
    }
}
