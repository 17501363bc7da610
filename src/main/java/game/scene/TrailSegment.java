/*
 * Draws one stretch of the trail as a quad between two ProjectedPoints. updatePoints projects both
 * points from world space, relative to the camera, onto a 960-wide screen. draw then fills the
 * quad with two triangles using the resulting centres and half-widths. The colours are chosen once
 * in the constructor as references to the theme's Color objects, so blending that theme changes
 * what is drawn here.
 */
package game.scene;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

// Quad of the trail between two projected points
public final class TrailSegment {

    public boolean visible = true;
    public final ColorTheme colors;
    public final ProjectedPoint startPoint;
    public final ProjectedPoint endPoint;
    public final float progressionOnTrail;
    public final int   segmentIndex;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public final boolean highlighted;

    public TrailSegment(ColorTheme theme, ProjectedPoint start, ProjectedPoint end, float progression, int index, boolean highlighted) {
        this.colors             = theme;
        this.startPoint         = start;
        this.endPoint           = end;
        this.progressionOnTrail = progression;
        this.segmentIndex       = index;
        this.highlighted        = highlighted;
        // A highlighted segment takes border and text colours; any other segment takes shadow and
        // fill colours.
        this.fillColor          = highlighted ? theme.borderColor : theme.shadowColor;
        this.lineColor          = highlighted ? theme.textColor   : theme.fillColor;
    }

    public final Color fillColor;
    public final Color lineColor;

    public final void draw(ShapeRenderer renderer) {
        if (visible) {
            var pstart = this.startPoint;
            var px = pstart.screenX;
            var py = pstart.screenY;
            var pr = pstart.screenW;

            var pair = this.endPoint;
            var ex = pair.screenX;
            var ey = pair.screenY;
            var er = pair.screenW;

            // Only the RGB comes from fillColor; the renderer's current alpha is kept.
            renderer.setColor(fillColor.r, fillColor.g, fillColor.b, renderer.getColor().a);

            var xByLeft  = px - pr;
            var xByRight = px + pr;
            // The two triangles together cover the trapezoid from the start edge (px ± pr at py)
            // to the end edge (ex ± er at ey).
            renderer.triangle(xByLeft, py, xByRight, py, ex + er, ey);
            renderer.triangle(ex - er, ey, xByLeft, py, ex + er, ey);
        }
    }

    public final float calculateProgression() {
        // Returns the start point's worldX divided by 4000, so a worldX of 1000 gives 0.25.
        return this.startPoint.worldX / 4000.0f;
    }

    public final void updatePoints(final float worldX, final float worldY, final float playerZ, final float cameraDepth) {
        // — startPoint —
        var pp = this.startPoint;
        float rx = pp.worldX - worldX + this.offsetX;
        float ry = pp.worldY - worldY;
        float rz = pp.worldZ - playerZ;
        // Scale is cameraDepth over the point's depth ahead of the player. For example, sc 0.01
        // with rx 50 puts screenX at 480 + 0.01 * 50 * 480 = 720.
        float sc = cameraDepth / rz;
        pp.screenScale = sc;
        pp.screenX = Math.round((480 + (sc * rx * 960 / 2)));
        // This equals 202.5 + sc * ry * 202.5, so points above the camera get a larger screen y.
        pp.screenY = Math.round((202.5f - (sc * ry * -405 / 2)));
        pp.screenW = Math.round((sc * 2000 * 960 / 2));

        // — endPoint —
        pp = this.endPoint;
        // Only the end point adds offsetY to its sideways shift, which skews the quad.
        rx = pp.worldX - worldX + this.offsetX + this.offsetY;
        ry = pp.worldY - worldY;
        rz = pp.worldZ - playerZ;
        sc = cameraDepth / rz;
        pp.screenScale = sc;
        pp.screenX = Math.round((480 + (sc * rx * 960 / 2)));
        pp.screenY = Math.round((202.5f - (sc * ry * -405 / 2)));
        pp.screenW = Math.round((sc * 2000 * 960 / 2));
    }
}
