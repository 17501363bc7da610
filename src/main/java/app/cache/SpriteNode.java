/*
 * Base class for a strip sprite drawn beside a vertical line at x. Subclasses supply the strip's
 * length and thickness and can add an extra decoration region with its own size and insets. draw
 * scales every size, places the strip on the left or right of x, and crops it against clipY. The
 * decoration is only drawn when the whole strip is visible.
 */
package app.cache;

import app.util.EnumHelpers;

import math.MathUtil;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.Texture;


import scenery.Checkpoint;
import scenery.TileType;

public abstract class SpriteNode {

    /**
     * The texture region tiled along the strip.
     */
    public TextureRegion region;

    public SpriteNode(AtlasRegion region) {
        this.region = region;
    }

    public boolean isReversed() {
        // True for every subclass except Checkpoint.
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

    public final void draw(Batch batch, float scale, float x, float y, float clipY, boolean leftSide) {
        // Every size from the getters is scaled by scale * 900.00006f, so scale sets the on-screen scale.
        float width = getThickness() * scale * 900.00006f;
        float length = getLength() * scale * 900.00006f;
        // On the left the strip spans from x - width to x, and on the right from x; getOffsetX
        // moves it right on the left side and left on the right side.
        float offsetX = (leftSide ? -1 : 0) * width + x - getOffsetX() * scale * 900.00006f * (!leftSide ? 1 : -1);
        // Visible fraction of the node's length above clipY.
        float clamp = MathUtil.clamp(Math.max(0.0f, (y + length) - clipY) / length, 0.0f, 1.0f);
        // With y = 10, length = 100 and clipY = 50, the fraction is (110 - 50) / 100 = 0.6.
        if (batch.getColor().a > 0.0f) {
            // The decoration is skipped as soon as any part of the strip is clipped.
            if (getRegion() != null && clamp == 1.0f) {
                float regionWidth = getRegionWidth() * scale * 900.00006f;
                float regionHeight = getRegionHeight() * scale * 900.00006f;
                float insetX = getInsetX() * scale * 900.00006f;
                float insetY = getInsetY() * scale * 900.00006f;
                if (!leftSide) {
                    TextureRegion region = getRegion();
                    // The region's horizontal flip is kept unflipped on the right side and flipped
                    // on the left, whatever state an earlier draw left it in.
                    if (region.getU() > region.getU2()) {
                        region.flip(true, false);
                    }
                    batch.draw(region, (offsetX - regionWidth) + insetX, (y - regionHeight) + insetY, regionWidth, regionHeight);
                } else {
                    TextureRegion region2 = getRegion();
                    if (!(region2.getU() > region2.getU2())) {
                        region2.flip(true, false);
                    }
                    // On the left side only 0.6 of insetX is applied.
                    batch.draw(region2, offsetX + (insetX * 0.6f), (y - regionHeight) + insetY, regionWidth, regionHeight);
                }
            }
            // A fully clipped strip draws nothing.
            if (clamp > 0.0f) {
                TextureRegion textureRegion = this.region;
                Texture texture = textureRegion.getTexture();
                // Only the visible fraction of the v to v2 span is used, so a partly visible node
                // is cropped rather than squashed.
                float croppedV = (textureRegion.getV2() - textureRegion.getV()) * clamp;
                // When leftSide is true and the node is reversed, u2 and u are passed in swapped order
                // compared with the other branch.
                if (leftSide && isReversed()) {
                    float interpolate = EnumHelpers.interpolate(1.0f, clamp, length, y);
                    TextureRegion region3 = this.region;
                    float u2 = region3.getU2();
                    float v = region3.getV();
                    // Only the u range is swapped here; the v range is the same as in the other
                    // branch.
                    batch.draw(texture, offsetX, interpolate, width, length * clamp, u2, v + croppedV, region3.getU(), v);
                } else {
                    float interpolate2 = EnumHelpers.interpolate(1.0f, clamp, length, y);
                    TextureRegion region3 = this.region;
                    float u = region3.getU();
                    float v = region3.getV();
                    batch.draw(texture, offsetX, interpolate2, width, length * clamp, u, v + croppedV, region3.getU2(), v);
                }
            }
        }
    }

    public SpriteNode() {}
}
