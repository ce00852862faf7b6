/*
 * Draws the compact network-usage widget that is tied to Common2x2WidgetProvider. When permission
 * is granted, update shows the mobile and Wi-Fi rows along with a today-total figure. When
 * permission is missing, updateForDisable hides all three and shows tv_old_miui. The rows
 * themselves are plain text, so the layout decides how they look.
 */
package io.belvinor.android.box.widget.networkdata

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.text.inSpans
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.explore3.DeviceUtils
import utils.formatFileSize
import utils.formatTwoDecimalsFloat

class CommonNetworkDataWidgetSmall(
    context: Context
) : NetworkDataWidget(context, Common2x2WidgetProvider::class, R.layout.widget_network_data_small) {

    override fun update(remoteViews: RemoteViews) {
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.GONE)
            setViewVisibility(R.id.layout_mobile_data, View.VISIBLE)
            setViewVisibility(R.id.layout_wifi_data, View.VISIBLE)
            setViewVisibility(R.id.tv_today_traffic, View.VISIBLE)

            // The total is the sum of the mobile and Wi-Fi readings, each taken from today's start
            // up to now. That sum is formatted once, so the number and the unit both describe the
            // combined amount.
            val trafficTotalPair =
                (DeviceUtils.getMobileTraffic(DeviceUtils.getTodayStartMillis(), System.currentTimeMillis())
                        + DeviceUtils.getWifiTraffic(DeviceUtils.getTodayStartMillis(), System.currentTimeMillis())).formatFileSize()
            val span = SpannableStringBuilder().apply {
                // Only a 28dp size span is applied here. Without a colour span, the number keeps
                // the text view's own colour, while the unit beside it is set to 14dp and muted.
                val valueSpan = AbsoluteSizeSpan(28, true)
                inSpans(valueSpan) { append(trafficTotalPair.first.toFloat().formatTwoDecimalsFloat()) }

                val unitSpans = arrayOf(
                    AbsoluteSizeSpan(14, true),
                    ForegroundColorSpan(ResourceHelper.getColorCompat(context, R.color.lightNight66737f))
                )
                inSpans(*unitSpans) { append(" ${trafficTotalPair.second}") }
            }
            setTextViewText(R.id.tv_today_traffic, SpannedString(span))
        }
    }

    /**
     * Every view that update makes visible is hidden here. This keeps the two states exclusive
     * when the same RemoteViews is reused.
     */
    override fun updateForDisable(remoteViews: RemoteViews) {
        ResourceHelper.loggerW(null) { "BaseWidgetProvider CommonNetworkDataWidgetBig updateForDisable" }
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.VISIBLE)
            setViewVisibility(R.id.layout_mobile_data, View.GONE)
            setViewVisibility(R.id.layout_wifi_data, View.GONE)
            setViewVisibility(R.id.tv_today_traffic, View.GONE)
        }
    }

    /**
     * No spans are added, so the text size and colour come entirely from the layout's row views.
     */
    override fun monthlyDataSpannedString(data: Pair<Number, String>): SpannedString {
        return SpannableStringBuilder().apply {
            append(data.first.toFloat().formatTwoDecimalsFloat())
            append(" ${data.second}")
        }.let { SpannedString(it) }
    }

    override fun widgetFamily(): String {
        return "small"
    }
}
