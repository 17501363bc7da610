/*
 * Sends gdx-controllers gamepad events to one of four behaviours, chosen by kind. Kind 0 keeps a
 * StateHandler's current gamepad in step with whichever gamepad last moved, pressed or released,
 * connected into an empty slot, or left. Kinds 2 and 3 make the gamepad that releases a button the
 * game's active input. Kind 1 answers a disconnect by detaching itself, clearing the active input
 * and pausing the race. Events a kind does not handle return false or do nothing.
 */
package app.flow;

import com.badlogic.gdx.Gdx;

import app.dispatch.HandlerChain;

import game.GameApp;
import game.scene.RaceState;
import game.scene.RacePhase;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.Controllers;

/**
 * kind picks the behaviour and fixes what target must be: a StateHandler for 0 and a RaceState for
 * 1. Kinds 2 and 3 never read target.
 */
public final class GamepadListener extends BaseListener {
    // Selects which behaviour this listener applies to its target.
    public final int kind;
    public final Object target;

    /**
     * Nothing ties target's type to kind; a mismatched pair throws ClassCastException on the first
     * event that kind handles.
     */
    public GamepadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any axis motion counts, since value is never read, so even slight stick movement makes this
     * gamepad current.
     */
    @Override
    public final boolean axisMoved(Controller controller, int axisCode, float value) {
        switch (kind) {
            case 0:
                ((StateHandler) target).current = controller;
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean buttonDown(Controller controller, int buttonCode) {
        switch (kind) {
            case 0:
                ((StateHandler) target).current = controller;
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean buttonUp(Controller controller, int buttonCode) {
        switch (kind) {
            case 0:
                ((StateHandler) target).current = controller;
                return false;
            // Kind 2 removes itself on its first button release, so it acts once; kind 3 stays
            // registered and acts on every release.
            case 2:
                // This sets the shared static GameApp.activeInput, which kind 1 clears on
                // disconnect.
                GameApp.activeInput = controller;
                Controllers.removeListener(this);
                // Returning true reports the back event as consumed. Kinds 0 and default return
                // false, so the event passes on.
                return true;
            case 3:
                GameApp.activeInput = controller;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void connected(Controller controller) {
        switch (kind) {
            case 0:
                // For example, with handler.current null, the first gamepad to connect is taken
                // and a second one is ignored.
                StateHandler handler = (StateHandler) target;
                // This only fills an empty slot; a gamepad already held is kept.
                if (handler.current == null) {
                    handler.current = controller;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void disconnected(Controller controller) {
        switch (kind) {
            case 0:
                StateHandler handler = (StateHandler) target;
                // The slot is cleared only when the leaving gamepad is the same object that is held,
                // so leaving any other gamepad keeps the current one.
                if (handler.current == controller) {
                    handler.current = null;
                    return;
                }
                return;
            // Kind 1 ignores which gamepad left, so any disconnect pauses the race.
            case 1:
                // This listener leaves the gamepad manager it was added to, and the held gamepad
                // is cleared.
                Controllers.removeListener(this);
                GameApp.activeInput = null;
                HandlerChain chain = ((RaceState) this.target).raceChain;
                RacePhase pause = RacePhase.PAUSE;
                // The handler is set only when it differs, so a chain already on PAUSE is left
                // untouched.
                if (chain.handler != pause) {
                    chain.setHandler(pause);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
