/*
 * Plays whole races through Host: taps on screen coordinates, key presses and single frames, with
 * timing counted at 60 frames per second. startRace reaches RACING and checks the countdown along
 * the way. panel, steer and aim form a simple autopilot: aim picks a target x on a rail and shifts
 * it around traffic, steer turns the gap to that target into a clamped steering value, and panel
 * converts throttle and steering into a tap on the on-screen control. The two tests then check
 * route completion, forks and timing, and the rules for traffic rate, pause, crashes and getting
 * busted.
 */
package game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.AppState;
import app.game.GameResult;
import app.stage.Level;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import game.npc.TrafficCar;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import host.Host;
import host.HostTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import screens.BustedScene;
import screens.GameScreen;
import screens.LevelCompleteScreen;
import screens.TextFormat;

/**
 * The race as a player drives it, from the main menu's PLAY ARCADE and the pre-race START through the
 * help overlay and countdown: a whole route of five stages to LevelCompleteScreen (with its checkpoints and
 * the fork's choice of side), and a run that pauses, crashes into traffic and is caught when time is up.
 */
public class RaceTest extends HostTest {

	private Host host;
	private long shownAt;

	/** PLAY ARCADE, START, then the help overlay and the countdown up to GO; returns the race. */
	private RaceState startRace() {
		host = Host.start();
		host.run("wait 5; tap 309 474; wait 0.5");
		assertTrue(host.screen(), host.screen().contains("Label \"START!\""));
		// The frame at which START! became visible; the second test uses it to show that more than
		// the auto-start's 10 seconds have passed.
		shownAt = host.frameCount();
		host.step("tap 730 473");
		GameScreen screen = (GameScreen) host.game().getScreen();
		RaceState s = screen.gameplay;
		assertTrue(host.screen(), host.screen().contains("Image texture helpoverlay.png"));
		assertSame(RacePhase.INITIAL, s.raceChain.handler);
		// The countdown's cues in order; the race clock stands still until GO.
		List<String> cues = new ArrayList<>();
		boolean pausedInCountdown = false;
		// The loop gives up after 8 seconds of frames if RACING never comes.
		for (int i = 0; i < 60 * 8 && s.raceChain.handler != RacePhase.RACING; i++) {
			assertEquals(99f, s.timeLeft, 0f);
			host.frame();
			if (s.countdown != null) {
				String cue = s.countdown.message.getText().toString();
				// A cue is recorded only when it changes, so each message appears in the list
				// once, in the order shown.
				if (cues.isEmpty() || !cues.get(cues.size() - 1).equals(cue)) cues.add(cue);
			}
			// Two cues recorded means READY? is on screen.
			if (!pausedInCountdown && cues.size() == 2) {
				// Paused at "READY?": the countdown stands still until the race resumes.
				pausedInCountdown = true;
				float left = s.countdown.timeLeft;
				host.run("key P; wait 3");
				assertEquals(left, s.countdown.timeLeft, 0f);
				host.step("key P");
				assertSame(RacePhase.COUNTDOWN, s.raceChain.handler);
			}
		}
		assertSame(RacePhase.RACING, s.raceChain.handler);
		assertEquals(List.of("GET READY!", "READY?", "SET?", "GO!!!!!!"), cues);
		assertFalse(host.screen().contains("helpoverlay"));
		return s;
	}

	/** One step of driving: the throttle/steering panel held for 3 frames at the given throttle and steering. */
	private void panel(float throttle, float steer) {
		// The panel stands at the race's actor (885, 70 from the bottom): throttle by height, steering sideways.
		host.tap(910 + 40 * steer, 540 - (400 - 310 * throttle), 0.05f);
	}

	/** Where the car should be: the road side it wants (at a fork) or the road it is on, clear of the traffic ahead. */
	private float aim(RaceState s, Boolean left) {
		TrackSegment seg = DrivingPhase.carSegment(s);
		// With no side given, the car uses the rail nearest its own x; playerX times 2000 puts it
		// in the rail's world units.
		TrailSegment rail = left == null ? DrivingPhase.nearestRail(seg, s.car.playerX * 2000f) : left ? seg.leftRail : seg.rightRail;
		float railX = rail.startPoint.worldX / 2000f, target = railX;
		float carZ = s.distance + TrackRenderer.VIEW_DISTANCE;
		for (TrafficCar c : s.traffic) {
			float rel = c.position - carZ;
			// Cars already consumed are skipped, along with cars more than 160 behind or more than
			// 9000 ahead of the car's z.
			if (c.consumed || rel < -160f || rel > 9000f) continue;
			float x = (c.rail.startPoint.worldX + c.laneX * 4000f) / 2000f;
			// A traffic car within 1.2 of the rail and within 0.55 of the current target pushes
			// the target 0.6 away on the rail's side. For example, with the rail at 0 and a car at
			// -0.3, the target becomes 0.3.
			if (Math.abs(x - railX) < 1.2f && Math.abs(target - x) < 0.55f) target = x < railX ? x + 0.6f : x - 0.6f;
		}
		return target;
	}

