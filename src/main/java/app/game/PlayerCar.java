/*
 * Holds the player car's drawing and motion state, which other game code reads and sets: the
 * sprite region to draw, a crash-spin animation and dirt animations, input flags, and a random
 * bump timer. The constructor resolves every region once through GameApp.findRegion, so the atlas
 * must be loaded and AppState.useHdAssets settled before it runs. setSteering and updateFrame
 * choose currentFrame, and width reports the drawn width from that choice. update stores the
 * throttle and, using Gdx.graphics frame time, advances the bump timers by one frame per call.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import math.MathUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import game.GameApp;

/**
 * The player's car: its frames and animations, and its steering, bump and crash state.
 */
public final class PlayerCar {

    /**
     * Every frame name except brakes and cardirt gets a "G" suffix when useHdAssets is set.
     */
    public final AtlasRegion normalFrame;
    public final AtlasRegion brakesFrame;
    public final AtlasRegion leftFrame;
    public final AtlasRegion rightFrame;
    public final AtlasRegion uphillFrame;
    public final AtlasRegion uphillLeftFrame;
    public final AtlasRegion uphillRightFrame;
    public final AtlasRegion lookbackFrame;
    public final AtlasRegion uphillLookbackFrame;

    /**
     * Maps each cardirt frame to the mirrored entry at the same index.
     */
    public final ObjectMap keyframes;

    public float steerAngle = 0f;
    public boolean onGround = true;
    public boolean brakeHeld = false;

    public boolean leftHeld = false;
    public boolean rightHeld = false;

    public boolean turningLeft = false;
    public boolean steeringEnabled = false;

    /**
     * Set to 0 by update when throttle leaves 0; no other method here changes it.
     */
    public float speedRatio = 1f;
    /**
     * The last value passed to update; while it is 0, the next positive value resets speedRatio.
     */
    public float throttle = 0f;
    
    public TextureRegion currentFrame;

    /**
     * Twenty frames at 0.125 s each run for 2.5 s; the play mode stays at libGDX's default,
     * NORMAL.
     */
    public final Animation<TextureRegion> sideAnim;
    public final Animation<TextureRegion> turnAnim;
    /**
     * Eight frames at 0.125 s run for 1 s in total.
     */
    public final Animation<TextureRegion> fullAnim;

    public boolean frontVisible = true;
    public boolean sideVisible = true;
    public boolean hasRandomBumps = false;
    public boolean bumpActive = false;
    /**
     * Seconds left in the active bump; update starts it at 1.
     */
    public float bumpTimer = 1f;
    /**
     * Cooldown seconds before a bump may start; it keeps falling below 0 while update waits for
     * the 25% roll.
     */
    public float nextBumpTimer = 1f;
    /**
     * Cleared by setSteering(true); no other method here writes it.
     */
    public float bumpOffset = 0f;

    /** Sideways position of the car on the road (the camera follows it, x 2000 world units). */
    public float playerX = 0f;
    /** Time the car's animations have run; TrackRenderer advances it each frame it draws the car. */
    public float stateTime = 0f;
    /** While set, TrackRenderer does not draw the car. */
    public boolean hidden = false;
    /** While set, TrackRenderer draws the spin (sideAnim) instead of the car. */
    public boolean crashing = false;

    /**
     * Comparison is by reference, so it matches only when findRegion returns for a name the same
     * instance that was stored in currentFrame. Side and rotated frames give 368, all others 275.
     */
    public int width() {
        // Each call repeats four findRegion lookups. With useHdAssets set, a currentFrame taken
        // from findRegion("side01G") gives 368, while normalFrame gives 275.
        if (currentFrame == GameApp.findRegion("side01"+(AppState.useHdAssets ? "G" : ""))
                || currentFrame == GameApp.findRegion("side02"+(AppState.useHdAssets ? "G" : ""))
                    || currentFrame == GameApp.findRegion("frontrotated01"+(AppState.useHdAssets ? "G" : ""))
                        || currentFrame == GameApp.findRegion("frontrotated02"+(AppState.useHdAssets ? "G" : ""))
                            ) {
            return 368;
        }
        return 275;
    }

