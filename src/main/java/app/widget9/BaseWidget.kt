package app.widget9

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * One home-screen widget kind: its provider, layout, type and family. [onRequest] loads the data
 * into [cachedData]; rendering fills a fresh RemoteViews of [layoutId] through [onRenderData] (or
 * [onRenderDefault] when there is no data) and hands it to the AppWidgetManager.
 *
 * Widgets served by a shared common provider (see [BaseCommonWidgetProvider]) are refreshed one
 * appWidgetId at a time ("ForCommon" calls); a widget with its own provider refreshes every id of
 * that provider.
 */
abstract class BaseWidget<T>(
    val context: Context,
    val provider: KClass<*>,
    @LayoutRes val layoutId: Int,
    val widgetName: String,
) {
    private val scope = MainScope()

    val manager: AppWidgetManager
        get() = AppWidgetManager.getInstance(context)

    open val isMiui: Boolean
        get() = false

    /** True when the provider is one of the shared common providers. */
    val isCommonWidget: Boolean
        get() = BaseCommonWidgetProvider::class.java.isAssignableFrom(provider.java)

    val key: String
        get() = WidgetKeyUtils.buildKey(widgetType(), widgetFamily(), isMiui)

    /** The ids the host has placed for this widget's provider. */
    val appWidgetIds: IntArray
        get() = manager.getAppWidgetIds(ComponentName(context, provider.java))

    abstract fun widgetType(): String

    abstract fun widgetFamily(): String

    open var cachedData: T? = null

    open fun pattern(appWidgetId: Int): String = ""

    abstract suspend fun onRequest(id: Int?)

    abstract suspend fun onRenderData(views: RemoteViews, data: T, appWidgetId: Int)

    abstract suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int)

    open fun needInsertToDb(): Boolean = false

    open fun needPartiallyUpdateAppWidget(): Boolean = false

    open fun isSupportWidgetAppearance(): Boolean = false

    open fun clearCache() {
    }

    open fun onWidgetDisabled() {
    }

    open fun onAppDestroy() {
    }

    open fun onAppForeground() {
    }

    open fun trackDelete(dataId: Int) {
    }

    open fun onRenderException(appWidgetId: Int, e: Throwable) {
        Log.e("BaseWidget", "${javaClass.simpleName} render failed, appWidgetId=$appWidgetId", e)
    }

    /**
     * The ids of this widget: for a common widget those whose desktop row names this type and
     * family, otherwise every id of the provider.
     */
    fun widgetIds(): IntArray {
        val ids = appWidgetIds
        if (!isCommonWidget) return ids
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        val stored = dao.getWidgetsByTypeAndFamily(widgetType(), widgetFamily()).map { it.count }
        return ids.filter { it in stored }.toIntArray()
    }

    fun isAdded(): Boolean = widgetIds().isNotEmpty()

    /** With an id, whether the host has that id placed for this provider; with null, [isAdded]. */
    fun isAdded(widgetId: Int?): Boolean {
        if (widgetId == null) return isAdded()
        return widgetId in appWidgetIds
    }

    /** Loads fresh data, then renders every id of this widget. */
    fun requestUpdate() {
        scope.launch {
            try {
                onRequest(null)
            } catch (e: Throwable) {
                onRenderException(0, e)
            }
            widgetIds().forEach { renderWidget(it) }
        }
    }

    /** Renders the given ids, or every id of this widget for null, from the cached data. */
    fun requestRender(ids: IntArray?) {
        scope.launch {
            (ids ?: widgetIds()).forEach { renderWidget(it) }
        }
    }

    fun renderWidgets(ids: IntArray) {
        requestRender(ids)
    }

    /** Loads data for one placed id and renders it; ids no longer placed are skipped unless forced. */
    fun requestUpdateForCommon(appWidgetId: Int, isForce: Boolean = false) {
        scope.launch {
            try {
                if (!isAdded(appWidgetId) && !isForce) return@launch
                onRequest(appWidgetId)
                renderWidget(appWidgetId)
            } catch (e: Throwable) {
                onRenderException(appWidgetId, e)
            }
        }
    }

    fun requestRenderForCommon(appWidgetId: Int) {
        scope.launch { renderWidget(appWidgetId) }
    }

    fun requestAllForCommon() {
        widgetIds().forEach { requestUpdateForCommon(it) }
    }

    /** Builds the views of one id and hands them to the AppWidgetManager. */
    suspend fun renderWidget(appWidgetId: Int) {
        try {
            val views = RemoteViews(context.packageName, layoutId)
            val data = cachedData
            if (data != null) {
                onRenderData(views, data, appWidgetId)
            } else {
                onRenderDefault(views, appWidgetId)
            }
            if (needPartiallyUpdateAppWidget()) {
                manager.partiallyUpdateAppWidget(appWidgetId, views)
            } else {
                manager.updateAppWidget(appWidgetId, views)
            }
        } catch (e: Throwable) {
            onRenderException(appWidgetId, e)
        }
    }

    /**
     * Opens [cls] (an activity, or a receiver when [isBroadcast]) when [viewId] is tapped. The
     * intent carries the widget id as "widget_id", the data id as "widget_data_id" and [extras].
     */
    fun setClickAction(
        views: RemoteViews,
        viewId: Int,
        cls: Class<*>,
        requestCode: Int = 0,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        appWidgetId: Int = 0,
        dataId: Int? = null,
        extras: Bundle? = null,
        isBroadcast: Boolean = false,
    ) {
        val intent = Intent(context, cls)
        intent.putExtra("widget_id", appWidgetId)
        if (dataId != null) intent.putExtra("widget_data_id", dataId)
        if (extras != null) intent.putExtras(extras)
        val pendingIntent = if (isBroadcast) {
            PendingIntent.getBroadcast(context, requestCode, intent, flags)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getActivity(context, requestCode, intent, flags)
        }
        views.setOnClickPendingIntent(viewId, pendingIntent)
    }

    override fun toString(): String = "${javaClass.simpleName}($key)"
}
