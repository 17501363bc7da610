package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.t_2;
import game.GameApp;

/**
 * Thickness 1800 against a length of 140. Alignment and offsets are not overridden.
 */
public final class SeaPatch extends SpriteNode{

    public static final t_2 texture = GameApp.findRegion("seapatch");

    @Override
    public int getLength() {
        return 140;
    }

    @Override
    public int getThickness() {
        return 1800;
    }

    public SeaPatch(t_2 texture) {
        super(texture);
    }
}
