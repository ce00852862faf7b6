/*
 * MIUI money widget that checks no settings: every render starts the widget service through
 * startMiuiWidgetService, records the returned intent and sets the background click to
 * AgreementActivity on the fish setting tab. No data is requested or cached, so both render entry
 * points call the same onRender. onWidgetDisabled reads the recorded intent and then resets it.
 */
package io.belvinor.android.box.widget.fish

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import app.widget.WidgetUtils
import app.widget.WidgetUtils.startMiuiWidgetService
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.MiuiTeldeMexMoneyWidgetProvider
import android.widget.RemoteViews

class MiuiTeldeMexMoneyWidget(
    context: Context
) : BaseWidget<Any>(
    context = context,
    provider = MiuiTeldeMexMoneyWidgetProvider::class,
    layoutId = R.layout.layout_miui_fish_work_money_widget,
    widgetType = "fiwomo"
) {

    override suspend fun onRequest(id: Int?) = Unit

    /**
     * Non-null only after a render has called bindService; onWidgetDisabled reads and clears it.
     */
    private var mTimerIntent: Intent? = null

    private fun bindService() {
        mTimerIntent = context.startMiuiWidgetService()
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
        // Unconditional with no null guard, so each render starts the service again and replaces
        // the stored intent.
        bindService()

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

    override fun widgetType(): String {
        // Must stay equal to the constructor's widgetType, "fiwomo".
        return "fiwomo"
    }

    override fun isMiui(): Boolean {
        return true
    }

    override fun onWidgetDisabled() {
        // Runs only when a render stored an intent; after the call the field is reset to null.
        mTimerIntent?.apply {
            context.startMiuiWidgetService()
        }

        mTimerIntent = null
    }
}
