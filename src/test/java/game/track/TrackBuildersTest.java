/*
 * Checks the track and rail builders' segment bookkeeping with no graphics. The renderer gets null
 * for all three constructor arguments, so it only stores segments. A TrackBuilder adds terrain
 * sections, and RailBuilders then lay rails over those same segments. The tests read the
 * renderer's segment list, counters and lookups directly.
 */
package game.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;

import builder.RailBuilder;
import builder.TrackBuilder;
import game.scene.ColorTheme;

/**
 * The builders' rules, without GL: the renderer is only a segment store here and no tile list is
 * set, so no atlas region is needed.
 */
public class TrackBuildersTest {

    /**
     * Only the builder's constructor needs a scheme; no test here reads its colours.
     */
    private static ColorScheme scheme() {
        return new ColorScheme("bgVenice.png", Color.GREEN, Color.OLIVE, Color.GRAY, Color.DARK_GRAY, Color.WHITE, Color.RED);
    }

    private static ColorTheme theme() {
        return new ColorTheme(true, true, true, false, Color.GRAY, Color.WHITE, Color.LIGHT_GRAY, Color.DARK_GRAY);
    }

    @Test
    public void aSectionAddsEnterHoldAndLeaveSegments() {
        TrackRenderer renderer = new TrackRenderer(null, null, null);
        TrackBuilder builder = new TrackBuilder(renderer, scheme());

        builder.flat(SectionLength.SHORT);
        // A section is three phases of enterLength each. The totals show SHORT adds 75 segments,
        // MEDIUM 150 and LONG 300.
        assertEquals(3 * SectionLength.SHORT.enterLength, renderer.visibleCount);
        builder.crest(SectionLength.MEDIUM, 5);
        assertEquals(75 + 150, renderer.visibleCount);
        builder.dip(SectionLength.LONG, 1);
        assertEquals(75 + 150 + 300, renderer.visibleCount);
        // the section's first and last segment
        assertEquals(225, renderer.firstIndex);
        // 525 segments in all, so the dip's last index is 225 + 300 - 1 = 524.
        assertEquals(524, renderer.lastIndex);

        for (int i = 0; i < renderer.visibleCount; i++) {
            TrackSegment segment = renderer.segments.get(i);
            assertEquals(i, segment.index);
            // Each segment spans 200 units of z, near at i × 200 and far at (i + 1) × 200, so
            // segment 3 runs from 600 to 800.
            assertEquals(i * 200f, segment.near.worldZ, 0f);
            assertEquals((i + 1) * 200f, segment.far.worldZ, 0f);
            if (i > 0) {
                // Heights join up: a segment starts at the height where the one before it ended.
                assertEquals(renderer.segments.get(i - 1).far.worldY, segment.near.worldY, 1e-3f);
            }
        }
        // a crest rises and comes back, a flat section stays flat
        assertEquals(0f, renderer.segments.get(74).far.worldY, 0f);
        // Index 150 is the middle of the crest, which covers 75 to 224.
        assertTrue(renderer.segments.get(75 + 75).near.worldY > 0f);
        assertEquals(0f, renderer.segments.get(224).far.worldY, 1e-3f);
        // Index 375 is the middle of the dip, which covers 225 to 524.
        assertTrue(renderer.segments.get(225 + 150).near.worldY < 0f);
    }

    @Test
    public void bothRailsCoverEverySegmentTheTerrainBuilderMade() {
        TrackRenderer renderer = new TrackRenderer(null, null, null);
        TrackBuilder terrain = new TrackBuilder(renderer, scheme());
        RailBuilder railsA = new RailBuilder(renderer, theme(), false);
        RailBuilder railsB = new RailBuilder(renderer, theme(), false);

        terrain.flat(SectionLength.MEDIUM);
        terrain.crest(SectionLength.SHORT, 3);
        terrain.dip(SectionLength.SHORT, 2);
        terrain.flat(SectionLength.MEDIUM);
        int total = renderer.visibleCount;
        // Terrain segments the rails must cover: 0–149 flat, 150–224 crest, 225–299 dip, 300–449
        // flat.
        assertEquals(150 + 75 + 75 + 150, total);

        // two rail builders on one renderer, interleaved, share the rails' cursors
        railsA.moveRail(SectionLength.MEDIUM, 1, -0.3357f);
        // Both rails can only reach segment 449 if each rail's sections add up to 450: 150 from
        // its moveRail, 75 from each of the two curves and 150 from its curveRail call. That total
        // holds only if the cursors sit on the renderer rather than in each builder.
        railsB.moveRail(SectionLength.MEDIUM, 2, 0.3357f);
        railsA.curveLeft(SectionLength.SHORT, 2);
        railsB.curveRight(SectionLength.SHORT, 4);
        railsA.curveRailLeft(SectionLength.MEDIUM, 3, 1, -0.6714f);
        railsB.curveRailRight(SectionLength.MEDIUM, 3, 2, 0.6714f);

        for (int i = 0; i < total; i++) {
            TrackSegment segment = renderer.segments.get(i);
            assertNotNull("left rail of " + i, segment.leftRail);
            assertNotNull("right rail of " + i, segment.rightRail);
            // A rail's end points take their z and y from the segment they lie on.
            assertEquals(segment.near.worldZ, segment.leftRail.startPoint.worldZ, 0f);
            assertEquals(segment.far.worldY, segment.rightRail.endPoint.worldY, 0f);
        }
        // each rail ends at its last target offset (in units of 4000)
        assertEquals(-0.6714f * 4000f, renderer.segments.get(total - 1).leftRail.endPoint.worldX, 0.5f);
        assertEquals(0.6714f * 4000f, renderer.segments.get(total - 1).rightRail.endPoint.worldX, 0.5f);
        // the straight first section holds no curve, the left and right ones curve opposite ways
        assertEquals(0f, renderer.segments.get(10).leftRail.progressionOnTrail, 0f);
        // Index 187 lies in the curveLeft section (150 to 224) and index 262 in curveRight (225 to
        // 299). Both rails take that curve's sign.
        assertTrue(renderer.segments.get(150 + 37).leftRail.progressionOnTrail < 0f);
        assertTrue(renderer.segments.get(150 + 37).rightRail.progressionOnTrail < 0f);
        assertTrue(renderer.segments.get(225 + 37).leftRail.progressionOnTrail > 0f);
        assertTrue(renderer.segments.get(225 + 37).rightRail.progressionOnTrail > 0f);
    }

    @Test
    public void getSegmentWraps() {
        TrackRenderer renderer = new TrackRenderer(null, null, null);
        new TrackBuilder(renderer, scheme()).flat(SectionLength.SHORT);
        int count = renderer.visibleCount;
        // With 75 segments, index 75 wraps to 0 and -1 wraps to 74.
        assertSame(renderer.segments.get(0), renderer.getSegment(count));
        assertSame(renderer.segments.get(5), renderer.getSegment(count + 5));
        assertSame(renderer.segments.get(count - 1), renderer.getSegment(-1));
        // 3 + 7 × 75 = 528, which wraps to 3.
        assertSame(renderer.segments.get(3), renderer.getSegment(3 + 7 * count));
        // segmentAt takes a track position (200 units a segment)
        assertSame(renderer.segments.get(2), renderer.segmentAt(count * 200 + 450));
    }
}
