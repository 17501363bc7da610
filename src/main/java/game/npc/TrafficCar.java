/*
 * Common state of a traffic car on the track: its segment and rail, track position, sideways lane
 * offset, speed, animation counters and the flags that choose which view is drawn. Subclasses
 * supply the atlas regions and the sprite height. getRegion and isMirrored decide the drawn
 * sprite, and NpcWithBackSprite is the unmirrored case.
 */
package game.npc;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import game.scene.TrailSegment;

import game.track.TrackSegment;

/**
 * Base for NPCs. Subclasses supply the sprites, the sprite height and the animation reset.
 */
public abstract class TrafficCar {
    public int frameIndex, frameCount;
    public float collisionRadius, interactRange;
    public float frameTime = 0.0f;
    public float wanderTimer = 0.0f;
    public int railIndex = 0;
    public float moveSpeed;
    public boolean paused = false;
    public float moveProgress = 0.0f;
    public boolean facingLeft = false;
    public float width, height;
    public TrailSegment rail;
    public TrackSegment segment;
    /** Track position of the car (200 units per segment). */
    public float position;
    /** Sideways place on its rail, in units of 4000 world units. */
    public float laneX;
    /** How long the car has been on the road (TrackRenderer shows its side views while under 15). */
    public int age;
    /** Set once the car has been passed or hit; it then shows only its rear view. */
    public boolean consumed;

    {
        this.rail = null;
        this.segment = null;
        // This runs before every subclass constructor and sets the default interaction range to
        // 10.
        this.interactRange = 10.0f;
    }

    public abstract float getSpriteHeight();

    public abstract AtlasRegion getSideRegion();

    public abstract AtlasRegion getFrontRegion();

    public abstract void resetAnimation();

    /**
     * Defaults to the side sprite. NpcWithBackSprite returns its back sprite instead.
     */
    public TextureRegion getRegion() {
        return this.getSideRegion();
    }

    public boolean isMirrored() {
        // Every subclass except NpcWithBackSprite is mirrored, unless the subclass overrides this.
        return !(this instanceof NpcWithBackSprite);
    }
}
