/*
 * Mountain side node with length 372, thickness 801 and a negative X offset derived from that
 * thickness.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class MountainSide01 extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("mountainside01");

    @Override
    public int getLength() {
        return 372;
    }

    @Override
    public float getOffsetX() {
        // A quarter of the thickness, negated: -801/4f = -200.25. Unlike the other nodes' offsets,
        // this one is below zero.
        return -801/4f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.MOUNTAIN_SIDE_01;
    }

    @Override
    public int getThickness() {
        return 801;
    }

    public MountainSide01(AtlasRegion texture) {
        super(texture);
    }
}
