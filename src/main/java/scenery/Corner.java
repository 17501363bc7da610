package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.t_2;
import game.GameApp;

/**
 * Only length 340 and thickness 300. Alignment and offsets stay at SpriteNode defaults.
 */
public final class Corner extends SpriteNode{

    public static final t_2 texture = GameApp.findRegion("corner");

    @Override
    public int getLength() {
        return 340;
    }

    @Override
    public int getThickness() {
        return 300;
    }

    public Corner(t_2 texture) {
        super(texture);
    }
}
