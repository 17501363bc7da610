/*
 * Owns the menu's background race view. The constructor points the shared shape renderer and
 * sprite batch at the camera and builds a TrackRenderer over them with this object's event bus.
 * start() empties the renderer's segment cache and the bus, lets a level build itself into the
 * renderer, and centres the level's backdrop. After that, BackgroundDrivePhase advances position,
 * velocity, elapsed and the car each frame, and handle() passes events to the chain.
 */
package game.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Arrays;

import app.dispatch.HandlerChain;
import app.event.Event;
import app.event.EventBus;
import app.event.Listener;

import app.stage.Level;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import game.track.TrackRenderer;

import game.GameApp;
import app.game.PlayerCar;

import com.badlogic.gdx.graphics.Camera;

import com.badlogic.gdx.graphics.Texture;

// Race view: renderer setup, background scroller and event dispatch
public final class BackgroundDrive implements Listener {

    /**
     * These are half-transparent copies, so Color.BLUE and Color.RED keep full alpha.
     */
    public static final Color translucentBlue = new Color(Color.BLUE.r, Color.BLUE.g, Color.BLUE.b, 0.5f);
    public static final Color translucentRed  = new Color(Color.RED.r,  Color.RED.g,  Color.RED.b,  0.5f);

    /**
     * The chain starts on DRIVING, and handle() forwards every event to it.
     */
    public final HandlerChain chain = new HandlerChain(this, BackgroundDrivePhase.DRIVING);

    public int phase = 0;

    public Level currentLevel = null;
    public float position = 0.0f;

    public final TrackScroller scroller = new TrackScroller();
    public final EventBus bus = new EventBus();
    public final PlayerCar car = new PlayerCar();

    public final ShapeRenderer renderer;
    public final SpriteBatch batch;
    public final TrackRenderer trackView;
    /** Seconds the menu's background drive has run (BackgroundDrivePhase.DRIVING); the menu's lights blink by it. */
    public float elapsed;
    /** The background drive's pace along the track (position is its place on the track). */
    public float velocity;

    public BackgroundDrive (GameApp app, Camera config) {
        this.renderer = app.shapes;
        this.batch    = app.batch;
        renderer.setProjectionMatrix(config.combined);
        // The renderer takes the batch's transform, so shapes and sprites are drawn in the same
        // space.
        renderer.setTransformMatrix(batch.getTransformMatrix());

        // Both projections are set only here, from the camera's combined matrix as it is at
        // construction.
        batch.setProjectionMatrix(config.combined);

        // The TrackRenderer gets this bus, which start() empties before each level.
        trackView = new TrackRenderer(renderer, batch, bus);
    }

    public final void start (Level level, GameApp app) {
        // empty the renderer's segment cache
        com.badlogic.gdx.utils.IntMap cache = trackView.segments;
        // Clearing is skipped when the cache is already empty. Keys go back to 0 and values to
        // null, and the key-0 entry held in zeroValue/hasZeroValue is dropped separately.
        if (cache.size != 0) {
            cache.clear();
        }
        trackView.visibleCount = 0;
        // A count of 0 with both indices at -1 marks an empty range.
        trackView.firstIndex = -1;
        trackView.lastIndex = -1;

        // empty the event bus
        com.badlogic.gdx.utils.ObjectMap entries = bus.typeListeners;
        if (entries.size != 0) {
            entries.clear();
        }

        currentLevel = level;
        // The level loads only after both maps are emptied, so no entries of the previous level
        // remain.
        level.buildLevel(trackView);

        phase = 0;
        // The drive restarts 10 units into the track; BackgroundDrivePhase then wraps position by
        // the track's scroll offset.
        position = 10.0f;

        // The level's backdrop texture must already be loaded in the asset manager, or get()
        // throws.
        var texture = app.assets.get(currentLevel.getBackdrop().textureName, Texture.class);
        scroller.current = texture;
        // Centres the backdrop on x = 480. For example, width 2000 gives -1000 + 480 = -520.
        scroller.currentX   = -texture.getWidth() / 2 + 480;
    }

    @Override
    public final boolean handle (Event event) {
        return chain.handle(event);
    }
}
