/*
 * Corner node that supplies only a length of 340 and a thickness of 300 on top of SpriteNode
 * defaults.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Corner extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("corner");

    @Override
    public int getLength() {
        return 340;
    }

    @Override
    public int getThickness() {
        return 300;
    }

    /**
     * Passes the caller's region to SpriteNode; the static texture field is not used here.
     */
    public Corner(AtlasRegion texture) {
        super(texture);
    }
}
