/*
 * Handles taps on the options menu. Depending on its action code, a touch-up cycles the
 * difficulty, toggles music, sound or vibration, or collapses or expands the menu. Each setting
 * change writes the global flag in AppState first and then swaps the matching icon on the
 * OptionsMenu, so the picture shows the new value.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import app.game.AppState;
import game.GameApp;

public final class OptionButtonListener extends ActorGestureListener
{
    public final OptionsMenu panel;
    /**
     * Codes 0 to 3 change a setting, 4 collapses the menu and any other value expands it.
     */
    public int action;
    
    public OptionButtonListener(final OptionsMenu panel, final int action) {
        super();
        this.action = action;
        this.panel = panel;
    }
    
    /**
     * Only 5 is kept as 5; every other action becomes 4. Listeners built this way therefore either
     * collapse or expand the menu.
     */
    public OptionButtonListener(final OptionsMenu optionsMenu, final int action, final int flags) {
        this(optionsMenu, (action != 5) ? 4 : 5);
    }
    
    @Override
    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        final int action = this.action;
        final OptionsMenu panel = this.panel;
        switch (action) {
            case 0: {
                // Cycle the difficulty and briefly flash its name
                if (++AppState.difficulty > 2) {
                    AppState.difficulty = 0;
                }
                panel.difficultyIcon.setDrawable(panel.difficultyIcons[AppState.difficulty]);
                // Clearing first restarts the flash when taps come quickly. fadeIn(0) sets full
                // opacity at once, then the label fades out over one second and is hidden.
                panel.hintLabel.clearActions();
                // Example: difficulty 2 becomes 3, wraps to 0 above, and shows EASY.
                panel.hintLabel.setText((AppState.difficulty == 1) ? "NORMAL" : ((AppState.difficulty == 2) ? "HARD" : "EASY"));
                panel.hintLabel.addAction(Actions.sequence(Actions.fadeIn(0.0f), Actions.visible(true), Actions.fadeOut(1.0f), Actions.visible(false)));
                return;
            }
            case 1: {
                AppState.musicEnabled ^= true;
                // Music also reapplies the volume, while the sound and vibration toggles below
                // change only the flag and the icon.
                GameApp.music.applyVolume();
                // In each icon array, index 0 is shown when the setting is on and index 1 when it
                // is off.
                panel.musicIcon.setDrawable(panel.musicIcons[AppState.musicEnabled ? 0 : 1]);
                return;
            }
            case 2: {
                AppState.soundEnabled ^= true;
                panel.soundIcon.setDrawable(panel.soundIcons[AppState.soundEnabled ? 0 : 1]);
                return;
            }
            case 3: {
                AppState.vibrationEnabled ^= true;
                panel.vibrateIcon.setDrawable(panel.vibrateIcons[AppState.vibrationEnabled ? 0 : 1]);
                return;
            }
            case 4: {
                OptionsMenu.collapse(panel);
                return;
            }
            default: {
                OptionsMenu.expand(panel);
                return;
            }
        }
    }
}
