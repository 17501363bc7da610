package game.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import math.MathUtil;

import com.badlogic.gdx.graphics.Texture;

// Background scrolling system
public final class TrackScroller {

    public Texture currentSeg = null;
    public Texture nextSeg = null;

    public float currentY = 0f;
    public float nextY = 0f;

    /**
     * A value of 3 or more means no transition is running; setting it below 3 starts one that
     * lasts 3 s.
     */
    public float fadeElapsed = 3f;

    public float onConstant = 0f;
    public float offConstant = 0f;

    public final void draw(SpriteBatch batch) {
        if (currentSeg != null)
            batch.draw(currentSeg, currentY, 540 - currentSeg.getHeight());
        if (nextSeg != null)
            batch.draw(nextSeg, nextY, 540 - nextSeg.getHeight());
    }

    public final void update(float delta) {
        if (fadeElapsed < 3f) {
            fadeElapsed += delta;
            float prevY = nextY;
            nextY = MathUtil.interpolate(offConstant, onConstant, fadeElapsed / 3f);

            // currentSeg must be set during a transition. It stays one texture width from the
            // incoming segment, on the side given by the direction of movement.
            if (nextY < prevY) currentY = nextY - currentSeg.getWidth();
            else               currentY = nextY + currentSeg.getWidth();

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
            if (currentY < 960 - currentSeg.getWidth())
                currentY = 960 - currentSeg.getWidth();
        }
    }
}
