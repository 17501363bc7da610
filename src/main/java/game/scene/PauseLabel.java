/*
 * Shows the centred pause text on the stage and lowers resumeDelay by each frame's delta in act,
 * so PAUSE can refuse a resume until the delay falls below zero.
 */
package game.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * The pause menu's one item: a centred "PAUSED" label. resumeDelay counts down the seconds before a
 * tap may resume, so the tap that paused the race does not resume it at once; below 0 a tap on the
 * stage resumes (TapActionListener kind 0).
 */
public final class PauseLabel extends Label {

    public float resumeDelay;

    public PauseLabel(LabelStyle style, float delay) {
        super("PAUSED\nTAP TO CONTINUE", style);
        resumeDelay = delay;
        setAlignment(Align.center);
        setFontScale(0.5f);
        // The label is sized to its text first so that Align.center puts the text's middle at
        // (480, 270).
        setSize(getPrefWidth(), getPrefHeight());
        setPosition(480f, 270f, Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        resumeDelay -= delta;
    }
}
