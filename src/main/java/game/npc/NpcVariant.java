/*
 * Chooses a front and side sprite pair from the atlas by variant number at construction. It
 * reports those sprites, a variant-dependent height and a mirroring flag to the TrafficCar base.
 */
package game.npc;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import game.GameApp;

/**
 * TrafficCar whose sprites and sprite height depend on variant. Any value outside 1 to 5 gets the
 * npc03 sprites.
 */
public final class NpcVariant extends TrafficCar {
    public final int variant;
    /**
     * The initialisers load the npc05g pair for every instance first; variants 2 to 5 and the
     * default case then replace it, so they look up four regions.
     */
    public AtlasRegion sprite = GameApp.findRegion("npc05g");
    public AtlasRegion sideSprite = GameApp.findRegion("npc05gside");

    public NpcVariant(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                // Variant 1 keeps the default sprites.
                return;
            case 2:
                this.sprite = GameApp.findRegion("npc5w");
                this.sideSprite = GameApp.findRegion("npc5wside");
                return;
            case 3:
                this.sprite = GameApp.findRegion("npc01");
                this.sideSprite = GameApp.findRegion("npc01right");
                return;
            case 4:
                this.sprite = GameApp.findRegion("npc02");
                this.sideSprite = GameApp.findRegion("npc02side");
                return;
            case 5:
                this.sprite = GameApp.findRegion("npc01Y");
                this.sideSprite = GameApp.findRegion("npc01rightY");
                return;
            default:
                this.sprite = GameApp.findRegion("npc03");
                this.sideSprite = GameApp.findRegion("npc03lookback");
                return;
        }
    }

    @Override
    public final float getSpriteHeight() {
        // Variant 4 is 333 units high. Every other variant is 233.
        return this.variant == 4 ? 333.0f : 233.0f;
    }

    @Override
    public final AtlasRegion getSideRegion() {
        return this.sideSprite;
    }

    @Override
    public final AtlasRegion getFrontRegion() {
        return this.sprite;
    }

    /**
     * Empty, because this class holds only fixed regions and no animation state.
     */
    @Override
    public final void resetAnimation() {
    }

    @Override
    public final boolean isMirrored() {
        // Only variant 0 is unmirrored; it also falls into the default case, so it draws the npc03
        // sprites without mirroring.
        return this.variant != 0;
    }
}
