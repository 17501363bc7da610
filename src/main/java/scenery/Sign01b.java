/*
 * Sign01 variant with the shared shadow and region size, the SIGN_01B tag and an X inset of
 * thickness over 1.2. It does not override isReversed.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign01b extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign01b");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign01shadow");

    @Override
    public int getLength() {
        return 493;
    }

    @Override
    public TextureRegion getRegion() {
        // Returns the shared sign01shadow region rather than the main texture.
        return shadowTexture;
    }


    @Override
    public int getRegionHeight() {
        return 162;
    }

    @Override
    public int getRegionWidth() {
        return 1236;
    }

    @Override
    public float getInsetX() {
        // 457/1.2f ≈ 380.83, the same as Sign01c and Checkpoint.
        return 457/1.2f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.SIGN_01B;
    }

    @Override
    public int getThickness() {
        return 457;
    }

    public Sign01b(AtlasRegion texture) {
        super(texture);
    }
}
