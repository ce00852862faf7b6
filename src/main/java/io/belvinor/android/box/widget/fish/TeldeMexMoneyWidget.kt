/*
 * Non-MIUI money widget that needs no settings: each render runs bindService, which starts the
 * widget service through startWidgetServiceIfAllowed only while no intent is stored. It then sets
 * a background click that opens AgreementActivity on the fish setting tab. onWidgetDisabled checks
 * the stored intent and clears it, so the service is requested again on the next render.
 */
package io.belvinor.android.box.widget.fish

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.widget.WidgetUtils
import widgetprovider.FishWorkMoneyWidgetProvider
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity

class TeldeMexMoneyWidget(
    context: Context
) : BaseWidget<Any>(
    context = context,
    provider = FishWorkMoneyWidgetProvider::class,
    layoutId = R.layout.layout_fish_work_money_widget,
    widgetType = "fiwomo"
) {

    override suspend fun onRequest(id: Int?) = Unit

    /**
     * Null until bindService gets an intent back and again after onWidgetDisabled; it gates repeat
     * service starts.
     */
    private var mTimerIntent: Intent? = null

    private fun bindService() {
        // Guarded, so repeated renders call the service at most once until an intent is stored or
        // cleared.
        if (mTimerIntent == null) {
            mTimerIntent = WidgetUtils.startWidgetServiceIfAllowed(context)
        }
    }

    override val cachedData: Any? get() {
        return null
    }

    override suspend fun onRenderData(remoteViews: RemoteViews, data: Any, id: Int) {
        onRender(remoteViews, id)
    }

    override suspend fun onRenderDefault(remoteViews: RemoteViews, id: Int) {
        onRender(remoteViews, id)
    }

    private fun onRender(remoteViews: RemoteViews, id: Int) {
        // Runs on every render with no settings check, unlike the countdown widget.
        bindService()

        val intent = Intent(context, AgreementActivity::class.java).apply {
            putExtra("home_main_tab_type", "home_main_tab_type_fish_setting")
        }

        // Same request code 1 and intent as the countdown widget, so both share one PendingIntent
        // and FLAG_UPDATE_CURRENT refreshes its extras.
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
        return "fiwomo"
    }

    override fun onWidgetDisabled() {
        // Only acts when an intent was stored; clearing it lets bindService start the service
        // again later.
        mTimerIntent?.apply {
            WidgetUtils.startWidgetService(context)
        }
        mTimerIntent = null
    }
}
