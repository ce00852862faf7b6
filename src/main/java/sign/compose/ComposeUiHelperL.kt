/*
 * Renders two widget previews off-screen into bitmaps and publishes them as the view model's pager
 * pages. When it runs as a suspend lambda it ignores the scope and calls the plain invoke. For
 * each index 0 and 1 it builds a FrameLayout and lets the activity fill it. It then measures and
 * lays the frame out at a fixed size and draws it onto a bitmap. The size is 329×155 dp when
 * widgetFamily is "medium" and a 155×155 dp square for any other value.
 */
package sign.compose

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.util.DimenUtils
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.sign.SignSettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ComposeUiHelperL(private val activity: SignSettingActivity, private val itemState: State<ExploreItemData<*>>, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    // SignSettingOnCreateLambda remembers it as the LaunchedEffect body (built with a null continuation).
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Draws two widget previews off-screen and stores them as image bitmaps
    operator fun invoke() {
        val viewModel = activity.viewModel
        // The family is read once per run, so any value other than exactly "medium" picks the
        // square branch.
        val widgetFamily = itemState.value.widgetFamily

        val list = ArrayList<ImageBitmap>()
        if (widgetFamily == "medium") {
            for (index in 0..1) {
                val fl = FrameLayout(activity)
                val lp0 = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                fl.layoutParams = lp0

                // The frame is filled before it is measured, so the measured pass sees the real
                // preview content.
                activity.updateWidgetPreview(fl, index)

                val isw = DimenUtils.dpToPx(activity, 329)
                val ish = DimenUtils.dpToPx(activity, 155)

                // EXACTLY specs force the size, because MATCH_PARENT means nothing to a frame that
                // has no parent.
                fl.measure(
                    View.MeasureSpec.makeMeasureSpec(isw, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ish, View.MeasureSpec.EXACTLY)
                )
                // Width and height stay 0 until layout runs, and the bitmap below is sized from
                // them.
                fl.layout(0, 0, fl.measuredWidth, fl.measuredHeight)

                // ARGB_4444 uses 16 bits per pixel, half the memory of ARGB_8888, at the cost of
                // colour depth.
                val bmp = android.graphics.Bitmap.createBitmap(
                    fl.width,
                    fl.height,
                    android.graphics.Bitmap.Config.ARGB_4444
                )
                val c = android.graphics.Canvas(bmp)
                fl.draw(c)

                list.add(bmp.asImageBitmap())
            }
        } else {
            for (index in 0..1) {
                val card = FrameLayout(activity)
                val cardParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                card.layoutParams = cardParams

                activity.updateWidgetPreview(card, index)

                val widthPx = DimenUtils.dpToPx(activity, 155)
                val heightPx = DimenUtils.dpToPx(activity, 155)
                card.measure(
                    View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY)
                )
                card.layout(0, 0, card.measuredWidth, card.measuredHeight)

                val bitmap = android.graphics.Bitmap.createBitmap(
                    card.width,
                    card.height,
                    android.graphics.Bitmap.Config.ARGB_4444
                )
                val canvas = android.graphics.Canvas(bitmap)
                card.draw(canvas)
                list.add(bitmap.asImageBitmap())
            }
        }
        // Both bitmaps are assigned in one step, so observers see the full two-page list and never
        // a partial one.
        viewModel.pagerState.value = list
    }
}
