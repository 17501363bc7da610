package game.scene;

import app.race.TitledGroup;

import app.stage.Level;
import app.stage.StageRoutes;

import game.track.TrackRenderer;

// Performs one step of the race setup per call
public final class SequenceRunner {
    public final Level stage;
    public final TrackRenderer renderer;
    public final int  stageNumber;
    public final TitledGroup noticePanel;
    public final RaceState race;
    public int step = 0;

    public SequenceRunner(Level stage, TrackRenderer renderer, int stageNumber,
                          TitledGroup noticePanel, RaceState race) {
        this.stage    = stage;
        this.renderer = renderer;
        this.stageNumber  = stageNumber;
        this.noticePanel    = noticePanel;
        this.race    = race;
    }

    /**
     * One step per call: load the stage, then reset the markers, then build the route. Later calls
     * only increment step, and nothing here resets it.
     */
    public final void runStep() {
        switch (step) {
            case 0: stage.buildLevel(renderer); break;

            case 1: race.resetMarkers(); break;

            case 2:
                // Stage 5 takes the short route. Any other stage builds the main route and deselects
                // the notice panel.
                if      (stageNumber == 5)  StageRoutes.buildShortRoute(race, renderer, stage);
                else {
                    StageRoutes.buildMainRoute(race, renderer, stage);
                    noticePanel.selected = false;
                }
                break;
        }
        step++;
    }
}
