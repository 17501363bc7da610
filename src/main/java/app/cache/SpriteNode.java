package app.cache;

import app.util.EnumHelpers;

import math.MathUtil;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.Texture;


import scenery.Checkpoint;
import scenery.TileType;

/**
 * The base getters return 0, null or TileType.NONE, so a subclass draws only the stretched region
 * unless it overrides them.
 */
public abstract class SpriteNode {

    public TextureRegion region;

    public SpriteNode(AtlasRegion region) {
        this.region = region;
    }

    /**
     * Checkpoint returns false, so its region is never drawn with swapped coordinates in draw.
     */
    public boolean isReversed() {
        return !(this instanceof Checkpoint);
    }

    public abstract int getLength();

    public float getSpacing() {
        return 0.0f;
    }

    public float getOffsetX() {
        return 0.0f;
    }

    public TextureRegion getRegion() {
        return null;
    }

    public int getRegionHeight() {
        return 0;
    }

    public int getRegionWidth() {
        return 0;
    }

    public float getInsetX() {
        return 0.0f;
    }

    public float getInsetY() {
        return 0.0f;
    }

    public TileType getAlignment() {
        return TileType.NONE;
    }

    public abstract int getThickness();

    public final void draw(Batch batch, float f, float f2, float f3, float f4, boolean z) {
        // Every size from the getters is scaled by f * 900.00006f, so f sets the on-screen scale.
        float width = getThickness() * f * 900.00006f;
        float length = getLength() * f * 900.00006f;
        float offsetX = (z ? -1 : 0) * width + f2 - getOffsetX() * f * 900.00006f * (!z ? 1 : -1);
        // Visible fraction of the node's length above f4.
        float clamp = MathUtil.clamp(Math.max(0.0f, (f3 + length) - f4) / length, 0.0f, 1.0f);
        // With f3 = 10, length = 100 and f4 = 50, the fraction is (110 - 50) / 100 = 0.6.
        Batch spriteBatch = batch;
        if (spriteBatch.getColor().a > 0.0f) {
            // The extra region is drawn only when the node is fully visible.
            if (getRegion() != null && clamp == 1.0f) {
                float regionWidth = getRegionWidth() * f * 900.00006f;
                float regionHeight = getRegionHeight() * f * 900.00006f;
                float insetX = getInsetX() * f * 900.00006f;
                float insetY = getInsetY() * f * 900.00006f;
                if (!z) {
                    TextureRegion region = getRegion();
                    // The region object is shared and its flip persists between calls, so its
                    // state is checked again on every draw.
                    if (region.getU() > region.getU2()) {
                        region.flip(true, false);
                    }
                    spriteBatch.draw(region, (offsetX - regionWidth) + insetX, (f3 - regionHeight) + insetY, regionWidth, regionHeight);
                } else {
                    TextureRegion region2 = getRegion();
                    if (!(region2.getU() > region2.getU2())) {
                        region2.flip(true, false);
                    }
                    spriteBatch.draw(region2, offsetX + (insetX * 0.6f), (f3 - regionHeight) + insetY, regionWidth, regionHeight);
                }
            }
            if (clamp > 0.0f) {
                TextureRegion textureRegion = this.region;
                Texture texture = textureRegion.getTexture();
                // Only the visible fraction of the c to e span is used, so a partly visible node
                // is cropped rather than squashed.
                float f7 = (textureRegion.getV2() - textureRegion.getV()) * clamp;
                // When z is true and the node is reversed, d and b are passed in swapped order
                // compared with the other branch.
                if (z && isReversed()) {
                    float interpolate = EnumHelpers.interpolate(1.0f, clamp, length, f3);
                    TextureRegion region3 = this.region;
                    float u2 = region3.getU2();
                    float v = region3.getV();
                    spriteBatch.draw(texture, offsetX, interpolate, width, length * clamp, u2, v + f7, region3.getU(), v);
                } else {
                    float interpolate2 = EnumHelpers.interpolate(1.0f, clamp, length, f3);
                    TextureRegion region3 = this.region;
                    float u = region3.getU();
                    float v = region3.getV();
                    spriteBatch.draw(texture, offsetX, interpolate2, width, length * clamp, u, v + f7, region3.getU2(), v);
                }
            }
        }
    }

    public SpriteNode() {}
}
