/*
 * The race car's three states on RaceState.drivingChain and the static steps they share. Every
 * state calls drive() once per frame; the crash states pass zero throttle, a held brake and no
 * steering with live off. drive() moves the car, runs traffic, fires queued route marks and
 * checkpoints, then the police and the HUD. tryHandle queues route events in RaceState.marks, and
 * drive() consumes them when the car reaches their segment. A hard hit switches to BIG_CRASH; its
 * RaceStepAction starts the reset, and a tap, pad press or timeout returns to DRIVING.
 */
package game.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import app.dispatch.ChainHandler;
import app.event.Event;
import app.game.AppState;
import app.game.PlayerCar;
import app.race.CommentaryPanel;
import app.race.DialogueLine;
import app.race.DialogueLines;
import app.race.DispatchChatter;
import app.race.TitledGroup;
import app.stage.Level;
import game.GameApp;
import game.npc.TrafficCar;
import game.npc.NpcVariant;
import game.npc.NpcWithBackSprite;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import math.MathUtil;

/**
 * The car's states on RaceState.drivingChain: driving, the spin after a big crash, and the reset
 * back onto the road. They also take the route messages StageRoutes posts to the race (4 = the
 * route section begins, 2 = the fork, 1 = the next stage begins, each with its segment index) and
 * act on them when the car gets there.
 */
public enum DrivingPhase implements ChainHandler {

