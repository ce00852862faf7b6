/*
 * Renders a 2x2 system-info widget by inflating a normal view layout off-screen. The code fills
 * that layout with the day, date, weekday, mobile-data and Wi-Fi state and battery level. It then
 * captures the layout as a single bitmap and sets it into the widget's content image. Stored
 * widget data comes from the widget DAO by widget id, and the default background comes from a
 * BackgroundDrawer. System state is read afresh on every render, and no reference to the inflated
 * view is kept afterwards. Click handling is bound last, on the RemoteViews itself.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.DimenUtils
import app.db.migration.WidgetRepository
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.explore3.WidgetConstants
import app.language.ui.LocaleUtils
import app.widget.data.NormalWidgetDbData
import app.widget.drawing.BackgroundDrawer
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.WidgetPreviewChristmasSystemInfo2x2Binding
import io.belvinor.android.box.widget.clock.Base2x2Widget
import java.util.Locale
import calendar.LunarDate
import widgetclick.bindSystemInfoClicks

class ChristmasSystem2x2InfoWidget(context: Context) : Base2x2Widget<NormalWidgetDbData>(
    context, R.layout.widget_2x2_christmas_system_info, "christmasSystemInfo"
) {

    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        BackgroundDrawer(context, 8)

    override fun isSupportWidgetAppearance(): Boolean = true

    override suspend fun queryWidgetData(widgetId: Int): NormalWidgetDbData? {
        return WidgetRepository.instanceLazy.get().widgetDao().querySystemInfoWidget(widgetId)
    }

    override suspend fun onRenderContent(views: RemoteViews, data: WidgetRenderData<NormalWidgetDbData>) {
        // The view is inflated with no parent because it is never attached to a window; it exists
        // only to be drawn into a bitmap.
        val inflate = LayoutInflater.from(context).inflate(R.layout.widget_preview_christmas_system_info_2x2, null, false)
        val binding = WidgetPreviewChristmasSystemInfo2x2Binding.bind(inflate)
        val rootView = binding.root as ConstraintLayout

        val systemInfoWidget = binding

        val batteryLevel = WidgetConstants.getBatteryLevel()
        val day = LunarDate().day
        // The day is padded to two digits, so 7 becomes "07" while 12 stays "12".
        val tips = if (day < 10) {
            "0$day"
        } else day.toString()
        var dateWithYear = WidgetConstants.getDateWithYear(context)
        val dayOfWeekLabel = WidgetConstants.getDayOfWeekLabel(context)
        val mobileDataEnabled = DeviceUtils.isMobileDataEnabled(context)
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi counts as on only in the ENABLED state; enabling, disabling and unknown states all
        // render as off.
        val wifiEnabled = wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED

        systemInfoWidget.tvDay.text = tips
        systemInfoWidget.tvDateWithYear.text = dateWithYear
        systemInfoWidget.tvDayOfWeek.text = dayOfWeekLabel

        // Japanese passes 2 to take and other non-Chinese locales pass 3. Both drop the start
        // margin and wrap the label, while Chinese keeps the layout's own text and params.
        if (!LocaleUtils.isChineseLocale() && LocaleUtils.currentLanguageCode() != Locale.JAPANESE.language) {
            systemInfoWidget.tvDayOfWeek.text = dayOfWeekLabel.take(3)
            val weekLayout = systemInfoWidget.tvDayOfWeek.layoutParams as ConstraintLayout.LayoutParams
            weekLayout.marginStart = DimenUtils.dipIntToPxInt(context, 0)
            weekLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            systemInfoWidget.tvDayOfWeek.layoutParams = weekLayout

        } else if (LocaleUtils.currentLanguageCode() == Locale.JAPANESE.language) {
            systemInfoWidget.tvDayOfWeek.text = dayOfWeekLabel.take(2)
            val weekLayout = systemInfoWidget.tvDayOfWeek.layoutParams as ConstraintLayout.LayoutParams
            weekLayout.marginStart = DimenUtils.dipIntToPxInt(context, 0)
            weekLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            systemInfoWidget.tvDayOfWeek.layoutParams = weekLayout
        }

        // An off state is dimmed to 0.3 alpha rather than hidden, so the icon and label keep their
        // place in the layout.
        if (mobileDataEnabled) {
            systemInfoWidget.tvMobileData.alpha = 1f
            systemInfoWidget.ivMobileData.alpha = 1f
        } else {
            systemInfoWidget.tvMobileData.alpha = 0.3f
            systemInfoWidget.ivMobileData.alpha = 0.3f
        }

        if (wifiEnabled) {
            systemInfoWidget.tvWifi.alpha = 1f
            systemInfoWidget.ivWifi.alpha = 1f
        } else {
            systemInfoWidget.tvWifi.alpha = 0.3f
            systemInfoWidget.ivWifi.alpha = 0.3f
        }

        systemInfoWidget.tvBatteryPercent.text = "$batteryLevel%"

        // The battery bar fill is a two-colour red gradient drawn left to right.
        val gradientDrawable = ImageHelper.createGradientDrawableWithColors(
            10f,
            10f,
            intArrayOf(Color.parseColor("#E2323C"), Color.parseColor("#FF6B6B")),
            GradientDrawable.Orientation.LEFT_RIGHT,
            48
        )
        systemInfoWidget.batteryProgress.background = gradientDrawable

        val powerLayoutParams = systemInfoWidget.batteryProgress.layoutParams as ConstraintLayout.LayoutParams
        // The bar width scales the pixel width of a 131 dp track by the battery level. For
        // example, level 50 gives half that width, and toInt truncates any fraction.
        powerLayoutParams.width = (batteryLevel / 100f * DimenUtils.dipIntToPxInt(context, 131)).toInt()
        systemInfoWidget.batteryProgress.layoutParams = powerLayoutParams

        // The capture size is fixed at 155 dp square in pixels, whatever the widget's actual size
        // on the home screen.
        val rootWidth = DimenUtils.dipIntToPxInt(context, 155)
        val rootHeight = DimenUtils.dipIntToPxInt(context, 155)
        views.setImageViewBitmap(
            R.id.content,
            ImageUtils.captureView(rootView, rootWidth, rootHeight)
        )
        // Clicks must be bound on the RemoteViews, because the captured bitmap cannot carry click
        // handlers.
        bindSystemInfoClicks(views = views, context = context, data = data)
    }

}
