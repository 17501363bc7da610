/*
 * Reads one gamepad button through libGDX's Controller, treating an absent controller as an
 * unpressed button so callers need no null check.
 */
package app.platform;

import com.badlogic.gdx.controllers.Controller;

/** Gamepad button reads (Android key codes: 96 A, 97 B, 99 X, 100 Y, 102 L1, 103 R1). */
public final class KeyUtil {
    private KeyUtil() {
    }

    /** True while the button is down on the gamepad; false without a gamepad. */
    public static boolean isPressed(Controller controller, int button) {
        return controller != null && controller.getButton(button);
    }
}
