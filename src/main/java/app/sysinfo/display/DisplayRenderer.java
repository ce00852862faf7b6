/*
 * Reads the GPU vendor and renderer strings once the GL surface exists and hands them to the
 * surface view's info callback. Drawing and resizing do nothing.
 */
package app.sysinfo.display;

import android.opengl.GLSurfaceView;

import kotlin.jvm.functions.Function2;

import io.belvinor.android.box.ui.sysinfo.display.DisplaySurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class DisplayRenderer implements GLSurfaceView.Renderer {
    public final DisplaySurfaceView view;
    public DisplayRenderer(DisplaySurfaceView view) {
        this.view = view;
    }
    /**
     * Draws nothing, so each frame leaves the surface as it is.
     */
    @Override
    public final void onDrawFrame(GL10 gl) {
    }
    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
    }
    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // 7937 = GL_VENDOR, 7938 = GL_RENDERER
        String SystemInfoVendorText = (gl != null) ? gl.glGetString(7937) : null;
        String SystemInfoRenderer = (gl != null) ? gl.glGetString(7938) : null;
        // The callback fires only when both strings are present. A null GL handle or a null query
        // result skips it, so the view never gets a partial pair.
        if (SystemInfoVendorText != null && SystemInfoRenderer != null) {
            Function2 function = view.getOnInfoGet();
            function.invoke(SystemInfoVendorText, SystemInfoRenderer);
        }
    }
}
