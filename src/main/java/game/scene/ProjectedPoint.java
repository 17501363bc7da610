/*
 * Mutable holder for one trail point: the owner sets the world coordinates, and
 * TrailSegment.updatePoints overwrites the four screen fields from them.
 */
package game.scene;

// World position of a trail point together with its projected screen values
public final class ProjectedPoint {

    public float worldX = 0f;
    public float worldY = 0f;
    public float worldZ = 0f;

    public float screenX   = 0f;
    public float screenY   = 0f;
    public float screenW   = 0f;
    public float screenScale = 0f;

    /**
     * Copies the fields one by one, so the copy can be re-projected without changing this point.
     */
    public final ProjectedPoint copy() {
        var point = new ProjectedPoint();
        point.worldX = this.worldX;
        point.worldY = this.worldY;
        point.worldZ = this.worldZ;
        point.screenX = this.screenX;
        point.screenY = this.screenY;
        point.screenW = this.screenW;
        point.screenScale = this.screenScale;
        return point;
    }

    @Override
    public final String toString() {
        // Prints all seven fields in declaration order.
        return "Point{"+
                "worldX="  +worldX+
                ", worldY="+worldY+
                ", worldZ="+worldZ+
                ", screenX="+screenX+
                ", screenY="+screenY+
                ", screenW="+screenW+
                ", screenScale="+screenScale+
                '}';}
}
