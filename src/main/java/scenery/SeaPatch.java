/*
 * Sea patch node whose thickness of 1800 far exceeds its length of 140. It overrides nothing else.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class SeaPatch extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("seapatch");

    @Override
    public int getLength() {
        return 140;
    }

    @Override
    public int getThickness() {
        return 1800;
    }

    /**
     * The region argument goes straight to SpriteNode.
     */
    public SeaPatch(AtlasRegion texture) {
        super(texture);
    }
}
