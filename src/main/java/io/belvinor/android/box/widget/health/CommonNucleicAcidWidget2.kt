/*
 * Shows a 4x2 home-screen widget that counts down to when a stored nucleic-acid test result
 * lapses. queryDbData loads the widget's row by appWidgetId. render turns the row's test time,
 * interval and report lead time into two two-digit counters, and picks one of three states
 * (expired, about to expire, valid) that drives the texts, colors and digit backgrounds. It also
 * wires click targets when desktop data exists for the widget. renderBackgroundFromStyle runs at
 * the end of render and applies the edit-state text color and the container background.
 */
package io.belvinor.android.box.widget.health

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import auth.HttpFacade
import app.db.migration.WidgetRepository as AppContainer
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import json.JsonUtils
import app.user.UserSession
import app.explore3.AppPrefs
import app.explore3.DarkThemeStyles
import app.explore3.setRemoteViewBackgroundResource
import app.explore3.setRemoteViewColorFilter
import app.widget.data.NucleicAcidDBData as CommonNucleicAcidWidgetDbData
import app.widget.data.WidgetStyle
import app.widget.data.WidgetEditState as WidgetStyleData
import java.util.Calendar

/**
 * The base class is given the nucleic-acid row type, the 4x2 provider class and the common layout;
 * render below is the only place this class touches the views.
 */
