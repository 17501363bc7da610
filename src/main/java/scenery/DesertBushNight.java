package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.t_2;
import game.GameApp;

/**
 * The sizes match DesertBush. Only the region name and the alignment differ.
 */
public final class DesertBushNight extends SpriteNode{

    public static final t_2 texture = GameApp.findRegion("desertbushnight");

    @Override
    public int getLength() {
        return 152;
    }

    @Override
    public TileType getAlignment() {
        return TileType.DESERT_BUSH_NIGHT;
    }

    @Override
    public int getThickness() {
        return 196;
    }

    public DesertBushNight(t_2 texture) {
        super(texture);
    }
}
