/*
 * Base for every 2x2 widget here: it binds to Common2x2WidgetProvider and reports the "small"
 * family, so subclasses that share one type string are told apart by size.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.widget9.BaseWidget
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

abstract class Base2x2Widget<T>(
    context: Context,
    @LayoutRes layoutId: Int,
    val widgetType: String,
) : BaseWidget<T>(context, Common2x2WidgetProvider::class, layoutId, widgetType) {
    final override fun widgetFamily(): String = "small"

    final override fun widgetType(): String = widgetType

    /**
     * This and the two render hooks below are final no-ops, so a subclass draws only through
     * onRenderContent and its own data query.
     */
    final override suspend fun onRequest(widgetId: Int?) = Unit

    final override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) = Unit

    final override suspend fun onRenderData(views: RemoteViews, data: T, widgetId: Int) = Unit

    override suspend fun queryWidgetData(widgetId: Int): T? = super.queryWidgetData(widgetId)

    /**
     * Always null and final, so no subclass can supply cached data through this property.
     */
    final override val cachedData: T? get() = null
}
