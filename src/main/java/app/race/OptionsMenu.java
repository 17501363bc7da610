/*
 * Animates the settings menu between collapsed and expanded. When collapsed, every icon slides to
 * (0, 0) and the gear returns to 0 degrees. When expanded, the icons slide out to the heights in
 * row1Y to row5Y and the gear turns to -45 degrees. The toggle button's user object records the
 * state, Boolean.TRUE when expanded and null when collapsed, and KeyInputHandler reads it. Both
 * transitions strip the toggle's listeners and use DelayedListenerAction to add the opposite
 * listener back after the 0.25-second animation.
 */
package app.race;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class OptionsMenu extends Group
{
    public Image musicIcon;
    public Image soundIcon;
    public Image leaderboardIcon;
    public Image vibrateIcon;
    public Image gearIcon;
    public Label hintLabel;
    /**
     * Target y of each icon when expanded. Left at the default 0, an icon would not move away from
     * its collapsed position.
     */
    public float row1Y;
    public float row2Y;
    public float row3Y;
    public float row4Y;
    public float row5Y;
    /**
     * Indexed by AppState.difficulty, 0 to 2.
     */
    public TextureRegionDrawable[] difficultyIcons;
    public TextureRegionDrawable[] musicIcons;
    public TextureRegionDrawable[] soundIcons;
    public TextureRegionDrawable[] vibrateIcons;
    public Image difficultyIcon;
    public Image toggleButton;
    
    /**
     * Listeners are removed first, so a tap during the slide does nothing. The user object is
     * cleared at once, so the menu reads as collapsed before the icons arrive.
     */
    public static void collapse(final OptionsMenu optionsMenu) {
        final Actor toggleButton = optionsMenu.toggleButton;
        toggleButton.clearListeners();
        toggleButton.setUserObject(null);
        optionsMenu.gearIcon.addAction(Actions.rotateTo(0.0f, 0.25f));
        optionsMenu.difficultyIcon.addAction(Actions.moveTo(0.0f, 0.0f, 0.25f));
        final Actor hintLabel = optionsMenu.hintLabel;
        // Clearing its actions stops any running difficulty flash, and the label is hidden at
        // once.
        hintLabel.clearActions();
        hintLabel.setVisible(false);
        optionsMenu.soundIcon.addAction(Actions.moveTo(0.0f, 0.0f, 0.25f));
        optionsMenu.musicIcon.addAction(Actions.moveTo(0.0f, 0.0f, 0.25f));
        optionsMenu.vibrateIcon.addAction(Actions.moveTo(0.0f, 0.0f, 0.25f));
        optionsMenu.leaderboardIcon.addAction(Actions.moveTo(0.0f, 0.0f, 0.25f));
        // The toggle listener is attached again once the animation has finished
        optionsMenu.addAction(Actions.delay(0.25f, new DelayedListenerAction(optionsMenu, 1)));
    }
    
    public static void expand(final OptionsMenu optionsMenu) {
        final Actor toggleButton = optionsMenu.toggleButton;
        toggleButton.clearListeners();
        // Setting the flag before the animation makes KeyInputHandler treat the menu as expanded
        // immediately.
        toggleButton.setUserObject(Boolean.TRUE);
        optionsMenu.gearIcon.addAction(Actions.rotateTo(-45.0f, 0.25f));
        optionsMenu.difficultyIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row1Y, 0.25f));
        optionsMenu.soundIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row2Y, 0.25f));
        optionsMenu.musicIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row3Y, 0.25f));
        // On WebGL the last two icons share a row
        if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
            optionsMenu.vibrateIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row4Y, 0.25f));
            optionsMenu.leaderboardIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row4Y, 0.25f));
        }
        else {
            optionsMenu.vibrateIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row4Y, 0.25f));
            optionsMenu.leaderboardIcon.addAction(Actions.moveTo(0.0f, optionsMenu.row5Y, 0.25f));
        }
        optionsMenu.addAction(Actions.delay(0.25f, new DelayedListenerAction(optionsMenu, 0)));
    }
}
