/*
 * Builds a hidden full-screen group, 960 by 540, with a fixed "CONGRATULATIONS!" title at full
 * font scale and an empty message label at half scale. It also keeps the GameResult it is given
 * for callers to read.
 */
package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.GameApp;
import app.game.GameResult;

public final class CongratsPanel extends Group {

	public final Label titleLabel;
	public final Label messageLabel;
	public final GameResult result;

	public CongratsPanel(GameApp app, GameResult result) {
		setSize(960, 540);
		setTransform(false);

		this.result = result;
		this.titleLabel = new Label(
			"CONGRATULATIONS!",
			new Label.LabelStyle(app.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE)
		);

		titleLabel.setOrigin(Align.center);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(480f, 270f, Align.center);
		addActor(titleLabel);

		this.messageLabel = new Label(
			"",
			new Label.LabelStyle(app.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE)
		);

		messageLabel.setOrigin(Align.center);
		messageLabel.setAlignment(Align.center);
		messageLabel.setFontScale(0.5f);
		// The message is centred on the same point as the title, (480, 270), so it sits over the
		// title until a caller moves one of them or sets its text.
		messageLabel.setPosition(480f, 270f, Align.center);
		addActor(messageLabel);

		// The panel starts hidden, like the other panels in this package.
		setVisible(false);
	}
}
