package io.belvinor.android.box.widget.base

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.widget9.BaseWidget
import io.belvinor.android.box.data.MaoxuanResponse
import kotlin.reflect.KClass

/**
 * Base of the clock widgets (Time2x2Widget, CommonTime2x2Widget): the time is read from the device
 * clock on every render, so nothing is requested or cached; data and default renders both draw
 * the face through [renderUI] for the placed widget.
 */
abstract class BaseTimeWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutId: Int,
    widgetType: String,
) : BaseWidget<MaoxuanResponse>(context, provider, layoutId, widgetType) {

    /** Draws the clock face of the placed widget [widgetId] into [views]. */
    abstract suspend fun renderUI(views: RemoteViews, widgetId: Int)

    /** The clock has no remote data. */
    override suspend fun onRequest(id: Int?) {
    }

    override suspend fun onRenderData(views: RemoteViews, data: MaoxuanResponse, appWidgetId: Int) {
        renderUI(views, appWidgetId)
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        renderUI(views, appWidgetId)
    }
}
