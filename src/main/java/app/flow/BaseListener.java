package app.flow;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;

/**
 * Only buttonDown must be overridden. The other hooks default to doing nothing or returning
 * false.
 */
public abstract class BaseListener extends ControllerAdapter {
    public boolean axisMoved(Controller controller, int axisCode, float value) { return false; }

    public abstract boolean buttonDown(Controller controller, int buttonCode);

    public boolean buttonUp(Controller controller, int buttonCode) {
        return false;
    }

    public void connected(Controller controller) {}

    public void disconnected(Controller controller) {}
}
