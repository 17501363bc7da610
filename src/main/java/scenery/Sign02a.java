/*
 * Sign02 variant pinned to not reversed, with quarter spacing, length 628, thickness 156 and a
 * sign02shadow region reported at 632x227. Its X offset and X inset both equal thickness over 1.5.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign02a extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign02a");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign02shadow");

    @Override
    public boolean isReversed() {
        // Constant false, so this node is never reported reversed.
        return false;
    }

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
        // 156/1.5f = 104.0, repeated by getInsetX.
        return 156/1.5f;
    }

    @Override
    public TextureRegion getRegion() {
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        // Constant height paired with the width of 632.
        return 227;
    }

    @Override
    public int getRegionWidth() {
        return 632;
    }

    @Override
    public float getInsetX() {
        return 156/1.5f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.SIGN_02A;
    }

    @Override
    public int getThickness() {
        return 156;
    }

    public Sign02a(AtlasRegion texture) {
        super(texture);
    }
}
