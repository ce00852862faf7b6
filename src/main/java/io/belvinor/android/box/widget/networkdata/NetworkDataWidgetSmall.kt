/*
 * Draws the compact network-usage widget that is tied to BaseWidgetHost. When permission is
 * granted, update reveals the mobile and Wi-Fi rows and adds a combined total for today. Otherwise
 * updateForDisable hides them and shows tv_old_miui. Rows are appended as unstyled text.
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
import app.explore3.DeviceUtils
import utils.formatFileSize
import utils.formatTwoDecimalsFloat
import widget.base.BaseWidgetHost

class NetworkDataWidgetSmall(
    context: Context
) : NetworkDataWidget(context, BaseWidgetHost::class, R.layout.widget_network_data_small) {

    override fun update(remoteViews: RemoteViews) {
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.GONE)
            setViewVisibility(R.id.layout_mobile_data, View.VISIBLE)
            setViewVisibility(R.id.layout_wifi_data, View.VISIBLE)
            setViewVisibility(R.id.tv_today_traffic, View.VISIBLE)

            // Adds mobile and Wi-Fi usage, each measured from today's start to the current time,
            // before formatting. The unit therefore matches the combined value rather than either
            // part.
            val trafficTotalPair =
                (DeviceUtils.getMobileTraffic(DeviceUtils.getTodayStartMillis(), System.currentTimeMillis())
                        + DeviceUtils.getWifiTraffic(DeviceUtils.getTodayStartMillis(), System.currentTimeMillis())).formatFileSize()
            val span = SpannableStringBuilder().apply {
                // Only the size is set for the number, at 28dp, so it keeps the colour from the
                // layout. The unit after it is 14dp and muted.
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
     * Reverses every visibility change made in update, so only one of the two states shows at a
     * time.
     */
    override fun updateForDisable(remoteViews: RemoteViews) {
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.VISIBLE)
            setViewVisibility(R.id.layout_mobile_data, View.GONE)
            setViewVisibility(R.id.layout_wifi_data, View.GONE)
            setViewVisibility(R.id.tv_today_traffic, View.GONE)
        }
    }

    /**
     * Builds plain text as the number, a space, then the unit. All styling comes from the row
     * views in the layout.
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
