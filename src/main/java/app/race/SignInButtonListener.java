/*
 * Handles the sign-in button's gesture: on touch-up it asks GameApp.services to sign in, then
 * moves the game to a DailyHeroesScene built with the stored game and result. Both are fixed at
 * construction.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import game.GameApp;
import app.game.GameResult;
import screens.DailyHeroesScene;

/**
 * The sign-in button: signs in, then shows the daily table for the stored result.
 */
public final class SignInButtonListener extends ActorGestureListener {

    public final GameApp game;
    public final GameResult result;

    /**
     * result is passed unchanged to each DailyHeroesScene; a new scene is made on every touch-up.
     */
    public SignInButtonListener(GameApp game, GameResult result) {
        this.game = game;
        this.result = result;
    }

    /**
     * On touch-up the player is signed in, then the current screen is replaced by a new
     * DailyHeroesScene that receives the stored result.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // sign in to Play Games
        GameApp.services.signIn();

        // switch to the next screen
        game.setScreen(new DailyHeroesScene(game, result));
    }
}
