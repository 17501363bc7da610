/*
 * Shows the results of a finished run and records them. It builds one sliding row per played route
 * with its time and icon, then shows the total time, score and best streak. The rank code from
 * getRankCode keys a local ranking entry, which is added or replaces a lower stored score. The
 * same code keys the score submitted to the services and selects one of sixteen completed-route
 * flags. Achievements are unlocked for a run without crashes, on every completion, and when all
 * sixteen flags are set. All saving happens inside show, before the animations run; the stage then
 * runs two step actions and a delayed action at 1, 2 and 11 seconds.
 */
package screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import app.game.AppState;
import game.GameApp;
import app.game.GameResult;
import app.model.CompletedRoutes;
import app.model.RankingBoard;
import app.model.ScoreEntry;
import app.stage.Level;
import app.stage.StageRoutes;
import base.BaseScreen;
import math.MathUtil;

public final class LevelCompleteScreen extends BaseScreen {
	public final GameApp game;

	/**
	 * Source of the routes, their times, the total time, score, crash count and best streak.
	 * getRankCode rereads its routes on each call.
	 */
	public final GameResult result;
	public final Array<Label> labelList = new Array<>();
	public final Array<Image> iconList = new Array<>();

	public Label totalTimeLabel;
	public Label streakLabel;
	public Label scoreLabel;

	public LevelCompleteScreen(GameApp _game, GameResult _result) {
		super(0);
		game = _game;
		result = _result;
	}

