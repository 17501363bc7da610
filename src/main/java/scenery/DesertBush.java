package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.t_2;
import game.GameApp;

/**
 * Same length (152) and thickness (196) as DesertBushNight. It has no shadow region or offsets.
 */
public final class DesertBush extends SpriteNode{

    public static final t_2 texture = GameApp.findRegion("desertbush");

    @Override
    public int getLength() {
        return 152;
    }

    @Override
    public TileType getAlignment() {
        return TileType.DESERT_BUSH;
    }

    @Override
    public int getThickness() {
        return 196;
    }

    public DesertBush(t_2 texture) {
        super(texture);
    }
}
