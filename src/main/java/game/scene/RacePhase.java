/*
 * Runs the race as a chain of phases: each constant is a ChainHandler on RaceState.raceChain that
 * reads the shared RaceState and switches the chain to the next constant. INITIAL sets the race up
 * once, then hands over to COUNTDOWN, which moves to RACING when the countdown overlay reports
 * started. RACING updates RaceState.drivingChain every frame. COUNTDOWN and RACING both switch to
 * PAUSE on a pause request, and PAUSE returns to raceChain.previous. No constant here switches to
 * FINISHED or BUSTED; both share the over flag and only let the car coast.
 */
package game.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.dispatch.ChainHandler;
import app.game.AppState;
import app.race.CountdownOverlay;
import app.race.DialogueLine;
import app.race.TypewriterMessage;
import game.GameApp;

/**
 * The race's course on RaceState.raceChain: the help overlay, the countdown, the race, the pause,
 * the finish of a route and the police catching the car. The car itself runs on RaceState.drivingChain (DrivingPhase).
 */
public enum RacePhase implements ChainHandler {

    /** The help overlay shows for helpOverlayTime seconds (none in controller mode); then the countdown. */
    INITIAL {
        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            float dt = Gdx.graphics.getDeltaTime();
            // The ready flag makes this setup run on the first frame only, so the stage listener
            // is added once even though INITIAL updates every frame until the countdown.
            if (!s.ready) {
                s.ready = true;
                s.stage.addListener(s.flags);
                s.stageBase = s.markerBase;
                // The first checkpoint sits 1500 past the base marker; with markerBase 200 it is
                // 1700.
                s.nextCheckpoint = s.markerBase + 1500;
                s.routeStages[0] = s.currentTrack.getDifficulty();
                GameApp.services.onGameStart();
            }
            s.stateTimer += dt;
            idle(s, dt);
            // stateTimer sums frame deltas, so with helpOverlayTime 3 the countdown starts on the
            // first frame at or past 3 s; in tvMode it starts on the first frame.
            if (GameApp.tvMode || s.stateTimer >= s.helpOverlayTime) {
                s.countdown = new CountdownOverlay(s.game, s.dialogueOverlay);
                s.stage.addActor(s.countdown);
                s.raceChain.setHandler(COUNTDOWN);
            }
        }
    },

    /** 3, 2, 1, GO (CountdownOverlay); the engine can be revved meanwhile. */
    COUNTDOWN {
        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            float dt = Gdx.graphics.getDeltaTime();
            s.flags.update(dt);
            // The pause check comes before idle and returns at once, so a paused frame neither
            // revs the engine nor starts the race.
            if (s.flags.pauseRequested) {
                s.flags.pauseRequested = false;
                s.raceChain.setHandler(PAUSE);
                return;
            }
            idle(s, dt);
            if (s.countdown.started) s.raceChain.setHandler(RACING);
        }
    },

    RACING {
        @Override
        public void onAttached(Object target) {
            RaceState s = (RaceState) target;
            // Resuming from PAUSE sets RACING as the handler again, so the started flag keeps the
            // panel slide and the wheel-spin sound to the first GO.
            if (s.started) return;
            s.started = true;
            s.actor.addAction(Actions.moveTo(RaceState.PANEL_X, 70f, s.panelSlideTime));
            // The wheel-spin sound plays only if the throttle is above half at the moment the race
            // starts.
            if (s.flags.getThrottle() > 0.5f) DrivingPhase.sfx(s, "sfx/SFX_wheelSpinStart.mp3");
        }

        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            s.flags.update(Gdx.graphics.getDeltaTime());
            if (s.flags.pauseRequested) {
                s.flags.pauseRequested = false;
                s.raceChain.setHandler(PAUSE);
                return;
            }
            // The car's own phases advance only in this handler; in every other race phase
            // drivingChain is not updated here.
            s.drivingChain.update();
        }
    },

    /** Grey cover and "PAUSED"; a tap (TapActionListener kind 0), a key or the pad's start resumes. */
    PAUSE {
        @Override
        public void onAttached(Object target) {
            RaceState s = (RaceState) target;
            s.paused = true;
            if (s.engineSound != null) s.engineSound.pause();
            GameApp.sounds.stopGravel();
            s.flags.touchPointer = -1;
            // The 0.3 s delay means a pause request in the first 0.3 s after pausing is dropped,
            // and PauseLabel counts it down in act.
            s.pauseLabel = new PauseLabel(new Label.LabelStyle(s.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE), 0.3f);
            s.stage.addActor(s.pauseLabel);
            s.pauseListener = new TapActionListener(0, s.pauseLabel, s);
            s.stage.addListener(s.pauseListener);
            // The countdown stands still under the cover: its overlay leaves the stage until the race resumes.
            if (s.countdown != null && !s.countdown.started) s.countdown.remove();
        }

        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            // Zero elapsed time is passed while paused, yet the call still lets a fresh
            // pauseRequested be read below.
            s.flags.update(0f);
            if (s.flags.pauseRequested) {
                s.flags.pauseRequested = false;
                // The request is cleared even when it is refused. A request at 0.2 s is dropped,
                // and one at 0.4 s returns to COUNTDOWN or RACING, whichever was active before the
                // pause.
                if (s.pauseLabel.resumeDelay < 0f && s.raceChain.previous != null) s.raceChain.setHandler(s.raceChain.previous);
            }
        }

        @Override
        public void onDetached(Object target) {
            RaceState s = (RaceState) target;
            s.paused = false;
            if (s.engineSound != null) s.engineSound.resume();
            s.pauseLabel.remove();
            s.stage.removeListener(s.pauseListener);
            // This mirrors onAttached, so a countdown that had not started returns to the stage
            // and carries on from where it stood.
            if (s.countdown != null && !s.countdown.started) s.stage.addActor(s.countdown);
        }
    },

    /** The fifth stage's end: congratulations, then RaceStepAction(0) opens LevelCompleteScreen. */
    FINISHED {
        @Override
        public void onAttached(Object target) {
            RaceState s = (RaceState) target;
            // FINISHED and BUSTED share the over flag, so whichever attaches first runs its setup
            // and the other returns at once.
            if (s.over) return;
            s.over = true;
            GameApp.sounds.stopAll();
            s.flags.release();
            s.congratsPanel.messageLabel.setText("ROUTE COMPLETE");
            s.congratsPanel.messageLabel.setPosition(480f, 220f, Align.center);
            s.congratsPanel.setVisible(true);
            // The panel slides out to x 960 in 0.25 s, the reverse of RACING's slide to PANEL_X.
            s.actor.addAction(Actions.moveTo(960f, 70f, 0.25f));
            GameApp.services.submitPassMasters(s.passes);
            // The stage runs the delay, so the level-complete screen opens three seconds after
            // attaching while update keeps the car coasting.
            s.stage.addAction(Actions.sequence(Actions.delay(3f), new RaceStepAction(s, 0)));
        }

        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            DrivingPhase.coast(s, Gdx.graphics.getDeltaTime());
        }
    },

    /** Time is up: the police lights, the radio call; then raceOver (finished) leads to BustedScene. */
    BUSTED {
        @Override
        public void onAttached(Object target) {
            RaceState s = (RaceState) target;
            if (s.over) return;
            s.over = true;
            // stateTimer is reset so that update's 3 s count starts when the police phase begins,
            // not when the race did.
            s.stateTimer = 0f;
            GameApp.sounds.stopAll();
            s.flags.release();
            s.actor.addAction(Actions.moveTo(960f, 70f, 0.25f));
            TypewriterMessage radio = new TypewriterMessage();
            radio.label = new Label("", new Label.LabelStyle(s.game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
            radio.label.setFontScale(0.5f);
            radio.label.setPosition(40f, 300f);
            // A random capture line becomes the radio label's character array, and an arrest line
            // goes to the dialogue overlay.
            radio.chars = ((String) TypewriterMessage.captureLines.random()).toCharArray();
            radio.addActor(radio.label);
            s.stage.addActor(radio);
            DrivingPhase.sfx(s, "sfx/SFX_bleepsTypeFour01.mp3");
            s.dialogueOverlay.enqueue(new DialogueLine("thug", (String) TypewriterMessage.arrestLines.random()));
            GameApp.services.pushTimesUpEvent();
            GameApp.services.submitPassMasters(s.passes);
        }

        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            float dt = Gdx.graphics.getDeltaTime();
            s.stateTimer += dt;
            DrivingPhase.coast(s, dt);
            // The finished flag is set on the first frame past 3 s; it is set again on every later
            // frame.
            if (s.stateTimer > 3f) s.finished = true;
        }
    };

    /** Before GO: the HUD, the engine's pitch by the throttle and the background stand ready. */
    static void idle(RaceState s, float dt) {
        // The pitch rises linearly with throttle: 0 gives 0.8, 0.5 gives 1.1 and 1 gives 1.4.
        if (s.engineSound != null) s.engineSound.setPitch(s.engineSoundId, 0.8f + 0.6f * s.flags.getThrottle());
        s.backdrop.update(dt);
        // The HUD is drawn with argument 0 in both INITIAL and COUNTDOWN.
        DrivingPhase.hud(s, 0);
    }
}
