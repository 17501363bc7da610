package game.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.u_2;

import java.util.Arrays;

import app.dispatch.HandlerChain;
import app.event.Event;
import app.event.EventBus;
import app.event.Listener;

import app.stage.Stage2;

import app.util.ShapePainter;

import game.track.TrackRenderer;

import core.GameApp;
import core.RunStats;

import collections.SegmentBuffer;

import gfx.TextureAsset;
import gfx.ViewConfig;

// Race view: renderer setup, background scroller and event dispatch
public final class RaceScreen implements Listener {

    /**
     * These are half-transparent copies, so Color.BLUE and Color.RED keep full alpha.
     */
    public static final Color translucentBlue = new Color(Color.BLUE.r, Color.BLUE.g, Color.BLUE.b, 0.5f);
    public static final Color translucentRed  = new Color(Color.RED.r,  Color.RED.g,  Color.RED.b,  0.5f);

    public final HandlerChain chain = new HandlerChain(this, ScreenPhase.DRIVING);

    public int phase = 0;

    public Stage2        currentLevel = null;
    public float speed = 0.0f;

    public final TrackScroller scroller = new TrackScroller();
    public final EventBus bus = new EventBus();
    public final RunStats stats = new RunStats();

    public final ShapePainter renderer;
    public final u_2 batch;
    public final TrackRenderer projection;

    public RaceScreen (GameApp app, ViewConfig config) {
        this.renderer = app.shapes;
        this.batch    = app.batch;
        renderer.projection.set(config.combined);
        renderer.matrixDirty = true;
        renderer.transform.set(batch.f);
        renderer.matrixDirty = true;

        batch.x(config.combined);

        projection = new TrackRenderer(renderer, batch, bus);
    }

    public final void start (Stage2 level, GameApp app) {
        // empty the renderer's segment cache
        SegmentBuffer cache = projection.cache;
        // Clearing is skipped when the cache is already empty. Keys go back to 0 and values to
        // null, and the key-0 entry held in zeroValue/hasZeroValue is dropped separately.
        if (cache.size != 0) {
            cache.size = 0;
            Arrays.fill(cache.keys, 0);
            Arrays.fill(cache.values, null);
            cache.zeroValue = null;
            cache.hasZeroValue = false;
        }
        projection.count = 0;
        // A count of 0 with both indices at -1 marks an empty range.
        projection.firstIndex = -1;
        projection.lastIndex = -1;

        // empty the event bus
        SegmentBuffer entries = bus.entries;
        if (entries.size != 0) {
            entries.size = 0;
            Arrays.fill(entries.keys, 0);
            Arrays.fill(entries.values, null);
            entries.zeroValue = null;
            entries.hasZeroValue = false;
        }

        currentLevel = level;
        // The level loads only after both maps are emptied, so no entries of the previous level
        // remain.
        level.load(projection);

        phase = 0;
        speed = 10.0f;

        var texture = (TextureAsset) app.assets.get(currentLevel.getBackdrop().path, TextureAsset.class);
        scroller.currentSeg = texture;
        // Centres the backdrop on x = 480. For example, width 2000 gives -1000 + 480 = -520.
        scroller.currentY   = -texture.data.getWidth() / 2 + 480;
    }

    @Override
    public final boolean handle (Event event) {
        return chain.handle(event);
    }
}
