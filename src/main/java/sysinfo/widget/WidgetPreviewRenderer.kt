/*
 * Makes the widget previews for the setting activity, or closes it, depending on mode. For mode 0
 * it builds a frame for each of six preview indices and lets the activity fill it. It then
 * measures and lays out each frame off screen at a fixed square size and copies its drawing into a
 * bitmap. It returns the six images as a list in index order.
 */
package sysinfo.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity
import util.DimenUtils

class WidgetPreviewRenderer(private val activity: SystemInfoWidgetSettingActivity, private val mode: Int) : Function0<Any?>{

    /** The preview renderer (mode 0), as the setting activity's preview scope builds it. */
    constructor(activity: SystemInfoWidgetSettingActivity) : this(activity, 0)

    override fun invoke(): Any? {
        // Any mode other than 0 finishes the activity and returns Unit instead of images.
        when (mode) {
            0 -> {
                return ArrayList<ImageBitmap>().apply {
                    // The range 0..<6 gives indices 0 through 5, so every call returns exactly six
                    // bitmaps.
                    for (index in 0..<6) {
                        val frameLayout = FrameLayout(activity)
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        frameLayout.layoutParams = layoutParams
                        activity.updateWidgetPreview(frameLayout, index)
                        // Both sides are forced to exactly 155 dp converted to pixels, so every
                        // preview comes out square and the same size whatever the activity puts in
                        // it.
                        val measureSpec =
                            View.MeasureSpec.makeMeasureSpec(
                                DimenUtils.dpToPx(
                                    activity,
                                    155
                                ), View.MeasureSpec.EXACTLY
                            )
                        val measureSpec2 =
                            View.MeasureSpec.makeMeasureSpec(
                                DimenUtils.dpToPx(
                                    activity,
                                    155
                                ), View.MeasureSpec.EXACTLY
                            )
                        frameLayout.measure(measureSpec, measureSpec2)
                        // Layout has to follow measure. Until it runs, width and height stay 0,
                        // and createBitmap throws on a zero size.
                        frameLayout.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
                        var createBitmap = Bitmap.createBitmap(
                            frameLayout.width,
                            frameLayout.height,
                            Bitmap.Config.ARGB_8888
                        )
                        // The frame is never attached to a window, so drawing onto a canvas over
                        // the bitmap is the only way its pixels are captured.
                        frameLayout.draw(Canvas(createBitmap))
                        add(createBitmap.asImageBitmap())
                    }
                }
            }
            else -> {
                (activity::finish)()
                return Unit
            }
        }
    }
}
