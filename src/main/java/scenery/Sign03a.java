/*
 * Sign03 variant with quarter spacing, length 409, thickness 239 and a sign03shadow region
 * reported at a flat 520x69. The X offset and X inset both derive from thickness.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign03a extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign03a");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign03shadow");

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
        // 239/1.5f ≈ 159.33.
        return 239/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        return shadowTexture;
    }



    @Override
    public int getRegionHeight() {
        // Constant height of 69, paired with the width of 520.
        return 69;
    }

    @Override
    public int getRegionWidth() {
        return 520;
    }

    @Override
    public float getInsetX() {
        // 239/1.25f = 191.2, wider than the offset and than Sign03b's inset.
        return 239/1.25f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.SIGN_03A;
    }

    @Override
    public int getThickness() {
        return 239;
    }

    public Sign03a(AtlasRegion texture) {
        super(texture);
    }
}
