package app.stage;

import game.build.TrackBuilder;
import game.scene.ColorTheme;
import game.track.ColorScheme;

/**
 * Visuals and tiles for RandomStage, which draws one per instance.
 */
public interface Theme {

    ColorScheme getBackdrop();
    
    ColorTheme getStyle();
    
    void applyTiles(TrackBuilder builder);
}
