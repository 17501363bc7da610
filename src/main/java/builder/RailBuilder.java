/*
 * Lays the two rails over segments that TrackBuilder has already appended. Each public call turns
 * a section length, a curve code and a target offset into a curve and an offset for every segment,
 * and section() writes a new TrailSegment into each segment's leftRail or rightRail. Nothing is
 * stored between calls: each rail's cursor and starting offset are recomputed from the segments
 * every time, so the terrain must already extend past every segment a section will fill.
 */
package builder;

import com.badlogic.gdx.math.Interpolation;

import game.scene.ColorTheme;
import game.scene.ProjectedPoint;
import game.scene.TrailSegment;
import game.track.SectionLength;
import game.track.TrackRenderer;
import game.track.TrackSegment;

/**
 * The rail builder. It gives the segments that the terrain builder (TrackBuilder) made their two
 * rails: rail 1 (the segment's leftRail) and rail 2 (its rightRail), each a road with its own
 * curve and its own sideways offset, in units of 4000 world units.
 * <p>
 * Each section has an enter, a hold and a leave part: the curve eases in over enter, stays over
 * hold and eases out over leave, while the rail's offset eases from where the previous section
 * left it to the section's target. Calls that take a rail number build that rail alone; the others
 * build both rails, each keeping its offset.
 * <p>
 * Where a rail continues is read from the segments themselves (the first segment of the renderer
 * that has no such rail yet), so every rail builder on one renderer shares the two rails'
 * cursors and offsets, however their calls interleave.
 */
public final class RailBuilder {

    /** World units per unit of rail offset. */
    public static final float OFFSET_UNIT = 4000.0F;
    /** Segments per stripe of the rails' alternating colours and lane dashes. */
    public static final int STRIPE_LENGTH = 3;

    public final TrackRenderer renderer;
    public final ColorTheme theme;
    /** True for the route pieces that follow a stage (StageRoutes), false in the stages. */
    public final boolean route;

    public RailBuilder(TrackRenderer renderer, ColorTheme theme, boolean route) {
        this.renderer = renderer;
        this.theme = theme;
        this.route = route;
    }

    /** Curve per segment for a curve code 1..5 (gentle to sharp). */
    public static float curveFor(int code) {
        switch (code) {
            case 1: return 2.0F;
            case 2: return 3.0F;
            case 3: return 4.0F;
            case 4: return 5.0F;
            case 5: return 6.0F;
            default: throw new IllegalArgumentException("curve code " + code);
        }
    }

    /** Both rails straight, offsets kept. */
    public void straight(SectionLength length) {
        both(length, 0.0F);
    }

    /** Both rails curve left. */
    public void curveLeft(SectionLength length, int code) {
        both(length, -curveFor(code));
    }

    /** Both rails curve right. */
    public void curveRight(SectionLength length, int code) {
        both(length, curveFor(code));
    }

    /** One rail (1 or 2) straight, moving to offset. */
    public void moveRail(SectionLength length, int rail, float offset) {
        railSection(length.enterLength, length.holdLength, length.leaveLength, 0, rail, offset);
    }

    /** One rail curving left while it moves to offset. */
    public void curveRailLeft(SectionLength length, int code, int rail, float offset) {
        section(length.enterLength, length.holdLength, length.leaveLength, -curveFor(code), rail, offset);
    }

    /** One rail curving right while it moves to offset. */
    public void curveRailRight(SectionLength length, int code, int rail, float offset) {
        section(length.enterLength, length.holdLength, length.leaveLength, curveFor(code), rail, offset);
    }

    /** One rail, a long left bend of 300 segments, offset kept. */
    public void bendRailLeft(int rail) {
        // Code 3 gives a curve of 4 per segment that eases in over 100 segments, holds for 100 and
        // eases out over 100.
        section(100, 100, 100, -curveFor(3), rail, currentOffset(rail));
    }

    /** One rail, a long right bend of 300 segments, offset kept. */
    public void bendRailRight(int rail) {
        section(100, 100, 100, curveFor(3), rail, currentOffset(rail));
    }

    /** A raw section of one rail: segment counts, curve per segment, target offset. */
    public void railSection(int enter, int hold, int leave, int curve, int rail, float offset) {
        section(enter, hold, leave, curve, rail, offset);
    }

    private void both(SectionLength length, float curve) {
        // Each rail gets its own start and keeps its own offset, so the two rails may begin this
        // section at different segments if earlier one-rail calls advanced one of them further.
        section(length.enterLength, length.holdLength, length.leaveLength, curve, 1, currentOffset(1));
        section(length.enterLength, length.holdLength, length.leaveLength, curve, 2, currentOffset(2));
    }

    /** Index of the first segment that has no such rail yet. */
    private int cursor(int rail) {
        int i = 0;
        // Scans from segment 0 on every call and stops at visibleCount, so a track with rails on
        // every segment returns visibleCount.
        while (i < renderer.visibleCount && railOf(renderer.getSegment(i), rail) != null) {
            i++;
        }
        return i;
    }

    private static TrailSegment railOf(TrackSegment segment, int rail) {
        return rail == 1 ? segment.leftRail : segment.rightRail;
    }

    /** The offset at which the rail ends so far (0 before its first section). */
    private float currentOffset(int rail) {
        int at = cursor(rail);
        // Example: a rail whose last segment ends at worldX 6000 continues from offset 1.5.
        if (at == 0) {
            return 0.0F;
        }
        return railOf(renderer.getSegment(at - 1), rail).endPoint.worldX / OFFSET_UNIT;
    }

    private void section(int enter, int hold, int leave, float curve, int rail, float offset) {
        int start = cursor(rail);
        // from is read once, before the loop, so the rail segments written below do not shift the
        // starting point.
        float from = currentOffset(rail) * OFFSET_UNIT;
        float to = offset * OFFSET_UNIT;
        int total = enter + hold + leave;
        for (int n = 0; n < total; n++) {
            float segmentCurve;
            // Example with enter 10, hold 20, leave 10 and curve 4: segment 5 gets 4 * 0.5² = 1,
            // segments 10 to 29 get 4, and segment 39 gets about 0.11. Each division runs only
            // when its part is non-empty, so a zero count never divides by zero.
            if (n < enter) {
                segmentCurve = Interpolation.pow2In.apply(0.0F, curve, (float) n / enter);
            } else if (n < enter + hold) {
                segmentCurve = curve;
            } else {
                segmentCurve = Interpolation.smooth.apply(curve, 0.0F, (float) (n - enter - hold) / leave);
            }
            // the terrain builder has made this segment already (no wrapping here)
            TrackSegment segment = renderer.segments.get(start + n);
            ProjectedPoint near = segment.near.copy();
            ProjectedPoint far = segment.far.copy();
            // near uses n / total and far uses (n + 1) / total, so each rail segment begins where
            // the previous one ended and the last ends exactly at to; with from 0, to 4000 and
            // total 40, segment 19 ends at 2000.
            near.worldX = Interpolation.smooth.apply(from, to, (float) n / total);
            far.worldX = Interpolation.smooth.apply(from, to, (float) (n + 1) / total);
            // Indices 0 to 2 are striped, 3 to 5 are not, and so on; counting on the segment's own
            // index keeps both rails in step with TrackBuilder's ground stripes.
            boolean striped = (segment.index / STRIPE_LENGTH) % 2 == 0;
            TrailSegment trail = new TrailSegment(theme, near, far, segmentCurve, segment.index, striped);
            if (rail == 1) {
                segment.leftRail = trail;
            } else {
                segment.rightRail = trail;
            }
        }
    }
}
