package game.scene;

import com.badlogic.gdx.graphics.g2d.u_2;

import math.MathUtil;

import gfx.TextureAsset;

// Background scrolling system
public final class TrackScroller {

    public TextureAsset currentSeg = null;
    public TextureAsset nextSeg = null;

    public float currentY = 0f;
    public float nextY = 0f;

    /**
     * A value of 3 or more means no transition is running; setting it below 3 starts one that
     * lasts 3 s.
     */
    public float fadeElapsed = 3f;

    public float onConstant = 0f;
    public float offConstant = 0f;

    public final void draw(u_2 batch) {
        if (currentSeg != null)
            batch.p(currentSeg, currentY, 540 - currentSeg.data.getHeight());
        if (nextSeg != null)
            batch.p(nextSeg, nextY, 540 - nextSeg.data.getHeight());
    }

    public final void update(float delta) {
        if (fadeElapsed < 3f) {
            fadeElapsed += delta;
            float prevY = nextY;
            nextY = MathUtil.interpolate(offConstant, onConstant, fadeElapsed / 3f);

            // currentSeg must be set during a transition. It stays one texture width from the
            // incoming segment, on the side given by the direction of movement.
            if (nextY < prevY) currentY = nextY - currentSeg.data.getWidth();
            else               currentY = nextY + currentSeg.data.getWidth();

            // At the end the incoming segment becomes current and nextSeg is cleared.
            if (fadeElapsed >= 3f) {
                currentSeg = nextSeg;
                currentY   = nextY;
                nextSeg    = null;
            }
        }
    }

    public final void clampScroll(float speed, float delta) {
        if (fadeElapsed >= 3f) {
            currentY -= (speed * 4) * delta;
            if (currentY > 0) currentY = 0f;
            // Holds currentY within [960 - width, 0], for example [-1040, 0] for width 2000. This
            // is applied only when no transition runs.
            if (currentY < 960 - currentSeg.data.getWidth())
                currentY = 960 - currentSeg.data.getWidth();
        }
    }
}