	/** Drives at full throttle for that long, clear of the traffic. */
	private void drive(RaceState s, float seconds) {
		// Full throttle taps at y = 540 - (400 - 310) = 450. At 15 steps per second and four
		// frames per step, one second of driving takes 60 frames.
		for (int i = 0; i < seconds * 15; i++) panel(1f, steer(s, aim(s, null)));
	}

	private static float steer(RaceState s, float target) {
		// The gap is scaled by four and clamped to ±1. A target 0.1 to the right of the car gives
		// 0.4, which panel turns into a tap 16 px right of 910.
		return Math.max(-1f, Math.min(1f, (target - s.car.playerX) * 4f));
	}

	@Test
	public void routeOfFiveStagesEndsInLevelComplete() {
		RaceState s = startRace();
		GameResult result = s.result;
		// Indexed by stageNumber - 1, so stage 1 takes the left fork, stage 2 the right, and so
		// on.
		boolean[] leftAtFork = {true, false, true, false, true};
		int racingFrames = 0, checkpoints = 0;
		while (host.game().getScreen() instanceof GameScreen && racingFrames < 60 * 500) {
			if (s.raceChain.handler != RacePhase.RACING) {
				host.frame();
				continue;
			}
			// After a big crash the test waits 0.6 s (36 frames) and then taps to continue, which
			// adds 2 more frames.
			if (s.drivingChain.handler == DrivingPhase.BIG_CRASH_RESET) {
				host.waitSeconds(0.6f);
				racingFrames += 36;
				host.tap(480, 270, 0);
				racingFrames += 2;
				continue;
			}
			if (s.drivingChain.handler != DrivingPhase.DRIVING) {
				host.frame();
				racingFrames++;
				continue;
			}
			// At a fork (the route section reached, the fork's message next) the car takes the planned side.
			boolean atFork = s.marks.size > 0 && s.marks.first()[0] == 2;
			float target = aim(s, atFork ? leftAtFork[s.stageNumber - 1] : null);
			float best = s.timeLeft;
			int lap = s.checkpointsReached, gear = s.stageNumber;
			// Once the car is within 0.1 of its target it holds the key instead, driving straight
			// with no steering.
			if (Math.abs(target - s.car.playerX) < 0.1f) host.key("DPAD_UP", 0.05f);
			else panel(1f, steer(s, target));
			// Four frames per step keeps racingFrames in line with the clock, which the total-time
			// check below relies on.
			racingFrames += 4;
			// Same stage and a higher checkpoint count means a checkpoint was crossed during this
			// step.
			if (s.stageNumber == gear && s.checkpointsReached > lap) {
				// A checkpoint: 30 s more on the clock (less the 4 frames driven), and its notice shows.
				checkpoints++;
				assertEquals(30f - 4f / 60f, s.timeLeft - best, 0.01f);
				assertTrue(host.screen(), host.screen().contains("Label \"CHECKPOINT! +30 SECONDS\""));
			}
		}
		assertTrue(host.screen(), host.game().getScreen() instanceof LevelCompleteScreen);
		assertSame(result, ((LevelCompleteScreen) host.game().getScreen()).result);
		assertTrue("checkpoints " + checkpoints, checkpoints >= 5);

		// Five stages, each with its time; the total is their sum and the time driven.
		assertEquals(5, result.routes.size);
		assertEquals(5, result.routeTimes.size);
		float sum = 0f;
		for (Level stage : result.routes) {
			float t = result.routeTimes.get(stage);
			assertTrue(stage + " " + t, t > 10f);
			sum += t;
		}
		// The total time is within 0.5 s of the sum of the stage times, and within 1 s of the
		// frames counted.
		assertEquals(sum, result.time, 0.5f);
		assertEquals(racingFrames / 60f, result.time, 1f);
		// The score has to exceed the distance driven divided by 2000.
		assertTrue(result.score > (long) (s.distance / 2000f));
		String screen = host.run("wait 5");
		assertTrue(screen, screen.contains("TOTAL TIME: " + TextFormat.formatTime(result.time)));
		assertTrue(screen, screen.contains("SCORE: " + TextFormat.numberFormat.format(result.score)));

		// The fork's side picks the next stage: left the previous, right the next of the pyramid.
		for (int i = 0; i < 4; i++) {
			Level from = result.routes.get(i);
			assertNotNull(from.getPrev());
			assertNotEquals(from.getPrev(), from.getNext());
			assertSame("fork " + (i + 1), leftAtFork[i] ? from.getPrev() : from.getNext(), result.routes.get(i + 1));
		}
	}

