/*
 * Declares a billboard scenery node whose atlas region is looked up once, when the class is
 * initialized, and whose length and thickness overrides both return zero.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class Billboard extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("billboard01");

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public int getThickness() {
        return 0;
    }

    /**
     * The parameter shadows the static texture field, so the region handed to SpriteNode is
     * whatever the caller passes.
     */
    public Billboard(AtlasRegion texture) {
        super(texture);
    }
}
