/*
 * Daytime palm tree node with quarter spacing, a long length of 1425 and a shadow region.
 * getRegion returns that shadow at a fixed 655x253 size. The X offset and X inset share a value
 * derived from thickness, and the Y inset is 30.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class PalmTreeDaytime extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("palmtreedaytime");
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
        // 495/1.5f = 330.0. getInsetX returns the same.
        return 495/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        // Returns the shadow region in place of the main texture.
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        // Constant height that pairs with the width of 655 below.
        return 253;
    }

    @Override
    public int getRegionWidth() {
        return 655;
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
        return TileType.PALM_TREE_DAYTIME;
    }

    @Override
    public int getThickness() {
        return 495;
    }

    public PalmTreeDaytime(AtlasRegion texture) {
        super(texture);
    }
}
