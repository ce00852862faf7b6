/*
 * Sealed base for 4x4 widgets, bound to Common4x4WidgetProvider and reporting the "large" family;
 * subclasses keep only content rendering and their data query open.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.widget9.BaseWidget
import io.belvinor.android.box.widget.common.Common4x4WidgetProvider

abstract class Base4x4Widget<T>(
    context: Context,
    @LayoutRes layoutId: Int,
    val widgetType: String,
) : BaseWidget<T>(context, Common4x4WidgetProvider::class, layoutId, widgetType) {
    final override fun widgetFamily(): String = "large"

    final override fun widgetType(): String = widgetType

    /**
     * These three hooks do nothing and are final, so every subclass renders only through its
     * content hook.
     */
    final override suspend fun onRequest(widgetId: Int?) = Unit

    final override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) = Unit

    final override suspend fun onRenderData(views: RemoteViews, data: T, widgetId: Int) = Unit

    /**
     * Always null and final, so no cached data comes from here.
     */
    final override val cachedData: T? get() = null
}
