/*
 * Renders a standby widget whose container is rebuilt on each render with one rounded image frame
 * per drawable in a fixed list of five. The base render runs first, then the container is cleared
 * and refilled. The class turns the background hook on and the time hook off, and reports the same
 * widget key it hands to the base constructor.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import io.belvinor.android.box.R
import app.widget8.WidgetRenderData
import app.widget.data.NormalWidgetDbData
import utils.DimenUtils

class StandbyCapybaraWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_capybara, "standByCapybara") {

    override fun widgetType(): String {
        return "standByCapybara"
    }

    override fun needBg(): Boolean {
        return true
    }

    override fun needTime(): Boolean {
        return false
    }

    private val list = listOf(
        R.drawable.drawable_standy_capybara1,
        R.drawable.drawable_standy_capybara2,
        R.drawable.drawable_standy_capybara3,
        R.drawable.drawable_standy_capybara4,
        R.drawable.drawable_standy_capybara5
    )

    override suspend fun render(views: RemoteViews, renderContext: WidgetRenderData<NormalWidgetDbData>) {
        super.render(views, renderContext)
        // Clearing before adding keeps the container at exactly one child per list entry across
        // repeated renders.
        views.removeAllViews(R.id.widget_standby_container)
        val size = Size(DimenUtils.dp(context, 155), DimenUtils.dp(context, 155))
        list.forEach {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_base_standby_image)
            // A frame whose bitmap fails to load is still added, just without an image
            runCatching {
                remoteViews.setImageViewBitmap(
                    R.id.widget_standby_image,
                    loadRoundedBitmap(
                        it,
                        size,
                        DimenUtils.dimenPx(context, R.dimen.widget_mask_corner_12),
                        null,
                        true
                    )
                )
            }
            // Frames are appended in list order, so the first drawable becomes the first child.
            views.addView(R.id.widget_standby_container, remoteViews)
        }
    }
}
