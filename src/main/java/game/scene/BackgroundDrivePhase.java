/*
 * The single state on BackgroundDrive's chain. Each update adds the frame time to elapsed. Once
 * the track has segments, it also speeds the drive up, moves and wraps position, eases the car
 * toward the nearest rail, and scrolls the backdrop by that rail's curve.
 */
package game.scene;

import com.badlogic.gdx.Gdx;

import app.dispatch.ChainHandler;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import math.MathUtil;

/**
 * The main menu's background drive on BackgroundDrive.chain: the camera runs along the attract-mode
 * level at a steady pace with the car keeping to its rail, and the clock the menu's police
 * lights blink by (BackgroundDrive.elapsed) advances.
 */
public enum BackgroundDrivePhase implements ChainHandler {

    DRIVING {
        @Override
        public void update(Object target) {
            BackgroundDrive r = (BackgroundDrive) target;
            float dt = Gdx.graphics.getDeltaTime();
            r.elapsed += dt;
            if (r.trackView.visibleCount == 0) return;
            float max = DrivingPhase.maxSpeed();
            // Speed rises by a fifth of top speed per second, capped at 60% of it. With a top
            // speed of 1000 the cap is 600, reached 3 s after starting from 0.
            r.velocity = Math.min(max * 0.6f, r.velocity + max / 5f * dt);
            // BackgroundDrive.position is the camera's place on the track; the track loops.
            r.position += r.velocity * dt;
            // Wraps the loop, for example an offset of 24000 turns position 24100 into 100.
            if (r.position >= r.trackView.getScrollOffset()) r.position -= r.trackView.getScrollOffset();
            // The segment is taken VIEW_DISTANCE ahead of position, the same offset
            // DrivingPhase.carSegment uses for the race car.
            TrackSegment seg = r.trackView.segmentAt(Math.round(r.position + TrackRenderer.VIEW_DISTANCE));
            TrailSegment rail = DrivingPhase.nearestRail(seg, r.car.playerX * 2000f);
            float wanted = rail.startPoint.worldX / 2000f;
            // playerX moves at most one unit (2000 world units) per second toward the rail's
            // centre, so the car eases across instead of jumping.
            r.car.playerX += MathUtil.clamp(wanted - r.car.playerX, -dt, dt);
            r.scroller.scroll(rail.progressionOnTrail * 0.6f * 20f, dt);
        }
    };
}
