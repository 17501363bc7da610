/*
 * Holds one stretch of road and draws its rails. project turns a world point into a screen
 * position, scale and half-width for a 960-wide view, and projecting the far point also updates
 * both rails. drawRail and drawRailDetail then read each rail's projected start and end points and
 * fill edge lines and lane dashes through drawQuad. The draw methods use whatever screen values
 * the last projection left, so far must be projected before a rail is drawn.
 */
package game.track;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;

import app.cache.SpriteNode;
import game.npc.TrafficCar;
import game.scene.ProjectedPoint;
import game.scene.TrailSegment;

/**
 * One 200-unit piece of road. The terrain builder sets its position, height, colours and roadside
 * sprites; the rail builder sets its two rails (the two roads it carries).
 */
public final class TrackSegment {

    /** Length of a segment in world z units. */
    public static final int LENGTH = 200;

    /**
     * Set by the constructor but public, so a builder may renumber it.
     */
    public int index;
    /**
     * Final objects that project updates in place, so a reference taken once stays current.
     */
    public final ProjectedPoint near = new ProjectedPoint();
    public final ProjectedPoint far = new ProjectedPoint();
    /** Screen y up to which nearer road was drawn in the last frame; sprites are cropped below it. */
    public float clipY;
    /**
     * Either rail may be null; project skips a null rail.
     */
    public TrailSegment leftRail;
    public TrailSegment rightRail;
    public ColorScheme colors;
    public Color groundColor;
    /** Every ground channel is divided by this; never 0. */
    public float dim = 1f;
    /** Traffic cars on this segment (may be null). */
    public Array<TrafficCar> cars;
    public SpriteNode leftSprite;
    public SpriteNode rightSprite;
    public SpriteNode leftRepeat;
    public SpriteNode rightRepeat;
    /** Slots between two repeated edge sprites. */
    public int repeatStep = 2;

    public TrackSegment(int index) {
        this.index = index;
    }

    public void setLeftTile(SpriteNode sprite) {
        leftSprite = sprite;
    }

    public void setRightTile(SpriteNode sprite) {
        rightSprite = sprite;
    }

    /**
     * Projects p (this segment's near or far point) for a camera at camX, camY, camZ with the given
     * depth (cotangent of half the field of view), the same way TrailSegment.updatePoints does for
     * the rails. Projecting the far point also projects both rails, which hold their own copies of
     * the two points.
     */
    public void project(ProjectedPoint p, float camX, float camY, float camZ, float depth) {
        // Position relative to the camera.
        float rx = p.worldX - camX;
        float ry = p.worldY - camY;
        float rz = p.worldZ - camZ;
        // Perspective scale: with depth 1 and the point 200 units ahead, sc is 0.005; nearer
        // points get a larger scale.
        float sc = depth / rz;
        p.screenScale = sc;
        // 480 is the middle of a 960-wide screen; a point 100 units to the right at sc 0.005 lands
        // at 480 + 0.005 × 100 × 480 = 720.
        p.screenX = Math.round(480 + sc * rx * 960 / 2);
        // The two minus signs cancel, so this is 202.5 + sc × ry × 202.5: a point level with the
        // camera sits at 202.5, and higher points get a larger y.
        p.screenY = Math.round(202.5f - sc * ry * -405 / 2);
        // Half-width on screen of a 2000-unit road: at sc 0.005 it is 0.005 × 2000 × 480 = 4800.
        p.screenW = Math.round(sc * 2000 * 960 / 2);
        // An identity test, so only the far object itself, not an equal copy, makes the rails
        // update.
        if (p == far) {
            if (leftRail != null) {
                leftRail.updatePoints(camX, camY, camZ, depth);
            }
            if (rightRail != null) {
                rightRail.updatePoints(camX, camY, camZ, depth);
            }
        }
    }

    /** Fills the quad (x1,y1)-(x2,y2)-(x3,y3)-(x4,y4) in color, keeping the renderer's alpha. */
    public void drawQuad(ShapeRenderer shapes, float x1, float y1, float x2, float y2,
                         float x3, float y3, float x4, float y4, Color color) {
        // Only the colour's r, g and b are used; the alpha already set on the renderer stays.
        shapes.setColor(color.r, color.g, color.b, shapes.getColor().a);
        shapes.triangle(x1, y1, x2, y2, x3, y3);
        // Two triangles share the 1–3 diagonal, so the corners must be given in order around the
        // quad.
        shapes.triangle(x1, y1, x3, y3, x4, y4);
    }

    /**
     * The thin edge lines of one rail, drawn when the two rails are apart: on its left side when
     * its theme shows the left line, on its right side when it shows the right one.
     */
    public void drawRail(ShapeRenderer shapes, TrailSegment rail) {
        ProjectedPoint n = rail.startPoint;
        ProjectedPoint f = rail.endPoint;
        // Line thickness is 1/32 of the half-width: a half-width of 320 gives a 10-pixel line.
        float nearThickness = n.screenW / 32.0F;
        float farThickness = f.screenW / 32.0F;
        if (rail.colors.showLeft) {
            float nearX = n.screenX - n.screenW;
            float farX = f.screenX - f.screenW;
            // The quad runs outward from the rail's left edge by the thickness, and narrows with
            // distance because the far half-width is smaller.
            drawQuad(shapes, nearX - nearThickness, n.screenY, nearX, n.screenY, farX, f.screenY, farX - farThickness, f.screenY, rail.lineColor);
        }
        if (rail.colors.showRight) {
            float nearX = n.screenX + n.screenW;
            float farX = f.screenX + f.screenW;
            // Mirror of the left line, growing outward from the right edge.
            drawQuad(shapes, nearX + nearThickness, n.screenY, nearX, n.screenY, farX, f.screenY, farX + farThickness, f.screenY, rail.lineColor);
        }
    }

    /**
     * The lane dashes of one rail on its striped segments when its theme shows the centre marks:
     * two dashes, 2/3 of the rail's half-width apart, so the rail has three lanes.
     */
    public void drawRailDetail(ShapeRenderer shapes, TrailSegment rail) {
        if (!rail.colors.showCenter || !rail.highlighted) {
            return;
        }
        ProjectedPoint n = rail.startPoint;
        ProjectedPoint f = rail.endPoint;
        // The rail spans 2 × screenW, so steps of 2/3 screenW cut it into thirds; with screenW 90
        // the dashes sit at screenX − 30 and screenX + 30.
        float nearSpacing = n.screenW * 2.0F / 3.0F;
        float farSpacing = f.screenW * 2.0F / 3.0F;
        // Each dash is screenW / 18 wide, split evenly about its centre: with screenW 90 that is 5
        // pixels, 2.5 each way.
        float halfNear = n.screenW / 18.0F / 2.0F;
        float halfFar = f.screenW / 18.0F / 2.0F;
        float nearX = n.screenX - n.screenW + nearSpacing;
        float farX = f.screenX - f.screenW + farSpacing;
        for (int dash = 0; dash < 2; dash++) {
            // Dashes use the theme's textColor, while drawRail's edges use the rail's lineColor.
            drawQuad(shapes, nearX - halfNear, n.screenY, nearX + halfNear, n.screenY, farX + halfFar, f.screenY, farX - halfFar, f.screenY, rail.colors.textColor);
            nearX += nearSpacing;
            farX += farSpacing;
        }
    }
}
