/*
 * Standby widget that draws no time. Instead it fills the R.id.background container with one child
 * view per dream_2 drawable. Each child shows a rounded, centre-cropped bitmap, 155dp square.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import io.belvinor.android.box.R
import app.widget8.WidgetRenderData
import app.widget.data.NormalWidgetDbData
import dimen.DimenUtils

class StandbyBearWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_standby_bear, "standByWavingBear") {

    private val list = listOf(
        R.drawable.dream_2_1,
        R.drawable.dream_2_2,
        R.drawable.dream_2_3,
        R.drawable.dream_2_4,
        R.drawable.dream_2_5,
    )

    override fun needTime() = false

    override fun widgetType(): String = "standByWavingBear"

    override suspend fun render(
        views: RemoteViews,
        data: WidgetRenderData<NormalWidgetDbData>
    ) {
        // The base pass still applies the battery widget and the settings click. Because needTime
        // is false, it skips the clock.
        super.render(views, data)
        // Drops any children already in the container, so after the loop it holds exactly the five
        // images.
        views.removeAllViews(R.id.background)
        // The size is 155dp on both sides, converted to px. The corner radius comes from
        // R.dimen.standby_bear_radius.
        val size = Size(DimenUtils.dp2px(context, 155), DimenUtils.dp2px(context, 155))
        list.forEach {
            // Each drawable gets its own child view, added in list order.
            val remoteView = RemoteViews(context.packageName, R.layout.widget_2x2_standby_bear)

            // 单张图片加载失败时忽略，照样添加该子视图
            runCatching {
                remoteView.setImageViewBitmap(
                    R.id.time_text_content,
                    loadRoundedBitmap(
                        it,
                        size,
                        DimenUtils.getDimensionPx(context, R.dimen.standby_bear_radius),
                        centerCrop = true
                    )
                )
            }

            views.addView(R.id.background, remoteView)
        }
    }
}
