/*
 * Checkpoint node that reuses the Sign01 shadow region, reports a fixed 1236x162 region size and
 * an X inset derived from its thickness. Its alignment is the SIGN_01C tag.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Checkpoint extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("checkpoint");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign01shadow");

    @Override
    public int getLength() {
        return 493;
    }

    @Override
    public TextureRegion getRegion() {
        return shadowTexture;
    }


    @Override
    public int getRegionHeight() {
        // Returns a constant, independent of the shadow region's own height; pairs with the width
        // of 1236 below.
        return 162;
    }

    @Override
    public int getRegionWidth() {
        return 1236;
    }

    @Override
    public float getInsetX() {
        // Thickness over 1.2: 457/1.2f ≈ 380.83.
        return 457/1.2f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.SIGN_01C;
    }

    @Override
    public int getThickness() {
        return 457;
    }

    public Checkpoint(AtlasRegion texture) {
        super(texture);
    }
}
