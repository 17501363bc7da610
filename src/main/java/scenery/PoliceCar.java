package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.t_2;
import game.GameApp;

/**
 * Only length 369 and thickness 476. Alignment, spacing and offsets stay at SpriteNode defaults.
 */
public final class PoliceCar extends SpriteNode{

    public static final t_2 texture = GameApp.findRegion("policecar");

    @Override
    public int getLength() {
        return 369;
    }

    @Override
    public int getThickness() {
        return 476;
    }

    public PoliceCar(t_2 texture) {
        super(texture);
    }
}
