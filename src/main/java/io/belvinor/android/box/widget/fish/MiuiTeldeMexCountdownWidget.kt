/*
 * Builds a small MIUI home-screen widget that shows a prompt text or hands off to a widget
 * service, depending on the device and four stored time values. No data is fetched or cached, so
 * both render entry points go through onRender. onRender reads start and end hour and minute from
 * AppPrefs storage. On MIUI with background tips pending it shows a guide text; otherwise all-zero
 * times show a "set" prompt, and any non-zero value starts the service and records its intent.
 * Every render sets a background click that opens AgreementActivity, and onWidgetDisabled uses the
 * recorded intent and then clears it.
 */
package io.belvinor.android.box.widget.fish

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.widget.WidgetUtils
import app.widget.WidgetUtils.startMiuiWidgetService
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.MiuiTeldeMexCountdownWidgetProvider

class MiuiTeldeMexCountdownWidget(
    context: Context
) : BaseWidget<Any>(
    context = context,
    provider = MiuiTeldeMexCountdownWidgetProvider::class,
    layoutId = R.layout.layout_miui_fish_work_countdown_widget,
    widgetType = "fiwoco"
) {

    override suspend fun onRequest(id: Int?) = Unit

    /**
     * Holds the intent returned by the last bindService call; non-null means this instance started
     * the service, which onWidgetDisabled checks before clearing it.
     */
    private var mTimerIntent: Intent? = null

    private fun bindService() {
        // There is no null guard here, so every render that reaches this branch calls the service
        // again and overwrites the stored intent.
        mTimerIntent = context.startMiuiWidgetService()
    }


    /**
     * Always null: this widget keeps no data of its own and draws everything from stored settings
     * at render time.
     */
    override val cachedData: Any? get() {
        return null
    }

    override suspend fun onRenderData(
        remoteViews: RemoteViews,
        data: Any,
        id: Int
    ) {
        onRender(remoteViews, id)
    }

    /**
     * Same body as onRenderData, so output is identical whether or not the base class has data.
     */
    override suspend fun onRenderDefault(remoteViews: RemoteViews, id: Int) {
        onRender(remoteViews, id)
    }

    private fun onRender(remoteViews: RemoteViews, id: Int) {
        // Each of the four reads falls back to 0, so a fresh install reads as 0:00 to 0:00, which
        // is the "not set" case below.
        val startHour = AppPrefs.getStorage().decodeInt("key_fish_work_countdown_start_hour", 0)
        val startMinute = AppPrefs.getStorage().decodeInt("key_fish_work_countdown_start_minute", 0)
        val endHour = AppPrefs.getStorage().decodeInt("key_fish_work_countdown_end_hour", 0)
        val endMinute = AppPrefs.getStorage().decodeInt("key_fish_work_countdown_end_minute", 0)
		// The six row images; both prompt branches reset them to the plain panel drawable.
		val ids = intArrayOf(R.id.iv_fish_work_countdown_widget_second_row_1, R.id.iv_fish_work_countdown_widget_second_row_2, R.id.iv_fish_work_countdown_widget_third_row_1, R.id.iv_fish_work_countdown_widget_third_row_2, R.id.iv_fish_work_countdown_widget_fourth_row_1, R.id.iv_fish_work_countdown_widget_fourth_row_2)

        //添加自启动提示
        if (DeviceUtils.isMiuiUi() && AppPrefs.shouldShowMiuiBackgroundTips()) {
            // The MIUI guide branch wins over the not-configured check, so the service is never
            // started here even when times are set.
            remoteViews.setTextViewText(
                R.id.tv_fish_wok_countdown_widget_info,
                context.getString(R.string.widget_miui_guide_source)
            )
			ids.forEach { 
				remoteViews.setImageViewResource(it, R.drawable.main_widget_item_panel)
			}
            remoteViews.setViewVisibility(R.id.iv_fish_work_countdown_widget_panel, View.VISIBLE)
            // Both prompt branches use the same fixed 12 dip info text size.
            remoteViews.setTextViewTextSize(R.id.tv_fish_wok_countdown_widget_info, TypedValue.COMPLEX_UNIT_DIP, 12f)
        } else {
            // Only all four zero counts as unset; for example start 9:00 and end 0:00 has
            // startHour 9 and goes to bindService.
            if (startHour == 0 && startMinute == 0 && endHour == 0 && endMinute == 0) {
                remoteViews.setTextViewText(R.id.tv_fish_wok_countdown_widget_info, context.getString(R.string.action_set))
				ids.forEach { 
					remoteViews.setImageViewResource(it, R.drawable.main_widget_item_panel)
				}
                remoteViews.setViewVisibility(R.id.iv_fish_work_countdown_widget_panel, View.VISIBLE)
                remoteViews.setTextViewTextSize(R.id.tv_fish_wok_countdown_widget_info, TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else {
                bindService()
            }
        }

        // Runs after every branch, so tapping the background always opens AgreementActivity on the
        // fish setting tab, whether a prompt or the service path ran.
        setClickAction(
            remoteViews,
            android.R.id.background,
            AgreementActivity::class.java,
            id,
            0,
            id,
            extras = bundleOf(
                "home_main_tab_type" to "home_main_tab_type_fish_setting"
            )
        )
    }

    override fun widgetFamily(): String {
        return "small"
    }

    /**
     * Must stay equal to the widgetType passed to the constructor, "fiwoco".
     */
    override fun widgetType(): String {
        return "fiwoco"
    }

    override fun isMiui(): Boolean {
        return true
    }

    override fun onWidgetDisabled() {
        // The block runs only if bindService recorded an intent; it calls startMiuiWidgetService
        // again and discards the result, then the field is cleared so a later disable does nothing
        // until another render.
        mTimerIntent?.apply {
            context.startMiuiWidgetService()
        }

        mTimerIntent = null
    }


}
