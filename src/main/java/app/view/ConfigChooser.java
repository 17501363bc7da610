/*
 * Picks an EGL configuration for a GLSurfaceView. It asks EGL for every config that meets the
 * fixed minimum RGB spec. It then returns the first one whose depth and stencil sizes reach the
 * requested minimums, whose colour channels are exactly 8 bits, and whose alpha equals the
 * requested size exactly. The attribValue array is a one-element buffer that every attribute query
 * on an instance reuses.
 */
package app.view;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public final int alphaSize;
    public final int depthSize;
    public final int stencilSize;
    public final int[] attribValue = new int[1];
    // At least 4 bits per RGB channel, OpenGL ES 2 renderable.
    public static final int[] configSpec = {EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE};

    public ConfigChooser(int alphaSize, int depthSize, int stencilSize) {
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    /**
     * Returns the attribute value, or 0 when the query fails, so a failed depth or stencil lookup
     * passes only when the requested minimum is 0.
     */
    public final int getConfigAttrib(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int attribute) {
        if (egl10.eglGetConfigAttrib(eGLDisplay, eGLConfig, attribute, this.attribValue)) {
            return this.attribValue[0];
        }
        return 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eGLDisplay) {
        int[] numConfigs = new int[1];
        int[] spec = configSpec;
        // The first call passes a null array only to learn how many configs match; the second call
        // fills an array of exactly that size.
        egl10.eglChooseConfig(eGLDisplay, spec, null, 0, numConfigs);
        int count = numConfigs[0];
        if (count <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] eGLConfigArr = new EGLConfig[count];
        egl10.eglChooseConfig(eGLDisplay, spec, eGLConfigArr, count, numConfigs);
        for (EGLConfig eGLConfig : eGLConfigArr) {
            int depth = getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL10.EGL_DEPTH_SIZE);
            int stencil = getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL10.EGL_STENCIL_SIZE);
            if (depth >= this.depthSize && stencil >= this.stencilSize) {
                int red = getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL10.EGL_RED_SIZE);
                int green = getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL10.EGL_GREEN_SIZE);
                int blue = getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL10.EGL_BLUE_SIZE);
                int alpha = getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL10.EGL_ALPHA_SIZE);
                // Example: with alphaSize 0, an RGBA8888 config with 8 alpha bits is skipped, and
                // a 565 config is skipped because red is 5. If no config passes, null is returned.
                if (red == 8 && green == 8 && blue == 8 && alpha == this.alphaSize) {
                    return eGLConfig;
                }
            }
        }
        return null;
    }
}
