/*
 * Builds and shows the score board after a race. The constructor loads the saved local table,
 * inserts the result before the first record it beats, drops extra current-player rows when the
 * table is valid, renumbers ranks, keeps ten rows and saves. show() reloads that table, slides its
 * rows in one after another, fades in a second list from the services' route scores, and queues
 * two HighScoreStepAction steps on the stage. highlightIndex is set by the constructor and read by
 * show() to pick the row that blinks.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Iterator;

import app.race.GameServicesPanel;
import com.badlogic.gdx.utils.Array;
import base.BaseScreen;
import app.game.AppState;
import game.GameApp;
import app.game.GameResult;
import app.model.ScoreTable;
import app.model.ScoreRecord;

/**
 * Shown after a race ends. The current result is inserted into the scoreboard
 * (top 10) and highlighted if it earned a rank.
 */
public final class HighScoreScreen extends BaseScreen {

	public final Label.LabelStyle whiteStyle;
	public final Label.LabelStyle yellowStyle;
	public final GameApp game;
	public final GameResult result;
	/**
	 * Hold only the local-table rows and their icons; route-score rows are not kept here.
	 */
	public final Array labels = new Array();
	public final Array images = new Array();

	/**
	 * -1 means no row blinks.
	 */
	public int highlightIndex = -1;

	public HighScoreScreen(GameApp game, GameResult result) {
		super(0);
		this.game = game;
		this.result = result;
		whiteStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
		yellowStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.YELLOW);

		ScoreTable container = GameApp.saves.loadLocal();

		for (int i = 0; i < container.size(); ++i) {
			ScoreRecord oldRecord = container.get(i);
			// A strict comparison means a tied score goes below the existing record; the break
			// ensures at most one entry is inserted.
			if (result.score > oldRecord.rawScore) {
				// The inserted row is marked for blinking only when the table is not valid.
				if (!container.valid) {
					highlightIndex = i;
				}

				ScoreRecord scoreDto = new ScoreRecord();
				scoreDto.displayName = GameApp.services.getPlayerName();
				scoreDto.isCurrentPlayer = true;
				scoreDto.rawScore = result.score;
				scoreDto.label = TextFormat.routeName(result);
				scoreDto.flagged = AppState.useHdAssets;

				// Rows whose label contains "DNF" show a dashed placeholder instead of a time.
				if (scoreDto.label.contains("DNF")) {
					scoreDto.time = "-'--'--";
				} else {
					scoreDto.time = TextFormat.formatTime(result.time);
				}

				// Inserting at i shifts the beaten record and everything after it down one place.
				container.records.add(i, scoreDto);
				break;
			}
		}

		// Keep only the first of the player's own entries.
		if (container.valid) {
			// Scans in list order, so the current player's earliest entry, the one highest on the
			// board, is kept.
			boolean found = false;
			Iterator<ScoreRecord> it = container.records.iterator();
			while (it.hasNext()) {
				if (it.next().isCurrentPlayer) {
					if (found) {
						it.remove();
					} else {
						found = true;
					}
				}
			}
		}

		Iterator<ScoreRecord> it = container.records.iterator();
		// Ranks are renumbered from 1 by list position, so insertions and removals leave no gaps.
		long i = 1;
		while (it.hasNext()) {
			it.next().rank = i;
			++i;
		}

		// Trims the list to its first ten rows; anything pushed past tenth place is dropped.
		if (container.size() > 10) {
			container.records = container.records.subList(0, 10);
		}

