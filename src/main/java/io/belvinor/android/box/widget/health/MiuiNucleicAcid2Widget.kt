/*
 * Shows the same nucleic-acid countdown as CommonNucleicAcidWidget2, but reads its data from the
 * shortcut-tool table and reports itself as a shortcut-tool widget for the platform's own
 * launcher. render first checks that both the stored row and the desktop data exist. If either is
 * missing, it swaps the content for an init button that opens NucleicAcidActivity with a
 * description of a medium nucleic-acid widget. Otherwise it computes the same counters, the
 * next-test time and the three-state coloring, and wires the same click targets, using the system
 * background view as the main click area. This render sets no style-based colors or background.
 */
package io.belvinor.android.box.widget.health

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository as AppContainer
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import app.explore3.setRemoteViewBackgroundResource
import app.explore3.setRemoteViewColorFilter
import app.widget.data.ShortcutToolDbData
import app.widget.data.WidgetEditState as WidgetStyleData
import java.util.Calendar

/**
 * The base class is given the shortcut-tool row type, this widget's own provider class and the
 * platform-specific layout.
 */
class MiuiNucleicAcid2Widget(
    context: Context
) : BaseNucleicAcid2Widget<ShortcutToolDbData>(context, MiuiNucleicAcid2WidgetProvider::class, R.layout.health_code_nucleic_acid_widget_layout_miui) {

    /**
     * Looks the row up by appWidgetId as its id; null sends render to the init layout.
     */
    override fun queryDbData(appWidgetId: Int): ShortcutToolDbData? {
        return AppContainer.getInstance().database.shortcutToolDao().findById(appWidgetId)
    }

    override fun widgetType(): String {
        return "shortcut-tool"
    }

    /**
     * Marks this widget as the platform-specific variant for the base class.
     */
    override fun isMiui(): Boolean {
        return true
    }

    override fun RemoteViews.render(
        appWidgetId: Int,
        dbData: ShortcutToolDbData?,
        style: WidgetStyleData?,
        isLocked: Boolean
    ) {
        // Either missing piece shows the init button and hides the countdown. Both visibilities
        // are set explicitly so that a widget returning to the init state does not keep showing
        // stale content.
        if (getDesktopDbData(appWidgetId) == null || dbData == null) {
            setViewVisibility(R.id.widget_btn_init, View.VISIBLE)
            setViewVisibility(R.id.widget_common_ll_content, View.GONE)
            showInitialLayout(this, appWidgetId)
            return
        }
        // The reverse toggle is needed for the same reason once data exists.
        setViewVisibility(R.id.widget_btn_init, View.GONE)
        setViewVisibility(R.id.widget_common_ll_content, View.VISIBLE)
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = dbData.time
        // The expiry is the test time plus interval hours, and millis is the time left, negative
        // after expiry.
        calendar.add(Calendar.HOUR, dbData.interval)
        val millis: Long = calendar.timeInMillis - System.currentTimeMillis()
        val hourTotal: Long = millis / HOUR_MILLS

        val highTens: String
        val highOnes: String
        val lowTens: String
        val lowOnes: String
        val highUnit: String
        val lowUnit: String
        // Above 72 whole hours the counter shows days and hours. Example: 80 h left gives day 3,
        // so "0" and "3", and hour 8, so "0" and "8".
        if (hourTotal > 72) {//显示天小时
            highUnit = "天"
            lowUnit = "小时"
            val day = millis / DAY_MILLS
            highTens = if (day < 10) "0" else ((day / 10).toString())
            var tempVal = day % 10
            if (tempVal < 0) tempVal = 0
            highOnes = tempVal.toString()
            val hour = millis % DAY_MILLS / HOUR_MILLS
            lowTens = if (hour < 10) "0" else (hour / 10).toString()
            tempVal = hour % 10
            if (tempVal < 0) tempVal = 0
            lowOnes = tempVal.toString()
        } else {//显示小时分钟
            highUnit = "小时"
            lowUnit = "分"
            // Once millis is negative, each tens text becomes "0" and the sign-keeping remainders
            // are clamped to 0, so an expired counter reads 00 00.
            highTens = if (hourTotal < 10) "0" else (hourTotal / 10).toString()
            var tempVal = hourTotal % 10
            if (tempVal < 0) tempVal = 0
            highOnes = tempVal.toString()
            // Example: 5 h 7 min left gives "0", "5", "0", "7".
            val minute = millis % HOUR_MILLS / MINUTE_MILLS
            lowTens = if (minute < 10) "0" else (minute / 10).toString()
            tempVal = minute % 10
            if (tempVal < 0) tempVal = 0
            lowOnes = tempVal.toString()
        }
        val isExpired = millis < 0
        // The next-test time is the expiry minus timeToReport hours.
        calendar.add(Calendar.HOUR, -dbData.timeToReport)
        val nextTime = format.format(calendar.timeInMillis)
        //距下次时间不足12小时即将过期
        calendar.add(Calendar.HOUR, -12)
        val timeWillExpire = calendar.timeInMillis - System.currentTimeMillis() < 0
        setTextViewText(R.id.widget_common_tv_hour_h, highTens)
        setTextViewText(R.id.widget_common_tv_hour_l, highOnes)
        setTextViewText(R.id.widget_common_tv_minute_h, lowTens)
        setTextViewText(R.id.widget_common_tv_minute_l, lowOnes)
        setTextViewText(R.id.widget_common_tv_generate_hour, highUnit)
        setTextViewText(R.id.widget_common_tv_generate_minute, lowUnit)

        // The early return has already made sure this is non-null here, so this block always runs.
        val desktopDbData = getDesktopDbData(appWidgetId)
        if (desktopDbData != null) {
            setHealthCodeClick(appWidgetId, desktopDbData.position, R.id.widget_frame)

            val family = desktopDbData.position
            setClickAction(
                R.id.widget_common_btn_refresh,
                NucleicAcidActivity::class.java,
                refreshClickRequestCodeBase * appWidgetId,
                appWidgetId = appWidgetId,
                dataId = family,
                extras = bundleOf("widget_nucleic_acid_refresh" to true),
                newTask = false
            )
            // The main click area here is the system background view id rather than a layout
            // container. The request code is scaled by appWidgetId so each widget instance gets
            // its own.
            setClickAction(
                android.R.id.background,
                NucleicAcidActivity::class.java,
                commonClickRequestCodeBase * appWidgetId,
                appWidgetId = appWidgetId,
                dataId = desktopDbData.position,
                newTask = false
            )
        }

        setSiteCodeClick(appWidgetId, R.id.widget_common_ll_site)
        setRouteCodeClick(appWidgetId, R.id.widget_common_ll_route)
        setVehicleCodeClick(appWidgetId, R.id.widget_common_ll_vehicle)

        // Expired has to be tested before the warning, because with a non-negative timeToReport an
        // expired countdown also meets the warning condition.
        if (isExpired) {
            setTextViewText(R.id.widget_common_tv_code_status, "核酸采样过期")
            setTextColor(
                R.id.widget_common_tv_code_status,
                ResourceHelper.getColor(context, R.color.expired)
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_hour_h,
                R.drawable.health_code_nucleic_acid_widget_expired_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_hour_l,
                R.drawable.health_code_nucleic_acid_widget_expired_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_minute_h,
                R.drawable.health_code_nucleic_acid_widget_expired_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_minute_l,
                R.drawable.health_code_nucleic_acid_widget_expired_bg
            )
            setTextColor(
                R.id.widget_common_tv_suggest,
                ResourceHelper.getColor(context, R.color.expired)
            )
            setRemoteViewColorFilter(
                R.id.widget_common_iv_suggest,
                ResourceHelper.getColor(context, R.color.expired)
            )
            // In the expired state a sampling prompt is shown instead of the next-test time.
            setTextViewText(R.id.widget_common_tv_date, "请前往附近检测站采样")
        } else if (timeWillExpire) {
            setTextViewText(R.id.widget_common_tv_code_status, "核酸采样即将过期")
            setTextColor(
                R.id.widget_common_tv_code_status,
                ResourceHelper.getColor(context, R.color.willExpire)
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_hour_h,
                R.drawable.health_code_nucleic_acid_widget_will_expire_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_hour_l,
                R.drawable.health_code_nucleic_acid_widget_will_expire_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_minute_h,
                R.drawable.health_code_nucleic_acid_widget_will_expire_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_minute_l,
                R.drawable.health_code_nucleic_acid_widget_will_expire_bg
            )
            setTextColor(
                R.id.widget_common_tv_suggest,
                ResourceHelper.getColor(context, R.color.willExpire)
            )
            setRemoteViewColorFilter(
                R.id.widget_common_iv_suggest,
                ResourceHelper.getColor(context, R.color.willExpire)
            )
            setTextViewText(R.id.widget_common_tv_date, nextTime)
        } else {
            // The label carries the interval in hours.
            setTextViewText(R.id.widget_common_tv_code_status, "${dbData.interval}小时核酸阴性")
            setTextColor(
                R.id.widget_common_tv_code_status,
                ResourceHelper.getColor(context, R.color.colorPrimary)
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_hour_h,
                R.drawable.health_code_nucleic_acid_widget_normal_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_hour_l,
                R.drawable.health_code_nucleic_acid_widget_normal_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_minute_h,
                R.drawable.health_code_nucleic_acid_widget_normal_bg
            )
            setRemoteViewBackgroundResource(
                R.id.widget_common_tv_minute_l,
                R.drawable.health_code_nucleic_acid_widget_normal_bg
            )
            setTextColor(
                R.id.widget_common_tv_suggest,
                ResourceHelper.getColor(context, R.color.colorPrimary)
            )
            setRemoteViewColorFilter(
                R.id.widget_common_iv_suggest,
                ResourceHelper.getColor(context, R.color.colorPrimary)
            )
            setTextViewText(R.id.widget_common_tv_date, nextTime)
        }
    }

    /**
     * Builds the init-state click: the init button image, plus a tap on the background that opens
     * NucleicAcidActivity.
     */
    private fun showInitialLayout(views: RemoteViews, appWidgetId: Int) {
        views.setImageViewResource(R.id.widget_btn_init, R.drawable.aid_shortcut_android_2)
        // The extra describes a medium widget whose widgetType matches
        // CommonNucleicAcidWidget2.widgetType, so the activity receives which widget kind to set
        // up.
        val dbData = ExploreItemData<io.belvinor.android.box.data.ExploreItemDefaultEntry>(
            type = "widget",
            name = "核酸提醒 · 中",
            widgetType = "nucleic-acid-2",
            widgetFamily = "medium"
        )
        // No dataId is passed, since no desktop position exists yet in this state; the
        // request-code base keeps this click apart from the refresh and background clicks of the
        // data state.
        views.setClickAction(
            android.R.id.background,
            NucleicAcidActivity::class.java,
            initClickRequestBase * appWidgetId,
            appWidgetId = appWidgetId,
            extras = bundleOf("widget_data" to dbData),
            newTask = false
        )
    }
}
