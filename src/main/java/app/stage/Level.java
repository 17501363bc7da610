/*
 * Describes a stage to the track code: its colours, style, difficulty and title, a build step into
 * a TrackRenderer, and links to neighbouring stages.
 */
package app.stage;

import game.scene.ColorTheme;
import game.track.ColorScheme;
import game.track.TrackRenderer;

/**
 * In the stages shown, getPrev and getNext stay null until buildLevel runs.
 */
public interface Level {

    ColorScheme getBackdrop();
    
    ColorTheme getStyle();
    
    int getDifficulty();
    
    String getTitle();
    
    void buildLevel(TrackRenderer renderer);
    
    Level getPrev();
    
    Level getNext();
}
