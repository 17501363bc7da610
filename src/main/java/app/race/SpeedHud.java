package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.GameApp;
import com.badlogic.gdx.math.Interpolation;
import math.MathUtil;
import common.StringUtil;

/**
 * Top HUD bar with the speed, distance and score readouts and their icons. Score popups stack
 * below the distance readout.
 */
public final class SpeedHud extends Group {

    public final Label speedText;

    public final Label hiddenLabel;

    public final Label distanceText;

    public final Label scoreText;

    public final Image speedIcon;

    /**
     * One drawable per speed level; index 0 holds "speed01" and index 6 holds "speed07".
     */
    public final TextureRegionDrawable[] speedIcons = new TextureRegionDrawable[7];

    public final Label.LabelStyle style;

    public int popupCount = 0;

    /** The pause button (not in TV mode); the race pauses when it is touched. */
    public Image pauseButton;

    public SpeedHud(GameApp game) {

        this.style = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.YELLOW);

        setSize(960, 540);

        // speed icons
        speedIcons[0] = new TextureRegionDrawable(GameApp.findRegion("speed01"));
        speedIcons[1] = new TextureRegionDrawable(GameApp.findRegion("speed02"));
        speedIcons[2] = new TextureRegionDrawable(GameApp.findRegion("speed03"));
        speedIcons[3] = new TextureRegionDrawable(GameApp.findRegion("speed04"));
        speedIcons[4] = new TextureRegionDrawable(GameApp.findRegion("speed05"));
        speedIcons[5] = new TextureRegionDrawable(GameApp.findRegion("speed06"));
        speedIcons[6] = new TextureRegionDrawable(GameApp.findRegion("speed07"));

        speedText = new Label(
                "",
                style
        );

        hiddenLabel = new Label(
                "",
                style
        );

        distanceText = new Label(
                "",
                style
        );

        scoreText = new Label(
                "",
                style
        );

        // add labels
        Label kmh = new Label(
                "KM/H",
                style
        );

        speedText.setOrigin(Align.center);
        speedText.setFontScale(0.65f);

        hiddenLabel.setOrigin(Align.center);
        hiddenLabel.setFontScale(0.65f);

        distanceText.setOrigin(Align.center);
        distanceText.setAlignment(Align.left);
        distanceText.setFontScale(0.65f);

        scoreText.setOrigin(Align.center);
        scoreText.setAlignment(Align.left);
        scoreText.setFontScale(0.65f);

        kmh.setOrigin(Align.center);
        kmh.setAlignment(Align.left);
        kmh.setFontScale(0.65f / 2);

        // speed
        speedText.setPosition(GameApp.tvMode ? 128 : 88, 505 - (GameApp.tvMode ? 10 : 0));
        // In TV mode every readout sits 10 px lower. The speed labels also move 40 px right.
        hiddenLabel.setPosition(GameApp.tvMode ? 107 : 67, 480 - (GameApp.tvMode ? 10 : 0));

        // distance
        distanceText.setPosition(395, 505 - (GameApp.tvMode ? 10 : 0));

        // score
        scoreText.setPosition(GameApp.tvMode ? 793 : 833, 505 - (GameApp.tvMode ? 10 : 0));

        // kmh
        kmh.setPosition(GameApp.tvMode ? 860 : 900, 485 - (GameApp.tvMode ? 10 : 0));

        // Created and placed but hidden; this class never shows it.
        hiddenLabel.setVisible(false);

        // add the actors
        addActor(speedText);
        addActor(hiddenLabel);
        addActor(distanceText);
        addActor(scoreText);
        addActor(kmh);

        // create the icons
        Image timeIcon = new Image(GameApp.findRegion("time"));
        timeIcon.setScale(0.33f);
        timeIcon.setPosition(GameApp.tvMode ? 60 : 20, GameApp.tvMode ? 485 : 495);
        Image scoreIcon = new Image(GameApp.findRegion("score"));
        scoreIcon.setScale(0.33f);
        scoreIcon.setPosition(318, GameApp.tvMode ? 485 : 495);

        speedIcon = new Image(GameApp.findRegion("speed02"));
        speedIcon.setScale(0.33f);
        speedIcon.setPosition(GameApp.tvMode ? 715 : 755, GameApp.tvMode ? 485 : 495);

        addActor(timeIcon);
        addActor(scoreIcon);
        addActor(speedIcon);

        // move the scores
        if (!GameApp.tvMode) {
            // Outside TV mode these override the earlier placement with the TV x values
            // and unshifted y. Both modes therefore share x 715, 793 and 860, and the right edge
            // stays free for the pause image at x 925.
            speedIcon.setPosition(715, 495);
            scoreText.setPosition(793, 505);
            kmh.setPosition(860, 485);

            // create the pause button
            Image pause = pauseButton = new Image(GameApp.findRegion("pause"));
            pause.setScale(0.33f);

            pause.setPosition(925, 500);

            addActor(pause);
        }
    }

    /**
     * Speed is clamped to 0..999. Scores below 100 are padded to three digits: 7 becomes "007" and
     * 42 becomes "042", while 100 and up print unchanged.
     */
    public void setStats(int speed, long distance, int score) {
        // update the speed text
        speedText.setText(MathUtil.clamp(speed, 0, 999) + "");
        distanceText.setText(distance + "");

        // pad the score to three digits
        String formatted = score < 100 ? score < 10 ? StringUtil.concat("00", score) : StringUtil.concat("0", score) : score + "";

        scoreText.setText(formatted);
    }

    /**
     * Each popup sits 25 px below the one before: with no popups showing, the first is at y 480
     * (470 in TV mode) and the second at 455. Only the popup that makes popupCount 1 carries
     * resetCombo. When it finishes fading, about 0.5 s later, the count returns to 0 and the next
     * popup starts at the top row again.
     */
    public void showPopup(String comb, long amount) {
        // flag for resetting combo after label fades
        final boolean resetCombo = ++popupCount == 1;

        // leading padding for the popup text
        String leading = "";

        // add a new label
        Label score = new Label(
                "",
                style
        );

        score.setOrigin(Align.center);
        score.setAlignment(Align.left);
        score.setFontScale(0.65f);
        score.setPosition(374, 505 - popupCount * 25 - (GameApp.tvMode ? 10 : 0));

        addActor(score);

        // get the length of the first string
        // we pad the left using the trailing string's count
        score.setText("+" + amount);

        // pad the count
        int count = distanceText.getText().length;
        // Both lengths are read after "+amount" has been set, so msg counts "+" and the digits.
        int msg = score.getText().length;

        // Pads so the popup lines up under the distance digits. With distance "1234" (4 chars) and
        // "+50" (3 chars), i runs from 2 to 3 and adds 2 spaces. No padding is added when
        // "+amount" is longer than the distance text by more than one character.
        for (int i = msg - 1; i < count; ++i)
            leading += " ";

        // format the amount to a string
        score.setText(leading + "+" + amount + " " + comb);

        // show and fade out the score
        score.setVisible(true);
        // The final fadeIn(0) restores alpha while hidden. The reset runs last, after the fade has
        // finished.
        score.addAction(Actions.sequence(
                Actions.fadeIn(0),
                Actions.fadeOut(0.5f, Interpolation.fade),
                Actions.visible(false),
                Actions.fadeIn(0),

                // reset the popup counter after the first popup fades
                new ResetComboAction(this, resetCombo)
        ));
    }
}
