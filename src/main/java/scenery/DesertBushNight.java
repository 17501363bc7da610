/*
 * Night desert bush with the same length and thickness as the day bush (152 and 196) but its own
 * alignment tag and atlas region.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class DesertBushNight extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("desertbushnight");

    @Override
    public int getLength() {
        return 152;
    }

    @Override
    public TileType getAlignment() {
        return TileType.DESERT_BUSH_NIGHT;
    }

    @Override
    public int getThickness() {
        return 196;
    }

    /**
     * The supplied region goes to SpriteNode unchanged, not the static texture field.
     */
    public DesertBushNight(AtlasRegion texture) {
        super(texture);
    }
}
