package game.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.race.ColorResetConsumer;
import app.race.DifficultyOption;
import app.race.MusicOption;

import app.game.AppState;
import game.GameApp;
import app.game.GameResult;

import screens.RouteCompleteScreen;
import screens.StartButton;

// Gesture listener shared by several widgets; kind selects the behaviour
public final class TapActionListener extends ActorGestureListener {
    /**
     * kind decides how data and target are cast. Kind 0 needs a PauseLabel and a RaceState, 1 a
     * RaceState target, 2 a StartButton, 3 a GameApp target, 4 a DifficultyOption and 5 a
     * MusicOption. A mismatch throws ClassCastException.
     */
    public final int     kind;
    public final Object  data;
    public final Object  target;

    public TapActionListener(int kind, Object data, Object target) {
        this.kind   = kind;
        this.data   = data;
        this.target = target;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Object d = data;
        switch (kind) {
            case 0:
                // Acts only on a negative resume delay, removing this listener and restoring the
                // previous handler. This kind never calls super.tap.
                if (((PauseLabel) d).resumeDelay < 0.0f) {
                    var s = (RaceState) target;
                    s.game.stage.removeListener(this);
                    // return to the previous handler, if any
                    var c = s.raceChain;
                    if (c.previous != null) c.setHandler(c.previous);
                }
                break;
            case 2:
                super.tap(event, x, y, count, button);
                ((StartButton) d).screen.startGame();
                break;
            case 4: {
                super.tap(event, x, y, count, button);
                DifficultyOption opt = (DifficultyOption) d;
                // All items are reset first, so the red set on the tapped label is the last colour
                // applied.
                opt.panel.optionGroup.forEach(new ColorResetConsumer(0));
                opt.nameLabel.setColor(Color.RED);
                AppState.difficulty = opt.level;
                break;
            }
            case 5: {
                super.tap(event, x, y, count, button);
                MusicOption opt = (MusicOption) d;
                // music tab — same colour-reset pattern as above
                opt.panel.optionGroup.forEach(new ColorResetConsumer(1));
                opt.nameLabel.setColor(Color.RED);
                GameApp.music.selectTrack(opt.level);
                break;
            }
            default:
                super.tap(event, x, y, count, button);
                break;
        }
    }

    @Override
    public final void touchUp (InputEvent event, float x, float y, int pointer, int button) {
        // Kinds 1 and 3 act on release instead of tap and skip super.touchUp.
        switch (kind) {
            case 1:
                var d = (RaceState) target;
                d.stage.removeListener(this);
                d.touchReleased = true;
                break;
            case 3:
                var gameApp = (GameApp) target;
                gameApp.setScreen(new RouteCompleteScreen(gameApp, new GameResult(), GameApp.saves.loadRoute()));
                break;
            default:
                super.touchUp(event, x, y, pointer, button);
                break;
        }
    }
}
