package app.race;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * One-shot action: when resetCombo is set it zeroes the HUD's popup count. Returning true ends it
 * on its first act.
 */
public final class ResetComboAction extends Action {

    public final SpeedHud hud;

    public final boolean resetCombo;

    public ResetComboAction(SpeedHud hud, boolean resetCombo) {
        this.hud = hud;
        this.resetCombo = resetCombo;
    }

    @Override
    public boolean act(float delta) {
        // resets the popup counter once the first popup has faded
        if (resetCombo)
            hud.popupCount = 0;

        return true;
    }
}
