/*
 * Stage actor that, once per race, queues two dialogue lines when the race score qualifies for the
 * saved table of the current mode. Both score tables are loaded once at construction, and act
 * checks the score on each frame until the alert is used up.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import app.model.ScoreTable;
import app.race.DialogueLine;
import app.race.DialogueOverlay;
import game.GameApp;

/**
 * Actor that plays a one-shot dialogue once the race score qualifies against
 * the saved scores of the current mode.
 */
public final class ScoreAlertActor extends Actor {

    public final DialogueOverlay messages;
    public final GameResult      result;
    public final ScoreTable         localScores;
    public final ScoreTable         randomScores;

    public boolean alertSent = false;

    public ScoreAlertActor(DialogueOverlay messages, GameResult result) {
        this.messages      = messages;
        this.result     = result;
        // Loading may write default tables if none are saved yet.
        this.localScores = GameApp.saves.loadLocal();
        this.randomScores = GameApp.saves.loadRandom();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Mode 1 compares with the local table, and any other mode compares with the random one.
        boolean goalReached = AppState.gameMode == 1
                ? localScores.qualifies(result.score)
                : randomScores.qualifies(result.score);

        // alertSent is set on the first qualifying frame even when the score is not positive, so
        // the lines are queued only if the score is above 0 on that frame.
        if (!alertSent && goalReached) {
            alertSent = true;
            if (result.score > 0) {
                messages.enqueue(new DialogueLine("thug", "DUDE! I THINK WE ARE ON FOR A HIGH SCORE"));
                messages.enqueue(new DialogueLine("thug2", "DAWG, SWAG AND ALL. BUT NOT NOW!"));
            }
        }
    }
}
