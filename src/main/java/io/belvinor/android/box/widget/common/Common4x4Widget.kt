/*
 * A 4x4 "common" widget that holds no data. onRequest does nothing, and both the data and default
 * render paths run onRender, which only sets a background tap that opens CommonWidgetActivity.
 * Family "large" and type "common_4x4" match the 4x4 providers' fallback keys.
 */
package io.belvinor.android.box.widget.common

import android.content.Context
import android.widget.RemoteViews
import app.widget9.BaseWidget
import io.belvinor.android.box.ui.CommonWidgetActivity

class Common4x4Widget(context: Context) :
    BaseWidget<String>(context, Common4x4WidgetProvider::class, 2131558470, "common") {

    override fun widgetFamily(): String {
        return "large"
    }

    override fun widgetType(): String {
        return "common_4x4"
    }


    override suspend fun onRequest(id: Int?) {
    }

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    override var cachedData: String? = null

    private suspend fun onRender(views: RemoteViews, appWidgetId: Int) {
        // The call uses requestCode 0, no extras and an activity launch. appWidgetId is not passed
        // on, so the click target here is the same for every instance.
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
