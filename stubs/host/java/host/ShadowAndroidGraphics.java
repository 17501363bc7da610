// Host stand-in (stubs/host): stands in for the Android device's EGL and frame clock under Robolectric.
// A Robolectric shadow of libGDX's AndroidGraphics: EGL can't run outside a device (javax.microedition's
// EGLImpl has unlinked natives), so checkGL20() answers true and onSurfaceCreated only sets up GL; the frame
// time is fixed at 1/60 s, so a run of many seconds takes a moment and the same input gives the same run.
package host;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	public static final float FRAME_TIME = 1 / 60f;

	@RealObject AndroidGraphics real;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The config argument is ignored, while libGDX's own onSurfaceCreated also logs it and
		// reloads managed meshes and textures.
		ReflectionHelpers.callInstanceMethod(AndroidGraphics.class, real, "setupGL", ReflectionHelpers.ClassParameter.from(GL10.class, gl));
	}

	@Implementation
	public float getDeltaTime() {
		return FRAME_TIME;
	}

	@Implementation
	public float getRawDeltaTime() {
		return FRAME_TIME;
	}
}
