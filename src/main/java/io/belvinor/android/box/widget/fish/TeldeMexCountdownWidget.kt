/*
 * Builds the non-MIUI countdown widget from four AppSettings values for start and end hour and
 * minute. If all four are zero it shows a 12 dip "set" prompt; otherwise bindService starts the
 * widget service once through startWidgetServiceIfAllowed. Every render then builds its own
 * PendingIntent that opens AgreementActivity on the fish setting tab. onWidgetDisabled uses the
 * recorded intent and clears it, which lets the next render start the service again.
 */
package io.belvinor.android.box.widget.fish

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.rallanex.AppSettings
import app.widget.WidgetUtils
import widgetprovider.FishWorkCountdownWidgetProvider
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity

class TeldeMexCountdownWidget(
    context: Context
) : BaseWidget<Any>(
    context = context,
    provider = FishWorkCountdownWidgetProvider::class,
    layoutId = R.layout.layout_fish_work_countdown_widget,
    widgetType = "fiwoco"
) {

    override suspend fun onRequest(id: Int?) = Unit

    /**
     * Acts as a started-once flag for this instance; set by bindService, cleared by
     * onWidgetDisabled.
     */
    private var mTimerIntent: Intent? = null

    private fun bindService() {
        // Once an intent is stored, later renders skip the call; if the call returns null, the
        // next render tries again.
        if (mTimerIntent == null) {
            mTimerIntent = WidgetUtils.startWidgetServiceIfAllowed(context)
        }
    }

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

    override suspend fun onRenderDefault(remoteViews: RemoteViews, id: Int) {
        onRender(remoteViews, id)
    }

    private fun onRender(remoteViews: RemoteViews, id: Int) {
        // Each setting's value is converted with toInt before the zero check below.
        val startHour = AppSettings.teldeMexCountdownStartHour.value.toInt()
        val startMinute = AppSettings.teldeMexCountdownStartMinute.value.toInt()
        val endHour = AppSettings.teldeMexCountdownEndHour.value.toInt()
        val endMinute = AppSettings.teldeMexCountdownEndMinute.value.toInt()

        // No working hours configured yet: prompt the user to set them
        if (startHour == 0 && startMinute == 0 && endHour == 0 && endMinute == 0) {
			// Unlike the MIUI variant, the row images are not reset here.
			remoteViews.setTextViewText(R.id.tv_fish_wok_countdown_widget_info, context.getString(R.string.action_set))
			remoteViews.setViewVisibility(R.id.iv_fish_work_countdown_widget_panel, View.VISIBLE)
			remoteViews.setTextViewTextSize(R.id.tv_fish_wok_countdown_widget_info, TypedValue.COMPLEX_UNIT_DIP, 12f)

        } else {
            bindService()
        }

        val intent = Intent(context, AgreementActivity::class.java).apply {
            putExtra("home_main_tab_type", "home_main_tab_type_fish_setting")
        }

        // Request code 1 with the same target intent matches every render, and the money widget as
        // well, to one PendingIntent; FLAG_UPDATE_CURRENT replaces its extras, and FLAG_IMMUTABLE
        // stops other apps from changing them.
        remoteViews.setOnClickPendingIntent(
            android.R.id.background,
            PendingIntent.getActivity(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                null
            )
        )
    }

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "fiwoco"
    }

    override fun onWidgetDisabled() {
        // Runs only if bindService stored an intent; the field is then cleared so the next
        // non-zero render calls the service again.
        mTimerIntent?.apply {
            WidgetUtils.startWidgetService(context)
        }
        mTimerIntent = null
    }

}
