/*
 * Sets up the game's OpenGL surface. Each constructor stores the resolution strategy and calls
 * configure, which installs a ContextFactory and a ConfigChooser and can make the surface
 * translucent. onMeasure sizes the view through the strategy. onCreateInputConnection gives the
 * soft keyboard a DeleteInputConnection, with an input type derived from onscreenKeyboardType. The
 * GL version sits in a static field that all instances share, and only the glVersion constructor
 * sets it.
 */
package app.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.badlogic.gdx.backends.android.DefaultAndroidInput;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy.MeasuredDimension;

import com.badlogic.gdx.Input.OnscreenKeyboardType;

public final class GameSurfaceView extends GLSurfaceView {
    public static int glVersion;
    /**
     * Read in every onCreateInputConnection call, so a change takes effect only when the next
     * connection is created.
     */
    public OnscreenKeyboardType onscreenKeyboardType;
    public final ResolutionStrategy measurer;

    public GameSurfaceView(Context context, ResolutionStrategy measurer) {
        // Defaults the GL version to 2.
        this(context, measurer, 2);
    }

    public final void configure(int depthSize, int stencilSize, boolean translucent) {
        if (translucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setEGLContextFactory(new ContextFactory());
        // Translucent surfaces request exactly 8 alpha bits and opaque ones exactly 0, so an
        // opaque surface accepts only configs without alpha.
        setEGLConfigChooser(translucent ? new ConfigChooser(8, depthSize, stencilSize) : new ConfigChooser(0, depthSize, stencilSize));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer must be a FillResolutionStrategy, because it is cast here before use.
        MeasuredDimension measuredSize = ((FillResolutionStrategy) this.measurer).calcMeasures(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measuredSize.width, measuredSize.height);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        if (editorInfo != null) {
            // Stops the keyboard from switching to full-screen extract mode. A null EditorInfo
            // skips both settings but still gets a connection.
            editorInfo.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
            editorInfo.inputType = DefaultAndroidInput.getAndroidInputType(this.onscreenKeyboardType);
        }
        return new DeleteInputConnection(this, false);
    }

    public GameSurfaceView(Context context, boolean translucent, int depthSize, int stencilSize, ResolutionStrategy measurer) {
        super(context);
        this.onscreenKeyboardType = OnscreenKeyboardType.Default;
        this.measurer = measurer;
        configure(depthSize, stencilSize, translucent);
    }

    public GameSurfaceView(Context context, ResolutionStrategy measurer, int glVersion) {
        super(context);
        this.onscreenKeyboardType = OnscreenKeyboardType.Default;
        GameSurfaceView.glVersion = glVersion;
        this.measurer = measurer;
        // Fixed defaults: 16-bit depth, no stencil, opaque.
        configure(16, 0, false);
    }
}
