package game.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import screens.LevelCompleteScreen;

// One-shot action: mode 0 opens the level-complete screen, any other mode resets after a big crash
public final class ScreenAction extends Action {

    public final int mode;
    public final RaceState screen;

    public ScreenAction(RaceState screen, int mode) {
        this.mode   = mode;
        this.screen = screen;
    }

    @Override
    public final boolean act(float delta) {
        switch (mode) {
            case 0:
                var app = screen.game;
                app.setScreen(new LevelCompleteScreen(app, screen.result));
                break;

            default:
                // Drops all driving input and sets steerTarget to -1. Then it slides the actor to
                // (960, 70) in 0.25 s, shows the reset button and switches to the crash-reset
                // handler.
                screen.flags.braking = false;
                screen.flags.accelerating = false;
                screen.flags.steerTarget = -1f;
                screen.actor.addAction(Actions.moveTo(960, 70, 0.25f));
                screen.messagePanel.setVisible(true);
                screen.drivingChain.setHandler(DrivingPhase.BIG_CRASH_RESET);
                break;
        }
        // Returning true finishes the action after a single call.
        return true;
    }
}
