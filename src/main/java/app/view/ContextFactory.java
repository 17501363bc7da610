/*
 * Creates and destroys the EGL context for a GLSurfaceView, requesting the client version held in
 * GameSurfaceView.glVersion at the moment each context is created.
 */
package app.view;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Makes the surface's EGL context for the OpenGL ES version in GameSurfaceView.glVersion.
 * (libGDX's own context factory of its surface view is not public.)
 */
public final class ContextFactory implements GLSurfaceView.EGLContextFactory {
    // EGL_CONTEXT_CLIENT_VERSION
    private static final int CONTEXT_CLIENT_VERSION = 0x3098;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // EGL attributes are key and value pairs ended by EGL_NONE; EGL_NO_CONTEXT means the new
        // context shares objects with no other context.
        int[] attributes = {CONTEXT_CLIENT_VERSION, GameSurfaceView.glVersion, EGL10.EGL_NONE};
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
