package game.track;

import com.badlogic.gdx.graphics.Color;

public final class ColorScheme {
    public final String textureName;
    public final Color fillColor;
    public final Color strokeColor;
    public Color holdColor;
    public Color shadowColor;
    public Color glowColor;
    public Color textColor;
    public float offset;

    public ColorScheme(String textureName, Color fillColor, Color strokeColor,
                       Color holdColor, Color shadowColor, Color glowColor, Color textColor) {
        this.offset = 0f;
        this.textureName = textureName;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.holdColor = holdColor;
        this.shadowColor = shadowColor;
        this.glowColor = glowColor;
        this.textColor = textColor;
    }

    /**
     * Every Color is duplicated with cpy(), so editing the copy leaves this scheme untouched.
     * offset is not carried over and restarts at 0.
     */
    public final ColorScheme copy() {
        return new ColorScheme(
                textureName,
                fillColor.cpy(),
                strokeColor.cpy(),
                holdColor.cpy(),
                shadowColor.cpy(),
                glowColor.cpy(),
                textColor.cpy()
        );
    }
}
