/*
 * Runs one timed step of MainMenuScreen: setting the scene's flags, calling advance, starting
 * music, or wiring input. Kind 0 pauses the background and settles the press label. Kind 4 adds
 * the tap listener and the platform back-key or gamepad listeners. Any other kind resumes
 * background rendering.
 */
package screens;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.game.AppState;
import game.GameApp;
import com.badlogic.gdx.controllers.Controllers;

/**
 * Timed steps of MainMenuScreen, chosen by kind. act returns true, so each runs once.
 */
public final class MainMenuStepAction extends Action {
    public final MainMenuScreen scene;
    public final int kind;

    public MainMenuStepAction(MainMenuScreen scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final boolean act(float delta) {
        switch (kind) {
            case 0: {
                // Only backgroundRunning is cleared; renderBackground keeps its value, and the
                // default kind sets both back to true.
                scene.backgroundRunning = false;
                scene.pressLabel.clearActions();
                // After clearActions stops its animation, fadeIn(0) makes the press label fully
                // opaque at once.
                scene.pressLabel.addAction(Actions.fadeIn(0.0F));
                return true;
            }
            case 1: {
                // Only sets the flag; the step itself restarts nothing.
                scene.restartRequested = true;
                return true;
            }
            case 2: {
                scene.advance();
                return true;
            }
            case 3: {
                // When muted the step still ends, so this action does not try the music again.
                if (!AppState.muted) {
                    GameApp.music.playCurrent();
                }

                return true;
            }
            case 4: {
                // The kind 2 listener sets startRequested for taps with x between 100 and 900.
                scene.stage.addListener(new TransitionListener(2, this));
                // Demo mode also enters the platform handler and uses back-key kind 0. Desktop and
                // WebGL use kind 1. Other platforms get no back-key listener.
                if (GameApp.tvMode) {
                    app.flow.GamepadListener listener = new app.flow.GamepadListener(3, this);
                    // The gamepad listener goes to libGDX's global Controllers list, not the
                    // stage, so it is registered separately from the stage listeners.
                    Controllers.addListener(listener);
                    scene.stage.addListener(new KeyBackListener(this, 0));
                } else if (Gdx.app.getType() == ApplicationType.Desktop || Gdx.app.getType() == ApplicationType.WebGL) {
                    scene.stage.addListener(new KeyBackListener(this, 1));
                }

                return true;
            }
            default: {
                scene.renderBackground = true;
                scene.backgroundRunning = true;
                return true;
            }
        }
    }
}
