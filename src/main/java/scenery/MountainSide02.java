/*
 * Second mountain side node, identical to the first in length, thickness and offset, differing
 * only in atlas region and alignment tag.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class MountainSide02 extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("mountainside02");

    @Override
    public int getLength() {
        return 372;
    }

    @Override
    public float getOffsetX() {
        // -801/4f = -200.25, the same negative offset as MountainSide01.
        return -801/4f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.MOUNTAIN_SIDE_02;
    }

    @Override
    public int getThickness() {
        return 801;
    }

    public MountainSide02(AtlasRegion texture) {
        super(texture);
    }
}
