/*
 * Runs a pre-race menu with a ten-second auto-start, then builds and drives one race on the shared
 * stage. show() counts the play, lays out the menu actors and sets the countdown deadline.
 * render() ticks that countdown and calls startGame() when it expires; the start button is also
 * handed this screen. startGame() clears the stage, fills the shared RaceState with renderers,
 * track, route, sounds and HUD actors, and sets started. From then on, each render() advances
 * raceChain, draws the backdrop, track, speed gauge, gear panel and pause shade, and switches to
 * BustedScene once the race reports finished.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.event.Event;
import app.event.Listener;
import app.race.BadgeGroup;
import app.race.CommentaryPanel;
import app.race.CongratsPanel;
import app.race.DialogueOverlay;
import app.race.DifficultyPicker;
import app.race.DispatchChatter;
import app.race.MusicPicker;
import app.race.TitledGroup;
import app.race.SelectionCursor;
import app.race.SidePanel;
import app.race.SpeedHud;
import app.race.StageMap;
import app.race.StreakBanner;
import app.stage.StageRoutes;
import com.badlogic.gdx.audio.Sound;
import base.BaseScreen;
import app.game.AppState;
import game.GameApp;
import app.game.PlayerCar;
import app.game.ScoreAlertActor;
import game.scene.RaceState;
import game.scene.RacePhase;
import com.badlogic.gdx.graphics.Texture;
import game.track.TrackRenderer;
import com.badlogic.gdx.controllers.Controller;
import app.model.PlayerCounters;
import math.MathUtil;

/**
 * The main race screen. Shows the start menu, then owns the gameplay state
 * machine and renders the track each frame.
 */

public final class GameScreen extends BaseScreen implements Listener {

	/**
	 * App whose stage, sprite batch, shape renderer and asset manager the race borrows.
	 */
	public final GameApp game;
	/**
	 * The same object as game.stage, so clearing either one clears both; its camera supplies the
	 * projection for every draw in render().
	 */
	public final Stage stage;
	/**
	 * Holds everything the race shares; its renderer, car and HUD fields are unset until
	 * startGame() fills them, which is why render() and pause() check started first.
	 */
	public final RaceState gameplay = new RaceState();
	/**
	 * False while the menu is up; set by startGame(), and it gates render() and pause().
	 */
	public boolean started = false;
	/**
	 * Cursor over the menu items; show() adds the start button to it and keeps it on stage only in
	 * TV mode.
	 */
	public final SelectionCursor menu = new SelectionCursor();
	
	/**
	 * Wall-clock milliseconds at which the race starts by itself; zero or below means no countdown
	 * is running, and startGame() stores -1.
	 */
	public long autoStartTime;
	public Label musicCredit;
	public Label autoStartLabel;

	/**
	 * Only wires up the app and sets the speed limit to 200; no actors exist until show() runs.
	 */
	public GameScreen(GameApp game) {
		super(0);
		this.game = game;
		this.stage = game.stage;

		AppState.speedLimit = 200;
	}

