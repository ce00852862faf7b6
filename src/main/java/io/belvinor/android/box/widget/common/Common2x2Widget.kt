/*
 * A 2x2 "common" widget that carries no data. onRequest does nothing, and the data and default
 * render paths both run onRender, which only makes the background open CommonWidgetActivity. Its
 * family "small" and type "common_2x2" are the same fallback keys the 2x2 providers use for
 * findWidget.
 */
package io.belvinor.android.box.widget.common

import android.content.Context
import android.widget.RemoteViews
import app.widget9.BaseWidget
import io.belvinor.android.box.ui.CommonWidgetActivity

class Common2x2Widget(context: Context) :
    BaseWidget<String>(context, Common2x2WidgetProvider::class, 2131558468, "common") {

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "common_2x2"
    }


    override suspend fun onRequest(id: Int?) {
    }

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    override var cachedData: String? = null

    private suspend fun onRender(views: RemoteViews, appWidgetId: Int) {
        // The call uses requestCode 0, no extras and an activity launch rather than a broadcast.
        // appWidgetId is not passed on, so at this call the click action is the same for every
        // instance.
        setClickAction(
            views,
            android.R.id.background,
            CommonWidgetActivity::class.java,
            requestCode = 0,
            extras = null,
            isBroadcast = false,
        )
    }

    override suspend fun onRenderData(views: RemoteViews, data: String, appWidgetId: Int) {
        onRender(views, appWidgetId)
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        onRender(views, appWidgetId)
    }
}
