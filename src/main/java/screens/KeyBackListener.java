package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.controllers.Controllers;

public final class KeyBackListener extends InputListener {
	public final int mode;
	public final MainMenuStepAction owner;

	public KeyBackListener(MainMenuStepAction owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		// Both branches return true, so every key-up is consumed. Only mode 0 checks the key, and
		// it acts only on DPAD_CENTER.
		switch (mode) {
			case 0:
				if (keycode == Input.Keys.DPAD_CENTER) {
					owner.scene.startRequested = true;
					Controllers.clearListeners();
				}
				return true;
			default:
				owner.scene.startRequested = true;
				return true;
		}
	}
}