	public void startGame() {
		// The race starts once: a START tap also ends the auto-start countdown.
		autoStartTime = -1L;

		// Removes every actor show() added (background, pickers, start button, credit and
		// countdown labels) before the HUD goes in.
		game.stage.clear();

		// From here on render() draws the race instead of returning early.
		started = true;

		gameplay.game = game;
		gameplay.batch = game.batch;
		gameplay.renderer = game.shapes;
		gameplay.stage = game.stage;

		// The track view draws with the same shape renderer, batch and event bus that the race
		// state holds.
		gameplay.trackView = new TrackRenderer(gameplay.renderer, gameplay.batch, 
			gameplay.eventBus);
		gameplay.car = new PlayerCar();

		// Track and stage number come from whatever the menus last stored in AppState.
		gameplay.currentTrack = AppState.selectedStage;

		gameplay.stageNumber = AppState.stageNumber;
		Texture texture = game.assets.get(gameplay.currentTrack.getBackdrop().textureName, Texture.class);
		gameplay.backdrop.current = texture;
		// Centres the backdrop on the 960-wide view using integer division of the width: a
		// 2000-pixel texture gives -1000 + 480 = -520, which puts its midpoint at x 480.
		gameplay.backdrop.currentX = -texture.getWidth() / 2 + 480;

		// The level is built into trackView before the markers are reset and a route is laid on
		// it.
		gameplay.currentTrack.buildLevel(gameplay.trackView);

		gameplay.resetMarkers();

		// Mode 1 with stage 5 uses the short route. Every other mode or stage uses the main route.
		if (AppState.gameMode == 1) {
			if (gameplay.stageNumber != 5) {
				StageRoutes.buildMainRoute(gameplay, gameplay.trackView, gameplay.currentTrack);
			} else {
				StageRoutes.buildShortRoute(gameplay, gameplay.trackView, gameplay.currentTrack);
			}
		} else {
			StageRoutes.buildMainRoute(gameplay, gameplay.trackView, gameplay.currentTrack);
		}

		// Play the effect sounds once at zero volume.
		if (AppState.soundEnabled) {
			// Sounds are fetched through the sound holder's own app assets, picking one random
			// small and one random big crash sound.
			GameApp soundGame = GameApp.sounds.game;
			soundGame.assets
					.get(GameApp.sounds.smallCrashSounds.random(), Sound.class).play(0.0f);
			soundGame.assets
					.get(GameApp.sounds.bigCrashSounds.random(), Sound.class).play(0.0f);
			soundGame.assets.get("squeal.wav", Sound.class).play(0.0f);
		}

		// Volume is 0.2 with sound on and 0 otherwise, so the engine loop still runs, silently,
		// when sound is off.
		float volume = 0.0f;

		if (AppState.soundEnabled) {
			volume = 0.2f;
		}

		gameplay.engineSound = game.assets.get("sfx/SFX_engineLoop.mp3", Sound.class);
		// Stopping first ends any instance already playing, so only the id returned by loop() is
		// live; setPitch and later calls address that id.
		gameplay.engineSound.stop();
		gameplay.engineSoundId = gameplay.engineSound.loop(volume);

		gameplay.engineSound.setPitch(gameplay.engineSoundId, 1.0000417f);
		// Places the gear panel's actor at x 960, the right edge. render() draws the panel only
		// while x is below 960, so it stays hidden until the actor moves left.
		gameplay.actor.setPosition(960.0f, 70.0f);

		gameplay.dialogueOverlay = new DialogueOverlay(game);

		gameplay.speedHud = new SpeedHud(game);
		// Seeds the HUD with the rounded time left, zero, and the current speed truncated to whole
		// km/h.
		gameplay.speedHud.setStats(MathUtil.round(gameplay.timeLeft), 0L, (int) gameplay.getSpeedKph());

		gameplay.commentaryPanel = new CommentaryPanel(game, gameplay.dialogueOverlay);
		gameplay.streakBanner = new StreakBanner(game);

		// Full-screen 960x540 group that starts hidden; its title label is centred at (480, 424)
		// at half scale.
		TitledGroup noticePanel = new TitledGroup();
		noticePanel.selected = false;
		noticePanel.setSize(960.0f, 540.0f);
		noticePanel.setTransform(false);
		Color color = Color.WHITE;
		Label noticeLabel = new Label("",
				new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), color));
		noticePanel.titleLabel = noticeLabel;
		noticeLabel.setOrigin(Align.center);
		noticeLabel.setAlignment(Align.center, Align.center);
		noticeLabel.setFontScale(0.5f);
		noticeLabel.setPosition(480.0f, 424.0f, Align.center);
		noticePanel.setVisible(false);
		noticePanel.addActor(noticeLabel);
		gameplay.noticePanel = noticePanel;

		gameplay.dispatchChatter = new DispatchChatter(gameplay.dialogueOverlay);
		gameplay.congratsPanel = new CongratsPanel(game, gameplay.result);

		// Full-screen group whose label is centred at (480, 270), the middle of the view, and
		// starts hidden on its own.
		BadgeGroup messagePanel = new BadgeGroup();
		messagePanel.count = 11;
		messagePanel.setSize(960.0f, 540.0f);
		messagePanel.setTransform(false);
		Label messageLabel = new Label("",
				new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), color));
		messagePanel.label = messageLabel;
		messageLabel.setOrigin(Align.center);
		messageLabel.setAlignment(Align.center, Align.center);
		messageLabel.setPosition(480.0f, 270.0f, Align.center);
		messageLabel.setVisible(false);
		messagePanel.addActor(messageLabel);
		gameplay.messagePanel = messagePanel;

		gameplay.stageMap = new StageMap(game);
		// Anchors the map's bottom-right corner 25 pixels in from the right and bottom edges, at
		// (935, 25). The side panel mirrors this at the bottom-left, at (25, 25).
		gameplay.stageMap.setPosition(960.0f - 25.0f, 25.0f, Align.bottomRight);
		gameplay.sidePanel = new SidePanel();
		gameplay.sidePanel.setPosition(25.0f, 25.0f, Align.bottomLeft);

		// Add order sets draw order: later actors draw on top, so the start panel and message panel
		// end up above the HUD.
		gameplay.stage.addActor(gameplay.speedHud);
		gameplay.stage.addActor(gameplay.commentaryPanel);
		gameplay.stage.addActor(gameplay.streakBanner);
		gameplay.stage.addActor(gameplay.noticePanel);
		gameplay.stage.addActor(gameplay.dispatchChatter);
		gameplay.stage.addActor(gameplay.congratsPanel);
		gameplay.stage.addActor(gameplay.dialogueOverlay);
		gameplay.stage.addActor(gameplay.messagePanel);

		// Start panel.
		ScoreAlertActor startPanel = new ScoreAlertActor(gameplay.dialogueOverlay, gameplay.result);
		gameplay.stage.addActor(startPanel);

		// The map and side panel appear only in mode 1.
		if (AppState.gameMode == 1) {
			gameplay.stage.addActor(gameplay.stageMap);
			gameplay.stage.addActor(gameplay.sidePanel);
		}

		// Register the race as a controller listener.
		if (!(GameApp.activeInput == null)) {
			// The gamepad listener is created with 1 and the race state. It is added to the libGDX
			// Controllers registry only when an active input is set.
			app.flow.GamepadListener controllerListener = new app.flow.GamepadListener(1, gameplay);
			com.badlogic.gdx.controllers.Controllers.addListener(controllerListener);
		}

		// The help overlay is shown only outside controller mode. It removes itself after
		// helpOverlayTime seconds.
		if (!(GameApp.tvMode)) {
			// The image keeps its default position at the origin and its texture's own size.
			Image ho = new Image(game.assets.get("helpoverlay.png", Texture.class));
			ho.addAction(Actions.delay(gameplay.helpOverlayTime, Actions.removeActor()));
			game.stage.addActor(ho);
		}
	}

	@Override
	public boolean handle(Event event) {
		if (event.type == 11) {
			final Controller keyUp = (Controller) ((Object[]) event.data)[0];
			return true;
		}

		return false;
	}

	@Override
	public void pause() {

		// Before startGame() the race chain is not set up, so pausing then does nothing.
		if (started) {

			RacePhase pauseState = RacePhase.PAUSE;
			// Skips setHandler when the chain is already paused, so the PAUSE handler is not
			// entered twice.
			if (gameplay.raceChain.handler != pauseState) {
				gameplay.raceChain.setHandler(pauseState);
			}
		}
	}

	@Override
	public void render(float delta) {

		if (autoStartTime > 0L) {

			// Shows the whole seconds left, truncated: with 4,500 ms remaining, 4500 / 1000 = 4,
			// so the label reads 4 until the next full second passes.
			autoStartLabel.setText("AUTO START IN ... " + (autoStartTime - System.currentTimeMillis()) / 1000L);

			if (System.currentTimeMillis() > autoStartTime) {

				// Clearing the deadline first keeps this branch from firing on later frames, even
				// though startGame() clears it as well.
				autoStartTime = -1L;

				startGame();
			}
		}

		// Until the race starts, nothing below runs, so this method neither clears nor draws the
		// menu frame.
		if (!started) {
			return;
		}

		beginFrame();
		if (GameApp.debug) {
			// Emptied each frame so the debug buffer only holds text written during this frame.
			gameplay.debugText.setLength(0);
		}

		// Advances the current race phase once per frame, before anything is drawn.
		gameplay.raceChain.update();

		// After the screen switch, the rest of this frame still runs and draws with the old race
		// state.
		if (gameplay.finished) {
			game.setScreen(new BustedScene(game, gameplay.result));
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		com.badlogic.gdx.graphics.Camera camera = stage.getCamera();

		// The shape renderer and batch share the stage camera's projection, and the renderer also
		// takes the batch's transform so shapes line up with sprites.
		gameplay.renderer.setProjectionMatrix(camera.combined);
		gameplay.renderer.setTransformMatrix(gameplay.batch.getTransformMatrix());
		gameplay.batch.setProjectionMatrix(camera.combined);
		gameplay.batch.begin();
		{
			gameplay.backdrop.draw(gameplay.batch);
		}
		gameplay.batch.end();
		// The track is drawn after the backdrop batch has ended, from the car and the current view
		// position.
		gameplay.trackView.render(gameplay.car, gameplay.viewPosition);

		// Pick the speedometer frame for the current speed.
		SpeedHud hudGauge = gameplay.speedHud;
		float speed = gameplay.getSpeedKph();
		// Below 120 km/h one frame is added per 17 km/h step; for example, 50 km/h passes i = 0,
		// 1, 2 (0, 17, 34 < 50) and gives frame 3. Above 120 km/h the excess counts in 25 km/h
		// steps, so 200 km/h (excess 80) also gives frame 4 from i = 0..3. Exactly 0 or exactly
		// 120 km/h gives 0.
		int frame;
		if (speed > 0.0f && speed < 120.0f) {
			frame = 0;
			for (int i = 0; i < 7 && i * 17 < speed; i++) {
				frame++;
			}
		} else if (speed > 120.0f) {
			frame = 0;
			for (int i = 0; i < 10 && i * 25 < speed - 120.0f; i++) {
				frame++;
			}
		} else {
			frame = 0;
		}
		// Subtracting one and clamping to 0..6 picks one of seven icons, so 50 km/h shows icon 2,
		// and both frame 0 and frame 1 show icon 0.
		hudGauge.speedIcon.setDrawable(hudGauge.speedIcons[MathUtil.clamp(frame - 1, 0, 6)]);

		Actor panel = gameplay.actor;

		// The gear panel is drawn while the actor is still on screen.
		if (panel.getX() < 480 * 2) {

			gameplay.renderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);

			float px = panel.getX();
			float py = panel.getY();

			float gearBaseY = py + 320;
			// The marker rises as throttle grows: at throttle 0 it sits at py + 320, and at 0.5 it
			// sits at 320 - 155 = py + 165.
			float gearY = gearBaseY - (gameplay.flags.getThrottle() * 310);
			// True during the first half of each whole unit of blinkTimer; for example, 2.3 gives
			// true and 2.7 gives false.
			boolean blink = gameplay.flags.blinkTimer % 1.0f < 0.5;

			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

			gameplay.renderer.setColor(Color.CYAN);

			// A cyan bar 50 wide and 350 tall forms the panel's base.
			gameplay.renderer.rect(px, py, 50, 350);

			Color cc = Color.WHITE;
			gameplay.renderer.setColor(cc.r, cc.g, cc.b, 0.5f);

			// Fourteen pairs of half-transparent ticks, 25 apart and 12.5 tall, reach y + 337.5,
			// just inside the 350-tall bar.
			for (int i = 0; i < 14; i++) {
				gameplay.renderer.rect(px + 14, py + i * 25, 2, 12.5f);
				gameplay.renderer.rect(px + 34, py + i * 25, 2, 12.5f);
			}

			gameplay.renderer.setColor(Color.BLUE);

			// Steering is clamped to -2..2 and scaled by 9.5, so the blue marker at the base
			// slides up to 19 pixels either side of px + 20.
			float y = MathUtil.clamp(gameplay.car.steerAngle, -2.00f, 2.00f) * 9.5f;
			gameplay.renderer.rect(px + 20 + y, gearBaseY, 10, 20);

			gameplay.renderer.setColor(Color.WHITE);
			gameplay.renderer.rect(px + 20, gearY, 10, 20);

			// The two halves of the white marker always take opposite colours and swap whenever
			// blink flips.
			Color color = blink ? Color.RED : Color.BLUE;
			gameplay.renderer.setColor(color);
			gameplay.renderer.rect(px + 20, gearY + 7.5f, 5, 2.5f);

			color = !blink ? Color.RED : Color.BLUE;
			gameplay.renderer.setColor(color);
			gameplay.renderer.rect(px + 25, gearY + 7.5f, 5, 2.5f);

			// The flash is applied inside the same Filled renderer pass, using the current
			// throttle and blink state.
			gameplay.applyFlash(gameplay.flags.getThrottle(), blink);
			gameplay.renderer.end();
			
		} else if (gameplay.timeLeft < 0) {
			gameplay.renderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			// Once the actor is off screen and timeLeft is negative, the flash toggles every whole
			// second.
			gameplay.applyFlash(0.0f, System.currentTimeMillis() / 1000L % 2L == 0L);
			gameplay.renderer.end();
		}

		// The half-transparent dark grey shade is drawn after all the shapes above, covering the
		// full 960x540 view while the chain is paused.
		if (gameplay.raceChain.handler == RacePhase.PAUSE) {
			gameplay.renderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			gameplay.renderer.setColor(Color.DARK_GRAY.r, Color.DARK_GRAY.g, 
				Color.DARK_GRAY.b, 0.5f);
			gameplay.renderer.rect(0.0f, 0.0f, 960, 540);
			gameplay.renderer.end();
		}
	}

	@Override
	public void show() {

		// Start the race automatically after 10 seconds.
		autoStartTime = System.currentTimeMillis() + 10000L;

		// Count the plays.
		PlayerCounters counts;
		// The play count is saved right away, so every time the screen is shown counts, whether or
		// not a race follows.
		counts = GameApp.saves.loadPlayer();
		counts.plays++;
		GameApp.saves.saveObject(counts);

		Texture bgTex = 
			game.assets.get("gameend" + (AppState.useHdAssets ? "G" : "") + ".png", Texture.class);
		TextureRegion bg = new TextureRegion(bgTex);

		Image picture = new Image(new TextureRegionDrawable(bg));
		picture.setFillParent(true);
		game.stage.addActor(picture);

		// Both pickers get the shared cursor, so they can register with the same menu as the start
		// button.
		game.stage.addActor(new MusicPicker(game, menu));
		game.stage.addActor(new DifficultyPicker(game, menu));

		StartButton startGame = new StartButton(this, game);
		menu.addItem(startGame);

		game.stage.addActor(startGame);

		if (GameApp.tvMode) {
			game.stage.addActor(menu);
		} else {
			// Outside TV mode, the cursor's highlight animation is stopped, its colour is reset to
			// opaque white, and its items are emptied; the cursor itself is never added to the
			// stage.
			menu.selected.clearActions();
			menu.selected.setColor(1, 1, 1, 1);
			menu.items.clear();
		}

		Label.LabelStyle labelStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
		// Credit line at the bottom-left, at (10, 10), drawn at quarter scale.
		musicCredit = new Label("MUSIC BY BENSOUND.COM", labelStyle);
		musicCredit.setOrigin(Align.center);
		musicCredit.setAlignment(Align.bottomLeft, Align.bottomLeft);
		musicCredit.setPosition(10.0f, 10.0f);
		musicCredit.setFontScale(0.25f);
		game.stage.addActor(musicCredit);

		labelStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
		// Computed right after the deadline is set, so the first text reads 10; the countdown
		// label sits 20 pixels above the credit.
		autoStartLabel = new Label("AUTO START IN ... " + (autoStartTime - System.currentTimeMillis()) / 1000L, labelStyle);
		autoStartLabel.setOrigin(Align.center);
		autoStartLabel.setAlignment(Align.bottomLeft, Align.bottomLeft);
		autoStartLabel.setPosition(10.0f, 10.0f * 3);
		autoStartLabel.setFontScale(0.25f);
		game.stage.addActor(autoStartLabel);
	}
}
