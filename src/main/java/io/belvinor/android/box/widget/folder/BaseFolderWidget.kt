/*
 * Draws a folder widget by inflating a body layout that a subclass picks and filling its shortcut
 * slots from stored folder data. onRenderContent uses an empty folder when no data is supplied. It
 * then calls renderFolder, which asks resolveLayouts for the layout and its ordered slot ids,
 * fills each slot in its own child coroutine and attaches the body to the container. The default,
 * data and request hooks do nothing, so drawing happens only through onRenderContent and
 * renderPreview.
 */
package io.belvinor.android.box.widget.folder

import android.content.Context
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.db.migration.WidgetRepository
import io.belvinor.android.box.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.widget9.BaseWidget
import app.widget.data.FolderWidgetData
import app.widget8.ColorCanvasOperation
import app.widget8.WidgetRenderData
import kotlin.reflect.KClass

abstract class BaseFolderWidget(
    context: Context,
    provider: KClass<*>
) : BaseWidget<FolderWidgetData>(context, provider, R.layout.common_medium_widget_container, "folder") {

    override val cachedData: FolderWidgetData? = null

    override fun isSupportWidgetAppearance(): Boolean =
        true

    override val defaultBackgroundBitmapFactory: ColorCanvasOperation =
        ColorCanvasOperation(ContextCompat.getColor(context, R.color.background_dark_blue_80))

    override fun widgetType(): String {
        return "folder"
    }

    override suspend fun onRenderContent(rv: RemoteViews, data: WidgetRenderData<FolderWidgetData>) {
        // With no data, an empty shortcut list is used with the widget id and the fixed 3 and 3,
        // so every resolved slot is filled with a null shortcut.
        val d = data.data as FolderWidgetData? ?: FolderWidgetData(emptyList(), data.id, 3, 3)
        rv.renderFolder(d)
    }

    override suspend fun onRenderDefault(rv: RemoteViews, widgetId: Int) {
        // do nothing
    }

    override suspend fun onRenderData(rv: RemoteViews, data: FolderWidgetData, cacheIndex: Int) {
        // do nothing
    }

    override suspend fun onRequest(widgetId: Int?) {
        // do nothing
    }

    override suspend fun queryWidgetData(widgetId: Int): FolderWidgetData? {
        return WidgetRepository.instance.db.folderWidgetDao().query(widgetId) as FolderWidgetData?
    }

    suspend fun RemoteViews.renderFolder(data: FolderWidgetData) {
        val (layoutId, viewIds) = resolveLayouts(data)
        val folderView = RemoteViews(context.packageName, layoutId)
        val packageManager = context.packageManager
        // coroutineScope returns only after every launched slot fill has finished, so the body is
        // attached fully filled. getOrNull hands a null shortcut to any slot past the end of the
        // list instead of throwing.
        coroutineScope {
            // fills every shortcut slot of the folder body concurrently
            viewIds.forEachIndexed { index, viewId ->
                launch {
                    renderShortcut(folderView, viewId, data.shortcuts.getOrNull(index), packageManager)
                }
            }
        }
        addView(R.id.widget_body_container, folderView)
    }

    /**
     * The returned array is ordered, so slot i always receives shortcut i.
     */
    abstract fun resolveLayouts(data: FolderWidgetData): Pair<Int, IntArray>

    /**
     * Builds on the widget's container layout; null data yields the empty container.
     */
    suspend fun renderPreview(data: FolderWidgetData?): RemoteViews {
        val rv = RemoteViews(context.packageName, widgetLayoutId)
        if (data != null) {
            rv.renderFolder(data)
        }
        return rv
    }
}
