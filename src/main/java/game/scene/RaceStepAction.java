/*
 * A scene2d Action that does one race step on its first act call and then ends. Mode 0 switches
 * the app to LevelCompleteScreen built from the race's result, which FINISHED queues after a
 * three-second delay. Any other mode stops driving input and sends drivingChain to the crash-reset
 * handler.
 */
package game.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import screens.LevelCompleteScreen;

// One-shot action: mode 0 opens the level-complete screen, any other mode resets after a big crash
public final class RaceStepAction extends Action {

    /**
     * Only 0 is singled out; every other value takes the crash-reset branch.
     */
    public final int mode;
    public final RaceState race;

    public RaceStepAction(RaceState race, int mode) {
        this.mode   = mode;
        this.race = race;
    }

    @Override
    public final boolean act(float delta) {
        switch (mode) {
            case 0:
                var app = race.game;
                // race.result is read when the action runs, not when it was queued.
                app.setScreen(new LevelCompleteScreen(app, race.result));
                break;

            default:
                // Drops all driving input and sets steerTarget to -1. Then it slides the actor to
                // (960, 70) in 0.25 s, shows the message panel and switches to the crash-reset
                // handler.
                race.flags.braking = false;
                race.flags.accelerating = false;
                race.flags.steerTarget = -1f;
                race.actor.addAction(Actions.moveTo(960, 70, 0.25f));
                race.messagePanel.setVisible(true);
                race.drivingChain.setHandler(DrivingPhase.BIG_CRASH_RESET);
                break;
        }
        // Returning true finishes the action after a single call.
        return true;
    }
}
