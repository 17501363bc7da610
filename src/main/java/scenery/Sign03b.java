/*
 * Sign03 variant pinned to not reversed, otherwise matching Sign03a in spacing, length, offset,
 * shadow and region size. Its X inset uses thickness over 3.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign03b extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign03b");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign03shadow");

    @Override
    public boolean isReversed() {
        // Constant false, so this variant is never reported reversed.
        return false;
    }

    @Override
    public float getSpacing() {
        return 1/4f;
    }

    @Override
    public int getLength() {
        return 409;
    }

    @Override
    public float getOffsetX() {
        // 239/1.5f ≈ 159.33, identical to Sign03a.
        return 239/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        return 69;
    }

    @Override
    public int getRegionWidth() {
        return 520;
    }

    @Override
    public float getInsetX() {
        // 239/3f ≈ 79.67, well below Sign03a's 191.2.
        return 239/3.f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.SIGN_03B;
    }

    @Override
    public int getThickness() {
        return 239;
    }

    public Sign03b(AtlasRegion texture) {
        super(texture);
    }
}
