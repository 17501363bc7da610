/*
 * Builds the game-over results screen on the shared stage. It shows five row slots, each holding a
 * played route's time or a DNF placeholder, followed by a fixed placeholder total time, the score
 * and the best streak. Each row and its icon slide in from the left, with a half-second stagger
 * per row, while the summary labels fade in after four seconds or more. A three-step
 * GameOverAction sequence queued on the stage then adds a transition listener and pushes a caught
 * event. It finally switches to the route complete screen or the endless ranking screen, depending
 * on the game mode.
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
import app.stage.Level;
import base.BaseScreen;
import math.MathUtil;

public final class GameOverScreen extends BaseScreen {
	public final GameApp game;

	/**
	 * Supplies the played routes with their times, the score and the best streak. GameOverAction
	 * also passes it on to the next screen.
	 */
	public final GameResult result;
	/**
	 * Filled by show with one row label per slot, five in all, top row first; iconList gets the
	 * matching icons in the same order.
	 */
	public final Array<Label> labelList = new Array<>();
	public final Array<Image> iconList = new Array<>();

	public Label totalTimeLabel;
	public Label streakLabel;
	public Label scoreLabel;

	public GameOverScreen(final GameApp game, GameResult result) {
		super(0);
		this.game = game;
		this.result = result;
	}

	@Override
	public final void show() {
		// The asset name gets a G suffix when HD assets are on, so game.assets must hold whichever
		// of gameend.png or gameendG.png is selected.
		Image background = new Image(new TextureRegionDrawable(new TextureRegion(game.assets.get("gameend" + ( AppState.useHdAssets? "G":"") +".png", Texture.class))));
		background.setFillParent(true);
		game.stage.addActor(background);

		Label titleLabel = new Label("GAME OVER!", new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
		titleLabel.setOrigin(Align.center);
		titleLabel.setAlignment(Align.center, Align.center);
		titleLabel.setPosition(480f, 462.85715f, Align.center);
		game.stage.addActor(titleLabel);

		int count = 0;
		int maxStage = 5;
		// There are always five slots, whatever the route count, and slots past result.routes.size
		// get a DNF row. For example, three played routes give three timed rows and two DNF rows.
		for(int i = 0; i < maxStage; ++i) {
			final Level route;
			Label timeLabel;
			if( i < result.routes.size ) {
				route = result.routes.get(i);
				float minute, sec, msec;
				// Each played route needs an entry in routeTimes. For 125.5 seconds, minute is
				// about 2.08, sec is 5.5 and msec is 50, so the seconds get a leading zero and the
				// centiseconds print as 50.
				minute = (result.routeTimes.get(route)/60);
				sec = (result.routeTimes.get(route)%60);
				msec = (result.routeTimes.get(route)%1) * 100;
				String currentTime = ((MathUtil.truncate(minute))+"'"+(( MathUtil.truncate(sec) < 10 )? "0"+MathUtil.truncate(sec) : MathUtil.truncate(sec))+"'"+(( (int)msec < 10 )? "0"+(int)msec : (int)msec) );
				timeLabel = new Label(route.getTitle()+"	: "+currentTime, new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
			} else {
				timeLabel = new Label("DNF	: --'--'--", new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
			}
			float rowX = 640f;
			timeLabel.setOrigin(Align.center);
			timeLabel.setAlignment(Align.center, Align.left);
			timeLabel.setFontScale(0.5f);
			// Rows step down 25 units from y 360, so slot 4 sits at y 260.
			timeLabel.setPosition(rowX, 360f - ( 25 * count ), Align.center);
			timeLabel.setVisible(false);
			// The instant moveBy shifts the row 960 units left. The later moveBy of 960 over 1.5
			// seconds brings it back, with slot n starting 0.5 times n seconds after the others.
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
			// Icons move 1920 over 3 seconds after the same -960 offset, so unlike the rows they
			// end 960 units right of where setPosition placed them.
			iconImage.addAction(Actions.moveBy(-960f, 0));
			iconImage.addAction(
				Actions.sequence(Actions.visible(true), Actions.delay(count * 0.5f, Actions.moveBy(1920f, 0, 3f)))
			);
			iconList.add(iconImage);
			game.stage.addActor(iconImage);

			++count;
		}

		// The total time is a fixed placeholder here; only the score and the streak come from
		// result.
		String text = "TOTAL TIME: --'--'--";
		totalTimeLabel = new Label(text, new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
		totalTimeLabel.setOrigin(Align.center);
		totalTimeLabel.setAlignment(Align.left, Align.left);
		totalTimeLabel.setFontScale(0.5f);
		totalTimeLabel.setPosition(800f, 108f, Align.center);
		totalTimeLabel.setVisible(false);
		// fadeOut(0) zeroes alpha at once, so the later fadeIn starts from transparent. The total
		// time appears after 4 seconds, the score and streak after 4.5.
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

		// Step 0 runs at 1 second and step 1 at 2 seconds. Step 2, which replaces this screen,
		// runs at 11 seconds, after every row, icon and label animation has ended (the last ends
		// at 5.5 seconds).
		game.stage.addAction(Actions.sequence(Actions.delay(1f, new GameOverAction(this, 0)), Actions.delay(1f, new GameOverAction(this, 1)),
				Actions.delay(9f, new GameOverAction(this, 2))) );
	}
}
