package app.game;

import com.badlogic.gdx.utils.Disposable;

/**
 * A top-level screen: a {@link Disposable} that can additionally be told when it
 * is shown and hidden.
 */
public interface Screen extends Disposable {

    /**
     * Called when the screen becomes current; hide is the matching call when it stops.
     */
    void show();

    void hide();
}
