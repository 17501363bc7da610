/*
 * libGDX Game that owns the shared stage, sprite batch, shape renderer and asset manager, and
 * holds the app-wide static state the launcher fills before create(). create() builds a 960x540
 * stretched stage, makes it the input processor, sets up the save store and shows IntroScreen.
 * Each frame render() advances asset loading, clears the screen, renders the current screen, and
 * then acts and draws the stage over it. Screens change only through setScreen, which empties the
 * stage first.
 */
package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import app.game.MusicManager;
import app.game.PreferencesStorage;
import app.game.SoundManager;
import app.game.SaveStore;
import screens.IntroScreen;

/** The game: one shared 960x540 stage that every screen draws on, the asset manager and the app-wide state. */
public class GameApp extends Game {
    /**
     * This is the search order of findRegion: a name in an earlier atlas shadows the same name in
     * a later one. All three must be loaded before findRegion runs, since AssetManager.get throws
     * for an asset that is not loaded.
     */
    public static final String[] ATLASES = {"hud0.txt", "assets0.txt", "cars0.txt"};
    /**
     * Set in create(). The static findRegion reaches the asset manager through it, so findRegion
     * must not be called before create().
     */
    private static GameApp current;

    public Stage stage;
    public SpriteBatch batch;
    public ShapeRenderer shapes;
    public AssetManager assets;

    // Platform flags, set by the launcher before create().
    /** The console/TV flag (a television UI mode): TV layout, gamepad play, no on-screen pause, overscan margins. */
    public static boolean tvMode;
    public static int inputType = 1;
    /** Services mode: 1 = the Play Games boards are part of the score screens' flow. */
    public static int servicesMode = 1;
    /** The app's package info (versionName, versionCode), filled by the launcher. */
    public static final Version version = new Version();
    public static final class Version {
        public String name = "";
        public int build;
        public String versionName() { return name; }
        public int buildNumber() { return build; }
    }
    // The music manager and the sound manager, installed by IntroScreen once the assets are loaded.
    public static MusicManager music;
    public static SoundManager sounds;
    /** The gamepad the player last pressed (null until one is). */
    public static Controller activeInput;
    public static boolean debug, debugHitboxes;
    // The one save store (app.game.PreferencesStorage).
    public static SaveStore saves;
    // The one Play Games listener (playservices.PlayServicesHelper), set by the launcher.
    public static app.game.GameListener services;
    /** The launcher's platform side: buyEndless() asks the store for the endless purchase (buy dialog), signOut() signs out. */
    public interface Platform { void buyEndless(); void signOut(); }
    public static Platform platform;
    /** A build constant: true hides the Play Games panel of the score table; not tied to the purchase. */
    public static boolean hideServicesPanel;

    @Override
    public void create() {
        // Assigned before anything else, so code run while building the first screen can already
        // use findRegion.
        current = this;
        batch = new SpriteBatch();
        shapes = new ShapeRenderer();
        // StretchViewport scales each axis separately, so the world stays 960x540 at any screen
        // size and layouts can use fixed coordinates, such as x = 480 for the centre.
        stage = new Stage(new StretchViewport(960, 540), batch);
        Gdx.input.setInputProcessor(stage);
        assets = new AssetManager();
        saves = new PreferencesStorage();
        setScreen(new IntroScreen(this));
    }

    @Override
    public void render() {
        // Each call advances the queued loads by one step, so loading goes on while the screens
        // render.
        assets.update();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The screen renders before the stage acts and draws, so stage actors appear on top of
        // what the screen draws itself.
        super.render();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so world (0,0) stays at the bottom-left after a
        // resize.
        stage.getViewport().update(width, height, true);
        super.resize(width, height);
    }

    /** Every screen builds on the shared stage, so it is cleared before the next one shows. */
    @Override
    public void setScreen(Screen screen) {
        // Clearing before super.setScreen means the old screen's hide() already sees an empty
        // stage.
        stage.clear();
        super.setScreen(screen);
    }

    /** A region of the first of the three atlases that holds it. */
    public static TextureAtlas.AtlasRegion findRegion(String name) {
        for (String atlas : ATLASES) {
            TextureAtlas.AtlasRegion region = current.assets.get(atlas, TextureAtlas.class).findRegion(name);
            if (region != null) return region;
        }
        // Returns null when no atlas has the name; no exception is raised here.
        return null;
    }
}
