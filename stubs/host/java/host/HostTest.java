// Host stand-in (stubs/host): the Robolectric set-up every run of the app on this machine needs, standing in
// for the Android device (sdk 35) with the EGL/GL shadows and libGDX's loader run on the GL thread. Tests that
// start the app extend this class and call Host.start(). The app's own packages are instrumented too, so their
// System.currentTimeMillis() and nanoTime() read Robolectric's clock, which the host moves 1/60 s a frame (the
// same input gives the same run); a new top-level package of the app belongs in the list.
package host;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {ShadowAndroidGraphics.class, ShadowGL.class, ShadowAsyncExecutor.class},
		instrumentedPackages = {"com.badlogic.gdx.backends.android", "com.badlogic.gdx.utils.async", "com.supercookie.", "app.", "billing.", "common.",
				"base.", "builder.", "game.", "games.", "math.", "playservices.", "requests.", "rig.", "scenery.", "screens.", "signin."})
public abstract class HostTest {
}
