/*
 * Renders a 4x2 widget that displays a user-set text stored per widget in the database.
 * queryWidgetData fetches the row by widget id. onRenderContent writes its text into the layout
 * and makes a tap open the text settings screen with that row's id. The other render hooks and
 * onRequest are empty, so nothing is shown or clickable until a row exists.
 */
package io.belvinor.android.box.widget.invocation

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.data.InvocationTextDbData
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget

class InvocationTextWidget(
    context: Context
) : BaseWidget<InvocationTextDbData>(
    context,
    Common4x2WidgetProvider::class,
    layoutId = R.layout.widget_invocation_text_4x2_layout,
    widgetType = "invocation-text"
) {

    override var cachedData: InvocationTextDbData? = null

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "invocation-text"

    /**
     * Empty: without data the layout's own text stays and no click action is attached.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
    }

    override suspend fun onRequest(data: Int?) {
        return
    }

    /**
     * One row per widget id; a null result leaves onRenderContent with nothing to draw.
     */
    override suspend fun queryWidgetData(widgetId: Int): InvocationTextDbData? {
        return WidgetRepository.get().database
            .invocationTextDao().getById(widgetId)
    }

    override suspend fun onRenderData(views: RemoteViews, data: InvocationTextDbData, widgetId: Int) {
    }

    /**
     * The cast allows for null content; when it is null, both the text and the click action are
     * skipped.
     */
    override suspend fun onRenderContent(views: RemoteViews, data: WidgetRenderData<InvocationTextDbData>) {
        (data.content as InvocationTextDbData?)?.also {
            render(views, it)
            setAction(views, data.widgetId, it.id)
        }
    }

    /**
     * Unpacks the row and delegates to the String overload, so callers can also set a text without
     * a database row.
     */
    fun render(remoteViews: RemoteViews, invocationTextDbData: InvocationTextDbData) {
        render(remoteViews, invocationTextDbData.text)
    }

    fun render(remoteViews: RemoteViews, text: String) {
        remoteViews.setTextViewText(R.id.text, text)
    }


    /**
     * Uses the widget id as the request code and the row id as the data id, keeping each
     * instance's click tied to its own setting.
     */
    private fun setAction(views: RemoteViews, widgetId: Int, id: Int) {
        views.setClickAction(
            android.R.id.background,
            InvocationTextSettingActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = id
        )
    }
}
