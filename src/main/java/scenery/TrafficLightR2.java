/*
 * Traffic light node with the widest spacing among these classes and an X offset scaled up from
 * its thickness rather than divided down.
 */
package scenery;

import app.cache.SpriteNode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import game.GameApp;

public final class TrafficLightR2 extends SpriteNode{

    public static final AtlasRegion texture = GameApp.findRegion("trafficlightR2");

    @Override
    public float getSpacing() {
        // 0.5, double the 1/4f spacing of the other nodes that override it.
        return 0.5f;
    }

    @Override
    public int getLength() {
        return 992;
    }

    @Override
    public float getOffsetX() {
        // Multiplied, not divided: 1127*1.25f = 1408.75, larger than the thickness itself.
        return 1127*1.25f;
    }


    @Override
    public TileType getAlignment() {
        return TileType.TRAFFIC_LIGHT_R2;
    }

    @Override
    public int getThickness() {
        return 1127;
    }

    public TrafficLightR2(AtlasRegion texture) {
        super(texture);
    }
}
