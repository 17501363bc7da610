/*
 * A TrafficCar with one fixed npc04 sprite set, loaded from the atlas for each instance, and a
 * constant height of 233, the same as every NpcVariant except variant 4.
 */
package game.npc;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import game.GameApp;

public final class NpcWithBackSprite extends TrafficCar {
    public final AtlasRegion idleSprite = GameApp.findRegion("npc04");
    public final AtlasRegion sideSprite = GameApp.findRegion("npc04side");
    public final AtlasRegion backSprite = GameApp.findRegion("npc04side2");

    @Override
    public final float getSpriteHeight() {
        return 233;
    }

    @Override
    public final TextureRegion getRegion() {
        // This returns the back sprite, not the side sprite that TrafficCar.getRegion would give.
        return this.backSprite;
    }

    @Override
    public final AtlasRegion getSideRegion() {
        return this.sideSprite;
    }

    @Override
    public final AtlasRegion getFrontRegion() {
        return this.idleSprite;
    }

    /**
     * Nothing to reset, since each sprite is a fixed region.
     */
    @Override
    public final void resetAnimation() {
    }
}
