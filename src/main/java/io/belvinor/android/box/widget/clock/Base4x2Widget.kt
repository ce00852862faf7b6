/*
 * Sealed base for 4x2 widgets, bound to Common4x2WidgetProvider with the "medium" family; unlike
 * the 2x2 base, it does not override queryWidgetData.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.widget9.BaseWidget
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

abstract class Base4x2Widget<T>(
    context: Context,
    @LayoutRes layoutId: Int,
    val widgetType: String,
) : BaseWidget<T>(context, Common4x2WidgetProvider::class, layoutId, widgetType) {
    final override fun widgetFamily(): String = "medium"

    final override fun widgetType(): String = widgetType

    /**
     * This and the two render hooks below are final no-ops, which leaves content rendering to
     * subclasses.
     */
    final override suspend fun onRequest(widgetId: Int?) = Unit

    final override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) = Unit

    final override suspend fun onRenderData(views: RemoteViews, data: T, widgetId: Int) = Unit

    /**
     * Always null and final, so no subclass can supply cached data here.
     */
    final override val cachedData: T? get() = null
}
