/*
 * Draws the larger network-usage widget that is tied to BaseWidgetProvider. Render first fills the
 * mobile and Wi-Fi rows through monthlyDataSpannedString. It then calls update when permission
 * exists, or updateForDisable when it does not. update adds a prominent styled total for today,
 * and updateForDisable trades that total for tv_old_miui.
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
import app.widget9.BaseWidgetProvider

class NetworkDataWidgetBig(
    context: Context,
) : NetworkDataWidget(context, BaseWidgetProvider::class, R.layout.widget_network_data_big) {

    override fun update(remoteViews: RemoteViews) {
        with(remoteViews) {
            setViewVisibility(R.id.tv_old_miui, View.GONE)
            setViewVisibility(R.id.tv_today_traffic, View.VISIBLE)

            // One getTodayTrafficTotal reading supplies the total. formatFileSize returns a pair
            // with the number in first and the unit label in second.
            val trafficTotalPair = DeviceUtils.getTodayTrafficTotal().formatFileSize()
            // The number gets a 32dp size and a dark colour, and the unit gets 14dp and a muted
            // colour. Because dip is true, 14 maps to 42 pixels at density 3.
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
            // Freezing the builder into a SpannedString hands RemoteViews an immutable copy that
            // keeps its spans.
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
     * Formats a row value as a 16dp number followed by a space and a 12dp muted unit.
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
