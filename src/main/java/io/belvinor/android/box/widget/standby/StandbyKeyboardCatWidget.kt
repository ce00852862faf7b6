/*
 * Renders a standby widget that first runs the base render, then clears its container and refills
 * it with one rounded image frame per drawable in a list of four. The class turns the background
 * hook on and supplies a time text color from its own color resource. It does not override the
 * time hook.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import io.belvinor.android.box.R
import app.widget8.WidgetRenderData
import app.widget.data.NormalWidgetDbData
import utils.DimenUtils

class StandbyKeyboardCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_key_board_cat, "standByKeyBoardCat") {

    override fun widgetType(): String {
        return "standByKeyBoardCat"
    }

    override fun needBg(): Boolean {
        return true
    }

    private val list = listOf(
        R.drawable.drawable_standy_key_board_cat1,
        R.drawable.drawable_standy_key_board_cat2,
        R.drawable.drawable_standy_key_board_cat3,
        R.drawable.drawable_standy_key_board_cat4
    )

    override suspend fun render(views: RemoteViews, renderContext: WidgetRenderData<NormalWidgetDbData>) {
        super.render(views, renderContext)
        // Clearing first makes the container hold exactly four children, one per drawable,
        // whatever it held before.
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
                        null, true
                    )
                )
            }
            // Frames are appended in list order, so the first drawable becomes the first child.
            views.addView(R.id.widget_standby_container, remoteViews)
        }
    }

    override fun timeTextColor(): Int {
        return context.getColor(R.color.standby_text_time_key_board_cat)
    }
}
