/*
 * Gathers the driver's inputs. Key events and the touch panel arrive as scene2d callbacks and set
 * fields, while update() polls the active gamepad and folds everything into throttle, steerTarget
 * and brakeHeld each frame. Keys and pad open and close the throttle gradually, whereas a held
 * touch sets it directly from the finger's height. Pause comes from keys, the pad's start button
 * or the on-screen pause button, and only sets pauseRequested for the race to read.
 */
package game.scene;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Vector2;

import game.GameApp;
import math.MathUtil;

/**
 * The driver's inputs: the arrow keys (or WASD), a gamepad, and a touch on the throttle/steering
 * panel that GameScreen.render draws at the race's actor (50 x 350; the throttle marker moves down
 * as the throttle opens, the steering marker sideways). Added to the stage as a listener by the
 * race; update() folds the inputs into the throttle and the steering target each frame.
 */
public final class DrivingFlags extends InputListener {

    // Android key codes of the gamepad buttons (as the rest of the game polls them).
    static final int PAD_A = 96, PAD_B = 97, PAD_X = 99, PAD_L2 = 104, PAD_R2 = 105, PAD_START = 108,
            PAD_UP = 19, PAD_DOWN = 20, PAD_LEFT = 21, PAD_RIGHT = 22;

    public boolean steerLeft, steerRight, accelerating, braking;
    /** Wanted steering, -1 (full left) .. 1 (full right). */
    public float steerTarget;
    /** How well the car answers its steering: 1 on the road, less off it. */
    public float grip;
    /** The sideways push of the current curve, in road half-widths per second. */
    public float drift;
    public int lives;
    /** Runs with the race; the panel's markers and the police lights blink by it. */
    public float blinkTimer;

    public float throttle;
    public RaceState race;
    /** The pointer holding the panel, -1 when none. */
    public int touchPointer = -1;
    public float touchSteer;
    public boolean pauseRequested;
    boolean padStart;

    public float getThrottle() {
        return throttle;
    }

    /** Folds keys, gamepad and touch into throttle and steerTarget. */
    public void update(float delta) {
        blinkTimer += delta;
        boolean accel = accelerating, brake = braking;
        // Opposite keys cancel each other out: holding both gives 0.
        float steer = (steerRight ? 1f : 0f) - (steerLeft ? 1f : 0f);
        Controller pad = GameApp.activeInput;
        if (pad != null) {
            // The |= lets keys and pad combine, so input from either one is enough.
            accel |= pad.getButton(PAD_A) || pad.getButton(PAD_R2) || pad.getButton(PAD_UP);
            brake |= pad.getButton(PAD_B) || pad.getButton(PAD_X) || pad.getButton(PAD_L2) || pad.getButton(PAD_DOWN);
            if (pad.getButton(PAD_LEFT)) steer -= 1f;
            if (pad.getButton(PAD_RIGHT)) steer += 1f;
            float axis = pad.getAxis(0);
            // Axis 0 past a 0.2 dead zone adds to the digital steering. The sum can pass ±1 and is
            // clamped below.
            if (Math.abs(axis) > 0.2f) steer += axis;
            boolean start = pad.getButton(PAD_START);
            // Edge detection: pause is requested only on the frame the start button goes down, not
            // on every frame it is held.
            if (start && !padStart) pauseRequested = true;
            padStart = start;
        }
        // The throttle opens and closes at 2 per second, so 0 to 1 takes half a second. Without
        // accelerate input it falls only when no finger holds the panel or a brake is held, so a
        // touch keeps the throttle it set.
        if (accel) throttle = Math.min(1f, throttle + 2f * delta);
        else if (touchPointer == -1 || brake) throttle = Math.max(0f, throttle - 2f * delta);
        // A held touch replaces key and pad steering entirely.
        if (touchPointer != -1) steer = touchSteer;
        steerTarget = MathUtil.clamp(steer, -1f, 1f);
        // Only key and pad brakes count here; the touch panel can lower the throttle but never
        // sets brakeHeld.
        brakeHeld = brake;
    }

    /** True while a brake input (key or pad) is held. */
    public boolean brakeHeld;

    /**
     * Clears every held input and the throttle, so nothing pressed before the call keeps acting
     * after it.
     */
    public void release() {
        steerLeft = steerRight = accelerating = braking = brakeHeld = false;
        touchPointer = -1;
        touchSteer = 0f;
        throttle = 0f;
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        return setKey(keycode, true);
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        return setKey(keycode, false);
    }

    /**
     * Returns true for handled keys so the event counts as handled; any other key returns false.
     */
    boolean setKey(int keycode, boolean down) {
        switch (keycode) {
            case Input.Keys.UP: case Input.Keys.W: accelerating = down; return true;
            case Input.Keys.DOWN: case Input.Keys.S: braking = down; return true;
            case Input.Keys.LEFT: case Input.Keys.A: steerLeft = down; return true;
            case Input.Keys.RIGHT: case Input.Keys.D: steerRight = down; return true;
            // Only the press requests pause; the release is consumed but changes nothing.
            case Input.Keys.P: case Input.Keys.ESCAPE: case Input.Keys.BACK:
                if (down) pauseRequested = true;
                return true;
            default: return false;
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (race.paused) return false;
        Image pause = race.speedHud == null ? null : race.speedHud.pauseButton;
        if (pause != null && pause.hasParent()) {
            // The pause button is hit-tested in its own coordinates, so its hit area follows its
            // position and scale.
            Vector2 local = pause.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
            if (pause.hit(local.x, local.y, false) != null) {
                pauseRequested = true;
                return true;
            }
        }
        float px = race.actor.getX(), py = race.actor.getY();
        // The grab area runs from px - 60 to px + 110 and from py - 20 to py + 370, and only one
        // pointer can hold it at a time. The px < 960 check ignores an actor moved past the right
        // edge.
        if (touchPointer == -1 && px < 960f && x > px - 60f && x < px + 110f && y > py - 20f && y < py + 370f) {
            touchPointer = pointer;
            // Calling touchDragged at once sets the throttle and steering from the first touch
            // point.
            touchDragged(event, x, y, pointer);
            return true;
        }
        return false;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != touchPointer) return;
        float px = race.actor.getX(), py = race.actor.getY();
        // The throttle marker sits at py + 320 - throttle * 310 (GameScreen.render), 20 high.
        throttle = MathUtil.clamp((py + 330f - y) / 310f, 0f, 1f);
        // A finger 40 units right of px + 25 gives full right; for example, x = px + 45 gives 0.5.
        // In the line above, y = py + 330 gives throttle 0 and y = py + 20 gives 1.
        touchSteer = MathUtil.clamp((x - (px + 25f)) / 40f, -1f, 1f);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != touchPointer) return;
        // Letting go leaves the throttle where the finger left it; update() then lowers it because
        // no pointer holds the panel.
        touchPointer = -1;
        touchSteer = 0f;
    }
}
