package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.t_2;
import game.GameApp;

/**
 * Zero length and thickness. Every other SpriteNode default is left in place.
 */
public final class Boulder extends SpriteNode{

    public static final t_2 texture = GameApp.findRegion("boulder1");

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public int getThickness() {
        return 0;
    }

    public Boulder(t_2 texture) {
        super(texture);
    }
}
