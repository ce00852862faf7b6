package common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.db.migration.WidgetRepository
import io.reactivex.exceptions.Exceptions

/**
 * Checks the system-info widget refreshes make before building their RemoteViews, and the fatal-error
 * filter of the reactive callbacks.
 */
object CommonUtils {

    /** Whether a desktop widget of this type and size family ("small", "medium") is placed. */
    @JvmStatic
    fun isWidgetAdded(type: String, family: String): Boolean =
        WidgetRepository.getInstance().database.desktopWidgetDao().getWidgetsByTypeAndFamily(type, family).isNotEmpty()

    /** Whether the home screen holds any widget of this provider. */
    @JvmStatic
    fun hasProviderWidgets(context: Context, provider: Class<*>): Boolean =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()

    /** Rethrows errors no callback may swallow (VM errors, linkage errors); returns for the rest. */
    @JvmStatic
    fun throwIfFatal(t: Throwable) = Exceptions.throwIfFatal(t)
}
