/*
 * Sign02 variant sharing Sign02a's spacing, length, offset, thickness, shadow region and 632x227
 * region size. It differs in alignment tag, leaves isReversed to SpriteNode and uses a smaller X
 * inset.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign02b extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign02b");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign02shadow");

    @Override
    public float getSpacing() {
        return 1/4f;
    }

    @Override
    public int getLength() {
        return 628;
    }

    @Override
    public float getOffsetX() {
        // 156/1.5f = 104.0.
        return 156/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        return 227;
    }

    @Override
    public int getRegionWidth() {
        return 632;
    }

    @Override
    public float getInsetX() {
        // Larger divisor than the offset: 156/1.75f ≈ 89.14, so the inset is narrower than
        // Sign02a's 104.0.
        return 156/1.75f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.SIGN_02B;
    }

    @Override
    public int getThickness() {
        return 156;
    }

    public Sign02b(AtlasRegion texture) {
        super(texture);
    }
}
