package app.flow;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.controllers.Controller;

/**
 * current is null when no gamepad is held. GamepadListener kind 0 sets and clears it.
 */
public abstract class StateHandler {
    public Controller current;
    public final Array pending = new Array();

    public abstract void enter(BaseListener listener);

    public abstract void update();

    public abstract void exit(BaseListener listener);
}
