/*
 * Night cactus variant that keeps the day cactus spacing, length, offset and thickness but
 * overrides no shadow region or insets.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class CactusNight extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("cactusnight");

    @Override
    public float getSpacing() {
        return 1/4f;
    }

    @Override
    public int getLength() {
        return 744;
    }

    @Override
    public float getOffsetX() {
        // 201/1.5f gives 134.0, the same offset as the day cactus.
        return 201/1.5f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.CACTUS_NIGHT;
    }

    @Override
    public int getThickness() {
        return 201;
    }

    public CactusNight(AtlasRegion texture) {
        super(texture);
    }
}