    public PlayerCar() {
        // useHdAssets is read once here; changing it later does not swap the frames already
        // stored.
        normalFrame = GameApp.findRegion("normal"+(AppState.useHdAssets ? "G" : ""));
        brakesFrame = GameApp.findRegion("brakes");
        leftFrame = GameApp.findRegion("left"+(AppState.useHdAssets ? "G" : ""));
        rightFrame = GameApp.findRegion("right"+(AppState.useHdAssets ? "G" : ""));
        uphillFrame = GameApp.findRegion("uphill"+(AppState.useHdAssets ? "G" : ""));
        uphillLeftFrame = GameApp.findRegion("uphillLeft"+(AppState.useHdAssets ? "G" : ""));
        uphillRightFrame = GameApp.findRegion("uphillRight"+(AppState.useHdAssets ? "G" : ""));
        lookbackFrame = GameApp.findRegion("lookback"+(AppState.useHdAssets ? "G" : ""));
        uphillLookbackFrame = GameApp.findRegion("uphillLookback"+(AppState.useHdAssets ? "G" : ""));

        keyframes = new ObjectMap();

        // These reassignments repeat the field initializers.
        steerAngle = 0;
        onGround = true;
        brakeHeld = false;
        leftHeld = false;
        rightHeld = false;
        
        turningLeft = false;
        steeringEnabled = false;
        
        frontVisible = true;
        sideVisible = true;
        hasRandomBumps = false;
        bumpActive = false;
        bumpTimer = 1f;
        nextBumpTimer = 1f;
        bumpOffset = 0f;
        
        speedRatio = 1;
        throttle = 0;

        // The car starts on the level frame, so width() is 275 until a wide frame is set.
        currentFrame = normalFrame;

        // Twenty entries: the seven-name cycle from right to left twice (14), then the first six
        // names once more.
        sideAnim = new Animation<>(0.125F, new Array<>(new TextureRegion[] {
                GameApp.findRegion("right"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("side01"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("frontrotated01"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("front"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("frontrotated02"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("side02"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("left"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("right"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("side01"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("frontrotated01"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("front"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("frontrotated02"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("side02"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("left"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("right"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("side01"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("frontrotated01"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("front"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("frontrotated02"+(AppState.useHdAssets ? "G" : "")),
                GameApp.findRegion("side02"+(AppState.useHdAssets ? "G" : "")),
        }));

        // split cuts cardirt into one column of four rows, indexed [row][0]. For example, a 64x202
        // region gives four 64x50 frames, because the integer division drops 2 pixels.
        TextureRegion cardirt = GameApp.findRegion("cardirt");
        // frames and mirrored come from identical calls; only the mirrored entries get flip(true,
        // false).
        TextureRegion[][] frames = GameApp.findRegion("cardirt").split(cardirt.getRegionWidth(), cardirt.getRegionHeight() / 4);
        TextureRegion[][] mirrored = GameApp.findRegion("cardirt").split(cardirt.getRegionWidth(), cardirt.getRegionHeight() / 4);
        // flip changes a region in place, so the second split supplies separate copies to mirror
        // while frames stays unflipped.
        mirrored[0][0].flip(true, false);
        mirrored[1][0].flip(true, false);
        mirrored[2][0].flip(true, false);
        mirrored[3][0].flip(true, false);
        // The keys are the exact region objects placed in turnAnim and fullAnim, so a frame drawn
        // from either animation finds its mirrored counterpart here.
        keyframes.put(frames[0][0], mirrored[0][0]);
        keyframes.put(frames[1][0], mirrored[1][0]);
        keyframes.put(frames[2][0], mirrored[2][0]);
        keyframes.put(frames[3][0], mirrored[3][0]);
        // turnAnim holds the four cardirt frames once; fullAnim holds the same four twice, eight
        // entries.
        turnAnim = new Animation<>(0.125F, new Array<>(new TextureRegion[] {
                frames[0][0], frames[1][0], frames[2][0], frames[3][0],
        }));
        fullAnim = new Animation<>(0.125F, new Array<>(new TextureRegion[] {
                frames[0][0], frames[1][0], frames[2][0], frames[3][0],
                frames[0][0], frames[1][0], frames[2][0], frames[3][0],
        }));
        // Set on turnAnim only; fullAnim keeps its own value.
        turnAnim.setPlayMode(Animation.PlayMode.LOOP);
    }

    /**
     * Leaving a left turn snaps back to the normal frame. Entering one clears bumpOffset.
     */
    public void setSteering(boolean left) {
        // Example: after setSteering(true), setSteering(false) resets currentFrame; calling
        // setSteering(false) a second time leaves the frame alone.
        if (!left && turningLeft) {
            currentFrame = normalFrame;
        }
        turningLeft = left;
        
        if (left) {
            bumpOffset = 0f;
        }
    }

    public void updateFrame() {
        // Chooses only between the level and uphill frames; the left, right and lookback frames
        // are not picked here.
        currentFrame = onGround ? normalFrame : uphillFrame;
    }
    
    /**
     * The parameter shadows the field. When throttle was 0 and the new value is above 0, the field
     * speedRatio is zeroed before throttle takes the new value.
     */
    public void update(float speedRatio) {
        // Example: with throttle 0, update(0.5f) sets speedRatio to 0 and throttle to 0.5; a later
        // update(0.7f) leaves speedRatio alone.
        if (throttle == 0f) {
            if (speedRatio > 0f) {
                this.speedRatio = 0f;
            }
        }
        // Stored before the bump logic, so the early return below never skips it.
        throttle = speedRatio;
        // A bump lasts 1 s of frame time, then a 1 s cooldown runs. After that, each call has a
        // 25% chance to start the next bump, so at 60 fps one usually begins within a few frames.
        if (hasRandomBumps) {
            // Reached only with hasRandomBumps set; otherwise both timers stay frozen.
            if (bumpActive) {
                // At 60 fps each call removes about 0.0167 s, so a bump ends after roughly 60
                // calls.
                bumpTimer -= Gdx.graphics.getDeltaTime();
                // Returns early only while a bump is still running.
                if (bumpTimer > 0f) return;
                // The 1 s cooldown restarts the moment a bump ends.
                bumpActive = false;
                nextBumpTimer = 1f;
            } else {
                nextBumpTimer -= Gdx.graphics.getDeltaTime();
                // Once the cooldown is over, the roll repeats every call: after three calls, the
                // chance that a bump has started is 1 - 0.75^3, about 58%.
                if (nextBumpTimer < 0f && MathUtil.random.nextFloat() < 0.25f) {
                    bumpActive = true;
                    bumpTimer = 1f;
                }
            }
        }
    }
}
