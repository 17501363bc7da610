/*
 * Store node with length 618 and thickness 825. It returns a shared store shadow region at a fixed
 * 619x291 size, with an X inset derived from thickness and a Y inset of 30.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class VeniceStore01 extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("venicestore01");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("venicestoreShadow");

    @Override
    public int getLength() {
        return 618;
    }

    @Override
    public TextureRegion getRegion() {
        // Returns the shadow region, which VeniceStore02 also loads by the same name.
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        // Constant height paired with the width of 619.
        return 291;
    }

    @Override
    public int getRegionWidth() {
        return  619;
    }

    @Override
    public float getInsetX() {
        // 825/1.5f = 550.0. No X offset is overridden, so only the inset carries this value.
        return 825/1.5f;
    }

    @Override
    public float getInsetY() {
        return 30f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.VENICE_STORE_01;
    }

    @Override
    public int getThickness() {
        return 825;
    }

    public VeniceStore01(AtlasRegion texture) {
        super(texture);
    }
}
