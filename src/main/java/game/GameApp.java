package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import screens.IntroScreen;

/** The game: one shared 960x540 stage that every screen draws on, the asset manager and the app-wide state. */
public class GameApp extends Game {
    public static final String[] ATLASES = {"hud0.txt", "assets0.txt", "cars0.txt"};
    private static GameApp current;

    public Stage stage;
    public SpriteBatch batch;
    public ShapeRenderer shapes;
    public AssetManager assets;

    // Platform flags, set by the launcher before create().
    public static boolean isConsole;
    public static int inputType = 1;
    public static boolean debug, debugHitboxes;

    @Override
    public void create() {
        current = this;
        batch = new SpriteBatch();
        shapes = new ShapeRenderer();
        stage = new Stage(new StretchViewport(960, 540), batch);
        Gdx.input.setInputProcessor(stage);
        assets = new AssetManager();
        setScreen(new IntroScreen(this));
    }

    @Override
    public void render() {
        assets.update();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        super.resize(width, height);
    }

    /** Every screen builds on the shared stage, so it is cleared before the next one shows. */
    @Override
    public void setScreen(Screen screen) {
        stage.clear();
        super.setScreen(screen);
    }

    /** A region of the first of the three atlases that holds it. */
    public static TextureAtlas.AtlasRegion findRegion(String name) {
        for (String atlas : ATLASES) {
            TextureAtlas.AtlasRegion region = current.assets.get(atlas, TextureAtlas.class).findRegion(name);
            if (region != null) return region;
        }
        return null;
    }
}
