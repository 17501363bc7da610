package game.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import math.MathUtil;

import com.badlogic.gdx.graphics.Texture;

// Background scrolling system
public final class TrackScroller {

    public Texture current = null;
    public Texture next = null;

    public float currentX = 0f;
    public float nextX = 0f;

    /**
     * A value of 3 or more means no transition is running; setting it below 3 starts one that
     * lasts 3 s.
     */
    public float slideTime = 3f;

    public float slideTo = 0f;
    public float slideFrom = 0f;

    public final void draw(SpriteBatch batch) {
        if (current != null)
            batch.draw(current, currentX, 540 - current.getHeight());
        if (next != null)
            batch.draw(next, nextX, 540 - next.getHeight());
    }

    public final void update(float delta) {
        if (slideTime < 3f) {
            slideTime += delta;
            float prevX = nextX;
            nextX = MathUtil.lerp(slideFrom, slideTo, slideTime / 3f);

            // current must be set during a transition. It stays one texture width from the
            // incoming backdrop, on the side given by the direction of movement.
            if (nextX < prevX) currentX = nextX - current.getWidth();
            else               currentX = nextX + current.getWidth();

            // At the end the incoming backdrop becomes current and next is cleared.
            if (slideTime >= 3f) {
                current = next;
                currentX   = nextX;
                next    = null;
            }
        }
    }

    public final void scroll(float speed, float delta) {
        if (slideTime >= 3f) {
            currentX -= (speed * 4) * delta;
            if (currentX > 0) currentX = 0f;
            // Holds currentX within [960 - width, 0], for example [-1040, 0] for width 2000. This
            // is applied only when no transition runs.
            if (currentX < 960 - current.getWidth())
                currentX = 960 - current.getWidth();
        }
    }
}
