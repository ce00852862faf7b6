/*
 * Base for the network-usage widgets. It holds no data of its own and reads live traffic figures
 * on every render. Both render callbacks go to render, which hides the progress bar. Render then
 * either fills the mobile and Wi-Fi rows and calls update, or calls updateForDisable when
 * usage-stats permission is missing. Subclasses supply the provider class, the layout, the row
 * styling and the family name.
 */
package io.belvinor.android.box.widget.networkdata

import android.content.Context
import android.text.SpannedString
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import kotlin.reflect.KClass
import app.explore3.DeviceUtils
import utils.formatFileSize
import app.explore3.ActivityLauncher.hasUsageStatsPermission

abstract class NetworkDataWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes
    initialLayoutResId: Int
) : BaseWidget<Unit>(context, provider, initialLayoutResId, "network_data") {

    /**
     * With Unit as the data type there is no request step and no cached payload. All figures are
     * read inside render instead.
     */
    override suspend fun onRequest(appWidgetId: Int?) = Unit

    override val cachedData: Unit = Unit

    override suspend fun onRenderData(remoteViews: RemoteViews, data: Unit, appWidgetId: Int) {
        render(remoteViews, appWidgetId)
    }

    override suspend fun onRenderDefault(remoteViews: RemoteViews, appWidgetId: Int) {
        render(remoteViews, appWidgetId)
    }

    private fun render(remoteViews: RemoteViews, appWidgetId: Int) {
        remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)

        // The traffic queries run only when permission is granted. Without it, the rows are never
        // written and the subclass shows its alternate views.
        if (hasUsageStatsPermission(context)) {
            val todayTrafficMobile = DeviceUtils.getMobileTraffic(
                DeviceUtils.getTodayStartMillis(), System.currentTimeMillis()
            ).formatFileSize()
            val todayTrafficWifi = DeviceUtils.getWifiTraffic(
                DeviceUtils.getTodayStartMillis(), System.currentTimeMillis()
            ).formatFileSize()
            remoteViews.setTextViewText(R.id.tv_mobile_data, monthlyDataSpannedString(todayTrafficMobile))
            remoteViews.setTextViewText(R.id.tv_wifi_data, monthlyDataSpannedString(todayTrafficWifi))
            update(remoteViews)
        } else {
            updateForDisable(remoteViews)
        }
        // The click action is set after both branches, so data_group responds to taps with or
        // without permission. appWidgetId also serves as the request code, which gives each widget
        // instance its own code.
        remoteViews.setClickAction(
            R.id.data_group,
            AgreementActivity::class.java,
            appWidgetId = appWidgetId,
            requestCode = appWidgetId,
            extras = bundleOf(
                "show_widget_add_tutorial_if_need_is_from_miui" to DeviceUtils.isMiuiUi(),
                "system_info_index" to 4,
                "home_main_tab_type" to "home_main_tab_type_system_info"
            )
        )
    }

    /**
     * Runs only after the rows have been filled. Subclasses use it to show their own views.
     */
    abstract fun update(remoteViews: RemoteViews)

    abstract fun updateForDisable(remoteViews: RemoteViews)

    abstract fun monthlyDataSpannedString(data: Pair<Number, String>): SpannedString

    override fun widgetType(): String {
        return "network_data"
    }
}
