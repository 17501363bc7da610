package app.game;

import app.stage.TutorialLevel;
import app.stage.Level;

/**
 * Shared application state: user settings and the currently running screen.
 *
 * <p>Everything here is accessed statically across the whole game.
 */
public abstract class AppState {

    /**
     * The top speed in km/h (DrivingPhase.maxSpeed turns it into track units).
     */
    public static int  speedLimit  = 200;
    /**
     * ScoreAlertActor checks the local goal when this is 1 and the random goal for any other
     * value.
     */
    public static int gameMode = 1;
    public static boolean soundEnabled   = true;
    public static boolean muted = false;
    public static boolean trafficEnabled = true;
    public static boolean cameraFollow = true;
    public static boolean hudVisible = true;
    public static int  difficulty  = 1;
    /**
     * Built when AppState is first touched, so a TutorialLevel exists before any code reads it.
     */
    public static Level selectedStage = new TutorialLevel();

    public static int tutorialStep  = 0;
    
    // Settings Toggles
    public static boolean musicEnabled = true;
    public static boolean vibrationEnabled = true;
    public static boolean useHdAssets = false;
    // The stage-select toggles: police (policeEnabled), traffic (trafficEnabled), timer (timerEnabled).
    public static boolean policeEnabled = true;
    public static boolean timerEnabled = true;
    /** The selected stage's number (1-5) in the route pyramid. */
    public static int stageNumber = 1;
    /** Draw distance: how many segments ahead TrackRenderer draws (the fog fades over them). */
    public static int segmentCount = 150;
    /** Whether TrackRenderer repeats each segment's edge sprites out to the screen's sides. */
    public static boolean repeatSideObjects = true;
    /** Endless mode is bought: set only from the store's answer (billing.EndlessStore), polled by MainMenuScreen. */
    public static volatile boolean endlessUnlocked = false;
}
