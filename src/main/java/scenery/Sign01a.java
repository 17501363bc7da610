/*
 * First Sign01 variant. It shares the sign01shadow region and the fixed 1236x162 region size with
 * the other Sign01 classes, is pinned to not reversed, and uses the smallest X inset of the three.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign01a extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign01a");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign01shadow");

    @Override
    public boolean isReversed() {
        // Constant false, so this variant never reports itself reversed.
        return false;
    }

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
        // Constant height paired with the width of 1236.
        return 162;
    }

    @Override
    public int getRegionWidth() {
        return 1236;
    }

    @Override
    public float getInsetX() {
        // Thickness over 3: 457/3f ≈ 152.33, against ≈ 380.83 for Sign01b and Sign01c.
        return 457/3.f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.SIGN_01A;
    }

    @Override
    public int getThickness() {
        return 457;
    }

    public Sign01a(AtlasRegion texture) {
        super(texture);
    }
}
