/*
 * Appends terrain segments to a TrackRenderer one section at a time. The public section calls pick
 * a height, section() computes each segment's near and far heights relative to where the track
 * last ended, and addSegment() fills in position, colours and sprites from the builder's current
 * tile settings. Tile settings are read when a segment is appended, so they must be set before the
 * sections they should decorate. RailBuilder needs these segments to exist before it lays rails.
 */
package builder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Array;

import app.cache.SpriteNode;
import game.track.ColorScheme;
import game.track.SectionLength;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import scenery.TileType;

/**
 * The terrain builder: appends segments to a renderer's track, with their positions, hills,
 * ground stripes in the scheme's colours, roadside sprites picked from its two tile lists and
 * the edge sprites repeated along both sides. The rails are set afterwards by the rail builder
 * (RailBuilder).
 * <p>
 * Each section has enter, hold and leave parts (the SectionLength's three counts). There are three
 * section kinds: flat ({@link #flat}), a crest that rises and comes back down ({@link #crest}) and a
 * dip that sinks and comes back up ({@link #dip}); the int code 1..5 sets the height.
 */
public final class TrackBuilder {

    /** Segments per stripe of the alternating ground colours. */
    public static final int STRIPE_LENGTH = 3;
    /** A roadside sprite stands on every this many segments. */
    public static final int SPRITE_STEP = 10;
    /** Slots between two repeated edge sprites. */
    public static final int REPEAT_STEP = 2;

    public final TrackRenderer renderer;
    public final ColorScheme scheme;

    /** Tiles beside the road on the left, one picked at random for each sprite. */
    public Array<TileType> leftTiles;

    /** Tiles beside the road on the right. */
    public Array<TileType> rightTiles;

    /** Tile repeated along the left edge. */
    public TileType leftEdge;

    /** Tile repeated along the right edge. */
    public TileType rightEdge;

    public TrackBuilder(TrackRenderer renderer, ColorScheme scheme) {
        this.renderer = renderer;
        this.scheme = scheme;
    }

    /** Height in world units of a crest or dip for a code 1..5. */
    public static float heightFor(int code) {
        switch (code) {
            case 1: return 600.0F;
            case 2: return 900.0F;
            case 3: return 1200.0F;
            case 4: return 1500.0F;
            case 5: return 1800.0F;
            default: throw new IllegalArgumentException("height code " + code);
        }
    }

    // --- Sections ---

    /** A flat section. */
    public void flat(SectionLength length) {
        section(length, 0.0F);
    }

    /** A crest. */
    public void crest(SectionLength length, int code) {
        section(length, heightFor(code));
    }

    /** A dip. */
    public void dip(SectionLength length, int code) {
        section(length, -heightFor(code));
    }

    // --- Tiles ---

    /** Empties both tile lists and clears both edge tiles. */
    public void resetTiles() {
        // Sets nulls, not empty lists: addSegment then places no roadside sprites and no edge
        // repeats until new tiles are set.
        leftTiles = rightTiles = null;
        leftEdge = rightEdge = null;
    }

    /** Repeats one tile along both edges. */
    public void setBaseTile(TileType tile) {
        // Puts the same tile on both sides; the roadside tile lists are left as they were.
        leftEdge = rightEdge = tile;
    }

    // --- Building ---

    /**
     * Appends enter + hold + leave segments. height 0 is flat; otherwise the road eases to
     * height (up for a crest, down for a dip) over enter, stays over hold and eases back over
     * leave, so the section ends at the height it started from.
     */
    private void section(SectionLength length, float height) {
        int enter = length.enterLength;
        int hold = length.holdLength;
        int leave = length.leaveLength;
        // New segments are keyed from visibleCount, so every section is appended after the last
        // one.
        int start = renderer.visibleCount;
        TrackSegment previous = start > 0 ? renderer.segments.get(start - 1) : null;
        // Heights are offsets from the previous segment's far height, so a crest or dip starts and
        // ends at the level the track had already reached.
        float baseY = previous == null ? 0.0F : previous.far.worldY;
        for (int n = 0; n < enter + hold + leave; n++) {
            // Each segment's far height comes from n + 1, which equals the next segment's near
            // height, so the road has no steps.
            addSegment(baseY + heightAt(n, enter, hold, leave, height), baseY + heightAt(n + 1, enter, hold, leave, height));
        }
        // After the call, firstIndex and lastIndex span exactly the section just appended.
        renderer.firstIndex = start;
        renderer.lastIndex = renderer.visibleCount - 1;
    }

    private static float heightAt(int n, int enter, int hold, int leave, float height) {
        // A flat section returns 0 before any division, so it also works with zero counts.
        if (height == 0.0F) {
            return 0.0F;
        }
        // Example with enter 2, hold 1, leave 2 and height 600: points 0 to 5 are 0, 300, 600,
        // 600, 300, 0, giving segments 0 to 300, 300 to 600, 600 flat, 600 to 300 and 300 to 0.
        if (n <= enter) {
            return Interpolation.smooth.apply(0.0F, height, (float) n / enter);
        }
        if (n <= enter + hold) {
            return height;
        }
        return Interpolation.smooth.apply(height, 0.0F, (float) (n - enter - hold) / leave);
    }

    private void addSegment(float nearY, float farY) {
        int index = renderer.visibleCount;
        TrackSegment segment = new TrackSegment(index);
        segment.near.worldY = nearY;
        // Depth grows by TrackSegment.LENGTH per index, so segment i spans i * LENGTH to (i + 1) *
        // LENGTH.
        segment.near.worldZ = index * (float) TrackSegment.LENGTH;
        segment.far.worldY = farY;
        segment.far.worldZ = (index + 1) * (float) TrackSegment.LENGTH;
        segment.colors = scheme;
        // Indices 0 to 2 take groundColor, 3 to 5 take stripeColor, and so on, matching
        // RailBuilder's stripes.
        Color ground = (index / STRIPE_LENGTH) % 2 == 0 ? scheme.groundColor : scheme.stripeColor;
        segment.groundColor = ground;
        segment.dim = 1.0F;
        // Only indices 0, 10, 20 and so on get roadside sprites, with a new random pick for each
        // side; other segments get none set here.
        if (index % SPRITE_STEP == 0) {
            segment.leftSprite = markerOf(leftTiles);
            segment.rightSprite = markerOf(rightTiles);
        }
        // Edge repeats are set on every segment, and a null edge tile leaves that side bare.
        segment.leftRepeat = leftEdge == null ? null : leftEdge.marker;
        segment.rightRepeat = rightEdge == null ? null : rightEdge.marker;
        segment.repeatStep = REPEAT_STEP;
        // The segment is stored before visibleCount grows, so the next index always equals the
        // number of segments stored.
        renderer.segments.put(index, segment);
        renderer.visibleCount++;
    }

    private static SpriteNode markerOf(Array<TileType> tiles) {
        // A null or empty list gives no sprite, so random() is never called on an empty list.
        if (tiles == null || tiles.size == 0) {
            return null;
        }
        return tiles.random().marker;
    }
}
