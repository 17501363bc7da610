package game.scene;

import app.race.TitledGroup;

import app.stage.Level;
import app.stage.StageRoutes;

import game.track.TrackRenderer;

// Performs one step of the race setup per call
public final class SequenceRunner {
    public final Level stage;
    public final TrackRenderer renderer;
    public final int  routeId;
    public final TitledGroup group;
    public final RaceState state;
    public int step = 0;

    public SequenceRunner(Level stage, TrackRenderer renderer, int routeId,
                          TitledGroup group, RaceState state) {
        this.stage    = stage;
        this.renderer = renderer;
        this.routeId  = routeId;
        this.group    = group;
        this.state    = state;
    }

    /**
     * One step per call: load the stage, then reset the markers, then build the route. Later calls
     * only increment step, and nothing here resets it.
     */
    public final void runStep() {
        switch (step) {
            case 0: stage.buildLevel(renderer); break;

            case 1: state.resetMarkers(); break;

            case 2:
                // Route 5 takes the short route. Any other id builds the main route and deselects
                // the group.
                if      (routeId == 5)  StageRoutes.buildShortRoute(state, renderer, stage);
                else {
                    StageRoutes.buildMainRoute(state, renderer, stage);
                    group.selected = false;
                }
                break;
        }
        step++;
    }
}
