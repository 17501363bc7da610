/*
 * Implements libGDX's Screen with empty lifecycle methods so subclasses override only what they
 * need. show() runs build() and render() runs update(), and the base class itself clears and draws
 * nothing.
 */
package base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * The one screen base class. Every screen builds its actors on the game's shared stage, which
 * GameApp acts and draws after the screen's render(); a screen draws only what lies under it.
 */
public abstract class BaseScreen implements Screen {

    public BaseScreen(int flags) {
    }

    /** Builds the screen's actors; screens that override show() build there instead. */
    @Override
    public void show() {
        build();
    }

    public void build() {
    }

    /** The screen's per-frame work, called by render(). */
    public void update(float delta) {
    }

    @Override
    public void render(float delta) {
        // render does not clear the screen; a screen that needs a cleared frame has clearScreen
        // for that.
        update(delta);
    }

    /** Starts a frame of a screen that draws its own scene: the clear colour is black. */
    public void beginFrame() {
        // Only sets the colour; unlike clearScreen it issues no glClear, so the colour takes
        // effect at the next glClear call.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
    }

    /** Clears the screen to black. */
    public static void clearScreen() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
