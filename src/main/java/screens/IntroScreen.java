/*
 * Runs the boot sequence. On show it bumps the saved launch count and queues the game's assets on
 * the shared asset manager. Each update then reports load progress and draws a white progress bar.
 * Once the font is loaded it adds the boot text and schedules the ROM and RAM lines through
 * IntroStepAction. After loading finishes, step 2 of that action sets ready, and a later update
 * builds the music and sound managers and leaves for the next screen.
 */
package screens;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.event.GlobalEventBus;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import app.game.MusicManager;
import game.GameApp;
import app.game.SoundManager;
import base.BaseScreen;
import app.model.PlayerCounters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;

/**
 * Startup screen. Queues the initial assets, shows a boot text with the
 * version and a progress bar, then moves on once loading is done.
 */
public final class IntroScreen extends BaseScreen {
	public final GameApp game;
	public final Stage stage;
	public final ShapeRenderer shapes;
	/**
	 * Keeps the boot label from being added again, since update runs every frame.
	 */
	public boolean introShown = false;
	/**
	 * Set by IntroStepAction step 2 and checked at the end of each update to leave this screen.
	 */
	public boolean ready = false;

	public IntroScreen(GameApp game) {
		super(0);
		this.game = game;
		this.stage = game.stage;
		this.shapes = game.shapes;
	}

	@Override
	public void show() {
		// Increment the stored count and hand it back.
		PlayerCounters counts = GameApp.saves.loadPlayer();
		// The launch count is read, raised by one and written back before any asset is queued, so
		// a stored 4 becomes 5.
		counts.launches = counts.launches + 1;
		GameApp.saves.saveObject(counts);
		BitmapFontLoader.BitmapFontParameter params = new BitmapFontLoader.BitmapFontParameter();
		// The font loader takes its glyph page from the hud0.txt atlas, so that atlas is queued
		// ahead of the font.
		params.atlasName = "hud0.txt";
		game.assets.load("hud0.txt", TextureAtlas.class);
		game.assets.load("font_32.fnt", BitmapFont.class, params);
		game.assets.load("assets0.txt", TextureAtlas.class);
		game.assets.load("cars0.txt", TextureAtlas.class);
		game.assets.load("logo.png", Texture.class);
		game.assets.load("busted01.png", Texture.class);
		game.assets.load("busted02.png", Texture.class);
		game.assets.load("police.mp3", Music.class);
		game.assets.load("thug.mp3", Music.class);
		game.assets.load("samba.mp3", Music.class);
		game.assets.load("rumble.mp3", Music.class);
		game.assets.load("actionable.mp3", Music.class);
		game.assets.load("bgDesert.png", Texture.class);
		game.assets.load("bgVenice.png", Texture.class);
		game.assets.load("bgUrban.png", Texture.class);
		game.assets.load("bgNight.png", Texture.class);
		game.assets.load("gameend.png", Texture.class);
		// gameendG.png is queued only off WebGL, so it is never loaded in the web build.
		if (Gdx.app.getType() != Application.ApplicationType.WebGL) {
			game.assets.load("gameendG.png", Texture.class);
		}
		game.assets.load("dialogbuy.png", Texture.class);
		game.assets.load("dialogsignout.png", Texture.class);
		game.assets.load("overlay75.png", Texture.class);
		game.assets.load("helpoverlay.png", Texture.class);
		game.assets.load("sfx/SFX_smallCrash1.mp3", Sound.class);
		game.assets.load("sfx/SFX_engineLoop.mp3", Sound.class);
		game.assets.load("squeal.wav", Sound.class);
		game.assets.load("sfx/SFX_bigCrash1.mp3", Sound.class);
		game.assets.load("sfx/SFX_carpass_1.mp3", Sound.class);
		game.assets.load("sfx/SFX_coundown321.mp3", Sound.class);
		game.assets.load("sfx/SFX_countdownGO.mp3", Sound.class);
		game.assets.load("sfx/SFX_getReady.mp3", Sound.class);
		game.assets.load("sfx/SFX_checkpoint.mp3", Sound.class);
		game.assets.load("sfx/SFX_beepbeepbeep.mp3", Sound.class);
		game.assets.load("sfx/SFX_skidLong1.mp3", Sound.class);
		game.assets.load("sfx/SFX_transitionWoosh.mp3", Sound.class);
		game.assets.load("sfx/SFX_gravelLoop.mp3", Sound.class);
		game.assets.load("sfx/SFX_wheelSpinStart.mp3", Sound.class);
		game.assets.load("sfx/SFX_CleanThugRacer1.mp3", Sound.class);
		game.assets.load("sfx/SFX_CleanBusted.mp3", Sound.class);
		game.assets.load("sfx/SFX_bleepsTypeFour01.mp3", Sound.class);
	}

	@Override
	public void update(float delta) {
		if (!game.assets.isFinished()) {
			// Posts event 5001 with progress as a percentage, so a getProgress of 0.42 gives 42.
			GlobalEventBus.INSTANCE.post(null, null, 5001,
					game.assets.getProgress() * 100.0f);
			// The boot text needs only the font, so it appears as soon as font_32.fnt is loaded,
			// even while other assets are still pending.
			if (game.assets.isLoaded("font_32.fnt")) {
				if (!introShown) {
					introShown = true;
					Label introLabel = new Label("EXAMPLE STUDIO " + "2015-2024" + "\n" + "THUG RACER V" + GameApp.version.versionName() + " (" + GameApp.version.buildNumber() + ")" + "\n" + "STARTING" + "...",
							new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
					introLabel.setOrigin(Align.center);
					introLabel.setAlignment(Align.left, Align.left);
					introLabel.setFontScale(0.75f);
					introLabel.setPosition(10.0f, 440.0f);
					stage.addActor(introLabel);
					// Delays chain inside the sequence: the ROM line appears one second after the
					// boot text, and the RAM line one second after that.
					stage.addAction(Actions.sequence(
							Actions.delay(1.0f, new IntroStepAction(this, 0)),
							Actions.delay(1.0f, new IntroStepAction(this, 1))
					));
				}
			}
		} else {
			// Step 2 runs two seconds after this action is added, and it is what sets ready.
			stage.addAction(Actions.delay(2.0f, new IntroStepAction(this, 2)));
		}
		// Using the stage camera's matrices puts the bar in the same world units as the labels.
		shapes.setProjectionMatrix(stage.getCamera().projection);
		shapes.setTransformMatrix(stage.getCamera().view);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(Color.WHITE);
		// The bar starts at x 330 and is at most 300 wide. At progress 0.5 it is 150 wide and ends
		// at 480, and when full it ends at 630.
		shapes.rect(330.0f, 257.5f, game.assets.getProgress() * 300.0f, 25.0f);
		shapes.end();
		// The music and sound managers are set only after step 2 has run. WebGL goes to GameScreen
		// and every other platform goes to MainMenuScreen.
		if (ready) {
			GameApp.music = new MusicManager(game);
			GameApp.sounds = new SoundManager(game);
			if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
				game.setScreen(new GameScreen(game));
				return;
			}
			game.setScreen(new MainMenuScreen(game));
		}
	}
}