	@Test
	public void pausedCrashedAndCaughtWhenTimeRunsOut() {
		RaceState s = startRace();
		GameScreen screen = (GameScreen) host.game().getScreen();
		TrackRenderer track = s.trackView;

		// The difficulty sets how often traffic comes: from the same draw, the wait for the next car is longest on EASY.
		drive(s, 4f);
		// Snapshotting both state words of the shared generator lets each difficulty draw exactly
		// the same numbers.
		RandomXS128 random = (RandomXS128) MathUtils.random;
		long seed0 = random.getState(0), seed1 = random.getState(1);
		float tempo = s.trafficTimer, wait[] = new float[3];
		int difficulty = AppState.difficulty;
		for (int d = 0; d < 3; d++) {
			AppState.difficulty = d;
			random.setState(seed0, seed1);
			// Zeroing the timer first means wait[d] holds only the wait set by this draw.
			s.trafficTimer = 0f;
			DrivingPhase.traffic(s, 0f, (int) ((s.distance + TrackRenderer.VIEW_DISTANCE) / 200f), DrivingPhase.maxSpeed(), true);
			wait[d] = s.trafficTimer;
			// The car just spawned is removed from both the traffic list and its segment, so the
			// three trials leave no cars behind.
			TrafficCar added = s.traffic.pop();
			added.segment.cars.removeValue(added, true);
		}
		// Difficulty, generator state and timer are restored, so the race goes on as if the trials
		// never ran.
		AppState.difficulty = difficulty;
		random.setState(seed0, seed1);
		s.trafficTimer = tempo;
		assertTrue(Arrays.toString(wait), wait[0] > wait[1] && wait[1] > wait[2]);

		// Pause by the P key and by the HUD's pause button; the clock and the car stand still; P or a tap resumes.
		for (String how : new String[] {"key P", "tap 936 29"}) {
			String shown = host.step(how);
			assertSame(how, RacePhase.PAUSE, s.raceChain.handler);
			assertTrue(shown, shown.contains("Label \"PAUSED\\nTAP TO CONTINUE\""));
			float best = s.timeLeft, distance = s.distance;
			// Holding the throttle for a full second while paused must change neither the clock
			// nor the distance.
			host.step("key DPAD_UP 1");
			assertEquals(best, s.timeLeft, 0f);
			assertEquals(distance, s.distance, 0f);
			// The race resumes the same way it was paused: P for the key, a tap for the button.
			shown = host.step(how.startsWith("key") ? "key P" : "tap 480 270");
			assertSame(how, RacePhase.RACING, s.raceChain.handler);
			assertTrue(shown, !shown.contains("PAUSED"));
			drive(s, 0.5f);
			assertTrue(s.timeLeft < best && s.distance > distance);
		}

		// The auto-start's 10 s have passed: the race started once and goes on.
		assertTrue(host.frameCount() - shownAt > 60 * 11);
		assertSame(screen, host.game().getScreen());
		assertSame(track, s.trackView);

		// A small crash: braked, then at part throttle, steered into the car ahead; it slows the car behind that car and counts.
		host.step("key DPAD_DOWN 1");
		assertEquals(0f, s.speed, 0f);
		int before = s.result.crashes, crashes = 0;
		for (int i = 0; i < 60 * 20 && crashes == 0; i++) {
			float carZ = s.distance + TrackRenderer.VIEW_DISTANCE, target = s.car.playerX;
			TrafficCar ahead = null;
			for (TrafficCar c : s.traffic) {
				if (!c.consumed && c.position > carZ && (ahead == null || c.position < ahead.position)) ahead = c;
			}
			// The target is the nearest car ahead that isn't consumed, placed at its rail plus its
			// lane offset.
			if (ahead != null) target = (ahead.rail.startPoint.worldX + ahead.laneX * 4000f) / 2000f;
			float speed = s.speed;
			panel(0.6f, steer(s, target));
			crashes = s.result.crashes - before;
			if (crashes > 0) {
				TrafficCar hit = null; // the car hit last: its age restarts at 0 and counts the frames since
				// The car with the smallest age is the one hit last.
				for (TrafficCar c : s.traffic) if (hit == null || c.age < hit.age) hit = c;
				assertTrue(hit.age < 4);
				assertSame(DrivingPhase.DRIVING, s.drivingChain.handler);
				assertTrue(s.speed + " < " + speed, s.speed < speed * 0.8f);
				// The speed is capped at half the hit car's speed plus what maxSpeed/5 per second
				// adds over the step's 4 frames.
				assertTrue(s.speed <= hit.moveSpeed * 0.5f + DrivingPhase.maxSpeed() / 5f * 4f / 60f);
				assertTrue(s.distance + TrackRenderer.VIEW_DISTANCE < hit.position);
				// A crash resets the streak.
				assertEquals(0, s.streak);
			}
		}
		assertTrue(crashes > 0);

		// No throttle: the clock runs out, the police catch the car, BustedScene shows; the route is not done.
		for (int i = 0; i < 60 * 200 && host.game().getScreen() == screen; i++) host.frame();
		assertTrue(host.screen(), host.game().getScreen() instanceof BustedScene);
		assertTrue(s.timeLeft < 0f);
		assertSame(RacePhase.BUSTED, s.raceChain.handler);
		assertSame(s.result, ((BustedScene) host.game().getScreen()).result);
		// No stage was finished, so the result lists no routes.
		assertEquals(0, s.result.routes.size);
		// The crash count hasn't changed since the single crash above.
		assertEquals(before + crashes, s.result.crashes);
	}
}
