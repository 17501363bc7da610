package app.game;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.e0_2;
import com.badlogic.gdx.graphics.g2d.t_2;
import app.math.MathUtil;
import app.platform.KeyUtil;
import app.util.ActorList;
import app.util.PointMap;

/**
 * Player-car frames and animations.
 */
public final class CarAnimations {

    /**
     * Every frame name except brakes and cardirt gets a "G" suffix when useHdAssets is set.
     */
    public final t_2 normalFrame;
    public final t_2 brakesFrame;
    public final t_2 leftFrame;
    public final t_2 rightFrame;
    public final t_2 uphillFrame;
    public final t_2 uphillLeftFrame;
    public final t_2 uphillRightFrame;
    public final t_2 lookbackFrame;
    public final t_2 uphillLookbackFrame;

    /**
     * Maps each cardirt frame to the mirrored entry at the same index.
     */
    public final PointMap keyframes;

    public float steerAngle = 0f;
    public boolean onGround = true;
    public boolean brakeHeld = false;

    public boolean leftHeld = false;
    public boolean rightHeld = false;

    public boolean turningLeft = false;
    public boolean steeringEnabled = false;

    public float speedRatio = 1f;
    public float throttle = 0f;
    
    public e0_2 currentFrame;

    public final a_2 sideAnim;
    public final a_2 turnAnim;
    public final a_2 fullAnim;

    public boolean frontVisible = true;
    public boolean sideVisible = true;
    public boolean hasRandomBumps = false;
    public boolean bumpActive = false;
    public float bumpTimer = 1f;
    public float nextBumpTimer = 1f;
    public float bumpOffset = 0f;

    /**
     * Comparison is by reference, so it matches only when region returns for a name the same
     * instance that was stored in currentFrame. Side and rotated frames give 368, all others 275.
     */
    public int getCarWidth() {
        if (currentFrame == GameHost.region("side01"+(AppState.useHdAssets ? "G" : ""))
                || currentFrame == GameHost.region("side02"+(AppState.useHdAssets ? "G" : ""))
                    || currentFrame == GameHost.region("frontrotated01"+(AppState.useHdAssets ? "G" : ""))
                        || currentFrame == GameHost.region("frontrotated02"+(AppState.useHdAssets ? "G" : ""))
                            ) {
            return 368;
        }
        return 275;
    }

    public CarAnimations() {
        normalFrame = GameHost.region("normal"+(AppState.useHdAssets ? "G" : ""));
        brakesFrame = GameHost.region("brakes");
        leftFrame = GameHost.region("left"+(AppState.useHdAssets ? "G" : ""));
        rightFrame = GameHost.region("right"+(AppState.useHdAssets ? "G" : ""));
        uphillFrame = GameHost.region("uphill"+(AppState.useHdAssets ? "G" : ""));
        uphillLeftFrame = GameHost.region("uphillLeft"+(AppState.useHdAssets ? "G" : ""));
        uphillRightFrame = GameHost.region("uphillRight"+(AppState.useHdAssets ? "G" : ""));
        lookbackFrame = GameHost.region("lookback"+(AppState.useHdAssets ? "G" : ""));
        uphillLookbackFrame = GameHost.region("uphillLookback"+(AppState.useHdAssets ? "G" : ""));

        keyframes = new PointMap();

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

        currentFrame = normalFrame;

        // Twenty entries: the seven-name cycle from right to left twice (14), then the first six
        // names once more.
        sideAnim = new a_2(new ActorList(new e0_2[] {
                GameHost.region("right"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("side01"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("frontrotated01"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("front"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("frontrotated02"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("side02"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("left"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("right"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("side01"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("frontrotated01"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("front"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("frontrotated02"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("side02"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("left"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("right"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("side01"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("frontrotated01"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("front"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("frontrotated02"+(AppState.useHdAssets ? "G" : "")),
                GameHost.region("side02"+(AppState.useHdAssets ? "G" : "")),
        }));

        e0_2 cardirt = GameHost.region("cardirt");
        // frames and mirrored come from identical calls; only the mirrored entries get a(true,
        // false).
        e0_2[][] frames = GameHost.region("cardirt").e(cardirt.f, cardirt.g / 4);
        e0_2[][] mirrored = GameHost.region("cardirt").e(cardirt.f, cardirt.g / 4);
        mirrored[0][0].a(true, false);
        mirrored[1][0].a(true, false);
        mirrored[2][0].a(true, false);
        mirrored[3][0].a(true, false);
        keyframes.put(frames[0][0], mirrored[0][0]);
        keyframes.put(frames[1][0], mirrored[1][0]);
        keyframes.put(frames[2][0], mirrored[2][0]);
        keyframes.put(frames[3][0], mirrored[3][0]);
        // turnAnim holds the four cardirt frames once; fullAnim holds the same four twice, eight
        // entries.
        turnAnim = new a_2(new ActorList(new e0_2[] {
                frames[0][0], frames[1][0], frames[2][0], frames[3][0],
        }));
        fullAnim = new a_2(new ActorList(new e0_2[] {
                frames[0][0], frames[1][0], frames[2][0], frames[3][0],
                frames[0][0], frames[1][0], frames[2][0], frames[3][0],
        }));
        // Set on turnAnim only; fullAnim keeps its own value.
        turnAnim.d = 3;
    }

    /**
     * Leaving a left turn snaps back to the normal frame. Entering one clears bumpOffset.
     */
    public void setSteering(boolean left) {
        if (!left && turningLeft) {
            currentFrame = normalFrame;
        }
        turningLeft = left;
        
        if (left) {
            bumpOffset = 0f;
        }
    }

    public void updateFrame() {
        currentFrame = onGround ? normalFrame : uphillFrame;
    }
    
    /**
     * The parameter shadows the field. When throttle was 0 and the new value is above 0, the field
     * speedRatio is zeroed before throttle takes the new value.
     */
    public void update(float speedRatio) {
        if (throttle == 0f) {
            if (speedRatio > 0f) {
                this.speedRatio = 0f;
            }
        }
        throttle = speedRatio;
        // A bump lasts 1 s of frame time, then a 1 s cooldown runs. After that, each call has a
        // 25% chance to start the next bump, so at 60 fps one usually begins within a few frames.
        if (hasRandomBumps) {
            if (bumpActive) {
                bumpTimer -= KeyUtil.deltaTime();
                // Returns early only while a bump is still running.
                if (bumpTimer > 0f) return;
                bumpActive = false;
                nextBumpTimer = 1f;
            } else {
                nextBumpTimer -= KeyUtil.deltaTime();
                if (nextBumpTimer < 0f && MathUtil.random.nextFloat() < 0.25f) {
                    bumpActive = true;
                    bumpTimer = 1f;
                }
            }
        }
    }
}
