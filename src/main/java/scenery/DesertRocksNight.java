/*
 * Night desert rocks variant: same spacing, length, offset and thickness as the day version, but
 * it overrides no shadow region, region size or insets.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class DesertRocksNight extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("desertrocksnight");

    @Override
    public float getSpacing() {
        return 1/4f;
    }

    @Override
    public int getLength() {
        return 300;
    }

    @Override
    public float getOffsetX() {
        // 360/1.5f = 240.0, matching the day rocks.
        return 360/1.5f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.DESERT_ROCKS_NIGHT;
    }

    @Override
    public int getThickness() {
        return 360;
    }

    public DesertRocksNight(AtlasRegion texture) {
        super(texture);
    }
}
