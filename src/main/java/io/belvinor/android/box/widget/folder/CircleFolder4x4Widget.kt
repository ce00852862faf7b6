/*
 * Draws a circular folder widget in one of three styles, each with a still or animated body layout
 * and its own ordered set of shortcut slots. onRenderContent falls back to a folder with no
 * shortcuts when no data is present. renderFolder then resolves the layout and slots, fills the
 * slots concurrently, adds the center image where the style needs it, attaches the body and makes
 * it open WidgetSettingActivity. Folder data comes from the circle folder DAO: a suspending query
 * for rendering and a synchronous one for pattern. The default, data and request hooks do nothing.
 */
package io.belvinor.android.box.widget.folder

import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.db.migration.WidgetRepository
import dimen.dpToPx
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.widget.common.Common4x4WidgetProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.widget9.BaseWidget
import app.widget9.loadCircleBitmap
import app.widget.data.CircleFolderWidgetData
import app.widget8.ColorCanvasOperation
import app.widget8.WidgetRenderData

class CircleFolder4x4Widget(
    context: Context
) : BaseWidget<CircleFolderWidgetData>(context, Common4x4WidgetProvider::class, R.layout.common_medium_widget_container, "circle-folder") {

    override val cachedData: CircleFolderWidgetData? = null

    override fun widgetFamily(): String {
        return "large"
    }

    override fun widgetType(): String {
        return "circle-folder"
    }

    override suspend fun onRenderContent(rv: RemoteViews, data: WidgetRenderData<CircleFolderWidgetData>) {
        // Without stored data, the folder uses the render id, an empty shortcut list and the fixed
        // remaining arguments shown, so every slot resolved for it receives a null shortcut.
        val d = data.data as CircleFolderWidgetData?
        rv.renderFolder(data = d ?: CircleFolderWidgetData(data.id, 0, emptyList(), true, "", ""))
    }
    
    override suspend fun onRenderDefault(rv: RemoteViews, widgetId: Int) {
        // do nothing
    }

    override suspend fun onRenderData(rv: RemoteViews, data: CircleFolderWidgetData, cacheIndex: Int) {
        // do nothing
    }

    override suspend fun onRequest(widgetId: Int?) {
        // do nothing
    }

    override suspend fun queryWidgetData(widgetId: Int): CircleFolderWidgetData? {
        return WidgetRepository.instance.database.circleFolderWidgetDao().query(widgetId) as CircleFolderWidgetData?
    }

    override fun pattern(widgetId: Int): String {
        // querySync keeps this non-suspending; when no row exists, data?.style is null and
        // toString() gives the text "null". For example, a stored style 2 gives "2".
        val data = WidgetRepository.instance.database.circleFolderWidgetDao().querySync(widgetId)
        return data?.style.toString()
    }
    
    override val defaultBackgroundBitmapFactory: ColorCanvasOperation =
        ColorCanvasOperation(ContextCompat.getColor(context, R.color.widget_background_default))
    
    final override fun isSupportWidgetAppearance(): Boolean =
        true

    suspend fun RemoteViews.renderFolder(data: CircleFolderWidgetData) {
        val (layoutId, viewIds) = resolveLayouts(data)
        val folderView = RemoteViews(context.packageName, layoutId)
        val packageManager = context.packageManager
        // The scope waits for every slot fill before the center image and attachment steps run.
        // Slots past the shortcut list get null, so with style 1 (16 slots) and 10 shortcuts,
        // slots 10 to 15 are drawn empty.
        coroutineScope {
            // fills every shortcut slot of the folder body concurrently
            viewIds.forEachIndexed { index, viewId ->
                launch {
                    renderShortcut(folderView, viewId, data.shortcuts.getOrNull(index), packageManager)
                }
            }
        }
        // The center image is set on the body view itself, before that body is added to the
        // container.
        renderByData(folderView, data)
        addView(R.id.widget_body_container, folderView)

        // The whole body container is the click target. data.id serves as the data id, the request
        // code and the widget id, so each widget's click uses a request code equal to its own id.
        setClickAction(
            R.id.widget_body_container,
            WidgetSettingActivity::class.java,
            dataId = data.id,
            requestCode = data.id,
            appWidgetId = data.id
        )
    }

    suspend fun renderByData(rv: RemoteViews, data: CircleFolderWidgetData) {
        // only style 1 shows a center image
        if (data.style == 1) {
            // Typed as Any so loadCircleBitmap receives either the stored path string or, when
            // that path is empty, the default drawable resource id.
            val centerImage: Any = data.centerImagePath.takeIf { it.isNotEmpty() }
                ?: R.drawable.circle_folder_center_default
            // The bitmap is requested as a 136 by 136 dp square converted to pixels for this
            // device.
            val size = Size(context.dpToPx(136), context.dpToPx(136))
            rv.setImageViewBitmap(R.id.circle_folder_center_image, loadCircleBitmap(centerImage, size))
        }
    }
    
    /**
     * The style picks the body layout family and animatable picks its animated variant. The slot
     * order is shortcut_*, then magpie_shortcut_*, then folder_*. Style 0 has 25 slots (10, 10,
     * 5), style 1 has 16 (10, 6) and style 2 has 27 (10, 10, 7). For example, style 2 with
     * animatable true gives circle_folder_2_body_animated, and shortcut index 20 lands in
     * folder_0. Any other style gets the static style 0 layout and no slots, so no shortcut is
     * drawn.
     */
    private fun resolveLayouts(data: CircleFolderWidgetData): Pair<Int, IntArray> {
        val style = data.style
        val animatable = data.animatable
        when (style) {
            0 -> {
                val layout = if (animatable) R.layout.circle_folder_0_body_animated else R.layout.circle_folder_0_body
                val ids = intArrayOf(
                    R.id.shortcut_0,
                    R.id.shortcut_1,
                    R.id.shortcut_2,
                    R.id.shortcut_3,
                    R.id.shortcut_4,
                    R.id.shortcut_5,
                    R.id.shortcut_6,
                    R.id.shortcut_7,
                    R.id.shortcut_8,
                    R.id.shortcut_9,
                    R.id.magpie_shortcut_0,
                    R.id.magpie_shortcut_1,
                    R.id.magpie_shortcut_2,
                    R.id.magpie_shortcut_3,
                    R.id.magpie_shortcut_4,
                    R.id.magpie_shortcut_5,
                    R.id.magpie_shortcut_6,
                    R.id.magpie_shortcut_7,
                    R.id.magpie_shortcut_8,
                    R.id.magpie_shortcut_9,
                    R.id.folder_0,
                    R.id.folder_1,
                    R.id.folder_2,
                    R.id.folder_3,
                    R.id.folder_4
                )
                return layout to ids
            }
            
            1 -> {
                val layout = if (animatable) R.layout.circle_folder_1_body_animated else R.layout.circle_folder_1_body
                val ids = intArrayOf(
                    R.id.shortcut_0,
                    R.id.shortcut_1,
                    R.id.shortcut_2,
                    R.id.shortcut_3,
                    R.id.shortcut_4,
                    R.id.shortcut_5,
                    R.id.shortcut_6,
                    R.id.shortcut_7,
                    R.id.shortcut_8,
                    R.id.shortcut_9,
                    R.id.magpie_shortcut_0,
                    R.id.magpie_shortcut_1,
                    R.id.magpie_shortcut_2,
                    R.id.magpie_shortcut_3,
                    R.id.magpie_shortcut_4,
                    R.id.magpie_shortcut_5
                )
                return layout to ids
            }
            
            2 -> {
                val layout = if (animatable) R.layout.circle_folder_2_body_animated else R.layout.circle_folder_2_body
                val ids = intArrayOf(
                    R.id.shortcut_0,
                    R.id.shortcut_1,
                    R.id.shortcut_2,
                    R.id.shortcut_3,
                    R.id.shortcut_4,
                    R.id.shortcut_5,
                    R.id.shortcut_6,
                    R.id.shortcut_7,
                    R.id.shortcut_8,
                    R.id.shortcut_9,
                    R.id.magpie_shortcut_0,
                    R.id.magpie_shortcut_1,
                    R.id.magpie_shortcut_2,
                    R.id.magpie_shortcut_3,
                    R.id.magpie_shortcut_4,
                    R.id.magpie_shortcut_5,
                    R.id.magpie_shortcut_6,
                    R.id.magpie_shortcut_7,
                    R.id.magpie_shortcut_8,
                    R.id.magpie_shortcut_9,
                    R.id.folder_0,
                    R.id.folder_1,
                    R.id.folder_2,
                    R.id.folder_3,
                    R.id.folder_4,
                    R.id.folder_5,
                    R.id.folder_6
                )
                return layout to ids
            }
            else -> return R.layout.circle_folder_0_body to intArrayOf()
        }
    }
    
    
    @Suppress("NAME_SHADOWING")
    suspend fun renderPreview(data: CircleFolderWidgetData?): RemoteViews {
        val rv = RemoteViews(context.packageName, widgetLayoutId)
        if (data != null) {
            rv.renderFolder(data = data)
        }
        return rv
    }

}
