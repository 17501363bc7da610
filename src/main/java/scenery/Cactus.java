/*
 * Describes a cactus as fixed SpriteNode layout constants: spacing, length, thickness, matching X
 * offset and inset, a Y inset, and an alignment tag. getRegion returns a separate shadow region,
 * not the main texture.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Cactus extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("cactus");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("cactusShadow");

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
        // Thickness divided by 1.5: 201/1.5f = 134.0. getInsetX repeats this value.
        return 201/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        // Returns the shadow region loaded from the atlas alongside texture.
        return shadowTexture;
    }

    @Override
    public float getInsetX() {
        return 201/1.5f;
    }

    @Override
    public float getInsetY() {
        return 30f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.CACTUS;
    }

    @Override
    public int getThickness() {
        return 201;
    }

    public Cactus(AtlasRegion texture) {
        super(texture);
    }
}