	@Override
	public final void show() {
		// Uses the same G-suffixed background asset rule as the game-over screen.
		Image background = new Image(new TextureRegionDrawable(new TextureRegion(game.assets.get("gameend" + ( AppState.useHdAssets? "G":"") +".png", Texture.class))));
		background.setFillParent(true);
		game.stage.addActor(background);

		Label titleLabel = new Label("COMPLETED! - "+TextFormat.routeName(result), new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
		titleLabel.setOrigin(Align.center);
		titleLabel.setAlignment(Align.center, Align.center);
		titleLabel.setPosition(480f, 462.85715f, Align.center);
		game.stage.addActor(titleLabel);

		int count = 0;
		// Builds one row per played route, with no fixed slot count and no DNF rows. Layout, slide
		// and stagger match GameOverScreen, so a fifth row sits at y 260.
		for(final Level route : result.routes) {
			float minute, sec, msec;
			// Each route must have a routeTimes entry. The split into minutes, seconds and
			// centiseconds follows the same steps as on the game-over screen.
			minute = (result.routeTimes.get(route)/60);
			sec = (result.routeTimes.get(route)%60);
			msec = (result.routeTimes.get(route)%1) * 100;
			String currentTime = ((MathUtil.truncate(minute))+"'"+(( MathUtil.truncate(sec) < 10 )? "0"+MathUtil.truncate(sec) : MathUtil.truncate(sec))+"'"+(( (int)msec < 10 )? "0"+(int)msec : (int)msec) );
			float rowX = 640f;

			Label timeLabel = new Label(route.getTitle()+"	: "+currentTime, new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
			timeLabel.setOrigin(Align.center);
			timeLabel.setAlignment(Align.center, Align.left);
			timeLabel.setFontScale(0.5f);
			timeLabel.setPosition(rowX, 360f - ( 25 * count ), Align.center);
			timeLabel.setVisible(false);
			timeLabel.addAction(Actions.moveBy(-960f, 0));
			timeLabel.addAction(
				Actions.sequence(Actions.visible(true), Actions.delay(count * 0.5f, Actions.moveBy(960f, 0, 1.5f)))
			);
			labelList.add(timeLabel);
			game.stage.addActor(timeLabel);

			// route icon
			TextureRegion iconRegion;
			if(AppState.useHdAssets) {
				iconRegion = GameApp.findRegion("side01G");
			} else {
				iconRegion = GameApp.findRegion("side01");
			}
			Image iconImage = new Image(iconRegion);
			iconImage.setPosition(690f, 360f - (count * 25), Align.center);
			iconImage.setOrigin(Align.center);
			iconImage.setScale(0.25f);
			iconImage.setVisible(false);
			iconImage.addAction(Actions.moveBy(-960f, 0));
			iconImage.addAction(
				Actions.sequence(Actions.visible(true), Actions.delay(count * 0.5f, Actions.moveBy(1920f, 0, 3f)))
			);
			iconList.add(iconImage);
			game.stage.addActor(iconImage);

			++count;
		}

		// Here the total is formatted from result.time, and the same text becomes the ranking
		// entry's name below.
		String text = "TOTAL TIME: "+TextFormat.formatTime(result.time);
		totalTimeLabel = new Label(text, new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
		totalTimeLabel.setOrigin(Align.center);
		totalTimeLabel.setAlignment(Align.left, Align.left);
		totalTimeLabel.setFontScale(0.5f);
		totalTimeLabel.setPosition(800f, 108f, Align.center);
		totalTimeLabel.setVisible(false);
		totalTimeLabel.addAction(Actions.fadeOut(0));
		totalTimeLabel.addAction(
			Actions.sequence(Actions.visible(true), Actions.delay(4f, Actions.fadeIn(1)))
		);
		game.stage.addActor(totalTimeLabel);

		text = "SCORE: "+TextFormat.numberFormat.format(result.score);
		scoreLabel = new Label(text, new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
		scoreLabel.setOrigin(Align.center);
		scoreLabel.setAlignment(Align.left, Align.left);
		scoreLabel.setFontScale(0.5f);
		scoreLabel.setPosition(800f, 87f, Align.center);
		scoreLabel.setVisible(false);
		scoreLabel.addAction(Actions.fadeOut(0));
		scoreLabel.addAction(
			Actions.sequence(Actions.visible(true), Actions.delay(4.5f, Actions.fadeIn(1)))
		);
		game.stage.addActor(scoreLabel);

		text = "STREAK: "+result.bestStreak;
		streakLabel = new Label(text, new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
		streakLabel.setOrigin(Align.center);
		streakLabel.setAlignment(Align.left, Align.left);
		streakLabel.setFontScale(0.5f);
		streakLabel.setPosition(800f, 66f, Align.center);
		streakLabel.setVisible(false);
		streakLabel.addAction(Actions.fadeOut(0));
		streakLabel.addAction(
			Actions.sequence(Actions.visible(true), Actions.delay(4.5f, Actions.fadeIn(1)))
		);
		game.stage.addActor(streakLabel);

		//check and upload high score
		if(result.crashes == 0) {
			GameApp.services.unlockNoCrashRouteAchievement();
		}
		RankingBoard board = GameApp.saves.loadStats();

		int[] routeLevels = {-1, -1, -1, -1, -1};
		int i = 0;
		for(final Level route : result.routes) {
			routeLevels[i++] = route.getDifficulty();
		}
		ScoreEntry entry = new ScoreEntry();
		// The rank code keys the entry, so a run of fewer than five routes files its score under
		// code 0.
		entry.route = getRankCode();
		entry.score = result.score;
		entry.name = TextFormat.formatTime(result.time);

		// an entry is added when the rank code is new, and replaces the stored one it beats
		ScoreEntry existing = null;
		// The loop has no break, so when several entries share the code, the last one is the one
		// compared and replaced.
		for(ScoreEntry other : board.entries) {
			if(entry.route.equals(other.route)) {
				existing = other;
			}
		}
		if(existing != null) {
			// An equal or lower score changes nothing. A higher score takes the matching entry's
			// place.
			if(existing.score < entry.score) {
				// For example, a stored 1200 and a new 1500 put the new entry, named by its time,
				// at the stored index, while a new 1200 keeps the old entry.
				board.entries.set(board.entries.indexOf(existing), entry);
			}
		} else {
			board.entries.add(entry);
		}
		// The board is written back whether or not it changed.
		GameApp.saves.saveObject(board);
		// The code submitted here is 0 until five routes are done. The ranking entry above
		// uses the same code.
		GameApp.services.submitRouteScore(getRankCode() ,TextFormat.routeName(result), TextFormat.formatTime(result.time), result.score);


		// The flags are loaded fresh from saves, so earlier completions stay set and only this
		// run's code is added.
		CompletedRoutes routes = GameApp.saves.loadRoute();
		// Only codes 1 to 16 set a flag. Any other code, including 0, leaves the routes
		// unchanged, but they are still saved.
		switch(getRankCode()) {
			case 1: routes.route1 = true; break;
			case 2: routes.route2 = true; break;
			case 3: routes.route3 = true; break;
			case 4: routes.route4 = true; break;
			case 5: routes.route5 = true; break;
			case 6: routes.route6 = true; break;
			case 7: routes.route7 = true; break;
			case 8: routes.route8 = true; break;
			case 9: routes.route9 = true; break;
			case 10: routes.route10 = true; break;
			case 11: routes.route11 = true; break;
			case 12: routes.route12 = true; break;
			case 13: routes.route13 = true; break;
			case 14: routes.route14 = true; break;
			case 15: routes.route15 = true; break;
			case 16: routes.route16 = true; break;
			default: break;
		}

		// The routes are saved before the sync and before the all-cleared check.
		GameApp.saves.saveObject(routes);

		// Called on every completion, regardless of rank code or crashes.
		GameApp.services.unlockRouteCompleteAchievement();

		// Reads the in-memory flags that were just saved, so this run's flag counts toward the
		// sixteen.
		if(routes.route1 && routes.route2 && routes.route3 && routes.route4
				&& routes.route5 && routes.route6 && routes.route7 && routes.route8
				&& routes.route9 && routes.route10 && routes.route11 && routes.route12
				&& routes.route13 && routes.route14 && routes.route15 && routes.route16){
			GameApp.services.unlockAllRoutesAchievement();
		}

		// The first step action runs at 1 second, the DelayedAction with 2 at 2 seconds, and the
		// second step action at 11 seconds. Both step actions receive the routes object saved
		// above.
		game.stage.addAction(Actions.sequence(Actions.delay(1f, new LevelCompleteStepAction(this, routes, 0)), Actions.delay(1f, new DelayedAction(this, 2)),
				Actions.delay(9f, new LevelCompleteStepAction(this, routes, 1))) );
	}

	// rank code of the played route difficulties, 0 while fewer than five routes are done
	public final int getRankCode() {
		// There are five slots, one per route in play order, so at most five routes fit.
		int[] routeLevels = {-1, -1, -1, -1, -1};
		int i = 0;
		for(final Level route : result.routes ) {
			routeLevels[i++] = route.getDifficulty();
		}
		// The fifth slot stays -1 when fewer than five routes were played. For example, three
		// routes leave slots 3 and 4 at -1, so the code is 0.
		if(routeLevels[4] == -1){
			return 0;
		}
		// The full five-difficulty sequence is looked up in StageRoutes, and the switch in show
		// only flags results from 1 to 16.
		return StageRoutes.findRouteIndex(routeLevels);
	}
}
