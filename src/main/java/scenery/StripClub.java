/*
 * Large building node with length 618, thickness 825 and the STRIP_CLUB tag. Its size matches the
 * Venice store nodes, but it has no shadow or insets.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class StripClub extends SpriteNode {

    public static final AtlasRegion texture = GameApp.findRegion("stipclub");

    @Override
    public int getLength() {
        return 618;
    }

    @Override
    public TileType getAlignment() {
        return TileType.STRIP_CLUB;
    }

    @Override
    public int getThickness() {
        return 825;
    }

    /**
     * Gives SpriteNode the caller's region, not the static field.
     */
    public StripClub(AtlasRegion texture) {
        super(texture);
    }
}
