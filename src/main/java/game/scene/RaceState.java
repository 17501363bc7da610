/*
 * Central mutable state for one race, handed to the actions, listeners and sequence runner that
 * work on it. The constructor builds the driving flags and links them back here, then creates the
 * actor, result, event bus and backdrop scroller. Widgets, renderers, the stage and the track view
 * are not set here and stay null until assigned. Events arriving through the Listener interface go
 * to drivingChain. The helpers convert speed to kph with a small wobble, append crash reports to
 * debugText in debug mode, paint a two-colour flash and reset the checkpoint markers on the track
 * view.
 */
package game.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

import app.race.BadgeGroup;
import app.race.CommentaryPanel;
import app.race.CongratsPanel;
import app.race.CountdownOverlay;
import app.race.DialogueOverlay;
import app.race.DispatchChatter;
import app.race.SidePanel;
import app.race.SpeedHud;
import app.race.StageMap;
import app.race.StreakBanner;
import app.race.TitledGroup;

import app.dispatch.HandlerChain;
import app.event.Event;
import app.event.EventBus;
import app.event.Listener;

import app.stage.Level;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import game.track.TrackRenderer;

import game.GameApp;
import app.game.GameResult;
import app.game.PlayerCar;

import com.badlogic.gdx.audio.Sound;

import math.MathUtil;

import scenery.TileType;


// Race state: HUD widgets, driving flags, checkpoints and the debug crash log
public final class RaceState implements Listener {

    /**
     * These are shared static colours, and applyFlash changes their alpha in place, so every
     * reader of blueTint or redTint sees the last value it set.
     */
    public static final Color blueTint = new Color(Color.BLUE.r, Color.BLUE.g, Color.BLUE.b, 0.5f);
    public static final Color redTint  = new Color(Color.RED.r,  Color.RED.g,  Color.RED.b,  0.5f);

    public GameApp game;

    /**
     * handle() goes through drivingChain, while TapActionListener kind 0 moves raceChain back
     * to its previous handler.
     */
    public final HandlerChain raceChain = new HandlerChain(this, RacePhase.INITIAL);
    public final HandlerChain drivingChain = new HandlerChain(this, DrivingPhase.DRIVING);

    public final ArrayList events = new ArrayList<>();

    public int viewPosition = 0;
    public float speed = 0.0f;
    public boolean crashed = false;
    public boolean paused = false;
    public boolean started = false;
    public final DrivingFlags flags;
    public Level currentTrack = null;
    public Level nextTrack = null;
    /**
     * resetMarkers adds this offset to the fixed checkpoint segments 1500 and 5250. With -1, the
     * markers land on 1499 and 5249.
     */
    public int markerBase = -1;
    public int nextCheckpoint = -1;
    public float timer = 0.0f;
    public float timeLeft = 99.0f;
    public float distance = 0.0f;
    public long lastUpdateNanos = 0L;
    public int checkpointsReached = 0;
    public int laps = 0;
    public long lapStartTime = 0L;
    public int stageNumber = 1;
    public final Actor actor;
    public final GameResult result;
    public final EventBus eventBus;
    public DialogueOverlay dialogueOverlay;
    public SpeedHud speedHud;
    public SidePanel sidePanel;
    public CongratsPanel congratsPanel;
    public StageMap stageMap;
    public BadgeGroup messagePanel;
    /**
     * applyFlash draws with this renderer, so it must be assigned before that call.
     */
    public ShapeRenderer renderer;
    public SpriteBatch batch;
    public Stage stage;
    public boolean finished;
    public TrackRenderer trackView;
    public PlayerCar car;
    public StreakBanner streakBanner;
    public final TrackScroller backdrop;
    public TitledGroup noticePanel;
    public DispatchChatter dispatchChatter;
    public CountdownOverlay countdown;
    public CommentaryPanel commentaryPanel;
    public final int[] routeStages = {1, -1, -1, -1, -1};
    public final StringBuilder debugText = new StringBuilder();
    public Sound engineSound;
    /**
     * Set when a press ends, by ListenerToggleAction in a non-zero mode or by TapActionListener
     * kind 1.
     */
    public boolean touchReleased;
    public SequenceRunner sequence;
    public boolean resetPending;
    public int hoverIndex;
    public int pressedIndex;
    public float wheelSpin;
    public float targetSpeed;
    public float fuel;
    public int pressCount;

    public float steerAngle;
    public float boostTimer;
    public float crashTimer;
    public float nitro;

    public float trafficTimer;
    public long engineSoundId;
    public float panelSlideTime;
    public float helpOverlayTime;