		GameApp.saves.saveObject(container);
	}

	@Override
	public void show() {
		Texture bgTex = game.assets.get("gameend" + (AppState.useHdAssets ? 
			"G" : "") + ".png", Texture.class);
		TextureRegion bg = new TextureRegion(bgTex);

		Image picture = new Image(new TextureRegionDrawable(bg));
		picture.setFillParent(true);
		game.stage.addActor(picture);
		
		Label label = new Label("HIGH SCORES", whiteStyle);
		label.setOrigin(Align.center);
		label.setAlignment(Align.center, Align.center);
		label.setPosition(960 * 0.5f, 540 * 0.8571428571428571f, Align.center);
		game.stage.addActor(label);

		int secondaryRank = 0;
		int rank = 0;

		// Reads back what the constructor just saved.
		ScoreTable container = GameApp.saves.loadLocal();

		for (int i = 0; i < container.size(); ++i) {
			ScoreRecord scoreDto = container.get(i);
			boolean highlight = i == highlightIndex;

			// Each row starts sliding 0.25 s after the one above: row 3 waits 0.75 s and arrives
			// at 2.25 s.
			float velocityXGenerator = secondaryRank++ * 0.25f;

			String displayText = TextFormat.padRank(scoreDto.rank) + "  " + TextFormat.padName(scoreDto.displayName) + 
					"  " + TextFormat.formatScore(scoreDto.rawScore) + "  " + scoreDto.time + 
					"  " + scoreDto.label;

			Label.LabelStyle txtStyle;
			// A row is yellow when it is the highlighted row, or when it belongs to the signed-in
			// current player.
			if (highlight || (GameApp.services.isSignedIn() && scoreDto.isCurrentPlayer)) {
				txtStyle = yellowStyle;
			} else {
				txtStyle = whiteStyle;
			}

			label = new Label(displayText, txtStyle);

			label.setOrigin(Align.center);
			label.setAlignment(Align.center, Align.left);
			label.setFontScale(0.5f);
			// Row 0 is centred at x 812.3, y 385.7, and each following row is 25 lower, so row 3
			// sits at 310.7.
			label.setPosition(960 * 0.8461538461538461f, 540 * 0.7142857142857143f - 25 * rank, Align.center);
			label.setVisible(false);
			// The instant move puts the row one screen-width off to the left; the sequence then
			// shows it and slides it back over 1.5 s.
			label.addAction(Actions.moveBy(-960.0f, 0.0f));
			label.addAction(Actions.sequence(Actions.visible(true), Actions.delay(velocityXGenerator, 
				Actions.moveBy(960.0f, 0.0f, 1.5f))));

			if (highlight) {
				// Repeats forever with a 1-second fade-out/fade-in cycle.
				label.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5f),
					Actions.fadeIn(0.5f))));
			}
			label.setUserObject(highlight);

			labels.add(label);
			game.stage.addActor(label);

			TextureAtlas.AtlasRegion sideRegion;
			if (scoreDto.flagged) {
				sideRegion = GameApp.findRegion("side01G");
			} else {
				sideRegion = GameApp.findRegion("side01");
			}

			Image side = new Image(sideRegion);
			// The icon sits at a fixed x of 862.3, 2.5 pixels above its row, at quarter scale, and
			// slides in on the same timing as its row.
			side.setPosition(862.3077f, 540 * 0.7142857142857143f - 25 * rank + 2.5f, Align.center);
			side.setOrigin(Align.center);
			side.setScale(0.25f);
			side.setVisible(false);
			side.addAction(Actions.moveBy(-960.0f, 0.0f));
			side.addAction(Actions.sequence(Actions.visible(true), Actions.delay(velocityXGenerator, 
				Actions.moveBy(960.0f, 0.0f, 1.5f))));

			images.add(side);
			game.stage.addActor(side);

			rank++;
		}

		rank = 0;

		// Route rows fill a second block starting at y 90 and going down 25 per row. They fade in
		// over 1.5 s without sliding or blinking, and use yellow only for the signed-in player.
		for (int i = 0; i < GameApp.services.getRouteScores().size; ++i) {
			ScoreRecord scoreDto = GameApp.services.getRouteScores().get(i);

			String displayText = TextFormat.padRank(scoreDto.rank) + "  " + TextFormat.padName(scoreDto.displayName) + 
					"  " + TextFormat.formatScore(scoreDto.rawScore) + "  " + scoreDto.time + 
					"  " + scoreDto.label;

			Label.LabelStyle txtStyle;
			if (GameApp.services.isSignedIn() && scoreDto.isCurrentPlayer) {
				txtStyle = yellowStyle;
			} else {
				txtStyle = whiteStyle;
			}

			label = new Label(displayText, txtStyle);
			label.setOrigin(Align.center);
			label.setAlignment(Align.center, Align.left);
			label.setFontScale(0.5f);
			label.setPosition(960 * 0.8461538461538461f, 90 - 25 * rank, Align.center);
			label.setVisible(false);
			label.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.visible(true), Actions.fadeIn(1.5f)));
			game.stage.addActor(label);

			TextureAtlas.AtlasRegion sideRegion;
			if (scoreDto.flagged) {
				sideRegion = GameApp.findRegion("side01G");
			} else {
				sideRegion = GameApp.findRegion("side01");
			}

			Image side = new Image(sideRegion);
			side.setPosition(862.3077f, 90 - 25 * rank + 2.5f, Align.center);

			side.setOrigin(Align.center);
			side.setScale(0.25f);
			side.setVisible(false);
			side.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.visible(true), Actions.fadeIn(1.5f)));
			game.stage.addActor(side);

			rank++;
		}

		float score;

		// The delays run back to back, so step 0 fires at 0.25 s and step 1 at 15.25 s when a row
		// is highlighted, or at 10.25 s otherwise.
		if (highlightIndex >= 0) {
			score = 15.0f;
		} else {
			score = 10.0f;
		}
		
		game.stage.addAction(Actions.sequence(Actions.delay(0.25f, new HighScoreStepAction(this, 0)),
			Actions.delay(score, new HighScoreStepAction(this, 1))));
		
		// The services panel appears only on Android, outside TV mode, when servicesMode is 1.
		if (Gdx.app.getType() == ApplicationType.Android) {
			if (!GameApp.tvMode && GameApp.servicesMode == 1) {
				GameServicesPanel gamePanel = new GameServicesPanel(game, result);
				game.stage.addActor(gamePanel);
			}
		}
	}
}
