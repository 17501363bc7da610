/*
 * Lone column node with a fixed length of 599, thickness of 489 and its own alignment tag. It is
 * pinned to not reversed.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class ColumnAlone extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("columnalone");

    @Override
    public final boolean isReversed() {
        return false;
    }

    @Override
    public int getLength() {
        return 599;
    }

    @Override
    public TileType getAlignment() {
        return TileType.COLUMN_ALONE;
    }

    @Override
    public int getThickness() {
        return 489;
    }

    public ColumnAlone(AtlasRegion texture) {
        super(texture);
    }
}
