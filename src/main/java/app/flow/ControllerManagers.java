/*
 * Holds one raw static map. The private constructor allows no instances, so the map is reached
 * only through the static field.
 */
package app.flow;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * The gamepad managers by application, as gdx-controllers keeps them (its own map is not public).
 * ControllerLifecycle drops an application's entry when the application is disposed.
 */
public final class ControllerManagers {
    public static final ObjectMap managers = new ObjectMap();

    private ControllerManagers() {
    }
}
