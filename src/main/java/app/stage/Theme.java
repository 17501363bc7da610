/*
 * Gives a backdrop scheme and style, and sets a TrackBuilder's tiles.
 */
package app.stage;

import builder.TrackBuilder;
import game.scene.ColorTheme;
import game.track.ColorScheme;

public interface Theme {

    ColorScheme getBackdrop();
    
    ColorTheme getStyle();
    
    void applyTiles(TrackBuilder builder);
}
