/*
 * Builds a hidden full-screen group, 960 by 540, holding one centred label at half font scale, and
 * keeps two static tables of paired commentary lines: one for ordinary driving and one for the
 * gold car. The constructor only lays out the label and stores the overlay reference. The class
 * never sets the label text or shows itself, so a caller must fill the label and call
 * setVisible(true).
 */
package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.utils.Array;

import game.GameApp;

public final class CommentaryPanel extends Group {

	public final Label label;
	public final DialogueOverlay overlay;

	public CommentaryPanel(GameApp app, DialogueOverlay overlay) {
		setSize(960, 540);
		// With transform off, the group draws its children without pushing its own matrix, so any
		// rotation or scale set on this group has no effect on them.
		setTransform(false);

		this.overlay = overlay;

		this.label = new Label(
			"",
			new Label.LabelStyle(app.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE)
		);

		label.setOrigin(Align.center);
		label.setAlignment(Align.center);
		label.setFontScale(0.5f);
		// Align.center puts the label's centre at (480, 270), the middle of the 960 by 540 group.
		label.setPosition(480, 270, Align.center);
		setVisible(false);

		addActor(this.label);
	}

	/**
	 * Each entry is a two-string array holding a line and its reply, so indexes 0 and 1 are always
	 * filled; there are five pairs here.
	 */
	public static final Array drivingLines = new Array(new String[][] {
		new String[] {
			"DUDE, SWAG DRIVING", "YO DAWG, IT'S HOW I ROLL!"
		},
		new String[] {
			"BRO, KEEP IT FLOORED", "LIKE YOUR MOMMA IT'S ON THE FLOOR!"
		},
		new String[] {
			"BRO, I WOULD TOTALLY RATE THIS 5 STARS", "ME TOO DAWG, ME TOO"
		},
		new String[] {
			"ONTO THE NEXT AREA DAWG!", "GOTTA KEEP THESE RIMS CLEAN"
		},
		new String[] {
			"I WONDER IF THIS WOULD BE BETTER IN A GOLD CAR?", "I WOULD LOOK DOPE I KNOW THAT!"
		}
	});

	/**
	 * These are the gold car's five pairs, in the same line-and-reply layout; two pairs are
	 * repeated from drivingLines.
	 */
	public static final Array goldCarLines = new Array(new String[][] {
		new String[] {
			"DUDE, I LOVE THIS RIDE", "YO DAWG, GOLD IS MA THING!"
		},
		new String[] {
			"DUDE, SWAG DRIVING", "YO DAWG, IT'S HOW I ROLL!"
		},
		new String[] {
			"BRO, THIS PAINT WORK IS SICK", "LIKE YOUR MOMMA!"
		},
		new String[] {
			"BRO, I WOULD TOTALLY RATE THIS 5 STARS", "ME TOO DAWG, ME TOO"
		},
		new String[] {
			"ONTO THE NEXT AREA DAWG!", "GOTTA KEEP THESE RIMS CLEAN"
		}
	});

}
