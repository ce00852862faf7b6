/*
 * Base class for the 2x2 standby widgets. onRenderContent hands off to render, which draws the
 * current HH:mm time as a bitmap when needTime() is true and sets a rounded background when
 * needBg() is true. It then always applies the battery widget and a click action that opens the
 * settings screen. Subclasses change the result only by overriding needTime, needBg,
 * timeTextColor, widgetType or render itself. The data-only, default and request hooks are left
 * empty.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.text.SimpleDateFormat
import java.util.Date
import app.db.migration.WidgetRepository
import app.widget.WidgetUtils
import app.sentry.AppContextHolder
import app.widget.dao.NormalWidgetDaoImpl
import apputils.AppUtils
import app.widget.alive.WidgetDrawer
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import app.explore3.FontManager
import app.explore3.setRemoteViewBackgroundResource
import app.widget.data.NormalWidgetDbData
import dimen.DimenUtils

abstract class BaseStandbyTimeWidget(
    context: Context,
    widgetId: Int,
    widgetName: String
) : BaseWidget<NormalWidgetDbData>(context, Common2x2WidgetProvider::class, widgetId, widgetName) {

    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        WidgetDrawer(this, context, 13)

    override fun isSupportWidgetAppearance(): Boolean =
        true

    override var cachedData: NormalWidgetDbData? = null

    override fun widgetFamily(): String = "small"

    /**
     * Defaults to true. Subclasses whose layout has no clock return false, and render then skips
     * the font, the time formatting and the time_text bitmap.
     */
    open fun needTime() = true

    /**
     * When true, render puts the 12dp rounded drawable on android.R.id.background.
     */
    open fun needBg() = false

    open suspend fun render(
        views: RemoteViews,
        data: WidgetRenderData<NormalWidgetDbData>
    ) {
        if (needTime()) {
            // The instance is created before getInstance below. A NullPointerException from
            // getInstance is caught, and the time is then drawn with a null typeface.
            FontManager.createInstance(AppContextHolder.context)
            // Solid and Common appearances supply their own colour. Default, any other type, or a
            // missing appearance falls back to timeTextColor().
            val color = when (val fa = data.appearance?.foreground) {
                is WidgetForegroundAppearance.Default -> timeTextColor()
                is WidgetForegroundAppearance.Solid -> fa.color
                is WidgetForegroundAppearance.Common -> fa.color
                else -> timeTextColor()
            }

            val typeface = try {
                FontManager.getInstance().typeface
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
            // At 09:41 this gives "09:41". For standByWave the replace turns it into "09\n41".
            val sdf = SimpleDateFormat("HH:mm")
            val currentDate = Date()
            // standByWave 样式把时和分分成两行显示
            val time = sdf.format(currentDate).run {
                if (widgetType() == "standByWave") {
                    return@run this.replace(":", "\n")
                }
                this
            }

            // The text is drawn into a shadowed bitmap at 28dp converted to px. The layout
            // therefore needs an ImageView time_text whenever needTime() is true.
            views.setImageViewBitmap(
                R.id.time_text,
                WidgetUtils.createShadowTextBitmap(
                    context,
                    time,
                    DimenUtils.dp2pxF(context, 28),
                    color,
                    typeface,
                    null,
                )
            )
        }

        if (needBg()) {
            views.setRemoteViewBackgroundResource(
                android.R.id.background,
                R.drawable.widget_real_radius_12dp_fa
            )
        }
        // 再贴上电池组件
        AppUtils.applyBatteryWidget(context, views, widgetType(), true)

        // 默认，都可以直接跳到设置页面
        val widgetId = data.widgetId
        // The widget id doubles as the request code. dataId is the setting's id, or null when no
        // setting is present.
        setClickAction(
            views,
            android.R.id.background,
            WidgetSettingActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = (data.setting as NormalWidgetDbData?)?.id,
        )
    }

    override suspend fun onRenderContent(
        views: RemoteViews,
        data: WidgetRenderData<NormalWidgetDbData>
    ) {
        // All drawing goes through the open render, so subclasses can add views after calling
        // super.render.
        render(views, data)
    }

    @Suppress("UNUSED_PARAMETER")
    override suspend fun onRenderData(views: RemoteViews, data: NormalWidgetDbData, size: Int) {}
    override suspend fun onRenderDefault(views: RemoteViews, size: Int) {}
    override suspend fun onRequest(it: Int?) {}

    /**
     * The size argument is passed as the id to findById. If the DAO is not a NormalWidgetDaoImpl,
     * the cast throws ClassCastException.
     */
    override suspend fun queryWidgetData(size: Int): NormalWidgetDbData? =
        (WidgetRepository.get().database.normalWidgetDao() as NormalWidgetDaoImpl).findById(size)

    /**
     * Used when the appearance is absent or Default. Subclasses override it to match their
     * artwork.
     */
    @ColorInt
    open fun timeTextColor() = context.getColor(R.color.res_std_green)
}
