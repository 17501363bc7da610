package builder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Array;

import app.cache.SpriteNode;
import game.track.ColorScheme;
import game.track.NoteLength;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import scenery.TileType;

/**
 * The terrain builder: appends segments to a renderer's track, with their positions, hills,
 * ground stripes in the scheme's colours, roadside sprites picked from its two tile lists and
 * the edge sprites repeated along both sides. The rails are set afterwards by the rail builder
 * (RailBuilder).
 * <p>
 * Each section has enter, hold and leave parts (the NoteLength's three counts). There are three
 * section kinds: flat ({@link #m}), a crest that rises and comes back down ({@link #k}) and a dip
 * that sinks and comes back up ({@link #dip}); the int code 1..5 sets the height.
 * <p>
 * The stages call these under several names; every name is listed at the method or field it
 * stands for. Each stage sets its tile lists under one set of names, and the builder uses the one
 * that is set.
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
    public Array<TileType> leftSidewalk;
    public Array<TileType> primaryPalette;
    public Array<TileType> primaryTiles;
    public Array<TileType> mainTiles;
    public Array<TileType> tileScenery;

    /** Tiles beside the road on the right. */
    public Array<TileType> rightTiles;
    public Array<TileType> rightSidewalk;
    public Array<TileType> secondaryPalette;
    public Array<TileType> secondaryTiles;
    public Array<TileType> sideTiles;
    public Array<TileType> tileDetail;

    /** Tile repeated along the left edge. */
    public TileType leftEdge;
    public TileType leftGround;
    public TileType primaryBorder;
    public TileType edgeTile;
    public TileType firstTile;
    public TileType hitTile;

    /** Tile repeated along the right edge. */
    public TileType rightEdge;
    public TileType rightGround;
    public TileType secondaryBorder;
    public TileType centerTile;
    public TileType secondTile;
    public TileType missTile;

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

    /** A flat section. Also called addStraight, addBlock, addGap, advance, addSegment, addSegmentWithTiles, notesAround. */
    public void m(NoteLength length) {
        section(length, 0.0F);
    }

    /** A crest. Also called addObstacles, addStraight, addNotes, addLeftCurve, addPiece, addTiledSegments, paddedTrack. */
    public void k(NoteLength length, int code) {
        section(length, heightFor(code));
    }

    /** A dip. Also called addJump, addSpan, addHolds, addRightCurve, addBlock, addSegments, groupedTrack. */
    public void dip(NoteLength length, int code) {
        section(length, -heightFor(code));
    }

    public void addStraight(NoteLength length) { m(length); }
    public void addBlock(NoteLength length) { m(length); }
    public void addGap(NoteLength length) { m(length); }
    public void advance(NoteLength length) { m(length); }
    public void addSegment(NoteLength length) { m(length); }
    public void addSegmentWithTiles(NoteLength length) { m(length); }
    public void notesAround(NoteLength length) { m(length); }

    public void addObstacles(NoteLength length, int code) { k(length, code); }
    public void addStraight(NoteLength length, int code) { k(length, code); }
    public void addNotes(NoteLength length, int code) { k(length, code); }
    public void addLeftCurve(NoteLength length, int code) { k(length, code); }
    public void addPiece(NoteLength length, int code) { k(length, code); }
    public void addTiledSegments(NoteLength length, int code) { k(length, code); }
    public void paddedTrack(NoteLength length, int code) { k(length, code); }

    public void addJump(NoteLength length, int code) { dip(length, code); }
    public void addSpan(NoteLength length, int code) { dip(length, code); }
    public void addHolds(NoteLength length, int code) { dip(length, code); }
    public void addRightCurve(NoteLength length, int code) { dip(length, code); }
    public void addBlock(NoteLength length, int code) { dip(length, code); }
    public void addSegments(NoteLength length, int code) { dip(length, code); }
    public void groupedTrack(NoteLength length, int code) { dip(length, code); }

    // --- Tiles ---

    /** Empties both tile lists and clears both edge tiles. Also called clear, begin. */
    public void resetTiles() {
        leftTiles = leftSidewalk = primaryPalette = primaryTiles = mainTiles = tileScenery = null;
        rightTiles = rightSidewalk = secondaryPalette = secondaryTiles = sideTiles = tileDetail = null;
        leftEdge = leftGround = primaryBorder = edgeTile = firstTile = hitTile = null;
        rightEdge = rightGround = secondaryBorder = centerTile = secondTile = missTile = null;
    }

    public void clear() { resetTiles(); }
    public void begin() { resetTiles(); }

    /** Repeats one tile along both edges. Also called setGround. */
    public void setBaseTile(TileType tile) {
        leftEdge = leftGround = primaryBorder = edgeTile = firstTile = hitTile = tile;
        rightEdge = rightGround = secondaryBorder = centerTile = secondTile = missTile = tile;
    }

    public void setGround(TileType tile) { setBaseTile(tile); }

    private Array<TileType> leftList() {
        return first(leftTiles, leftSidewalk, primaryPalette, primaryTiles, mainTiles, tileScenery);
    }

    private Array<TileType> rightList() {
        return first(rightTiles, rightSidewalk, secondaryPalette, secondaryTiles, sideTiles, tileDetail);
    }

    private TileType leftEdgeTile() {
        return first(leftEdge, leftGround, primaryBorder, edgeTile, firstTile, hitTile);
    }

    private TileType rightEdgeTile() {
        return first(rightEdge, rightGround, secondaryBorder, centerTile, secondTile, missTile);
    }

    @SafeVarargs
    private static <T> T first(T... names) {
        for (T value : names) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    // --- Building ---

    /**
     * Appends enter + hold + leave segments. height 0 is flat; otherwise the road eases to
     * height (up for a crest, down for a dip) over enter, stays over hold and eases back over
     * leave, so the section ends at the height it started from.
     */
    private void section(NoteLength length, float height) {
        int enter = length.baseLength;
        int hold = length.tickLength;
        int leave = length.bodyLength;
        int start = renderer.visibleCount;
        TrackSegment previous = start > 0 ? renderer.segments.get(start - 1) : null;
        float baseY = previous == null ? 0.0F : previous.far.worldY;
        for (int n = 0; n < enter + hold + leave; n++) {
            addSegment(baseY + heightAt(n, enter, hold, leave, height), baseY + heightAt(n + 1, enter, hold, leave, height));
        }
        renderer.firstIndex = start;
        renderer.lastIndex = renderer.visibleCount - 1;
    }

    private static float heightAt(int n, int enter, int hold, int leave, float height) {
        if (height == 0.0F) {
            return 0.0F;
        }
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
        segment.near.worldZ = index * (float) TrackSegment.LENGTH;
        segment.far.worldY = farY;
        segment.far.worldZ = (index + 1) * (float) TrackSegment.LENGTH;
        segment.colors = scheme;
        Color ground = (index / STRIPE_LENGTH) % 2 == 0 ? scheme.fillColor : scheme.strokeColor;
        segment.groundColor = ground;
        segment.dim = 1.0F;
        if (index % SPRITE_STEP == 0) {
            segment.leftSprite = markerOf(leftList());
            segment.rightSprite = markerOf(rightList());
        }
        TileType left = leftEdgeTile();
        TileType right = rightEdgeTile();
        segment.leftRepeat = left == null ? null : left.marker;
        segment.rightRepeat = right == null ? null : right.marker;
        segment.repeatStep = REPEAT_STEP;
        renderer.segments.put(index, segment);
        renderer.visibleCount++;
    }

    private static SpriteNode markerOf(Array<TileType> tiles) {
        if (tiles == null || tiles.size == 0) {
            return null;
        }
        return tiles.random().marker;
    }
}
