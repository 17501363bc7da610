/*
 * Scene2d action that, on its single act call, adds the listener to the race stage for mode 0; any
 * other mode removes it and sets touchReleased.
 */
package game.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

// One-shot action that attaches (mode 0) or detaches the listener from the race stage
public final class ListenerToggleAction extends Action {
    public final int            mode;
    public final RaceState      race;
    public final ActorGestureListener listener;

    public ListenerToggleAction (RaceState race, TapActionListener listener, int mode) {
        this.mode     = mode;
        this.race   = race;
        this.listener = listener;
    }

    @Override
    public final boolean act (float delta) {
        switch (mode) {
            case 0:
                race.stage.addListener(listener);
                break;
            default:
                race.stage.removeListener(listener);
                race.touchReleased = true;
                break;
        }
        // Returning true tells the owning actor the action is finished, so it runs only once.
        return true;
    }
}
