/*
 * Renders a standby widget that first runs the base render, then clears its container and refills
 * it with one rounded image frame per drawable in a fixed list of five. The class overrides only
 * the time hook, setting it off, and does not override the background hook.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import io.belvinor.android.box.R
import app.widget8.WidgetRenderData
import app.widget.data.NormalWidgetDbData
import utils.DimenUtils

class StandbyJinWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_jin, "standByJin") {

    override fun widgetType(): String {
        return "standByJin"
    }

    override fun needTime(): Boolean {
        return false
    }

    private val list = listOf(
        R.drawable.drawable_standy_jin1,
        R.drawable.drawable_standy_jin2,
        R.drawable.drawable_standy_jin3,
        R.drawable.drawable_standy_jin4,
        R.drawable.drawable_standy_jin5
    )

    override suspend fun render(views: RemoteViews, renderContext: WidgetRenderData<NormalWidgetDbData>) {
        super.render(views, renderContext)
        // Clearing first keeps the container at one child per list entry when the widget is
        // rendered again.
        views.removeAllViews(R.id.widget_standby_container)
        // One 155 by 155 dp size is computed once and shared by every frame.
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
            views.addView(R.id.widget_standby_container, remoteViews)
        }
    }
}
