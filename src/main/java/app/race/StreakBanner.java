package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.GameApp;
import com.badlogic.gdx.math.Interpolation;

/**
 * Top-right banner that pulses when the pass streak rises above 1, and when a streak above 1 falls
 * to zero.
 */
public final class StreakBanner extends Group {

    public final Label streakLabel;
    public final Label bonusLabel;
    public int streak = 0;
    public final LabelScaleAction pulse;

    public StreakBanner(GameApp game) {
        setSize(960, 540);
        setTransform(false);

        // create the streak and bonus labels
        streakLabel = new Label(
                "",
                new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE)
        );

        bonusLabel = new Label(
                "",
                new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE)
        );

        streakLabel.setOrigin(Align.center);
        streakLabel.setAlignment(Align.center);
        streakLabel.setFontScale(0.5f);
        bonusLabel.setOrigin(Align.center);
        bonusLabel.setAlignment(Align.center);
        bonusLabel.setFontScale(0.5f);

        streakLabel.setPosition(835, 465, Align.center);
        bonusLabel.setPosition(835, 444, Align.center);

        // add the labels
        addActor(streakLabel);
        addActor(bonusLabel);

        // create a pulse action
        pulse = new LabelScaleAction(this);
        pulse.setAmount(1, 1);
        pulse.setDuration(0.5f);
        pulse.setInterpolation(Interpolation.smooth);
    }

    /**
     * this.streak holds the value from the previous call, so the banner reacts only to changes.
     * Going from 2 to 3 shows "3 PASS STREAK!", 3 to 0 shows "STREAK LOST!", and 1 to 0 shows
     * nothing.
     */
    public void update(int streak, int bonus) {
        // check if we increased our streak
        if (streak > 1 && streak > this.streak) {
            // change the strings
            streakLabel.setText(streak + " PASS STREAK!");
            bonusLabel.setText(bonus + "X BONUS!");

            // clear actions
            clearActions();

            // start action chain
            setVisible(true);
            // Puts back the base font scale before the pulse runs again.
            streakLabel.setFontScale(0.5f);

            // pulse the score text
            pulse.setAmount(1, 1);
            // The same pulse instance is reused, so its settings are set again before each run.
            pulse.setDuration(0.5f);
            pulse.setInterpolation(Interpolation.smooth);
            // A finished action stays complete until restarted, so the reused pulse must restart.
            pulse.restart();

            // clearActions above lets a new event cut off the previous fade. The final fadeIn(0)
            // restores full alpha while hidden, so the next setVisible(true) is not transparent.
            addAction(Actions.sequence(
                    Actions.fadeIn(0),
                    pulse,
                    Actions.fadeOut(0.5f, Interpolation.fade),
                    Actions.visible(false),
                    Actions.fadeIn(0)
            ));
        }

        // check if we lost our streak
        if (streak == 0 && this.streak > 1) {
            // change the strings
            streakLabel.setText("STREAK LOST!");
            bonusLabel.setText("");

            // clear actions
            clearActions();

            // start action chain
            setVisible(true);
            streakLabel.setFontScale(0.5f);

            // pulse the score text
            pulse.setAmount(1, 1);
            pulse.setDuration(0.5f);
            pulse.setInterpolation(Interpolation.smooth);
            // A finished action stays complete until restarted, so the reused pulse must restart.
            pulse.restart();

            addAction(Actions.sequence(
                    Actions.fadeIn(0),
                    pulse,
                    Actions.fadeOut(0.5f, Interpolation.fade),
                    Actions.visible(false),
                    Actions.fadeIn(0)
            ));
        }

        // update the streak
        this.streak = streak;
    }
}
