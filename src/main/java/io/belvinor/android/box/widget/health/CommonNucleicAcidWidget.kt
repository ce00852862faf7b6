/*
 * Renders the 2x2 nucleic-acid reminder widget from a NucleicAcidDBData row. With no row it shows
 * a setup layout. Otherwise it uses the last sample time, the sampling interval and the report
 * time to decide whether the sample is overdue, within 12 hours of its deadline, or current, and
 * it colors the text, icons and status badge to match. The deadline line is drawn into a
 * fixed-size bitmap by buildNextTimeTextView instead of being set as text. Click targets are bound
 * after the content, and the body background is chosen last from the edit style and the user's
 * login and VIP state.
 */
package io.belvinor.android.box.widget.health

import app.user.UserSession
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.os.bundleOf
import auth.HttpFacade
import common.ResourceHelper
import app.db.migration.WidgetRepository as DbComponent
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.util.Calendar
import json.JsonUtils
import app.explore3.AppPrefs
import app.explore3.DarkThemeStyles
import app.explore3.WidgetFamilyMapper.defaultLayoutParams
import app.explore3.setRemoteViewBackgroundResource
import app.explore3.setRemoteViewColorFilter
import app.widget.data.NucleicAcidDBData
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle

class CommonNucleicAcidWidget(context: Context) : BaseNucleicAcidWidget<NucleicAcidDBData?>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_common_nucleic_acid_layout_2x2,
    "nucleic-acid"
) {
    companion object {
        /**
         * showInitialLayout uses this as the widget_data extra for the setup click; it shadows the
         * base class's entry, which has the same values.
         */
        private val defaultNucleicAcidExplore = ExploreItemData<ExploreItemDefaultEntry>(
            "widget", "核酸提醒 · 小", "nucleic-acid", "small"
        )
    }

    /**
     * Bitmap size is a fixed 260dp by 28dp in pixels, computed once per widget instance on first
     * use.
     */
    private val textViewWidth by lazy {
        measureTextViewWidth(
            context
        )
    }

    private val textViewHeight by lazy {
        measureTextViewHeight(
            context
        )
    }

    /**
     * Returns a bitmap holding one centered 20dp line of text in the given color, sized to the
     * fixed width and height.
     */
    private fun buildNextTimeTextView(text: String, textColor: Int): Bitmap {
        val textView = TextView(context)
        textView.layoutParams = defaultLayoutParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        textView.maxLines = 1
        textView.text = text
        textView.setTextColor(textColor)
        textView.gravity = Gravity.CENTER
        val widthSpec = View.MeasureSpec.makeMeasureSpec(textViewWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(textViewHeight, View.MeasureSpec.EXACTLY)
        textView.measure(widthSpec, heightSpec)
        // Layout must happen before createBitmap: width and height stay 0 until layout, and a
        // 0-sized bitmap throws.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(textView.width, textView.height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        textView.draw(canvas)
        return bitmap
    }

    override fun widgetType(): String = "nucleic-acid"

    override fun render(
        views: RemoteViews,
        appWidgetId: Int,
        data: NucleicAcidDBData?,
        widgetEditState: WidgetEditState?,
        isLightColor: Boolean
    ) {
        // Without data the setup layout is shown, and the method returns before any row clicks or
        // background are set.
        if (data == null) {
            views.setViewVisibility(R.id.widget_nucleic_acid_body_bg, View.GONE)
            showInitialLayout(views, appWidgetId)
            return
        }

        val sampling = data.interval
        val lastSampleTime = data.time
        val reportTime = data.timeToReport

        // Example: a last sample at day 1 10:00 with a 48-hour interval gives a deadline of day 3
        // 10:00. After that time it is overdue, and after day 2 22:00 (12 hours earlier) it turns
        // blue.
        var needBlue = true
        var overDue = true
        // 核酸数据收集结束时间
        Calendar.getInstance().also { calendar ->
            // 上次采集时间
            calendar.timeInMillis = lastSampleTime
            // 加上采集间隔，此时 calendar 就是下次采集时间
            calendar.add(Calendar.HOUR, sampling)
            // 当前时间超过采集时间则代表已过期
            val isOverDue = System.currentTimeMillis() > calendar.timeInMillis
            // 计算出距下次采集时间的 12 小时前，当前时间已超过则显示蓝色
            calendar.add(Calendar.HOUR, -12)
            val isInBlue = System.currentTimeMillis() > calendar.timeInMillis
            overDue = isOverDue
            needBlue = isInBlue
        }

        // 核酸数据收集结束时间
        Calendar.getInstance().also { calendar ->
            calendar.timeInMillis = lastSampleTime
            // The displayed time is the sampling deadline minus reportTime hours, e.g. with
            // reportTime 6 the day 3 10:00 deadline displays as day 3 04:00.
            calendar.add(Calendar.HOUR, sampling)
            // 核酸数据收集结束时间减去核酸上报时间
            calendar.add(Calendar.HOUR, -reportTime)
            // Overdue is tested first because any overdue sample is also past the 12-hour mark, so
            // needBlue is true as well.
            if (overDue) {
                // Each branch sets the same time text, text color, bitmap, two color filters and
                // status background, so a change of state restyles every one of these views.
                views.setTextViewText(R.id.widget_nucleic_time_text, "核酸采样过期")
                views.setTextColor(
                    R.id.widget_nucleic_time_text,
                    ResourceHelper.getColor(context, R.color.widget_text_alpha)
                )

                val textBitmap =
                    buildNextTimeTextView("请前往附近检测站采样", ResourceHelper.getColor(context, R.color.widget_text_alpha))
                views.setImageViewBitmap(
                    R.id.widget_nucleic_next_time_bitmap,
                    textBitmap
                )
                views.setRemoteViewColorFilter(
                    R.id.widget_nucleic_acid_bg,
                    ResourceHelper.getColor(context, R.color.widget_text_alpha)
                )
                views.setRemoteViewColorFilter(
                    R.id.widget_nucleic_acid_location_bg,
                    ResourceHelper.getColor(context, R.color.widget_text_alpha)
                )
                views.setRemoteViewBackgroundResource(
                    R.id.widget_nucleic_acid_status_bg,
                    R.drawable.widget_nucleic_negative_overdue_bg
                )
            } else if (needBlue) {
                val period = "${sampling}小时核酸阴性"
                views.setTextViewText(R.id.widget_nucleic_time_text, period)
                views.setTextColor(R.id.widget_nucleic_time_text, ResourceHelper.getColor(context, R.color.body_text_blue))

                // At this point calendar holds the report deadline from this second block, not the
                // sampling deadline.
                val nucleicExpiredTimeName = nucleicAcidFormat.format(
                    calendar.time
                )

                val textBitmap = buildNextTimeTextView(nucleicExpiredTimeName, ResourceHelper.getColor(context, R.color.body_text_blue))
                views.setImageViewBitmap(
                    R.id.widget_nucleic_next_time_bitmap,
                    textBitmap
                )
                views.setRemoteViewColorFilter(
                    R.id.widget_nucleic_acid_bg,
                    ResourceHelper.getColor(context, R.color.body_text_blue)
                )
                views.setRemoteViewColorFilter(
                    R.id.widget_nucleic_acid_location_bg,
                    ResourceHelper.getColor(context, R.color.body_text_blue)
                )
                views.setRemoteViewBackgroundResource(
                    R.id.widget_nucleic_acid_status_bg,
                    R.drawable.widget_nucleic_negative_blue_bg
                )
            } else {
                val period = "${sampling}小时核酸阴性"
                views.setTextViewText(R.id.widget_nucleic_time_text, period)
                views.setTextColor(R.id.widget_nucleic_time_text, ResourceHelper.getColor(context, R.color.body_text_text))

                val nucleicExpiredTimeName = nucleicAcidFormat.format(
                    calendar.time
                )

                val textBitmap = buildNextTimeTextView(nucleicExpiredTimeName, ResourceHelper.getColor(context, R.color.body_text_text))
                views.setImageViewBitmap(
                    R.id.widget_nucleic_next_time_bitmap,
                    textBitmap
                )
                views.setRemoteViewColorFilter(
                    R.id.widget_nucleic_acid_bg,
                    ResourceHelper.getColor(context, R.color.body_text_text)
                )
                views.setRemoteViewColorFilter(
                    R.id.widget_nucleic_acid_location_bg,
                    ResourceHelper.getColor(context, R.color.body_text_text)
                )
                views.setRemoteViewBackgroundResource(
                    R.id.widget_nucleic_acid_status_bg,
                    R.drawable.widget_nucleic_negative_bg
                )
            }
        }

        // Clicks tied to a row need the desktop record's position; without a record, only the
        // site-scan click below is set.
        val desktopData = getDesktopDbData(appWidgetId)
        desktopData?.apply {
            setHealthCodeClick(views, appWidgetId, position)
            // 刷新核酸有效期
            views.setClickAction(
                R.id.widget_nucleic_acid_status_bg,
                requestCode = appWidgetId * refreshClickRequestCodeBase,
                cls = NucleicAcidActivity::class.java,
                appWidgetId = appWidgetId,
                dataId = position,
                extras = bundleOf("widget_nucleic_acid_refresh" to true)
            )

            // Tapping the body opens NucleicAcidActivity for this row with no extra flag, using
            // request code appWidgetId*1.
            views.setClickAction(
                R.id.widget_nucleic_acid_body_bg,
                requestCode = appWidgetId * commonClickRequestCodeBase,
                cls = NucleicAcidActivity::class.java,
                appWidgetId = appWidgetId,
                dataId = position
            )
        }

        setSiteCodeClick(views, appWidgetId)

        renderBackgroundFromStyle(views, widgetEditState, isLightColor)
    }

    private fun renderBackgroundFromStyle(
        views: RemoteViews,
        widgetEditState: WidgetEditState?,
        isLightColor: Boolean = false
    ) {
        // An edited color from widgetEditState replaces the default for both the title and the
        // location label.
        val textColor = widgetEditState?.colorRes ?: ResourceHelper.getColor(context, R.color.body_text_main)
        views.setTextColor(R.id.widget_nucleic_title_text, textColor)
        val locationColor = widgetEditState?.colorRes ?: ResourceHelper.getColor(context, R.color.body_text_main)
        views.setTextColor(R.id.widget_scan_code_location_view, locationColor)

        // Only DEFAULT_LIGHT consults login state; every other style, including no style at all,
        // gets widget_nucleic_bg.
        when (widgetEditState?.style) {
            WidgetStyle.DEFAULT_LIGHT -> {
                val userSession = UserSession.getInstance()
                // 已登录且本地有用户数据
                val isLogin = if (AppPrefs.get(false, "key_user_wechat_is_login")) {
                    val user = ResourceHelper.currentUser ?: runCatching {
                        JsonUtils.getInstance().decode(User::class.java, AppPrefs.get("", "key_user_data"))
                    }.getOrNull()
                    user != null && HttpFacade.getInstance().token.isNotEmpty()
                } else {
                    false
                }
                // 已登录的会员用户
                val isContainUser = if (isLogin) {
                    if (userSession.user?.isVip == true && HttpFacade.getInstance().token.isNotEmpty()) {
                        val user = ResourceHelper.currentUser ?: runCatching {
                            JsonUtils.getInstance().decode(User::class.java, AppPrefs.get("", "key_user_data"))
                        }.getOrNull()
                        user != null
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The dark background is used only for non-VIP users whose style is in darkStyles
                // and who lack the light-color flag; every other case uses the light background.
                val isShowDefaultBg =
                    !isContainUser &&
                            widgetEditState?.style in DarkThemeStyles.darkStyles &&
                            !isLightColor
                if (isShowDefaultBg) {
                    views.setRemoteViewBackgroundResource(
                        R.id.widget_nucleic_acid_body_bg,
                        R.drawable.widget_nucleic_bg
                    )
                } else {
                    views.setRemoteViewBackgroundResource(
                        R.id.widget_nucleic_acid_body_bg,
                        R.drawable.widget_nucleic_light_bg
                    )
                }

            }
            else -> {
                views.setRemoteViewBackgroundResource(
                    R.id.widget_nucleic_acid_body_bg,
                    R.drawable.widget_nucleic_bg
                )
            }
        }
    }

    /**
     * In the setup state, the whole widget background opens NucleicAcidActivity with the default
     * explore item and no row position, using request code appWidgetId*8.
     */
    private fun showInitialLayout(views: RemoteViews, appWidgetId: Int) {
        views.setImageViewResource(
            R.id.widget_nucleic_acid_initial_icon_view,
            R.drawable.ic_launcher_fitness
        )
        views.setClickAction(
            viewId = android.R.id.background,
            requestCode = appWidgetId * initClickRequestBase,
            cls = NucleicAcidActivity::class.java,
            appWidgetId = appWidgetId,
            extras = bundleOf("widget_data" to defaultNucleicAcidExplore)
        )
    }

    override fun getHealthCodeId(): Int {
        return R.id.widget_health_code_view
    }

    override fun getSiteCodeId(): Int {
        return R.id.widget_scan_code_view
    }

    /**
     * Loads the row for this desktop position; the nullable type allows null when no row is
     * stored.
     */
    override fun queryDbData(position: Int) = DbComponent.getInstance().database.nucleicAcidDao()
        .loadNucleicAcid(position)

}

/**
 * Converts the fixed dp sizes to pixels for the context's screen density.
 */
private fun measureTextViewHeight(context: Context): Int {
    return DimenUtils.dp2px(context, 28)
}

private fun measureTextViewWidth(context: Context): Int {
    return DimenUtils.dp2px(context, 260)
}
