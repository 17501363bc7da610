/*
 * Bundles a texture name with six road colours and a mutable offset. The name, ground colour and
 * stripe colour are final; the side and border colours can be reassigned. copy() gives a scheme
 * with new Color objects, so tinting the copy leaves the source alone, and its offset starts again
 * at 0.
 */
package game.track;

import com.badlogic.gdx.graphics.Color;

public final class ColorScheme {
    public final String textureName;
    public final Color groundColor;
    public final Color stripeColor;
    public Color rightSideColor;
    public Color leftSideColor;
    public Color leftBorderColor;
    public Color rightBorderColor;
    public float offset;

    public ColorScheme(String textureName, Color groundColor, Color stripeColor,
                       Color rightSideColor, Color leftSideColor, Color leftBorderColor, Color rightBorderColor) {
        this.offset = 0f;
        this.textureName = textureName;
        this.groundColor = groundColor;
        this.stripeColor = stripeColor;
        this.rightSideColor = rightSideColor;
        this.leftSideColor = leftSideColor;
        this.leftBorderColor = leftBorderColor;
        this.rightBorderColor = rightBorderColor;
    }

    /**
     * All six colours must be non-null, since cpy() is called on each of them.
     */
    public final ColorScheme copy() {
        return new ColorScheme(
                textureName,
                groundColor.cpy(),
                stripeColor.cpy(),
                rightSideColor.cpy(),
                leftSideColor.cpy(),
                leftBorderColor.cpy(),
                rightBorderColor.cpy()
        );
    }
}