    /** The x the throttle/steering panel (drawn at actor) slides to while driving; 960 hides it. */
    public static final float PANEL_X = 885f;
    /** Route messages from StageRoutes ({type, segment index}), acted on when the car gets there. */
    public final com.badlogic.gdx.utils.Array<int[]> marks = new com.badlogic.gdx.utils.Array<>();
    /** The traffic cars on the road (each also sits in its segment's cars). */
    public final com.badlogic.gdx.utils.Array<game.npc.TrafficCar> traffic = new com.badlogic.gdx.utils.Array<>();
    public boolean ready;
    /** The race has ended (route finished or caught); the end states run their entry once. */
    public boolean over;
    public float stateTimer;
    public float stageTime;
    public long points;
    public int passes;
    public int streak;
    public int stageCrashes;
    public int stageBase = -1;
    public int railSide = -1;
    public float railX;
    public boolean skidding;
    public boolean pursuit;
    public ColorTheme blendFrom;
    public ColorTheme blendTo;
    public TapActionListener tapListener;
    public com.badlogic.gdx.scenes.scene2d.Action resetAction;
    public PauseLabel pauseLabel;
    public TapActionListener pauseListener;

    /**
     * Starts the car with three lives, grip 1 and no steering, throttle, brake or drift.
     * flags.race points back to this object so the flags can reach the race.
     */
    public RaceState() {
        DrivingFlags flags = new DrivingFlags();
        flags.steerLeft = false;
        flags.steerRight = false;
        flags.accelerating = false;
        flags.braking = false;
        flags.steerTarget = 0f;
        flags.grip = 1f;
        flags.drift = 0f;
        flags.lives = 3;
        this.flags = flags;
        actor = new Actor();
        flags.race = this;
        this.result      = new GameResult();
        this.eventBus = new EventBus();
        backdrop      = new TrackScroller();
        touchReleased     = false;
        sequence              = null;
        resetPending         = false;
        pressCount   = 0;
        // -1 means no item is pressed or hovered.
        pressedIndex = -1;
        hoverIndex   =  -1;

        helpOverlayTime = 1.5f;
        panelSlideTime  = 0.5f;
    }

    /**
     * Appends a three-line report to debugText: the label, the displayed speed and the timer
     * truncated to whole seconds. It does this only when GameApp.debug is set. logSmallCrash
     * differs only in its label.
     */
    public static void logBigCrash(final RaceState race) {
        if (GameApp.debug) {
            race.debugText.append("\n").append("BIG CRASH!")
                    .append("\n").append("P Spd: ").append(MathUtil.format(race.getSpeedKph())).append("kph ")
                    .append("\n").append("Timer : ").append((int) race.timer).append("s");
        }
    }

    public static void logSmallCrash(final RaceState race) {
        if (GameApp.debug) {
            race.debugText.append("\n").append("SMALL CRASH!")
                    .append("\n").append("P Spd: ").append(MathUtil.format(race.getSpeedKph())).append("kph ")
                    .append("\n").append("Timer : ").append((int) race.timer).append("s");
        }
    }

    /**
     * This is a linear scale in which 23999.998 px/s maps to 195 kph. For example, 12000 px/s
     * gives about 97.5.
     */
    public static float toKph(float speedPixPerSec) {
        return speedPixPerSec / 23999.998f * 195.0f;
    }

    /**
     * Above 1 kph, it adds Math.round of MathUtil.oscillate(timer * 2), so the readout moves with
     * the timer. At 1 kph or below, it returns the plain converted value.
     */
    public final float getSpeedKph() {
        float kph = toKph(this.speed);
        if (kph > 1f) {
            kph += Math.round(MathUtil.oscillate(this.timer * 2f));
        }
        return kph;
    }

    /**
     * Both alphas are 1 - flickerFraction clamped to [0.25, 0.5], so 0.6 gives 0.4 and 0.9 gives
     * 0.25. The 960x540 rect gets its first two corners, bottom-left and bottom-right, in blue
     * then red when targetIsLeft is set, and in red then blue otherwise. The top corners are
     * clear, so the colour fades upward. renderer must be set and drawing shapes.
     */
    public final void applyFlash(final float flickerFraction, final boolean targetIsLeft) {
        var blue = blueTint;
        blue.a = MathUtil.clamp(1f - flickerFraction, 0.25f, 0.5f);

        var red = redTint;
        red.a = MathUtil.clamp(1f - flickerFraction, 0.25f, 0.5f);
        renderer.rect(0f, 0f, 960f, 540f,
                targetIsLeft ? blue : red,
                targetIsLeft ? red : blue,
                Color.CLEAR,
                Color.CLEAR);
    }

    // Clears the markers around both checkpoint segments and places a fresh one on each
    public final void resetMarkers() {
        // Clears offsets -10 to +9 around each target before placing the markers; the reverse
        // order would wipe them. For example, markerBase -1 clears 1489–1508 and marks 1499.
        // trackView must be set.
        for ( int i = -10; i < 10;  i++) {
            this.trackView.getSegment(this.markerBase + 1500 + i).leftSprite = null;
            this.trackView.getSegment(this.markerBase + 5250 + i).leftSprite   = null;
        }
        this.trackView.getSegment(this.markerBase + 1500).leftSprite                  = TileType.CHECKPOINT.marker;
        this.trackView.getSegment(this.markerBase + 5250).leftSprite = TileType.CHECKPOINT.marker;
    }

    @Override
    public final boolean handle (final Event event) {
        // Returns drivingChain's result unchanged as this listener's handled flag.
        return drivingChain.handle(event);
    }
}
