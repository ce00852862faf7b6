package mywidgets

import android.view.View
import android.widget.ImageView
import androidx.compose.ui.graphics.asAndroidBitmap
import app.image.ImageLoader
import app.viewbinding.ListItemMyWidgetMediumBinding
import app.viewbinding.LoadingPageBinding
import app.widget.WidgetUtils
import app.widget.data.CircleFolderWidgetData
import app.widget.data.FolderWidgetData
import app.widget.data.MyLocalWidget
import app.widget.data.WidgetAppearance
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle
import app.widget.preview.SmallWidgetSelectItem
import app.widget.preview.WidgetTypeItemDelegate
import app.widget.renderWidget
import app.widget9.BaseWidget
import app.widget9.WidgetManager
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The preview loads of the my-widget rows (HomeActionLambda 2 list, 6 grid): each reads the saved
 * widget's data row (its widgetDataId) and shows the widget drawn from it, as a bitmap in the
 * row's image (mbti, moon, system info) or live in the row's widget container (folders, clocks).
 * The continuation argument is the one the callers pass (null); the loads run in the scope that
 * launches them.
 */

/** The appearance saved for the widget's data row, or null (widgets that take none). */
private suspend fun appearanceOf(db: AppDb, widget: MyLocalWidget): WidgetAppearance? =
    db.widgetAppearanceDao().query(widget.type, widget.widgetDataId) as WidgetAppearance?

/**
 * Shows the registered widget of the saved widget's type and family, drawn from [data] with its
 * saved appearance, as a bitmap in [ivImage]; [layWidget] is hidden. Nothing more is drawn when no
 * widget is registered for the type.
 */
suspend fun showWidgetBitmap(db: AppDb, layWidget: View, ivImage: ImageView, widget: MyLocalWidget, data: Any?) {
    withContext(Dispatchers.Main) {
        layWidget.visibility = View.GONE
        ivImage.visibility = View.VISIBLE
    }
    @Suppress("UNCHECKED_CAST")
    val preview = WidgetManager.findWidget(widget.type, widget.family, false) as BaseWidget<Any?>? ?: return
    val appearance = if (preview.isSupportWidgetAppearance()) appearanceOf(db, widget) else null
    val bitmap = preview.renderPreview(requireWidgetAppearance = appearance, currentDbData = data).asAndroidBitmap()
    withContext(Dispatchers.Main) {
        ImageLoader.show(ivImage, bitmap, null)
    }
}

/** The folder widget's data (its apps) of a saved folder widget, or null when the row is gone. */
class LoadFolderAppsLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> FolderWidgetData? {
    override suspend fun invoke(scope: CoroutineScope): FolderWidgetData? =
        db.folderWidgetDao().query(widget.widgetDataId) as FolderWidgetData?
}

/** The circle folder of a list row, drawn live from its data row with the row's style. */
class CircleFolderLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    private val adapter: WidgetTypeItemDelegate,
    private val binding: LoadingPageBinding,
    private val style: WidgetEditState?,
    private val pattern: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = db.circleFolderWidgetDao().query(widget.widgetDataId) as CircleFolderWidgetData?
        withContext(Dispatchers.Main) {
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, binding.layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, data, pattern
            )
        }
    }
}

/** The MBTI widget of a list row, as a bitmap. */
class MbtiListLambda(
    private val binding: LoadingPageBinding,
    private val db: AppDb,
    private val widget: MyLocalWidget,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = db.mbtiWidgetDao().getById(widget.widgetDataId) ?: return
        showWidgetBitmap(db, binding.layWidget, binding.ivImage, widget, data)
    }
}

/** The moon widget of a list row, as a bitmap. */
class MoonListLambda(
    private val binding: LoadingPageBinding,
    private val db: AppDb,
    private val widget: MyLocalWidget,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = db.moonWidgetDao().findById(widget.widgetDataId) ?: return
        showWidgetBitmap(db, binding.layWidget, binding.ivImage, widget, data)
    }
}

/** The MBTI widget of a grid row, as a bitmap. */
class MbtiGridLambda(
    private val binding: ListItemMyWidgetMediumBinding,
    private val db: AppDb,
    private val widget: MyLocalWidget,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = db.mbtiWidgetDao().getById(widget.widgetDataId) ?: return
        showWidgetBitmap(db, binding.layWidget, binding.ivImage, widget, data)
    }
}

/** The moon widget of a grid row, as a bitmap. */
class MoonGridLambda(
    private val binding: ListItemMyWidgetMediumBinding,
    private val db: AppDb,
    private val widget: MyLocalWidget,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = db.moonWidgetDao().findById(widget.widgetDataId) ?: return
        showWidgetBitmap(db, binding.layWidget, binding.ivImage, widget, data)
    }
}

/** The system info (OS) widget of a grid row, as a bitmap. */
class SystemInfoGridLambda(
    private val db: AppDb,
    private val binding: ListItemMyWidgetMediumBinding,
    private val adapter: SmallWidgetSelectItem,
    continuation: Continuation<*>?,
    private val widget: MyLocalWidget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = db.systemInfoOSWidgetDao().findById(widget.widgetDataId) ?: return
        showWidgetBitmap(db, binding.layWidget, binding.ivImage, widget, data)
    }
}

/** The skyline clock of a grid row, drawn live from its data row and saved appearance. */
class SkylineClockGridLambda(
    private val db: AppDb,
    private val binding: ListItemMyWidgetMediumBinding,
    private val adapter: SmallWidgetSelectItem,
    continuation: Continuation<*>?,
    private val widget: MyLocalWidget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appearance = appearanceOf(db, widget)
        val data = db.normalWidgetDao().findById(widget.widgetDataId)
        withContext(Dispatchers.Main) {
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, binding.layWidget,
                WidgetStyle.DEFAULT, null, data, null, null, appearance
            )
        }
    }
}

/** The digital clock of a grid row, drawn live from its data row and saved appearance. */
class DigitalClockGridLambda(
    private val db: AppDb,
    private val binding: ListItemMyWidgetMediumBinding,
    private val adapter: SmallWidgetSelectItem,
    continuation: Continuation<*>?,
    private val widget: MyLocalWidget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appearance = appearanceOf(db, widget)
        val data = db.digitalClockWidgetDao().findById(widget.widgetDataId)
        withContext(Dispatchers.Main) {
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, binding.layWidget,
                WidgetStyle.DEFAULT, null, data, null, null, appearance
            )
        }
    }
}
