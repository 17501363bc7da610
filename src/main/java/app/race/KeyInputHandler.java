/*
 * Maps gamepad buttons to the options menu for the controller held in GameApp.activeInput. One
 * button expands the menu. While it is expanded, other buttons cycle difficulty, step through the
 * music and sound settings, leave for the daily heroes screen or collapse the menu. The expanded
 * state is read from the toggle button's user object, the same flag that OptionsMenu.expand and
 * collapse set, so gamepad and tap control stay in step.
 */
package app.race;

import com.badlogic.gdx.Gdx;
import app.game.AppState;
import game.GameApp;
import app.game.GameResult;
import app.flow.BaseListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.controllers.Controller;
import app.platform.KeyUtil;
import screens.DailyHeroesScene;

public final class KeyInputHandler extends BaseListener
{
    public final OptionsMenu panel;
    public final GameApp game;
    
    public KeyInputHandler(final OptionsMenu panel, final GameApp game) {
        super();
        this.panel = panel;
        this.game = game;
    }
    
    @Override
    public final boolean buttonDown(final Controller input, final int buttonCode) {
        // Events from any other controller, or arriving when no controller is active, are ignored,
        // yet the method still returns true.
        if (GameApp.activeInput != null && GameApp.activeInput == input) {
            final OptionsMenu panel = this.panel;
            // The shortcuts below only apply while the menu is expanded
            if (panel.toggleButton.getUserObject() != null) {
                // Each check is a separate if, so more than one of these branches can run for a
                // single event.
                if (KeyUtil.isPressed(GameApp.activeInput, 97)) {
                    // Difficulty wraps 0, 1, 2, 0. From 2 the increment gives 3, which resets to
                    // 0.
                    if (++AppState.difficulty > 2) {
                        AppState.difficulty = 0;
                    }
                    panel.difficultyIcon.setDrawable(panel.difficultyIcons[AppState.difficulty]);
                }
                if (KeyUtil.isPressed(GameApp.activeInput, 100)) {
                    // Cycles: both on -> music off -> both off -> both on
                    if (AppState.musicEnabled && AppState.soundEnabled) {
                        AppState.musicEnabled = false;
                    }
                    else if (!AppState.musicEnabled && AppState.soundEnabled) {
                        AppState.soundEnabled = false;
                    }
                    else {
                        AppState.musicEnabled = true;
                        AppState.soundEnabled = true;
                    }
                    // The volume is reapplied after the flags change. All three icons are then
                    // redrawn from the flags, vibration included, even though this branch leaves
                    // vibration unchanged.
                    GameApp.music.applyVolume();
                    panel.musicIcon.setDrawable(panel.musicIcons[AppState.musicEnabled ? 0 : 1]);
                    panel.soundIcon.setDrawable(panel.soundIcons[AppState.soundEnabled ? 0 : 1]);
                    panel.vibrateIcon.setDrawable(panel.vibrateIcons[AppState.vibrationEnabled ? 0 : 1]);
                }
                if (KeyUtil.isPressed(GameApp.activeInput, 99)) {
                    // The gamepad listeners are cleared, then the game moves to the daily heroes
                    // screen with a fresh result.
                    Controllers.clearListeners();
                    final GameApp game = this.game;
                    game.setScreen(new DailyHeroesScene(game, new GameResult()));
                }
                // Collapse clears the user object at once. The else below keeps a single press of
                // 103 from collapsing and then expanding the menu again.
                if (KeyUtil.isPressed(GameApp.activeInput, 103)) {
                    OptionsMenu.collapse(panel);
                }
            }
            else if (panel.toggleButton.getUserObject() == null && KeyUtil.isPressed(GameApp.activeInput, 103)) {
                OptionsMenu.expand(panel);
            }
        }
        return true;
    }
}
