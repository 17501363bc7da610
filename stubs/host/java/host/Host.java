// Host stand-in (stubs/host): stands in for the Android device that runs the app. It starts the app's activity
// com.supercookie.speed.android.AndroidLauncher under Robolectric (from a test class that extends HostTest),
// does the GL thread's part (onSurfaceCreated, onSurfaceChanged(960, 540), onDrawFrame once a frame), loads
// libGDX's natives from gdx-platform's natives-desktop, gives the music files Robolectric's MediaPlayer media
// info, sends touches and keys as Android MotionEvents/KeyEvents to the game's view (so they go through libGDX's
// own input handling) and gamepad buttons through the controllers stand-in, and prints what the screen shows.
//
// Steps (one per line or separated by ';'):
//   wait SECONDS        run frames of 1/60 s for that long
//   tap X Y [SECONDS]   touch at game coordinates (960x540, x from the left, y from the TOP) and lift
//   key NAME [SECONDS]  an Android key (KeyEvent name without KEYCODE_: DPAD_UP, BACK, ENTER, A, ...)
//   pad NAME [SECONDS]  a gamepad button (A B X Y L1 R1 L2 R2 START SELECT = key codes 96 97 99 100 102 103
//                       104 105 108 109, or DPAD_UP.. or a number); connects a gamepad first if none is
//   screen              print the screen again
// After every step it prints "> step", the current Screen's class and each visible actor on the stage.
package host;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.controllers.android.AndroidControllers;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.supercookie.speed.android.AndroidLauncher;
import game.GameApp;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public final class Host {
	public static final int WIDTH = 960, HEIGHT = 540;
	private static final String[] MEDIA = {".mp3", ".ogg", ".wav", ".m4a"};

	public final AndroidLauncher launcher;
	public final AndroidGraphics graphics;
	private final GL10 gl;
	private final View view;
	/** Everything printed so far. */
	public final StringBuilder log = new StringBuilder();
	/** Also print each step's text to System.out (the start command does; tests read the returned text). */
	public boolean print;
	private long frames;
	private long millis;
	private AndroidControllers.Pad pad;

	private Host(AndroidLauncher launcher) {
		this.launcher = launcher;
		this.graphics = (AndroidGraphics) launcher.getGraphics();
		this.view = graphics.getView();
		// Every GL10 call on this proxy does nothing and returns null, except glGetString, which
		// answers "OpenGL ES 2.0" for any name; a device's driver draws and reports its own
		// strings.
		this.gl = (GL10) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class[] {GL10.class},
				(p, m, a) -> m.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	}

	/** Starts the app as the device would: the activity, then the GL thread's surface calls (create and resize). */
	public static Host start() {
		GdxNativesLoader.disableNativesLoading = true;
		new SharedLibraryLoader().load("gdx");
		giveMediaInfo(RuntimeEnvironment.getApplication());
		// libGDX's shared random generator starts from the same seed: the same steps give the same run.
		com.badlogic.gdx.math.MathUtils.random.setSeed(1);
		Host host = new Host(Robolectric.buildActivity(AndroidLauncher.class).setup().get());
		host.graphics.onSurfaceCreated(host.gl, null);
		host.graphics.onSurfaceChanged(host.gl, WIDTH, HEIGHT);
		return host;
	}

	/**
	 * MediaPlayer under Robolectric opens only data sources it was told about: each sound/music asset gets media
	 * info (60 s long, prepared at once) for the file descriptor, offset and length libGDX opens it with.
	 */
	private static void giveMediaInfo(Context context) {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset); // the apk's fd differs per opening
		for (String name : assets(context.getAssets(), "")) {
			for (String ext : MEDIA) {
				if (!name.endsWith(ext)) continue;
				try (AssetFileDescriptor fd = context.getAssets().openFd(name)) {
					// Every sound and music file reports 60 000 ms whatever its real length, so
					// completion and looping come at 60 s; a device's MediaPlayer reads the length
					// from the file itself.
					ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60_000, 0);
					// A looping player's completion restarts it and queues the next loop, and the shadow's handler
					// queues it once more: drop the first, or the queue doubles with every loop.
					info.scheduleEventAtOffset(info.duration, (player, shadow) -> shadow.getHandler().removeMessages(1));
					ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()), info);
				} catch (IOException e) {
					throw new RuntimeException("asset " + name, e);
				}
			}
		}
	}

	private static List<String> assets(android.content.res.AssetManager am, String dir) {
		List<String> out = new ArrayList<>();
		try {
			String[] names = am.list(dir);
			for (String n : names) {
				String path = dir.isEmpty() ? n : dir + "/" + n;
				String[] sub = am.list(path);
				if (sub != null && sub.length > 0) out.addAll(assets(am, path));
				else out.add(path);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return out;
	}

	/** The game object the launcher handed to libGDX. */
	public GameApp game() {
		return launcher.game;
	}

	/** The script of -Dsteps: steps as text, or @file to read them from a file. */
	public static String readScript(String steps) throws IOException {
		return steps.startsWith("@") ? new String(Files.readAllBytes(Paths.get(steps.substring(1)))) : steps;
	}

	/** Runs the steps (separated by ';' or new lines; '#' starts a comment line) and returns what they printed. */
	public String run(String script) {
		StringBuilder out = new StringBuilder();
		for (String step : script.split("[;\n]")) {
			step = step.trim();
			if (step.isEmpty() || step.startsWith("#")) continue;
			out.append(step(step));
		}
		return out.toString();
	}

	/** Runs one step and returns "> step", then the screen as screen() gives it. */
	public String step(String step) {
		String[] w = step.trim().split("\\s+");
		switch (w[0]) {
			case "wait": waitSeconds(Float.parseFloat(w[1])); break;
			case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]), w.length > 3 ? Float.parseFloat(w[3]) : 0); break;
			case "key": key(w[1], w.length > 2 ? Float.parseFloat(w[2]) : 0); break;
			case "pad": pad(w[1], w.length > 2 ? Float.parseFloat(w[2]) : 0); break;
			case "screen": break;
			default: throw new IllegalArgumentException("unknown step: " + step);
		}
		String text = "> " + step + "\n" + screen();
		log.append(text);
		if (print) System.out.print(text);
		return text;
	}

	/** One frame of 1/60 s: the main looper's clock moves on and runs what is due, then the GL thread draws. */
	public void frame() {
		// Frames run only when a step calls this, so nothing moves between steps; on a device the
		// GL thread keeps drawing on its own.
		frames++;
		long target = frames * 1000 / 60; // Robolectric's clock counts whole milliseconds: 16 or 17 a frame
		ShadowLooper.idleMainLooper(target - millis, TimeUnit.MILLISECONDS);
		millis = target;
		graphics.onDrawFrame(gl);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	public long frameCount() {
		return frames;
	}

	public void waitSeconds(float seconds) {
		frames(Math.round(seconds * 60));
	}

	private int holdFrames(float seconds) {
		return Math.max(1, Math.round(seconds * 60));
	}

	/** A touch at game coordinates (x from the left, y from the top), held for the given time (at least a frame). */
	public void tap(float x, float y, float seconds) {
		long down = SystemClock.uptimeMillis();
		// A single pointer goes down and up with no ACTION_MOVE in between, however long it is
		// held.
		touch(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(holdFrames(seconds));
		touch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	private void touch(MotionEvent event) {
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** An Android key by its KeyEvent name without KEYCODE_ (or its number), pressed and released. */
	public void key(String name, float seconds) {
		int code = keyCode("KEYCODE_", name);
		long down = SystemClock.uptimeMillis();
		// A held key sends just this one ACTION_DOWN with repeat count 0, while a device repeats
		// ACTION_DOWN with a rising repeat count for as long as the key is held.
		view.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
		frames(holdFrames(seconds));
		view.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
		frame();
	}

	/** A gamepad button (Android key code: A=96 B=97 X=99 Y=100 L1=102 R1=103), pressed and released. */
	public void pad(String name, float seconds) {
		int code = name.matches("\\d+") ? Integer.parseInt(name) : keyCode("KEYCODE_BUTTON_", name);
		AndroidControllers.Pad p = pad();
		p.press(code);
		frames(holdFrames(seconds));
		p.release(code);
		frame();
	}

	/** The connected gamepad; the first call connects one (the listeners hear connected()). */
	public AndroidControllers.Pad pad() {
		if (pad == null) {
			Controllers.getControllers(); // makes the app's manager if it has none yet
			pad = AndroidControllers.instance.connect("Gamepad");
		}
		return pad;
	}

	private static int keyCode(String prefix, String name) {
		if (name.matches("\\d+")) return Integer.parseInt(name);
		for (String n : new String[] {prefix + name.toUpperCase(), "KEYCODE_" + name.toUpperCase()}) {
			try {
				return KeyEvent.class.getField(n).getInt(null);
			} catch (ReflectiveOperationException e) {
				// try the next form
			}
		}
		throw new IllegalArgumentException("unknown key: " + name);
	}

	// ---- the text view of the screen ----

	/** The current Screen's class, then each visible actor of the stage, one a line, indented by depth. */
	public String screen() {
		Game game = launcher.game;
		Screen screen = game == null ? null : game.getScreen();
		StringBuilder sb = new StringBuilder("screen: " + (screen == null ? "none" : screen.getClass().getName()) + "\n");
		Stage stage = launcher.game == null ? null : launcher.game.stage;
		if (stage != null) for (Actor a : stage.getActors()) describe(stage, a, 1, sb);
		return sb.toString();
	}

	private void describe(Stage stage, Actor actor, int depth, StringBuilder sb) {
		if (!actor.isVisible()) return;
		String what = what(actor);
		if (what != null) {
			sb.append("  ".repeat(depth)).append(what).append(' ').append(where(stage, actor));
			if (actor.getColor().a < 1) sb.append(String.format(" alpha=%.2f", actor.getColor().a));
			sb.append('\n');
		}
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) describe(stage, child, what != null ? depth + 1 : depth, sb);
	}

	/** What an actor shows: a Label's text, an Image's region or texture; null for a plain layout group. */
	private String what(Actor actor) {
		if (actor instanceof Label) return "Label \"" + ((Label) actor).getText().toString().replace("\n", "\\n") + "\"";
		if (actor instanceof Image) return "Image " + drawable(((Image) actor).getDrawable());
		if (actor instanceof Button) {
			Button b = (Button) actor;
			Button.ButtonStyle s = b.getStyle();
			Drawable d = b.isPressed() && s.down != null ? s.down : b.isChecked() && s.checked != null ? s.checked : s.up;
			return name(actor) + (d != null ? " " + drawable(d) : "");
		}
		if (actor instanceof Table && ((Table) actor).getBackground() != null)
			return name(actor) + " background " + drawable(((Table) actor).getBackground());
		Class<?> c = actor.getClass();
		if (c == Group.class || c == Table.class || c == WidgetGroup.class || c == Container.class
				|| c == HorizontalGroup.class || c == VerticalGroup.class) return null;
		return name(actor);
	}

	private static String name(Actor actor) {
		String n = actor.getClass().getSimpleName();
		return n.isEmpty() ? actor.getClass().getName() : n;
	}

	/** The centre and size in game coordinates as tap takes them (y from the top). */
	private static String where(Stage stage, Actor actor) {
		Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		stage.stageToScreenCoordinates(c);
		Vector2 o = actor.localToStageCoordinates(new Vector2(0, 0));
		Vector2 e = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
		return String.format("at %d,%d size %dx%d", Math.round(c.x), Math.round(c.y), Math.round(Math.abs(e.x - o.x)), Math.round(Math.abs(e.y - o.y)));
	}

	/** A drawable's atlas region name, or its texture's file name. */
	public String drawable(Drawable d) {
		if (d instanceof TextureRegionDrawable) return region(((TextureRegionDrawable) d).getRegion());
		if (d instanceof SpriteDrawable) return region(((SpriteDrawable) d).getSprite());
		if (d instanceof NinePatchDrawable) return "ninepatch " + texture(((NinePatchDrawable) d).getPatch().getTexture());
		if (d instanceof BaseDrawable && ((BaseDrawable) d).getName() != null) return ((BaseDrawable) d).getName();
		return d == null ? "none" : d.getClass().getSimpleName();
	}

	public String region(TextureRegion r) {
		if (r instanceof TextureAtlas.AtlasSprite) r = ((TextureAtlas.AtlasSprite) r).getAtlasRegion();
		if (r instanceof TextureAtlas.AtlasRegion) return "region " + ((TextureAtlas.AtlasRegion) r).name;
		return r == null || r.getTexture() == null ? "none" : "texture " + texture(r.getTexture());
	}

	public String texture(Texture t) {
		TextureData data = t.getTextureData();
		if (data instanceof FileTextureData) return ((FileTextureData) data).getFileHandle().path();
		String name = launcher.game != null && launcher.game.assets != null ? launcher.game.assets.getAssetFileName(t) : null;
		return name != null ? name : "pixmap " + t.getWidth() + "x" + t.getHeight();
	}
}
