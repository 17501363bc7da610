/*
 * Second store node, matching VeniceStore01 in length, thickness, shared shadow region, region
 * size and insets. It differs only in its main atlas region and alignment tag.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class VeniceStore02 extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("venicestore02");
    public static final AtlasRegion shadowTexture = GameApp.findRegion("venicestoreShadow");

    @Override
    public int getLength() {
        return 618;
    }

    @Override
    public TextureRegion getRegion() {
        // Same shadow region name as VeniceStore01, so both stores use one shadow.
        return shadowTexture;
    }

    @Override
    public int getRegionHeight() {
        return 291;
    }

    @Override
    public int getRegionWidth() {
        // Constant width paired with the height of 291.
        return  619;
    }

    @Override
    public float getInsetX() {
        // 825/1.5f = 550.0, identical to VeniceStore01.
        return 825/1.5f;
    }

    @Override
    public float getInsetY() {
        return 30f;
    }

    @Override
    public TileType getAlignment() {
        return TileType.VENICE_STORE_02;
    }

    @Override
    public int getThickness() {
        return 825;
    }

    public VeniceStore02(AtlasRegion texture) {
        super(texture);
    }
}
