/*
 * Renders the small countdown widget. First it picks a title color and a tint color from the
 * foreground appearance and applies them. Next it sets the current app icon, tinted according to
 * the background appearance. Then it chooses the text from four AppSettings values. When all four
 * are zero it shows a fixed string, makes a panel visible and sets 12 dip text. Otherwise it shows
 * the shared companion currentText and starts the widget service. The click target opens
 * AgreementActivity on the fish-setting tab. currentText is read here but never written in this
 * class.
 */
package io.belvinor.android.box.widget.fish

import io.belvinor.android.box.R
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import appicon.AppIconStore
import appicon.CommonWidgetAppearance
import app.widget9.BaseWidget
import app.widget.WidgetUtils
import app.rallanex.AppSettings
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import helpers.ResourceHelper
import app.render.CanvasBackground
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.explore3.setRemoteViewColorFilter

/**
 * 摸鱼倒计时组件
 * */
class CommonTeldeMexCountdownWidget(context: Context) :
    BaseWidget<Any>(
        context,
        Common2x2WidgetProvider::class,
        2131558493,
        "fiwoco",
    ) {

    private var mTimerIntent: Intent? = null

    override val defaultBackgroundBitmapFactory: BackgroundFactory = CanvasBackground(3)

    override suspend fun onRenderDefault(views: RemoteViews, backgroundSize: Int) {
        // 什么也不干
    }

    override suspend fun onRequest(appWidgetId: Int?) {
        // 什么也不干
    }


    private fun bindService() {
        // The fish-work widgets are driven by TeldeMexWidgetUpdater inside WidgetService.
        WidgetUtils.startWidgetService(context)
    }

    override suspend fun onRenderContent(views: RemoteViews, st: WidgetRenderData<Any>) {
        val foreground = st.appearance?.foreground
        // Common and Solid both use one color for title and tint. Default and the else branch are
        // identical: they take the title from a color resource and the tint from a fixed literal.
        // The else branch covers a null appearance or foreground.
        val (mTitleColor, mTargetColor) = when (foreground) {
            is WidgetForegroundAppearance.Default -> {
                val title = context.getColor(2131099866)
                title to -12567751
            }

            is WidgetForegroundAppearance.Common -> {
                foreground.color to foreground.color
            }

            is WidgetForegroundAppearance.Solid -> {
                foreground.color to foreground.color
            }

            else -> {
                val title = context.getColor(2131099866)
                title to -12567751
            }
        }

        // One title text color and the same tint are applied to eight image views. A new image
        // view added to the layout needs its own line here.
        views.run {
            setTextColor(2131364235, mTitleColor)
            setRemoteViewColorFilter(R.id.iv_fish_work_countdown_widget_second_row_1, mTargetColor)
            setRemoteViewColorFilter(R.id.iv_fish_work_countdown_widget_second_row_2, mTargetColor)
            setRemoteViewColorFilter(R.id.iv_fish_work_countdown_widget_third_row_1, mTargetColor)
            setRemoteViewColorFilter(R.id.iv_fish_work_countdown_widget_third_row_2, mTargetColor)
            setRemoteViewColorFilter(R.id.iv_fish_work_countdown_widget_fourth_row_1, mTargetColor)
            setRemoteViewColorFilter(R.id.iv_fish_work_countdown_widget_fourth_row_2, mTargetColor)
            setRemoteViewColorFilter(2131362601, mTargetColor)
            setRemoteViewColorFilter(2131362685, mTargetColor)
        }

        val background = st.appearance?.background
        // A fresh CommonWidgetAppearance is built on every render. load() runs before
        // currentIcon() is asked for the icon to show.
        val iconStore: AppIconStore = CommonWidgetAppearance(context)
        iconStore.load()
        views.setImageViewResource(2131362526, iconStore.iconRes(iconStore.currentIcon()))
        // Only a Transparent background gets a white filter on the icon. Every other case,
        // including a null background, gets a transparent filter.
        if (background is WidgetBackgroundAppearance.Transparent) {
            views.setRemoteViewColorFilter(2131362526, Color.WHITE)
        } else {
            views.setRemoteViewColorFilter(2131362526, Color.TRANSPARENT)
        }

        // The work hours the countdown runs on (start/end hour and minute, as the sibling widgets read them).
        val day = AppSettings.teldeMexCountdownStartHour.get()
        val calendar = AppSettings.teldeMexCountdownStartMinute.get()
        val weekend = AppSettings.teldeMexCountdownEndHour.get()
        val clock = AppSettings.teldeMexCountdownEndMinute.get()
        // Only the case where all four values are 0 takes this branch. For example, a start hour
        // of 9 with the other three at 0 goes to the else branch.
        if (day == 0 && calendar == 0 && weekend == 0 && clock == 0) {
            views.setTextViewText(2131364235, context.getString(2131888437))
            ResourceHelper.debugLog(null) {
                "CommonTeldeMexCountdownWidget " + context.getString(2131888437)
            }
            // Only this branch sets panel visibility and text size. The else branch touches
            // neither.
            views.setViewVisibility(R.id.iv_fish_work_countdown_widget_panel, View.VISIBLE)
            views.setTextViewTextSize(
                2131364235,
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
            )
        } else {
            // An empty currentText falls back to the same fixed string used in the zero branch.
            val text = if (currentText.isNotEmpty()) currentText else context.getString(2131888437)
            views.setTextViewText(2131364235, text)
            // The service is started only in this branch, so the zero case never starts it from
            // here.
            bindService()
        }
        // Using the widget id as the request code gives each widget instance its own
        // PendingIntent.
        views.setClickAction(
            viewId = 2131363552,
            cls = AgreementActivity::class.java,
            requestCode = st.appWidgetId,
            appWidgetId = st.appWidgetId,
            extras = bundleOf(
                "home_main_tab_type" to "home_main_tab_type_fish_setting",
            ),
        )
    }

    override suspend fun onRenderData(views: RemoteViews, data: Any, backgroundSize: Int) {
    }

    override fun widgetType(): String = "fiwoco"

    override fun widgetFamily(): String = "small"

    /**
     * The getter always returns null, so this widget keeps no cached data.
     */
    override val cachedData: Any? get() {
        return null
    }

    override fun isSupportWidgetAppearance(): Boolean = true

    companion object {
        /**
         * A companion var shared by every instance of this widget and mutable from anywhere that
         * can see it. All widgets of this type show the same text.
         */
        var currentText: String = ""
    }
}
