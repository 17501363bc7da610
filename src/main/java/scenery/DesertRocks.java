/*
 * Desert rocks node with spacing, size and alignment constants plus a shadow region. getRegion
 * returns that shadow region at a fixed 504x220 size. The X offset and X inset share one value
 * derived from thickness, and the Y inset is 30.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class DesertRocks extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("desertrocks");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("desertrocksshadow");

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
        // 360/1.5f = 240.0. getInsetX returns the same value.
        return 360/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        // Hands back the shadow region, not the main texture.
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        // Constant height paired with the width of 504, whatever the shadow region's own size.
        return 220;
    }

    @Override
    public int getRegionWidth() {
        return  504;
    }

    @Override
    public float getInsetX() {
        return 360/1.5f;
    }

    @Override
    public float getInsetY() {
        return 30f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.DESERT_ROCKS;
    }

    @Override
    public int getThickness() {
        return 360;
    }

    public DesertRocks(AtlasRegion texture) {
        super(texture);
    }
}
