/*
 * Declares a boulder scenery node that reports zero length and zero thickness and keeps its atlas
 * region in a static field.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Boulder extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("boulder1");

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public int getThickness() {
        return 0;
    }

    /**
     * Passes the given region to SpriteNode; this can differ from the static texture field.
     */
    public Boulder(AtlasRegion texture) {
        super(texture);
    }
}
