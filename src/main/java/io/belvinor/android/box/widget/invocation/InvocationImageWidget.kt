/*
 * Renders a 2x2 widget that shows one image from a fixed list, chosen per widget and stored in the
 * database. queryWidgetData loads the row by widget id. onRenderContent then sets the image from
 * the stored style index and wires a tap to the image settings screen, carrying the row id. The
 * default render, data render and onRequest hooks do nothing, so all visible output comes from
 * onRenderContent.
 */
package io.belvinor.android.box.widget.invocation

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.data.InvocationImageDbData
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget

class InvocationImageWidget(
    context: Context
) : BaseWidget<InvocationImageDbData>(
    context,
    Common2x2WidgetProvider::class,
    layoutId = R.layout.widget_invocation_image_2x2_layout,
    widgetType = "invocation-image"
) {

    override var cachedData: InvocationImageDbData? = null

    override fun widgetFamily(): String = "small"

    override fun widgetType(): String = "invocation-image"

    /**
     * Left empty: a widget without a stored row keeps the layout's own image and has no click
     * action.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
    }

    override suspend fun onRequest(data: Int?) {
        return
    }

    /**
     * One row per widget id; null means no style has been saved for this widget.
     */
    override suspend fun queryWidgetData(widgetId: Int): InvocationImageDbData? {
        return WidgetRepository.get().database
            .invocationImageDao().loadById(widgetId)
    }

    override suspend fun onRenderData(views: RemoteViews, data: InvocationImageDbData, widgetId: Int) {
    }

    override suspend fun onRenderContent(views: RemoteViews, data: WidgetRenderData<InvocationImageDbData>) {
        (data.content as InvocationImageDbData?)?.also { setting ->
            // The stored style index selects the image from the fixed style list
            render(views, InvocationImageDbData.imageResIds[setting.selectedStyle])
            // Passes the widget id as the request code and the row id as the data id, so the
            // settings screen opens for this specific row.
            setAction(views, data.widgetId, setting.id)
        }
    }

    fun render(remoteViews: RemoteViews, imageResId: Int) {
        remoteViews.setImageViewResource(R.id.image, imageResId)
    }

    /**
     * Returns the stored style index as text, for example "2". With no row, the safe call yields
     * null, and Kotlin's toString on null gives the string "null".
     */
    override fun pattern(widgetId: Int): String {
        return WidgetRepository.get().database
            .invocationImageDao().loadById(widgetId)?.selectedStyle.toString()
    }

    private fun setAction(views: RemoteViews, widgetId: Int, id: Int) {
        views.setClickAction(
            android.R.id.background,
            InvocationImageSettingActivity::class.java,
            appWidgetId = widgetId,
            requestCode = widgetId,
            dataId = id
        )
    }
}
