/*
 * Opens a platform services screen when a touch is released: id 0 loads achievements and any other
 * id shows leaderboards.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import game.GameApp;

/**
 * A generic button trait.
 */
public final class MenuButtonListener extends ActorGestureListener {

    public final int button;

    public MenuButtonListener(int button) {
        this.button = button;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Switches on the field, because the touchUp parameter of the same name is the pointer's
        // button.
        switch (this.button) {
            default:

                // open the menu
                GameApp.services.showLeaderboards();
                break;
            case 0:
                // open the game
                GameApp.services.loadAchievements();
        }
    }
}
