package game.npc;

import com.badlogic.gdx.graphics.g2d.e0_2;
import com.badlogic.gdx.graphics.g2d.t_2;

import game.GameApp;

/**
 * Single-look NPC with a back sprite. Base isMirrored returns false for this class.
 */
public final class NpcWithBackSprite extends Character {
    public final t_2 idleSprite = GameApp.findRegion("npc04");
    public final t_2 sideSprite = GameApp.findRegion("npc04side");
    public final t_2 backSprite = GameApp.findRegion("npc04side2");

    @Override
    public final float getStepDistance() {
        return 233;
    }

    @Override
    public final e0_2 getRegion() {
        // This returns the back sprite, not the side sprite that Character.getRegion would give.
        return this.backSprite;
    }

    @Override
    public final t_2 getSideRegion() {
        return this.sideSprite;
    }

    @Override
    public final t_2 getFrontRegion() {
        return this.idleSprite;
    }

    @Override
    public final void resetAnimation() {
    }
}
