/*
 * Police car scenery node reporting length 369 and thickness 476, with no alignment tag or offsets
 * of its own.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class PoliceCar extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("policecar");

    @Override
    public int getLength() {
        return 369;
    }

    @Override
    public int getThickness() {
        return 476;
    }

    /**
     * Forwards the given region to SpriteNode.
     */
    public PoliceCar(AtlasRegion texture) {
        super(texture);
    }
}
