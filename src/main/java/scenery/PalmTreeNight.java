/*
 * Night palm tree variant keeping the palm spacing, length, offset and thickness, with no shadow
 * region or insets of its own.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class PalmTreeNight extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("palmtreenight");

    @Override
    public float getSpacing() {
        return 1/4f;
    }

    @Override
    public int getLength() {
        return 1425;
    }

    @Override
    public float getOffsetX() {
        // 495/1.5f = 330.0, equal to the day and evening offsets.
        return 495 / 1.5f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.PALM_TREE_NIGHT;
    }

    @Override
    public int getThickness() {
        return 495;
    }

    public PalmTreeNight(AtlasRegion texture) {
        super(texture);
    }
}
