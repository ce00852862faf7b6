/*
 * Draws the larger network-usage widget that is tied to Common4x2WidgetProvider. The base render
 * fills the mobile and Wi-Fi rows through monthlyDataSpannedString. It then calls update when
 * usage-stats permission is granted and updateForDisable when it is not. update adds a large
 * styled figure for today's total traffic, and updateForDisable hides that figure and shows
 * tv_old_miui instead.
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
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.explore3.DeviceUtils
import utils.formatFileSize
import utils.formatTwoDecimalsFloat

class CommonNetworkDataWidgetBig(
    context: Context,
) : NetworkDataWidget(context, Common4x2WidgetProvider::class, R.layout.widget_network_data_big) {

    override fun update(remoteViews: RemoteViews) {
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.GONE)
            setViewVisibility(R.id.tv_today_traffic, View.VISIBLE)

            // The total comes from a single getTodayTrafficTotal call. formatFileSize turns it
            // into a pair: a number in first and a unit label in second.
            val trafficTotalPair = DeviceUtils.getTodayTrafficTotal().formatFileSize()
            // The number and the unit get separate spans. The figure is drawn at 32dp and the unit
            // at 14dp in a muted colour. With dip set to true, 32 becomes 64 pixels on a density-2
            // screen.
            val span = SpannableStringBuilder().apply {
                val valueSpans = arrayOf(
                    AbsoluteSizeSpan(32, true),
                    ForegroundColorSpan(ResourceHelper.getColorCompat(context, R.color.lightNightBlack))
                )
                inSpans(*valueSpans) { append(trafficTotalPair.first.toFloat().formatTwoDecimalsFloat()) }

                val unitSpans = arrayOf(
                    AbsoluteSizeSpan(14, true),
                    ForegroundColorSpan(ResourceHelper.getColorCompat(context, R.color.lightNight66737f))
                )
                inSpans(*unitSpans) { append(" ${trafficTotalPair.second}") }
            }
            // SpannedString copies the builder and its spans into immutable text before
            // RemoteViews takes it.
            setTextViewText(R.id.tv_today_traffic, SpannedString(span))
        }
    }

    override fun updateForDisable(remoteViews: RemoteViews) {
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.VISIBLE)
            setViewVisibility(R.id.tv_today_traffic, View.GONE)
        }
    }

    /**
     * Styles each row with the same number-then-unit pattern as the total, at 16dp and 12dp. The
     * leading space keeps the unit apart from the number.
     */
    override fun monthlyDataSpannedString(data: Pair<Number, String>): SpannedString {
        return SpannableStringBuilder().apply {
            val valueSpans = arrayOf(
                AbsoluteSizeSpan(16, true),
                ForegroundColorSpan(ResourceHelper.getColorCompat(context, R.color.lightNightBlack))
            )
            inSpans(*valueSpans) { append(data.first.toFloat().formatTwoDecimalsFloat()) }

            val unitSpans = arrayOf(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(ResourceHelper.getColorCompat(context, R.color.lightNight66737f))
            )
            inSpans(*unitSpans) { append(" ${data.second}") }
        }.let { SpannedString(it) }
    }

    override fun widgetFamily(): String {
        return "medium"
    }
}
