/*
 * Shows a static 2x2 widget whose only behaviour is a tap target. The default and data render
 * paths both call the same render step, which attaches a click on the background that opens the
 * advanced settings screen for that widget id. No data is fetched, because onRequest returns at
 * once.
 */
package io.belvinor.android.box.widget.invocation

import android.content.Context
import android.widget.RemoteViews
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.AdvanceSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.widget9.BaseWidget

class InvocationBurnJossSticksWidget(context: Context) : BaseWidget<String>(
    context,
    Common2x2WidgetProvider::class,
    layoutId = R.layout.widget_invocation_burn_joss_sticks_2x2_layout,
    widgetType = "invocation-burn-joss-sticks"
) {

    /**
     * Starts empty, and nothing in this class assigns it.
     */
    override var cachedData: String? = null

    override fun widgetFamily(): String = "small"

    override fun widgetType(): String = "invocation-burn-joss-sticks"

    /**
     * Same result as the data path, so the widget looks and acts the same whether or not data
     * exists.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        render(views, widgetId)
    }

    override suspend fun onRequest(data: Int?) {
        return
    }

    override suspend fun onRenderData(views: RemoteViews, data: String, widgetId: Int) {
        render(views, widgetId)
    }

    /**
     * Uses the widget id both as the target id and as the request code, so each placed instance
     * carries its own click.
     */
    private fun render(views: RemoteViews, widgetId: Int) {
        views.setClickAction(
            android.R.id.background,
            AdvanceSettingActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId
        )
    }
}
