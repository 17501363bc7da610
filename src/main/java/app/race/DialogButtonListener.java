/*
 * Handles touch releases on ConfirmDialog's hit areas. Kind 0 hides the dialog and calls
 * buyEndless, while any other kind, including the 1 and 2 the dialog passes, only hides it.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import game.GameApp;

public final class DialogButtonListener extends ActorGestureListener {

    public final int kind;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        switch (kind) {
            case 0:
                dialog.setVisible(false);
                GameApp.platform.buyEndless();
                break;
            case 1:
            default:
                dialog.setVisible(false);
        }
    }
}