    DRIVING {
        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            // Throttle, brake and steering come from the values DrivingFlags has folded from keys,
            // pad and touch.
            drive(s, Gdx.graphics.getDeltaTime(), s.flags.getThrottle(), s.flags.brakeHeld, s.flags.steerTarget, true);
        }
    },

    /** The car spins out; when the spin is over RaceStepAction(1) starts the reset. */
    BIG_CRASH {
        @Override
        public void onAttached(Object target) {
            RaceState s = (RaceState) target;
            // onAttached runs each time the chain switches here, so the timer and the pending flag
            // restart for every crash.
            s.crashTimer = 0f;
            s.resetPending = false;
            s.car.crashing = true;
            s.car.stateTime = 0f;
            // sfx plays only when sound is enabled, and the named asset must already be loaded.
            sfx(s, GameApp.sounds.bigCrashSounds.random());
            sfx(s, "squeal.wav");
            if (AppState.vibrationEnabled) Gdx.input.vibrate(250);
            s.dialogueOverlay.enqueue(new DialogueLine("thug2", (String) DialogueLines.wreckLines.random()));
            s.dialogueOverlay.enqueue(new DialogueLine("thug", (String) DialogueLines.copLines.random()));
            GameApp.services.unlockWipeoutAchievement();
        }

        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            float dt = Gdx.graphics.getDeltaTime();
            s.crashTimer += dt;
            // The car keeps rolling under full braking with no steering; with live off it can
            // neither hit nor pass traffic, and no new traffic spawns.
            drive(s, dt, 0f, true, 0f, false);
            // resetPending makes sure the step action is added only once, although the timer keeps
            // rising on every later frame.
            if (s.crashTimer > 1.5f && !s.resetPending) {
                s.resetPending = true;
                s.stage.addAction(new RaceStepAction(s, 1));
            }
        }

        @Override
        public void onDetached(Object target) {
            RaceState s = (RaceState) target;
            s.car.crashing = false;
            // The normal frame is restored here because drive() leaves currentFrame alone while
            // crashing is set.
            s.car.currentFrame = s.car.normalFrame;
            s.resetPending = false;
        }
    },

    /** Back on the road and standing; a tap (or a pad button, or 3 s) drives on. */
    BIG_CRASH_RESET {
        @Override
        public void onAttached(Object target) {
            RaceState s = (RaceState) target;
            s.speed = 0f;
            s.crashTimer = 0f;
            TrackSegment seg = carSegment(s);
            // Snaps the car to the centre of the nearest rail; for example, a rail at worldX 4000
            // gives playerX 2.
            s.car.playerX = nearestRail(seg, s.car.playerX * 2000f).startPoint.worldX / 2000f;
            // Setting -1 stops drive() from shifting playerX by the old rail's movement on the
            // next frame.
            s.railSide = -1;
            // Clear the cars just ahead so the restart does not end in the same car.
            for (TrafficCar car : s.traffic) {
                // Cars less than 3000 units ahead of the car's point, and every car behind it, are
                // marked consumed, so they can no longer be hit or passed for points.
                if (car.position - (s.distance + TrackRenderer.VIEW_DISTANCE) < 3000f) car.consumed = true;
            }
            s.messagePanel.label.setText("TAP TO CONTINUE");
            s.messagePanel.label.setVisible(true);
            s.touchReleased = false;
            s.tapListener = new TapActionListener(1, null, s);
            // ListenerToggleAction runs with 0 after half a second and with 1 three seconds in.
            // The sequence is kept in resetAction so onDetached can cancel it if the car drives on
            // sooner.
            s.resetAction = Actions.sequence(Actions.delay(0.5f), new ListenerToggleAction(s, s.tapListener, 0),
                    Actions.delay(2.5f), new ListenerToggleAction(s, s.tapListener, 1));
            s.stage.addAction(s.resetAction);
        }

        @Override
        public void update(Object target) {
            RaceState s = (RaceState) target;
            float dt = Gdx.graphics.getDeltaTime();
            drive(s, dt, 0f, true, 0f, false);
            // The pad's A button counts only after the first half second, so a press in that
            // window is ignored.
            if (s.crashTimer > 0.5f && GameApp.activeInput != null && GameApp.activeInput.getButton(DrivingFlags.PAD_A)) {
                s.touchReleased = true;
            }
            s.crashTimer += dt;
            // Switching the handler runs onDetached, which removes the pending action and the tap
            // listener.
            if (s.touchReleased) s.drivingChain.setHandler(DRIVING);
        }

        @Override
        public void onDetached(Object target) {
            RaceState s = (RaceState) target;
            s.stage.getRoot().removeAction(s.resetAction);
            s.stage.removeListener(s.tapListener);
            s.messagePanel.setVisible(false);
            s.messagePanel.label.setVisible(false);
            // release() drops all held input, so the car restarts from zero throttle.
            s.flags.release();
            s.flags.steerTarget = 0f;
            s.actor.addAction(Actions.moveTo(RaceState.PANEL_X, 70f, s.panelSlideTime));
        }
    };

    /** The race's top speed in track units per second (speedLimit is in km/h; see RaceState.toKph). */
    public static float maxSpeed() {
        // For example, a speedLimit of 195 gives about 24000 units per second, and 100 gives about
        // 12308.
        return AppState.speedLimit * 23999.998f / 195f;
    }

    /** The route messages are queued with their segment index; drive() acts on them on arrival. */
    @Override
    public boolean tryHandle(Object target, Event event) {
        // Events of any other type return false and are left unhandled here.
        if (event.type == 4 || event.type == 2 || event.type == 1) {
            ((RaceState) target).marks.add(new int[] {event.type, ((Number) event.data).intValue()});
            return true;
        }
        return false;
    }

    static void sfx(RaceState s, String name) {
        // The named Sound must already be loaded in the game's asset manager.
        if (AppState.soundEnabled) s.game.assets.get(name, Sound.class).play();
    }

    static TrackSegment carSegment(RaceState s) {
        // The car's point is VIEW_DISTANCE ahead of distance. With distance 1000 and a view
        // distance of 500, the lookup is at 1500.
        return s.trackView.segmentAt(Math.round(s.distance + TrackRenderer.VIEW_DISTANCE));
    }

    static TrailSegment nearestRail(TrackSegment seg, float worldX) {
        // On a tie the left rail is chosen.
        return Math.abs(seg.leftRail.startPoint.worldX - worldX) <= Math.abs(seg.rightRail.startPoint.worldX - worldX)
                ? seg.leftRail : seg.rightRail;
    }

    /**
     * One frame of the race: clock, speed, steering, the road's pull, traffic, checkpoints, the
     * route messages, the police, sounds and the HUD. live = the car can hit and pass traffic.
     */
    static void drive(RaceState s, float dt, float throttle, boolean brake, float steer, boolean live) {
        PlayerCar car = s.car;
        float max = maxSpeed();
        s.targetSpeed = max;
        s.timer += dt;
        s.stageTime += dt;
        s.result.time += dt;
        if (AppState.timerEnabled) s.timeLeft -= dt;

        float target = throttle * max;
        // Braking removes a full top speed per second, so the car stops from full speed in 1 s.
        // Otherwise speed moves toward throttle * max by a fifth of max per second, so 0 to full
        // takes 5 s. Braking can push speed below zero here, and the clamp below catches it.
        if (brake) s.speed -= max * dt;
        else if (s.speed < target) s.speed = Math.min(target, s.speed + max / 5f * dt);
        else s.speed = Math.max(target, s.speed - max / 5f * dt);

        TrackSegment seg = carSegment(s);
        // The car keeps its place on the rail it follows when that rail moves sideways (lane
        // shifts, the fork's roads parting, the next stage's road).
        if (s.railSide >= 0) {
            TrailSegment followed = s.railSide == 0 ? seg.leftRail : seg.rightRail;
            // For example, if the followed rail moved from worldX 0 to 1000 since the last frame,
            // playerX gains 0.5.
            car.playerX += (followed.startPoint.worldX - s.railX) / 2000f;
        }
        TrailSegment rail = nearestRail(seg, car.playerX * 2000f);
        // The side and the worldX are stored so the next frame can measure how far the rail
        // shifted.
        s.railSide = rail == seg.leftRail ? 0 : 1;
        s.railX = rail.startPoint.worldX;
        // Off road means more than 2000 world units (1.0 of playerX) from the nearest rail's
        // centre.
        boolean offRoad = Math.abs(car.playerX * 2000f - rail.startPoint.worldX) > 2000f;
        // Above a quarter of top speed, driving off road loses half of top speed per second, so
        // speed settles near that quarter.
        if (offRoad && s.speed > max / 4f) s.speed -= max / 2f * dt;
        s.speed = MathUtil.clamp(s.speed, 0f, max);
        float pct = s.speed / max;

        if (!car.crashing) {
            float wanted = steer * 2f;
            // steerAngle moves toward steer * 2 (range -2..2) by at most 8 per second, and stays
            // frozen while crashing.
            car.steerAngle += MathUtil.clamp(wanted - car.steerAngle, -8f * dt, 8f * dt);
        }
        s.flags.grip = offRoad ? 0.6f : 1f;
        // The push grows with the square of the speed share. At full speed on a rail with
        // progressionOnTrail 1, it gives -0.4 units per second.
        s.flags.drift = -2f * pct * pct * rail.progressionOnTrail * 0.2f;
        // At full speed, full steer (angle 2) and grip 1, the car moves 3 units, or 6000 world
        // units, sideways per second.
        car.playerX += dt * (3f * pct * car.steerAngle / 2f * s.flags.grip + s.flags.drift);
        float railP = rail.startPoint.worldX / 2000f;
        // The car can stray at most 2.5 units (5000 world units) from the rail's centre, which is
        // 1.5 units past the off-road line.
        car.playerX = MathUtil.clamp(car.playerX, railP - 2.5f, railP + 2.5f);

        s.distance += s.speed * dt;
        s.viewPosition = (int) s.distance;
        // The score is points plus one per 2000 units of distance; for example, 1500 points at
        // distance 10000 gives 1505.
        s.result.score = s.points + (long) (s.distance / 2000f);
        s.result.distance = s.distance;
        s.result.speed = s.speed;

        // The car's look: steering frames, uphill frames, brake lights, dust.
        car.onGround = seg.far.worldY <= seg.near.worldY;
        if (!car.crashing) {
            // The steering frames show only beyond ±0.6 of the -2..2 angle.
            boolean left = car.steerAngle < -0.6f, right = car.steerAngle > 0.6f;
            car.currentFrame = car.onGround ? (left ? car.leftFrame : right ? car.rightFrame : car.normalFrame)
                    : (left ? car.uphillLeftFrame : right ? car.uphillRightFrame : car.uphillFrame);
        }
        car.brakeHeld = brake && s.speed > 0f;
        // The throttle is passed only off road, or when pulling away hard (below 30% speed with
        // more than half throttle); otherwise the argument is 0.
        car.update(offRoad || (pct < 0.3f && throttle > 0.5f) ? throttle : 0f);
        car.hasRandomBumps = offRoad;

        // Engine pitch follows the speed; the gravel loop runs off the road.
        if (s.engineSound != null) s.engineSound.setPitch(s.engineSoundId, 0.8f + 1.2f * pct);
        if (offRoad && s.speed > 0f) {
            // A loopSoundId of -1 means no gravel loop is playing, so the loop is started once and
            // runs until stopGravel.
            if (GameApp.sounds.loopSoundId == -1 && AppState.soundEnabled) {
                GameApp.sounds.loopSoundId = s.game.assets.get("sfx/SFX_gravelLoop.mp3", Sound.class).loop(0.5f);
            }
        } else {
            GameApp.sounds.stopGravel();
        }
        // The skid sound plays only on the first frame of a live brake above 70% speed; skidding
        // stays true while the brake is held.
        if (brake && live && pct > 0.7f && !s.skidding) sfx(s, "sfx/SFX_skidLong1.mp3");
        s.skidding = brake && live;

        s.backdrop.update(dt);
        s.backdrop.scroll(rail.progressionOnTrail * pct * 20f, dt);

        // The car's segment along the whole course (segment indices wrap past the track's end).
        int idx = (int) ((s.distance + TrackRenderer.VIEW_DISTANCE) / 200f);
        traffic(s, dt, idx, max, live);
        // Every mark at or behind the car's segment fires in this same frame, in queue order.
        while (s.marks.size > 0 && s.marks.first()[1] <= idx) {
            int[] m = s.marks.removeIndex(0);
            reach(s, m[0], m[1]);
            // Once a fork ends the race, the rest of this frame's steps are skipped.
            if (s.raceChain.handler == RacePhase.FINISHED) return;
        }
        // A nextCheckpoint of -1 means no checkpoint is left in this stage.
        if (s.nextCheckpoint >= 0 && idx >= s.nextCheckpoint) checkpoint(s);
        // The SequenceRunner gets one step per frame until its step count reaches 3.
        if (s.sequence != null && s.sequence.step < 3) s.sequence.runStep();
        if (s.blendTo != null) s.blendFrom.blend(s.blendTo, dt);
        police(s);
        hud(s, idx);
    }

    /** The HUD read-outs and the route progress marker; the panel actor's moves. */
    static void hud(RaceState s, int idx) {
        s.speedHud.setStats(MathUtil.round(Math.max(0f, s.timeLeft)), s.result.score, (int) s.getSpeedKph());
        if (AppState.gameMode == 1) {
            float f = 0f;
            for (int[] m : s.marks) {
                if (m[0] == 2) {
                    // This is the progress toward the queued fork mark. With stageBase 100, the
                    // fork at 600 and idx 350, it gives 0.5; Math.max(1, …) keeps the divisor from
                    // being zero.
                    f = MathUtil.clamp((idx - s.stageBase) / (float) Math.max(1, m[1] - s.stageBase), 0f, 1f);
                    break;
                }
            }
            // The marker's x spans 0..200 over five stages; halfway through stage 3 gives 200 *
            // 2.5 / 5 = 100.
            s.sidePanel.sideImage.setPosition(200f * MathUtil.clamp(s.stageNumber - 1 + f, 0f, 5f) / 5f, 6f, Align.center);
        }
        s.actor.act(Gdx.graphics.getDeltaTime());
    }

    /** Spawns traffic ahead, moves it along its rail from segment to segment, passes and hits. */
    static void traffic(RaceState s, float dt, int carIdx, float max, boolean live) {
        TrackRenderer track = s.trackView;
        if (AppState.trafficEnabled && live) {
            s.trafficTimer -= dt;
            // Cars spawn up to 120 segments ahead, fewer on short tracks (segmentCount - 5), and
            // only where that segment is already built.
            int at = carIdx + Math.min(120, AppState.segmentCount - 5);
            if (s.trafficTimer <= 0f && s.speed > 0f && at < track.visibleCount) {
                // The gap between spawns is 1.5..4 s divided by difficulty, with anything below
                // 0.5 treated as 0.5; difficulty 2 gives 0.75..2 s.
                s.trafficTimer = MathUtils.random(1.5f, 4f) / Math.max(0.5f, AppState.difficulty);
                // random(5) returns 0..5, so one car in six uses the back sprite and the rest pick
                // a variant from 0..5.
                TrafficCar npc = MathUtils.random(5) == 0 ? new NpcWithBackSprite() : new NpcVariant(MathUtils.random(0, 5));
                TrackSegment seg = track.getSegment(at);
                npc.railIndex = MathUtils.randomBoolean() ? 0 : 1;
                npc.rail = npc.railIndex == 0 ? seg.leftRail : seg.rightRail;
                npc.segment = seg;
                // The car is placed in the middle of its segment: index * 200 + 100.
                npc.position = at * 200f + 100f;
                npc.laneX = MathUtils.random(-0.3f, 0.3f);
                // Traffic runs at 30..55% of top speed.
                npc.moveSpeed = MathUtils.random(0.3f, 0.55f) * max;
                // A new car starts at age 15, so it skips the side views.
                npc.age = 15;
                if (seg.cars == null) seg.cars = new Array();
                seg.cars.add(npc);
                s.traffic.add(npc);
            }
        }
        float carZ = s.distance + TrackRenderer.VIEW_DISTANCE;
        // Walking backwards lets removeIndex drop the current car without skipping the next one.
        for (int i = s.traffic.size - 1; i >= 0; i--) {
            TrafficCar npc = s.traffic.get(i);
            npc.position += npc.moveSpeed * dt;
            int at = (int) (npc.position / 200f);
            // Cars past the built track, or more than 10 segments behind the car, leave both their
            // segment's list and the traffic list.
            if (at >= track.visibleCount || at < carIdx - 10) {
                npc.segment.cars.removeValue(npc, true);
                s.traffic.removeIndex(i);
                continue;
            }
            // A car that has crossed into another segment moves to that segment's list and onto
            // the same side's rail there.
            if (at != npc.segment.index) {
                npc.segment.cars.removeValue(npc, true);
                TrackSegment seg = track.getSegment(at);
                if (seg.cars == null) seg.cars = new Array();
                seg.cars.add(npc);
                npc.segment = seg;
                npc.rail = npc.railIndex == 0 ? seg.leftRail : seg.rightRail;
            }
            if (npc.age < 15) npc.age++;
            if (!live || npc.consumed) continue;
            float rel = npc.position - carZ;
            float npcX = (npc.rail.startPoint.worldX + npc.laneX * 4000f) / 2000f;
            // Contact means within 150 units along the track and within 0.3 of playerX (600 world
            // units) sideways.
            if (Math.abs(rel) < 150f && Math.abs(s.car.playerX - npcX) < 0.3f) {
                crash(s, npc, npcX, max);
                // After a big crash the handler is no longer DRIVING, so the loop stops and no
                // further car is checked this frame.
                if (s.drivingChain.handler != DRIVING) return;
            } else if (rel < -150f) {
                pass(s, npc);
            }
        }
    }

    static void pass(RaceState s, TrafficCar npc) {
        npc.consumed = true;
        s.streak++;
        s.passes++;
        // Each pass is worth 100 times the streak, capped at 10: the 3rd in a row gives 300, and
        // the 12th gives 1000.
        int bonus = Math.min(s.streak, 10);
        long amount = 100L * bonus;
        s.points += amount;
        s.speedHud.showPopup(bonus > 1 ? bonus + "X" : "", amount);
        s.streakBanner.update(s.streak, bonus);
        s.result.bestStreak = Math.max(s.result.bestStreak, s.streak);
        sfx(s, "sfx/SFX_carpass_1.mp3");
        // Checking for exactly 10 fires once per streak, at the moment it reaches 10.
        if (s.streak == 10) GameApp.services.unlockPassStreakAchievement();
    }

    /** A small crash slows the car behind the other one; a big one (fast) spins it out. */
    static void crash(RaceState s, TrafficCar npc, float npcX, float max) {
        s.streak = 0;
        s.streakBanner.update(0, 0);
        s.result.crashes++;
        s.stageCrashes++;
        npc.age = 0;
        npc.facingLeft = s.car.playerX > npcX;
        // A big crash happens when the closing speed is more than 45% of top speed. At a max of
        // 24000, hitting a car doing 8000 spins out above 18800.
        if (s.speed - npc.moveSpeed > max * 0.45f) {
            npc.consumed = true;
            RaceState.logBigCrash(s);
            s.drivingChain.setHandler(BIG_CRASH);
        } else {
            RaceState.logSmallCrash(s);
            GameApp.sounds.playCrash();
            s.speed = npc.moveSpeed * 0.5f;
            // This puts the car's point 160 units behind the other car, past the 150-unit contact
            // range, so the same car is not hit again on the next frame.
            s.distance = npc.position - TrackRenderer.VIEW_DISTANCE - 160f;
            DialogueLines.setupDialogue(s.dialogueOverlay);
        }
    }

    /** The car reached a route message's segment. */
    static void reach(RaceState s, int type, int index) {
        switch (type) {
            case 4:
                notice(s, "CHOOSE YOUR ROUTE!");
                break;
            case 2:
                stageDone(s);
                // In mode 1, the fork at stage 5 or later ends the race instead of leading on.
                if (AppState.gameMode == 1 && s.stageNumber >= 5) {
                    s.raceChain.setHandler(RacePhase.FINISHED);
                } else {
                    fork(s, index);
                }
                break;
            default:
                // A stage start only applies once a fork has chosen nextTrack; otherwise the mark
                // is dropped.
                if (s.nextTrack != null) enterStage(s, index);
                break;
        }
    }

    static void stageDone(RaceState s) {
        // Records the finished route and its time, then resets the per-stage crash count and clock
        // for the next stage.
        s.result.routes.add(s.currentTrack);
        s.result.routeTimes.put(s.currentTrack, s.stageTime);
        GameApp.services.pushStageEvent(s.stageNumber);
        GameApp.services.unlockStageCompleteAchievement();
        if (s.stageCrashes == 0) GameApp.services.unlockNoCrashStageAchievement();
        s.stageCrashes = 0;
        s.stageTime = 0f;
    }

    /** The side of the road the car is on picks the next stage, which SequenceRunner then builds. */
    static void fork(RaceState s, int index) {
        TrackSegment seg = s.trackView.getSegment(index);
        // A car left of the midpoint between the two rails picks getPrev(), otherwise getNext();
        // on a tie it goes right.
        boolean left = s.car.playerX * 2000f < (seg.leftRail.startPoint.worldX + seg.rightRail.startPoint.worldX) / 2f;
        Level next = left ? s.currentTrack.getPrev() : s.currentTrack.getNext();
        s.nextTrack = next;
        int end = index;
        // The queued stage-start mark, if any, sets where the route ends; without one, the fork's
        // own index is used.
        for (int[] m : s.marks) {
            if (m[0] == 1) {
                end = m[1];
                break;
            }
        }
        s.markerBase = end - 1;
        // In mode 1 the runner gets the coming stage number; in other modes it gets 0.
        s.sequence = new SequenceRunner(next, s.trackView, AppState.gameMode == 1 ? s.stageNumber + 1 : 0, s.noticePanel, s);
        // The route's rails fade into the next stage's colours, the backdrop slides in from the side taken.
        s.blendFrom = seg.leftRail.colors;
        s.blendTo = next.getStyle();
        Texture texture = s.game.assets.get(next.getBackdrop().textureName, Texture.class);
        TrackScroller scroller = s.backdrop;
        scroller.next = texture;
        scroller.slideTo = 480f - texture.getWidth() / 2f;
        // The new backdrop starts just off the side taken, left of the current backdrop's left
        // edge or right of its right edge, and slides to be centred on x = 480.
        scroller.slideFrom = left ? scroller.currentX - texture.getWidth() : scroller.currentX + scroller.current.getWidth();
        scroller.nextX = scroller.slideFrom;
        scroller.slideTime = 0f;
        // Each entry is a pair of lines: the first goes to thug and the second to thug2.
        String[] pair = (String[]) (AppState.useHdAssets ? CommentaryPanel.goldCarLines : CommentaryPanel.drivingLines).random();
        s.commentaryPanel.overlay.enqueue(new DialogueLine("thug", pair[0]));
        s.commentaryPanel.overlay.enqueue(new DialogueLine("thug2", pair[1]));
    }

    static void enterStage(RaceState s, int index) {
        s.currentTrack = s.nextTrack;
        s.nextTrack = null;
        s.stageNumber++;
        // stageBase sits one before the mark's index, and the stage's two checkpoints lie 1500 and
        // 5250 segments past it.
        s.stageBase = index - 1;
        s.checkpointsReached = 0;
        s.nextCheckpoint = s.stageBase + 1500;
        s.blendTo = null;
        // The bounds check keeps stages past the array's length from writing into it.
        if (s.stageNumber - 1 < s.routeStages.length) s.routeStages[s.stageNumber - 1] = s.currentTrack.getDifficulty();
        if (AppState.gameMode == 1) s.stageMap.addRoutePosition(s.currentTrack.getDifficulty());
        String title = s.currentTrack.getTitle();
        // A missing or empty title falls back to "STAGE n".
        s.commentaryPanel.label.setText(title == null || title.isEmpty() ? "STAGE " + s.stageNumber : title);
        s.commentaryPanel.clearActions();
        // clearActions first, so an older title's hide step cannot cut a newer title short.
        s.commentaryPanel.addAction(Actions.sequence(Actions.visible(true), Actions.delay(2.5f), Actions.visible(false)));
    }

    /** The markers RaceState.resetMarkers placed add time. */
    static void checkpoint(RaceState s) {
        s.checkpointsReached++;
        // There are two checkpoints per stage: after the first, the next is at stageBase + 5250;
        // after the second, there is none.
        s.nextCheckpoint = s.checkpointsReached == 1 ? s.stageBase + 5250 : -1;
        s.timeLeft += 30f;
        s.points += 500L;
        s.speedHud.showPopup("CHECKPOINT", 500L);
        sfx(s, "sfx/SFX_checkpoint.mp3");
        notice(s, "CHECKPOINT! +30 SECONDS");
    }

    /** The police close in when time runs low, back off when a checkpoint buys time; at 0 they catch the car. */
    static void police(RaceState s) {
        if (!AppState.policeEnabled) return;
        // Pursuit starts below 15 s and ends only above 25 s, so small changes in time near one
        // limit do not flip it back and forth.
        if (!s.pursuit && s.timeLeft < 15f) {
            s.pursuit = true;
            s.dispatchChatter.overlay.enqueue(new DialogueLine("cop",
                    (String) (AppState.useHdAssets ? DispatchChatter.speedingLines : DispatchChatter.pursuitLines).random()));
            s.dispatchChatter.overlay.enqueue(new DialogueLine("thug", (String) DispatchChatter.floorItLines.random()));
            sfx(s, "sfx/SFX_beepbeepbeep.mp3");
        } else if (s.pursuit && s.timeLeft > 25f) {
            s.pursuit = false;
            s.dispatchChatter.overlay.enqueue(new DialogueLine("cop", (String) DispatchChatter.backingOffLines.random()));
            s.dispatchChatter.overlay.enqueue(new DialogueLine("thug2", (String) DispatchChatter.escapeLines.random()));
            GameApp.services.unlockEvadedPoliceAchievement();
        }
        // The handler check sets BUSTED only once, so its attach step does not rerun on every
        // frame.
        if (s.timeLeft < 0f && s.raceChain.handler != RacePhase.BUSTED) s.raceChain.setHandler(RacePhase.BUSTED);
    }

    static void notice(RaceState s, String text) {
        TitledGroup notice = s.noticePanel;
        notice.titleLabel.setText(text);
        notice.selected = true;
        // Clearing actions lets a new notice restart the 2-second display; selected is cleared
        // only when a display runs to its end.
        notice.clearActions();
        notice.addAction(Actions.sequence(Actions.visible(true), Actions.delay(2f), Actions.visible(false),
                Actions.run(() -> notice.selected = false)));
    }

    /** After the race: the car rolls to a stop while the HUD keeps showing. */
    static void coast(RaceState s, float dt) {
        float max = maxSpeed();
        // Coasting loses a third of top speed per second, so a car at full speed stops in 3 s. No
        // traffic, steering, marks or checkpoints are processed while coasting.
        s.speed = Math.max(0f, s.speed - max / 3f * dt);
        s.distance += s.speed * dt;
        s.viewPosition = (int) s.distance;
        s.car.brakeHeld = false;
        s.car.update(0f);
        s.backdrop.update(dt);
        hud(s, (int) ((s.distance + TrackRenderer.VIEW_DISTANCE) / 200f));
    }
}
