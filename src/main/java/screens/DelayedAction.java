package screens;

import com.badlogic.gdx.scenes.scene2d.Action;

import base.BaseScreen;
import game.GameApp;

/**
 * BustedScene schedules kinds 0 and 1 (owner must be a BustedScene); LevelCompleteScreen schedules
 * kind 2, which asks for the in-app review. act returns true, so each runs once.
 */
public final class DelayedAction extends Action {
    public final int kind;
    public final BaseScreen owner;

    public DelayedAction(BaseScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        switch (kind) {
            case 0: {
                GameApp game = ((BustedScene) owner).game;

                // Touch exit becomes possible only from this point.
                game.stage.addListener(new TransitionListener(0, this));

                return true;
            }
            case 1: {
                ((BustedScene) owner).finished = true;
                return true;
            }
            default: {
                GameApp.services.requestReview();
                return true;
            }
        }
    }
}
