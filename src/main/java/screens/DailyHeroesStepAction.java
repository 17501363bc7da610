/*
 * Performs one timed step of DailyHeroesScene, reading the scene's game, stage and result and
 * GameApp's tvMode and servicesMode. Kind 0 adds a TransitionListener with code 1. Any other kind
 * chooses between HighScoreScreen, staying, and MainMenuScreen.
 */
package screens;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;

import game.GameApp;

/**
 * Timed steps of DailyHeroesScene. act returns true, so each runs once.
 */
public final class DailyHeroesStepAction extends Action {
    public final int kind;
    public final DailyHeroesScene scene;

    public DailyHeroesStepAction(DailyHeroesScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final boolean act(float delta) {
        switch (kind) {
            case 0: {
                // Touch skipping becomes possible only from this point.
                scene.game.stage.addListener(new TransitionListener(1, this));
                return true;
            }
            default: {
                // Same exit rule as TransitionListener kind 1, so change both together. On WebGL a
                // positive score keeps the scene.
                if (GameApp.tvMode || Gdx.app.getType() != ApplicationType.Android || GameApp.servicesMode != 1) {

                    // Reached when tvMode is on, the platform is not Android, or servicesMode is
                    // not 1; only WebGL may stay.
                    if (Gdx.app.getType() == ApplicationType.WebGL) {
                        if (scene.result.score > 0L) {
                            // stays on this screen
                        } else {
                            scene.game.setScreen(new MainMenuScreen(scene.game));
                        }
                    } else {
                        scene.game.setScreen(new MainMenuScreen(scene.game));
                    }
                } else {
                    // Passes the scene's result, so HighScoreScreen receives this run's score.
                    scene.game.setScreen(new HighScoreScreen(scene.game, scene.result));
                }

                return true;
            }
        }
    }
}
