package game.scene;

import com.badlogic.gdx.Gdx;

import app.dispatch.ChainHandler;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import math.MathUtil;

/**
 * The main menu's background drive on RaceScreen.chain: the camera runs along the attract-mode
 * level at a steady pace with the car keeping to its rail, and the clock the menu's police
 * lights blink by (RaceScreen.elapsed) advances.
 */
public enum ScreenPhase implements ChainHandler {

    DRIVING {
        @Override
        public void release(Object target) {
            RaceScreen r = (RaceScreen) target;
            float dt = Gdx.graphics.getDeltaTime();
            r.elapsed += dt;
            if (r.projection.visibleCount == 0) return;
            float max = DrivingPhase.maxSpeed();
            r.velocity = Math.min(max * 0.6f, r.velocity + max / 5f * dt);
            // RaceScreen.speed is the camera's place on the track; the track loops.
            r.speed += r.velocity * dt;
            if (r.speed >= r.projection.getScrollOffset()) r.speed -= r.projection.getScrollOffset();
            TrackSegment seg = r.projection.segmentAt(Math.round(r.speed + TrackRenderer.VIEW_DISTANCE));
            TrailSegment rail = DrivingPhase.nearestRail(seg, r.stats.playerX * 2000f);
            float wanted = rail.startPoint.worldX / 2000f;
            r.stats.playerX += MathUtil.clamp(wanted - r.stats.playerX, -dt, dt);
            r.scroller.clampScroll(rail.progressionOnTrail * 0.6f * 20f, dt);
        }
    };
}
