package game.npc;

import com.badlogic.gdx.graphics.g2d.e0_2;
import com.badlogic.gdx.graphics.g2d.t_2;

import game.scene.TrailSegment;

import game.track.TrackSegment;

/**
 * Base for NPCs. Subclasses supply the sprites, the step distance and the animation reset.
 */
public abstract class Character {
    public int frameIndex, frameCount;
    public float collisionRadius, interactRange;
    public float frameTime = 0.0f;
    public float wanderTimer = 0.0f;
    public int state = 0;
    public float moveSpeed;
    public boolean paused = false;
    public float moveProgress = 0.0f;
    public boolean facingLeft = false;
    public float width, height;
    public TrailSegment movement;
    public TrackSegment dialogue;

    {
        this.movement = null;
        this.dialogue = null;
        // This runs before every subclass constructor and sets the default interaction range to
        // 10.
        this.interactRange = 10.0f;
    }

    public abstract float getStepDistance();

    public abstract t_2 getSideRegion();

    public abstract t_2 getFrontRegion();

    public abstract void resetAnimation();

    /**
     * Defaults to the side sprite. NpcWithBackSprite returns its back sprite instead.
     */
    public e0_2 getRegion() {
        return this.getSideRegion();
    }

    public boolean isMirrored() {
        // Every subclass except NpcWithBackSprite is mirrored, unless the subclass overrides this.
        return !(this instanceof NpcWithBackSprite);
    }
}
