/*
 * Desert bush node with length 152, thickness 196 and the DESERT_BUSH alignment tag. Its region is
 * fetched once at class initialization.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class DesertBush extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("desertbush");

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

    /**
     * The supplied region reaches SpriteNode unchanged.
     */
    public DesertBush(AtlasRegion texture) {
        super(texture);
    }
}
