/*
 * Sign node with quarter spacing, length 503, thickness 244 and its own alignment. Its X offset
 * and X inset are both derived from thickness with different divisors.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class GirlsSign extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("girlssign");

    @Override
    public float getSpacing(){
        return 1/4f;
    }

    @Override
    public int getLength(){
        return 503;
    }

    @Override
    public float getOffsetX(){
        // 244/1.5f ≈ 162.67.
        return 244/1.5f;
    }

    @Override
    public float getInsetX() {
        // Smaller divisor than the offset: 244/1.25f = 195.2, so the inset exceeds the offset.
        return 244/1.25f;
    }

    @Override
    public TileType getAlignment(){
        return TileType.GIRLS_SIGN;
    }

    @Override
    public int getThickness(){
        return 244;
    }

    public GirlsSign(AtlasRegion texture) {
        super(texture);
    }
}
