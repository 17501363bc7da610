/*
 * Sign01 variant pinned to not reversed, with the shared shadow region, the fixed 1236x162 region
 * size and an X inset of thickness over 1.2.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Sign01c extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("sign01c");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("sign01shadow");

    @Override
    public boolean isReversed() {
        // Constant false; Sign01b, by contrast, leaves isReversed to SpriteNode.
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
        return 162;
    }

    @Override
    public int getRegionWidth() {
        return 1236;
    }

    @Override
    public float getInsetX() {
        // 457/1.2f ≈ 380.83.
        return 457/1.2f;
    }


    @Override
    public TileType getAlignment() {
        // Same tag that Checkpoint also returns.
        return TileType.SIGN_01C;
    }

    @Override
    public int getThickness() {
        return 457;
    }

    public Sign01c(AtlasRegion texture) {
        super(texture);
    }
}
