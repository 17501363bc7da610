/*
 * Ends a run with a "busted" screen. show slides two full-screen images together, reveals one
 * randomly chosen message, plays a woosh when sound is on and submits the score to the leaderboard
 * picked by AppState.gameMode. It then schedules two DelayedAction steps that share the finished
 * flag with update. Kind 0, at one second, installs a touch listener that sets the flag. Kind 1
 * sets the flag by itself four seconds later. update polls the flag each frame and replaces the
 * screen once it is true.
 */
package screens;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.utils.Array;
import base.BaseScreen;
import com.badlogic.gdx.utils.Scaling;
import app.game.AppState;
import game.GameApp;
import app.game.GameResult;
import app.game.SoundManager;
import com.badlogic.gdx.audio.Sound;

public final class BustedScene extends BaseScreen {
    public final GameApp game;
    public final Stage stage;
    public final GameResult result;
    public final SoundManager sounds;
    /**
     * Set true either by the touch listener that DelayedAction kind 0 installs or by DelayedAction
     * kind 1. Nothing here resets it.
     */
    public boolean finished = false;
    /**
     * Raw Array of message strings, each broken into lines with \n. show draws one at random.
     */
    public static final Array MESSAGES = new Array(new String[]{"SO YOU THOUGHT\nYOU COULD\nOUTRUN THE LAW,\nDID YA?", "I WIPE SCUM\nLIKE YOU OFF\nMY BOOTS", "THERE'S NO\nESCAPING\nTHE LONG ARM\nOF THE LAW", "STILL HAVE THE\nNEED FOR SPEED\nNOW?", "YOU THINK YOU'RE\nA BIG BOY?\nYOU'RE JUST ANOTHER\nTICKET TO ME", "HEY SONNY YOU\nAIN'T PLAYING\nOUTRUN NOW!", "GET OUT OF\nTHE CAR!\nRIGHT, MEOW!"});

    public BustedScene(GameApp game, GameResult result) {
        super(0);
        this.game = game;
        this.result = result;
        this.stage = game.stage;
        this.sounds = new SoundManager(game);
    }

    @Override
    public final void update(float delta) {
        // Checked every frame. Variant 1 goes to GameOverScreen, and others go to EndlessRankingScreen.
        if (finished) {
            if (AppState.gameMode == 1) {
                game.setScreen(new GameOverScreen(game, result));
            } else {
                game.setScreen(new EndlessRankingScreen(game, result));
            }
        }

    }

    @Override
    public final void show() {
        Image image01 = new Image(game.assets.get("busted01.png", Texture.class));
        image01.setScaling(Scaling.stretch);
        image01.setSize(960.0F, 540.0F);
        // Starts one screen height above the view, while image02 starts one height below. Both
        // reach 0,0 after 0.25 s and meet to cover the 960 by 540 view.
        image01.setPosition(0.0F, 540.0F);
        image01.addAction(Actions.moveTo(0.0F, 0.0F, 0.25F));
        stage.addActor(image01);
        Image image02 = new Image(game.assets.get("busted02.png", Texture.class));
        image02.setScaling(Scaling.stretch);
        image02.setSize(960.0F, 540.0F);
        image02.setPosition(0.0F, -540.0F);
        image02.addAction(Actions.moveTo(0.0F, 0.0F, 0.25F));
        stage.addActor(image02);
        // The cast is needed because MESSAGES is a raw Array, so random returns Object.
        Label label = new Label((CharSequence) MESSAGES.random(), new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.BLACK));
        label.setOrigin(Align.center);
        label.setAlignment(Align.bottom, Align.center);
        label.setFontScale(0.7F);
        // 575,450 is the label's centre.
        label.setPosition(575.0F, 450.0F, Align.center);
        label.setVisible(false);
        // Appears at 0.5 s, after both images have finished sliding in at 0.25 s.
        label.addAction(Actions.delay(0.5F, Actions.visible(true)));
        stage.addActor(label);
        // A sequence runs its delays one after the other. Touches are accepted from 1.0 s, and the
        // screen ends by itself at 1.0 + 4.0 = 5.0 s.
        stage.addAction(Actions.sequence(Actions.delay(1.0F, new DelayedAction(this, 0)), Actions.delay(4.0F, new DelayedAction(this, 1))));
        Sound sfx = sounds.game.assets.get("sfx/SFX_transitionWoosh.mp3");
        if (AppState.soundEnabled) {
            sfx.play();
        }

        if (AppState.gameMode == 1) {
            // Route mode reports route 0 with a DNF name and a dashed time, and passes
            // result.score as the only number.
            GameApp.services.submitRouteScore(0, "     DNF", "-'--'--", result.score);
        } else {
            // Other modes label the entry by route count, so three routes give "3 STAGES", with
            // result.time formatted.
            GameApp.services.submitRandomRoadScore(result.routes.size + " STAGES", TextFormat.formatTime(result.time), result.score);
        }

    }
}
