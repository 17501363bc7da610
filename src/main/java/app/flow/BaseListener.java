package app.flow;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;

/**
 * Only buttonDown must be overridden. The other hooks default to doing nothing or returning
 * false.
 */
public abstract class BaseListener extends ControllerAdapter {
    public boolean axisMoved(Controller event, int axisCode, float value) { return false; }

    public abstract boolean buttonDown(Controller event, int buttonCode);

    public boolean buttonUp(Controller event, int buttonCode) {
        return false;
    }

    public void connected(Controller event) {}

    public void disconnected(Controller event) {}
}
