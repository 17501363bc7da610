/*
 * Evening palm tree node with the daytime tree's spacing, length, offset, insets and thickness. It
 * reuses the daytime shadow region but overrides neither region height nor width.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class PalmTreeEvening extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("palmtreeevening");
    /**
     * Looks up the same atlas name as PalmTreeDaytime's shadow, so both classes draw their shadow
     * from that region.
     */
    public static final AtlasRegion shadowTexture = GameApp.findRegion("palmtreedaytimeShadow");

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
        // 495/1.5f = 330.0, shared with getInsetX.
        return 495/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        return shadowTexture;
    }

    @Override
    public float getInsetX() {
        return 495/1.5f;
    }

    @Override
    public float getInsetY() {
        return 30f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.PALM_TREE_EVENING;
    }

    @Override
    public int getThickness() {
        return 495;
    }

    public PalmTreeEvening(AtlasRegion texture) {
        super(texture);
    }
}
