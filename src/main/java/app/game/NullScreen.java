/*
 * Screen whose show, hide and dispose calls all return at once.
 */
package app.game;

/** No-op {@link Screen}. */
public final class NullScreen implements Screen {
	@Override public void show() {}
	@Override public void dispose() {}
	@Override public void hide() {}
}
