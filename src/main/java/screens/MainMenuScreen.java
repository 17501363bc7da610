/*
 * Runs the game's title screen. show() builds the logo, a pulsing prompt or the play buttons, a
 * hidden exit prompt and an options panel, then calls advance() to begin a background demo drive.
 * advance() starts each level in turn and queues delayed MainMenuStepAction steps. Those steps,
 * MenuNavListener and the constructor each receive this screen and a numeric code. Each frame,
 * update() rebuilds the endless button when the unlock flag changes and draws the moving
 * background with a tinted gradient. It also switches screens when startRequested or
 * restartRequested is set and handles the controller exit prompt. show() must run before update(),
 * which reads actors that only show() creates.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.race.ConfirmDialog;
import app.race.KeyInputHandler;
import app.race.OptionButtonListener;
import app.race.OptionsMenu;
import base.BaseScreen;
import app.game.AppState;
import game.GameApp;
import game.scene.BackgroundDrive;
import game.scene.TapActionListener;
import app.stage.CityLevel;
import app.stage.DesertStage;
import app.stage.NightLevel;
import app.stage.TutorialLevel;
import app.platform.KeyUtil;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public final class MainMenuScreen extends BaseScreen {
    /**
     * Centred and scaled around its own middle. It starts fully transparent and fades in when the
     * screen is shown.
     */
    public Image logo;
    public Image playButton;
    public Image endlessButton;
    public TextureRegionDrawable endlessDrawable;
    public TextureRegionDrawable endlessLockedDrawable;
    public boolean backgroundRunning = false;
    public Label pressLabel;
    public Label debugLabel;
    public boolean renderBackground = false;
    /**
     * Checked at every update(). While it is true, each frame replaces the screen with a new
     * GameScreen. The controller's A button sets it once the exit timer has run out.
     */
    public boolean startRequested = false;
    /**
     * Index of the background level the next advance() call will start. Values 0 to 3 pick a
     * level, and higher values pick none.
     */
    public int nextLevel = 0;
    public final BackgroundDrive backgroundDrive;
    public final Stage stage;
    public final boolean compactLayout;
    public OptionsMenu menuPanel;
    public boolean restartRequested = false;
    /**
     * While true, the controller's A and L1 buttons answer the exit prompt instead of starting the
     * game or opening the prompt.
     */
    public boolean exitPromptShown = false;
    /**
     * Debounce in seconds. Controller buttons count only after it drops below zero, and every
     * toggle of the prompt resets it to 0.5.
     */
    public float exitTimer = 0.5F;
    public Label exitLabel;
    public final String prompt;
    public final GameApp game;
    /**
     * Added to the stage only in the non-compact layout. update() hides it whenever the endless
     * button is rebuilt.
     */
    public final ConfirmDialog buyDialog = new ConfirmDialog(0);

    public MainMenuScreen(GameApp game) {
        super(0);
        // True on consoles, on any non-Android platform, or when inputType is not 1. In that case
        // show() adds only the pulsing prompt label, not the play buttons or the buyDialog.
        this.compactLayout = GameApp.tvMode
                || Gdx.app.getType() != Application.ApplicationType.Android
                || GameApp.inputType != 1;
        this.game = game;
        // The stage belongs to the game, so every actor and action added by this screen lives on
        // that shared stage.
        this.stage = game.stage;
        this.backgroundDrive = new BackgroundDrive(game, stage.getCamera());
        // WebGL is tested first, so a WebGL build gets the combined key-or-tap text even when
        // tvMode is set.
        this.prompt = Gdx.app.getType() == Application.ApplicationType.WebGL ? "PRESS ANY KEY! / TAP THE SCREEN!"
                : GameApp.tvMode ? "PRESS A BUTTON!" : "TAP THE SCREEN!";

		// Removes any controller listeners left from earlier screens. show() then registers this
		// screen's KeyInputHandler.
		Controllers.clearListeners();
    }

    // Starts the next background level and schedules the following step.
    public final void advance() {
        // The counter is read and then bumped before the switch, so the first call starts level 0
        // and leaves nextLevel at 1. Calls after the fourth start no level but still schedule code 2.
        int current = nextLevel;
        this.nextLevel = current+1;
        switch(current) {
        default:
            break;
        case 0:
			backgroundDrive.start(new TutorialLevel(), this.game);
            break;
        case 1:
			backgroundDrive.start(new DesertStage(), this.game);
            break;
        case 2:
			backgroundDrive.start(new CityLevel(), this.game);
            break;
        case 3:
			backgroundDrive.start(new NightLevel(), this.game);
            break;
        }
        
        // True only right after the call that starts NightLevel. Both steps run inside one
        // parallel action, so their delays count from the same moment: code 0 at 33 s and code 1
        // at 34 s. On the third call, current is 2, so CityLevel starts, nextLevel becomes 3, and
        // code 2 is scheduled 33 s later.
        if (this.nextLevel == 4) {
        	stage.addAction(
                Actions.parallel(
                    Actions.delay(33.0F,
                        new MainMenuStepAction(this, 0)),
                    Actions.delay(34.0F,
                        new MainMenuStepAction(this, 1))));
        } else {
            stage.addAction(
                Actions.delay(33.0F,
                    new MainMenuStepAction(this, 2)));
        }
    }

    @Override
    public final void show() {
        TextureAtlas.AtlasRegion playLabel;
        TextureAtlas.AtlasRegion playEndless;
        // These assets must already be loaded into game.assets, because AssetManager.get throws
        // for an asset that is not loaded.
        Texture logoTexture = this.game.assets.get("logo.png", Texture.class);
        this.logo = new Image(logoTexture);
        // Align.center puts the logo's centre at (480, 360) on the 960 by 540 area that update()
        // also paints.
        this.logo.setPosition(480.0F, 360.0F, Align.center);
        this.logo.setOrigin(Align.center);
        this.logo.setScale(0.5F);
        stage.addActor(this.logo);
        Label.LabelStyle labelStyle = new Label.LabelStyle(this.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
        this.pressLabel = new Label(this.prompt, labelStyle);
        this.pressLabel.setOrigin(Align.center);
        this.pressLabel.setAlignment(Align.center, Align.center);
        this.pressLabel.setFontScale(0.75F);
        // Align.bottom anchors the label's bottom-centre point, so the text stays centred
        // horizontally at x = 480.
        this.pressLabel.setPosition(480.0F, 50.0F, Align.bottom);
		playLabel = GameApp.findRegion("playarcade");
        this.playButton = new Image(playLabel);
        this.playButton.setPosition(245.0F, 50.0F);
        this.playButton.setScale(0.5F);
        this.playButton.addListener(new MenuNavListener(this, 0));
		playEndless = GameApp.findRegion("playendlesslocked");
        this.endlessLockedDrawable = new TextureRegionDrawable(playEndless);
		playEndless = GameApp.findRegion("playendless");
        this.endlessDrawable = new TextureRegionDrawable(playEndless);
        // The button starts with the drawable and listener code that match the current unlock
        // state: code 1 when unlocked, code 2 when locked.
        TextureRegionDrawable endlessStart = AppState.endlessUnlocked ? this.endlessDrawable : this.endlessLockedDrawable;
        this.endlessButton = new Image(endlessStart);
        this.endlessButton.setPosition(500.0F, 50.0F);
        this.endlessButton.setScale(0.5F);
        if (AppState.endlessUnlocked) {
            this.endlessButton.addListener(new MenuNavListener(this, 1));
        } else {
            this.endlessButton.addListener(new MenuNavListener(this, 2));
        }
        // The stored Boolean records which state the button was built for. update() compares it
        // with AppState.endlessUnlocked so the button is rebuilt only when the flag flips.
        this.endlessButton.setUserObject(AppState.endlessUnlocked);
        final boolean compactMenu = compactLayout;
        if (compactMenu) {
            stage.addActor(this.pressLabel);
        } else {
            stage.addActor(this.playButton);
            stage.addActor(this.endlessButton);
            stage.addActor(this.buyDialog);
        }

        labelStyle = new Label.LabelStyle(this.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
        this.debugLabel = new Label("DEBUG", labelStyle);
        this.debugLabel.setOrigin(Align.left);
        this.debugLabel.setAlignment(Align.left, Align.left);
        this.debugLabel.setFontScale(0.75F);
        this.debugLabel.setPosition(0.0F, 50.0F, Align.bottomLeft);
        this.debugLabel.setHeight(100.0F);
        this.debugLabel.setDebug(true);

        labelStyle = new Label.LabelStyle(this.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
        // Stays hidden until update() sees the controller's L1 button after the exit timer has run
        // out.
        this.exitLabel = new Label("EXIT?\n\nL1 - YES\n\nA - NO", labelStyle);
        this.exitLabel.setVisible(false);
        this.exitLabel.setOrigin(Align.center);
        this.exitLabel.setAlignment(Align.center, Align.center);
        this.exitLabel.setPosition(480.0F, 270.0F, Align.bottom);
        stage.addActor(this.exitLabel);
        this.debugLabel.addListener(new MenuNavListener(this, 3));
		// Fetched on every show(), but played only when sound is enabled.
		Sound sound = GameApp.sounds.game.assets.get("sfx/SFX_CleanThugRacer1.mp3");
        if (AppState.soundEnabled) {
            sound.play();
        }
        // fadeOut(0) drops the logo's alpha to zero at once. It then fades in over 1 s and waits
        // 0.25 s, so step code 3 runs about 1.25 s after show().
        this.logo.addAction(
            Actions.sequence(
                Actions.fadeOut(0.0F),
                Actions.fadeIn(1.0F),
                Actions.delay(0.25F),
                new MainMenuStepAction(this, 3)));
        if (compactMenu) {
            // The prompt stays invisible for 1 s and then runs step code 4. After that it pulses
            // forever, since a repeat count of -1 means unlimited, at 2 s per fade-in and fade-out
            // cycle.
            this.pressLabel.addAction(
                Actions.sequence(
                    Actions.fadeOut(0.0F),
                    Actions.delay(1.0F),
                    new MainMenuStepAction(this, 4),
                    Actions.repeat(-1, 
                        Actions.sequence(
                            Actions.fadeIn(1.0F),
                            Actions.fadeOut(1.0F)))));
        }
        // Step code 5 runs 1.3 s after show(), just after the logo's own step at about 1.25 s.
        stage.addAction(
            Actions.delay(1.3F,
                new MainMenuStepAction(this, 5)));
        OptionsMenu optionsMenu = new OptionsMenu();
        // The five menu rows sit 60 units apart, from y = 60 to y = 300.
        optionsMenu.row1Y = 60.0F;
        optionsMenu.row2Y = 120.0F;
        optionsMenu.row3Y = 180.0F;
        optionsMenu.row4Y = 240.0F;
        optionsMenu.row5Y = 300.0F;
        // The menu fields take these arrays as assigned: sound icons go into soundIcons, and
        // vibrate icons go into vibrateIcons. Listener codes 2 and 3 below follow the same pairing.
        TextureRegionDrawable[] difficultyIcons = new TextureRegionDrawable[3];
        optionsMenu.difficultyIcons = difficultyIcons;
        TextureRegionDrawable[] musicIcons = new TextureRegionDrawable[2];
        optionsMenu.musicIcons = musicIcons;
        TextureRegionDrawable[] soundIcons = new TextureRegionDrawable[2];
        optionsMenu.soundIcons = soundIcons;
        TextureRegionDrawable[] vibrateIcons = new TextureRegionDrawable[2];
        optionsMenu.vibrateIcons = vibrateIcons;
        optionsMenu.setSize(50.0F, 50.0F);
        // With transform off, the group draws its children without applying its own rotation or
        // scale.
        optionsMenu.setTransform(false);
        // Any difficulty other than 1 or 2 shows "EASY".
        String difficultyLabel = "EASY";
        if (AppState.difficulty == 1) {
            difficultyLabel = "NORMAL";
        } else if (AppState.difficulty == 2) {
            difficultyLabel = "HARD";
        }
        labelStyle = new Label.LabelStyle(this.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
        Label hintLabel = new Label(difficultyLabel, labelStyle);
        optionsMenu.hintLabel = hintLabel;
        hintLabel.setOrigin(Align.center);
        hintLabel.setAlignment(Align.center, Align.right);
        hintLabel.setFontScale(0.5F);
        // With Align.right, the label's right edge sits 10 units left of the panel. It stays
        // hidden until the menu shows it.
        hintLabel.setPosition(-10.0F, 85.0F, Align.right);
        hintLabel.setVisible(false);
		playLabel = GameApp.findRegion("menubtn");
        Image settingsButton = new Image(playLabel);
        optionsMenu.toggleButton = settingsButton;
        settingsButton.setSize(50.0F, 50.0F);
		playLabel = GameApp.findRegion("steeringwheelmenu");
        Image gearIcon = new Image(playLabel);
        optionsMenu.gearIcon = gearIcon;
        gearIcon.setSize(21.5F, 21.5F);
        gearIcon.setOrigin(Align.center);
        gearIcon.setPosition(25.0F, 25.0F, Align.center);
		playLabel = GameApp.findRegion("leaderboardsBtn");
        Image leaderboardButton = new Image(playLabel);
        optionsMenu.leaderboardIcon = leaderboardButton;
        leaderboardButton.setSize(50.0F, 50.0F);
        leaderboardButton.addListener(new TapActionListener(3, optionsMenu, this.game));
		playLabel = GameApp.findRegion("traffic01Btn");
        difficultyIcons[0] = new TextureRegionDrawable(playLabel);
		playLabel = GameApp.findRegion("traffic02Btn");
        difficultyIcons[1] = new TextureRegionDrawable(playLabel);
		playLabel = GameApp.findRegion("traffic03Btn");
        difficultyIcons[2] = new TextureRegionDrawable(playLabel);
        // AppState.difficulty must be 0, 1 or 2. Any other value is outside this three-element
        // array and throws.
        TextureRegionDrawable difficultyIcon = difficultyIcons[AppState.difficulty];
        Image difficultyButton = new Image(difficultyIcon);
        optionsMenu.difficultyIcon = difficultyButton;
        // The listener codes go 0 for difficulty, 1 for music, 2 for sound and 3 for vibrate. The
        // settings button uses code 5 with an extra argument of 0.
        difficultyButton.addListener(new OptionButtonListener(optionsMenu, 0));
        difficultyButton.setSize(50.0F, 50.0F);
		playLabel = GameApp.findRegion("musicOnBtn");
        musicIcons[0] = new TextureRegionDrawable(playLabel);
		playLabel = GameApp.findRegion("musicOffBtn");
        musicIcons[1] = new TextureRegionDrawable(playLabel);
        // In each on/off pair, index 0 is the "on" icon and index 1 is the "off" icon.
        TextureRegionDrawable musicIcon = musicIcons[AppState.musicEnabled ? 0 : 1];
        Image musicButton = new Image(musicIcon);
        optionsMenu.musicIcon = musicButton;
        musicButton.addListener(new OptionButtonListener(optionsMenu, 1));
        musicButton.setSize(50.0F, 50.0F);
		playLabel = GameApp.findRegion("soundOnBtn");
        soundIcons[0] = new TextureRegionDrawable(playLabel);
		playLabel = GameApp.findRegion("soundOffBtn");
        soundIcons[1] = new TextureRegionDrawable(playLabel);
        TextureRegionDrawable soundIcon = soundIcons[AppState.soundEnabled ? 0 : 1];
        Image soundButton = new Image(soundIcon);
        optionsMenu.soundIcon = soundButton;
        soundButton.addListener(new OptionButtonListener(optionsMenu, 2));
        soundButton.setSize(50.0F, 50.0F);
		playLabel = GameApp.findRegion("vibrateOnBtn");
        vibrateIcons[0] = new TextureRegionDrawable(playLabel);
		playLabel = GameApp.findRegion("vibrateOffBtn");
        vibrateIcons[1] = new TextureRegionDrawable(playLabel);
        TextureRegionDrawable vibrateIcon = vibrateIcons[AppState.vibrationEnabled ? 0 : 1];
        Image vibrateButton = new Image(vibrateIcon);
        optionsMenu.vibrateIcon = vibrateButton;
        vibrateButton.addListener(new OptionButtonListener(optionsMenu, 3));
        vibrateButton.setSize(50.0F, 50.0F);
        optionsMenu.addActor(leaderboardButton);
        // The vibrate button is built and stored in optionsMenu.vibrateIcon either way. It is only
        // put on screen off TV mode and off WebGL.
        if (!GameApp.tvMode && Gdx.app.getType() != Application.ApplicationType.WebGL) {
            optionsMenu.addActor(vibrateButton);
        }
        optionsMenu.addActor(musicButton);
        optionsMenu.addActor(soundButton);
        optionsMenu.addActor(difficultyButton);
        optionsMenu.addActor(hintLabel);
        optionsMenu.addActor(settingsButton);
        optionsMenu.addActor(gearIcon);
        // The gear is drawn on top of the settings button. Disabling its touch lets taps fall
        // through to the button underneath.
        gearIcon.setTouchable(Touchable.disabled);
        settingsButton.setOrigin(Align.center);
        settingsButton.addListener(new OptionButtonListener(optionsMenu, 5, 0));
        KeyInputHandler keyInputHandler = new KeyInputHandler(optionsMenu, this.game);
		Controllers.addListener(keyInputHandler);
        this.menuPanel = optionsMenu;
        // This puts the panel at the bottom-right corner. With the 50-unit width, TV mode places
        // it at (860, 50) and other modes at (900, 10).
        float menuX = 960.0F - this.menuPanel.getWidth() - (GameApp.tvMode ? 50 : 10);
        float menuY = (GameApp.tvMode ? 50 : 10);
        this.menuPanel.setPosition(menuX, menuY);
        stage.addActor(this.menuPanel);
        // Starts the first background level. The level counter is not reset here, so a second
        // show() carries on from its current value.
        advance();
    }

    @Override
    public final void update(float delta) {
        // The endless feature has just become unlocked while the button still shows the locked
        // state. Clearing the listeners drops the old MenuNavListener before code 4 is attached,
        // so only one responds.
        if (AppState.endlessUnlocked && !(Boolean)this.endlessButton.getUserObject()) {
            this.endlessButton.clearListeners();
            this.endlessButton.setDrawable(this.endlessDrawable);
            this.endlessButton.setSize(451.0F, 124.0F);
            this.endlessButton.setUserObject(AppState.endlessUnlocked);
            this.buyDialog.setVisible(false);
            this.endlessButton.addListener(new MenuNavListener(this, 4));
        }

        // This is the reverse change, back to locked, which attaches listener code 5. Both
        // branches set the size explicitly to fit the new drawable.
        if (!AppState.endlessUnlocked && (Boolean)this.endlessButton.getUserObject()) {
            this.endlessButton.clearListeners();
            this.endlessButton.setDrawable(this.endlessLockedDrawable);
            this.endlessButton.setSize(462.0F, 147.0F);
            this.endlessButton.setUserObject(AppState.endlessUnlocked);
            this.buyDialog.setVisible(false);
            this.endlessButton.addListener(new MenuNavListener(this, 5));
        }
        BaseScreen.clearScreen();
        if (this.renderBackground) {
            // When backgroundRunning is false the background is still drawn but does not advance.
            if (this.backgroundRunning) {
                this.backgroundDrive.scroller.update(delta);
				this.backgroundDrive.chain.update();
            }
            com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = this.backgroundDrive.batch;
            spriteBatch.begin();
            this.backgroundDrive.scroller.draw(spriteBatch);
            spriteBatch.end();
            int position = (int) this.backgroundDrive.position;
            this.backgroundDrive.trackView.render(this.backgroundDrive.car, position);
            // The flag toggles every half second of elapsed time. For example, at elapsed 2.3 the
            // remainder 0.3 is below 0.5, so flash is 1 and blue goes top-left. At 2.7 the
            // remainder is 0.7, so the colours swap.
            int flash = (this.backgroundDrive.elapsed % 1.0F < 0.5F) ? 1 : 0;
            // Blending must be on, or the 0.5 and transparent corner alphas would be drawn fully
            // opaque.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            ShapeRenderer shapeRenderer = this.backgroundDrive.renderer;
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

            com.badlogic.gdx.graphics.Color blueTint = BackgroundDrive.translucentBlue;
            // This writes alpha into colours shared through BackgroundDrive, so every other user of
            // them also sees 0.5.
            blueTint.a = 0.5F;
            com.badlogic.gdx.graphics.Color redTint = BackgroundDrive.translucentRed;
            redTint.a = 0.5F;
            com.badlogic.gdx.graphics.Color topLeftColor = flash != 0 ? blueTint : redTint;
            com.badlogic.gdx.graphics.Color topRightColor = flash != 0 ? redTint : blueTint;
            com.badlogic.gdx.graphics.Color bottomLeftColor = Color.CLEAR;
            com.badlogic.gdx.graphics.Color bottomRightColor = Color.CLEAR;

            // ShapeRenderer takes corner colours as bottom-left, bottom-right, top-right,
            // top-left. The top edge therefore carries the red and blue tints, which fade to clear
            // at the bottom of the screen.
            shapeRenderer.rect(0.0F, 0.0F, 960.0F, 540.0F, bottomLeftColor, bottomRightColor, topRightColor, topLeftColor);
            shapeRenderer.end();
        }
        if (this.startRequested) {
			this.game.setScreen(new GameScreen(this.game));
        }
        // Both flags are checked in the same frame. If both are set, the later setScreen call, the
        // new menu, is the one left in place.
        if (this.restartRequested) {
			this.game.setScreen(new MainMenuScreen(this.game));
        }
        // Button codes 96 and 102 match the "A" and "L1" hints of the exit prompt.
        Controller controller = GameApp.activeInput;
        // Without an active controller, none of the exit or start button handling runs.
        if (controller != null) {
            if (!this.exitPromptShown) {
                // The timer runs from 0.5 s, so a press is ignored for about half a second after
                // the screen opens or after the prompt toggles. This stops one held L1 press from
                // both opening the prompt and confirming exit.
                this.exitTimer -= delta;
                // With the prompt closed, A starts the game and L1 opens the prompt.
                if (this.exitTimer < 0.0F && KeyUtil.isPressed(controller, 96)) {
                    this.startRequested = true;
                }
                if (this.exitTimer < 0.0F && KeyUtil.isPressed(GameApp.activeInput, 102)) {
                    this.exitPromptShown = true;
                    this.exitTimer = 0.5F;
                    this.exitLabel.setVisible(true);
                }
            } else {
                this.exitTimer -= delta;
                if (this.exitTimer < 0.0F && KeyUtil.isPressed(controller, 102)) {
                    // With the prompt open, L1 confirms and quits the process, while A closes the
                    // prompt and restarts the debounce.
                    System.exit(0);
                }
                if (this.exitTimer < 0.0F && KeyUtil.isPressed(GameApp.activeInput, 96)) {
                    this.exitPromptShown = false;
                    this.exitLabel.setVisible(false);
                    this.exitTimer = 0.5F;
                }
            }
        }
        // While the prompt is open, a 75% opaque dark grey layer covers the whole 960 by 540 area
        // to dim everything drawn before it in this frame.
        if (this.exitPromptShown) {
            ShapeRenderer shapeRenderer = this.game.shapes;
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            com.badlogic.gdx.graphics.Color dimColor = Color.DARK_GRAY;
            shapeRenderer.setColor(dimColor.r, dimColor.g, dimColor.b, 0.75F);
            shapeRenderer.rect(0.0F, 0.0F, 960.0F, 540.0F);
            shapeRenderer.end();
        }
    }
}
