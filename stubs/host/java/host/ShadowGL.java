// Host stand-in (stubs/host): stands in for the device's OpenGL ES 2.0 driver under Robolectric.
// GLES20's natives do nothing under Robolectric; libGDX's AndroidGL20 reads shader and program status
// through the IntBuffer forms, which Robolectric's ShadowGLES20 doesn't answer: this shadow answers them
// (status 1, so shaders "compile"), glGetString ("") and glGetIntegerv (4096, e.g. the max texture size).
package host;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGL extends org.robolectric.shadows.ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// The pname is ignored, so every query, info-log length included, reads 1; a driver
		// answers each pname on its own.
		params.put(params.position(), 1);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), 1);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

	@Implementation
	protected static void glGetIntegerv(int pname, IntBuffer params) {
		params.put(params.position(), 4096);
	}
}
