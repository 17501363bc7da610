/*
 * Runs the pre-race countdown as a full-screen group. The constructor shows "GET READY!" and plays
 * its sound, then act counts timeLeft down each frame and swaps the label text and sound as it
 * crosses 3, 2 and 1 seconds. At the last crossing it sets started, which stops all further
 * countdown work, calls pushStartEvent and hands the opening lines to the shared DialogueOverlay.
 * Every sound plays only while AppState.soundEnabled is set.
 */
package app.race;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.game.AppState;
import game.GameApp;

public final class CountdownOverlay extends Group {

    public final Label message;

    public final DialogueOverlay dialogue;

    /**
     * Starting from 4.25 s, READY? appears after 1.25 s, SET? after 2.25 s and GO after 3.25 s.
     */
    public float timeLeft = 4.25f;
    public boolean started = false;

    public CountdownOverlay(GameApp game, DialogueOverlay dialogue) {
        setSize(960, 540);
        setTransform(false);

        this.dialogue = dialogue;

        // add the progress label
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);

        message = new Label(
                "GET READY!",
                labelStyle
        );

        message.setOrigin(Align.center);
        message.setAlignment(Align.center);

        message.setPosition(480, 270, Align.center);

        // add the message label
        addActor(message);

        // finally, play the sound
        Sound sound = GameApp.sounds.game.assets.get("sfx/SFX_getReady.mp3", Sound.class);
        if (AppState.soundEnabled)
            sound.play();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (!started) {
            // decrement
            float initial = timeLeft;
            // Comparing the value from before the decrement makes each threshold fire only in the
            // frame that crosses it. A large delta can cross several in one frame, and because the
            // checks run in order, the latest text wins.
            timeLeft -= delta;

            // check if we hit 3
            if (initial > 3 && timeLeft < 3) {
                // 3 sound and text
                Sound sound3 = GameApp.sounds.game.assets.get("sfx/SFX_coundown321.mp3", Sound.class);

                if (AppState.soundEnabled)
                    sound3.play();

                message.setText("READY?");
                message.addAction(Actions.fadeOut(0.75f));
            }

            // check if we hit 2
            if (initial > 2 && timeLeft < 2) {
                // 2 sound and text
                Sound sound3 = GameApp.sounds.game.assets.get("sfx/SFX_coundown321.mp3", Sound.class);

                if (AppState.soundEnabled)
                    sound3.play();

                message.setText("SET?");
                // Drops the READY? fade that may still be running, so the fadeIn(0) below restores
                // full alpha for SET?.
                message.clearActions();
                message.addAction(Actions.sequence(Actions.fadeIn(0), Actions.fadeOut(0.75f)));
            }

            // check if we hit 1
            if (initial > 1 && timeLeft < 1) {
                // go sound and text
                Sound sound3 = GameApp.sounds.game.assets.get("sfx/SFX_countdownGO.mp3", Sound.class);

                if (AppState.soundEnabled)
                    sound3.play();

                message.setText("GO!!!!!!");
                // Once GO has faded, the label removes itself from this group, leaving the
                // countdown overlay empty.
                message.addAction(Actions.sequence(Actions.fadeIn(0), Actions.fadeOut(1.5f), Actions.removeActor()));

                started = true;

                // start the game clock
                GameApp.services.pushStartEvent();

                // add dialogue events into the overlay
                if (AppState.useHdAssets) {
                    // Opening exchange, thug first then thug2, picked by AppState.useHdAssets.
                    dialogue.enqueue(new DialogueLine("thug", "LET'S TAKE THIS SMOOTH NEW WHIP OUT"));
                    dialogue.enqueue(new DialogueLine("thug2", "YO, DON'T SMUDGE THE GOLD!"));
                } else {
                    dialogue.enqueue(new DialogueLine("thug", "RIGHT LET'S DRIVE!"));
                    dialogue.enqueue(new DialogueLine("thug2", "YO, I'M FLOORING IT!"));
                }
            }
        }
    }
}
