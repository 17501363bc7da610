package app.race;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import game.GameApp;
import app.game.GameResult;
import screens.DailyHeroesScene;

/**
 * A generic button trait.
 */
public final class StartButtonListener extends ActorGestureListener {

    public final GameApp game;
    public final GameResult screen;

    public StartButtonListener(GameApp game, GameResult screen) {
        this.game = game;
        this.screen = screen;
    }

    /**
     * On touch-up the menu is prepared, then the current screen is replaced by a new
     * DailyHeroesScene that receives the stored result.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // prepare the menu
        GameApp.services.signIn();

        // switch to the next screen
        game.setScreen(new DailyHeroesScene(game, screen));
    }
}
