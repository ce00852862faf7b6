/*
 * A GL surface view that asks for an 8-bit RGBA config with no depth or stencil buffer, renders
 * through a DisplayRenderer given this view, and holds a caller-set info callback.
 */
package io.belvinor.android.box.ui.sysinfo.display

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import app.sysinfo.display.DisplayRenderer

class DisplaySurfaceView(
    context: Context, attributeSet: AttributeSet?
) : GLSurfaceView(context, attributeSet) {

    init {
        setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        setRenderer(DisplayRenderer(this))
        layout(0, 0, 1, 1)
    }

    lateinit var onInfoGet : (CharSequence, MutableList<BriefDisplayInfoModel.InfoItem>) -> Unit
}