class CommonNucleicAcidWidget2(context: Context) :
    BaseNucleicAcid2Widget<CommonNucleicAcidWidgetDbData>(context, Common4x2WidgetProvider::class, R.layout.health_code_nucleic_acid_widget_layout_common) {

    /**
     * The row is keyed by appWidgetId; when no row exists the result is null, and render then
     * returns before changing any view.
     */
    override fun queryDbData(appWidgetId: Int): CommonNucleicAcidWidgetDbData? {
        return AppContainer.getInstance().database.nucleicAcidDao().loadNucleicAcid(appWidgetId)
    }

    /**
     * Type key for this widget; MiuiNucleicAcid2Widget.showInitialLayout writes the same string as
     * widgetType.
     */
    override fun widgetType(): String {
        return "nucleic-acid-2"
    }

    override fun RemoteViews.render(
        appWidgetId: Int,
        dbData: CommonNucleicAcidWidgetDbData?,
        style: WidgetStyleData?,
        isLocked: Boolean
    ) {
        // With no stored row nothing is rendered, not even the content container or the style
        // background.
        dbData ?: return
        val interval: Int = dbData.interval
        setViewVisibility(R.id.widget_common_ll_content, View.VISIBLE)
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = dbData.time
        // The expiry moment is the test time plus interval hours, so millis is the time left, and
        // it goes negative once the expiry has passed.
        calendar.add(Calendar.HOUR, interval)
        val millis: Long = calendar.timeInMillis - System.currentTimeMillis()
        // Integer division truncates toward zero, so 72 hours 59 minutes left still gives 72 and
        // stays in the hours/minutes branch.
        val hourTotal: Long = millis / HOUR_MILLS
        val highUnit: String
        val lowUnit: String
        val highTens: String
        val highOnes: String
        val lowTens: String
        val lowOnes: String
        // More than 72 whole hours left switches to days and hours. Example: 100 h left gives day
        // 4, so "0" and "4", and hour 100 mod 24 = 4, so "0" and "4". 100 days or more gives a
        // two-character tens text.
        if (hourTotal > 72) {//显示天小时
            highUnit = "天"
            lowUnit = "小时"
            val day = millis / DAY_MILLS
            highTens = if (day < 10) "0" else ((day / 10).toString())
            var tempVal = day % 10
            if (tempVal < 0) tempVal = 0
            highOnes = tempVal.toString()
            // The remainder within the current day leaves 0..23 hours.
            val hour = millis % DAY_MILLS / HOUR_MILLS
            lowTens = if (hour < 10) "0" else (hour / 10).toString()
            tempVal = hour % 10
            if (tempVal < 0) tempVal = 0
            lowOnes = tempVal.toString()
        } else {//显示小时分钟
            highUnit = "小时"
            lowUnit = "分"
            // After expiry, hourTotal and minute are ≤ 0, so every tens text is "0". Kotlin's %
            // keeps the sign, so negative ones digits are clamped to 0 and the counter reads 00
            // 00.
            highTens = if (hourTotal < 10) "0" else (hourTotal / 10).toString()
            var tempVal = hourTotal % 10
            if (tempVal < 0) tempVal = 0
            highOnes = tempVal.toString()
            // The remainder within the current hour leaves minutes 0..59.
            val minute = millis % HOUR_MILLS / MINUTE_MILLS
            lowTens = if (minute < 10) "0" else (minute / 10).toString()
            tempVal = minute % 10
            if (tempVal < 0) tempVal = 0
            lowOnes = tempVal.toString()
        }
        val isExpired = millis < 0
        // Moving back timeToReport hours from expiry gives the shown next-test time, formatted
        // with format; the same calendar is reused for the warning check below.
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

        // Click targets that need the desktop row's position are wired only when that row exists;
        // position is passed as dataId.
        val desktopDbData = getDesktopDbData(appWidgetId)
        if (desktopDbData != null) {
            setHealthCodeClick(appWidgetId, desktopDbData.position, R.id.widget_frame)

            val family = desktopDbData.position
            // The refresh button opens NucleicAcidActivity with the refresh flag set. Scaling the
            // base by appWidgetId gives each widget instance its own request code for this action.
            setClickAction(
                R.id.widget_common_btn_refresh,
                NucleicAcidActivity::class.java,
                refreshClickRequestCodeBase * appWidgetId,
                appWidgetId = appWidgetId,
                dataId = family,
                extras = bundleOf("widget_nucleic_acid_refresh" to true),
                newTask = false
            )
            // The container click opens the same activity without the refresh flag, under a
            // different request-code base.
            setClickAction(
                R.id.container,
                NucleicAcidActivity::class.java,
                commonClickRequestCodeBase * appWidgetId,
                appWidgetId = appWidgetId,
                dataId = desktopDbData.position,
                newTask = false
            )
        }

        // These three code shortcuts are wired whether or not desktop data exists.
        setSiteCodeClick(appWidgetId, R.id.widget_common_ll_site)
        setRouteCodeClick(appWidgetId, R.id.widget_common_ll_route)
        setVehicleCodeClick(appWidgetId, R.id.widget_common_ll_vehicle)

        // Expired is checked first. With a non-negative timeToReport, an expired countdown also
        // satisfies timeWillExpire, so reversing the order would show the warning state instead.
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
            // The expired state replaces the next-test time with a prompt to go and get sampled.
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
            // The valid-state label includes the interval in hours, for example 48.
            setTextViewText(R.id.widget_common_tv_code_status, "${interval}小时核酸阴性")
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
        // Styling runs after the state block. It sets colors on other views and the container
        // background, so the state colors above are not overwritten.
        renderBackgroundFromStyle(this, style, isLocked)
    }

    /**
     * Each text color comes from style.colorRes and is passed straight to setTextColor as a color
     * value; with no style or no colorRes, the main health-code color is used.
     */
    private fun renderBackgroundFromStyle(views: RemoteViews, style: WidgetStyleData?, isLocked: Boolean = false) {
        views.setTextColor(R.id.widget_common_tv_llabel_expired, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_generate_hour, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_generate_minute, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_date, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_label_num, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_site, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_route, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        views.setTextColor(R.id.widget_common_tv_vehicle, style?.colorRes?: ResourceHelper.getColor(context, R.color.health_code_main_color))
        // Only DEFAULT_LIGHT checks login and VIP state; any other style, or a null style, gets
        // the light common background.
        when (style?.style) {
            WidgetStyle.DEFAULT_LIGHT -> {
                val session = UserSession.getInstance()
                // logged in: WeChat login flag set, a user is available and the token is present
                val isLogin = AppPrefs.get(false, "key_user_wechat_is_login") &&
                    (ResourceHelper.currentUser ?: runCatching {
                        // A user is read from ResourceHelper.currentUser first, else parsed from
                        // stored JSON. runCatching turns a parse failure into null, so unreadable
                        // stored data counts as no user.
                        JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
                    }.getOrNull()) != null &&
                    HttpFacade.getInstance().token.isNotEmpty()
                // VIP needs a login plus the session user's isVip flag being true; a null session
                // user counts as not VIP.
                val isVip = isLogin &&
                    session.user?.isVip == true &&
                    HttpFacade.getInstance().token.isNotEmpty() &&
                    (ResourceHelper.currentUser ?: runCatching {
                        JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
                    }.getOrNull()) != null
                // The light background is used only for a non-VIP, unlocked widget whose style is
                // in DarkThemeStyles.list; every other combination gets the dark variant.
                if (!isVip && DarkThemeStyles.list.contains(style?.style) && !isLocked) {
                    views.setRemoteViewBackgroundResource(
                        R.id.container,
                        R.drawable.health_code_nucleic_acid_widget_bg_common
                    )
                } else {
                    views.setRemoteViewBackgroundResource(
                        R.id.container,
                        R.drawable.health_code_nucleic_acid_widget_bg_common_dark
                    )
                }
            }
            else -> views.setRemoteViewBackgroundResource(
                R.id.container,
                R.drawable.health_code_nucleic_acid_widget_bg_common
            )
        }
    }
}
