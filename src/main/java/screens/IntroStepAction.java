/*
 * A one-shot scene2d action whose step number picks its effect. Steps 0 and 1 add the ROM and RAM
 * check lines to the owner's stage, and any other step marks the owner ready and posts event 5002.
 */
package screens;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.event.GlobalEventBus;

public final class IntroStepAction extends Action {
	public final int step;
	public final IntroScreen owner;

	public IntroStepAction(IntroScreen owner, int step) {
		this.step = step;
		this.owner = owner;
	}

	@Override
	public boolean act(float delta) {
		switch (step) {
			case 0: {
				Label romLabel = new Label("ROM CHECK - OK!",
						new Label.LabelStyle(owner.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
				romLabel.setOrigin(Align.center);
				romLabel.setAlignment(Align.center, Align.center);
				romLabel.setFontScale(0.75f);
				// Align.bottom centres the label on x 480 with its bottom at y 150. The RAM line
				// sits 50 units lower.
				romLabel.setPosition(480.0f, 150.0f, Align.bottom);
				owner.stage.addActor(romLabel);
				// Returning true ends the action after this single act call, so each label is
				// added only once.
				return true;
			}
			case 1: {
				Label ramLabel = new Label("RAM CHECK - OK!",
						new Label.LabelStyle(owner.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
				ramLabel.setOrigin(Align.center);
				ramLabel.setAlignment(Align.center, Align.center);
				ramLabel.setFontScale(0.75f);
				ramLabel.setPosition(480.0f, 100.0f, Align.bottom);
				owner.stage.addActor(ramLabel);
				return true;
			}
			// Covers step 2 and every other value. Setting ready makes IntroScreen.update switch
			// screens on a later run.
			default:
				owner.ready = true;
				GlobalEventBus.INSTANCE.post(null, null, 5002, null);
				return true;
		}
	}
}
