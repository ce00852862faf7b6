package app.folder.preview

import androidx.appcompat.app.AppCompatDialog
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.cache.CacheFile
import app.cache.DrawableIcon
import app.cache.LocalPath
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.explore3.DialogFactory
import app.folder.coroutine.FolderIconLoader
import app.db.migration.WidgetRepository
import app.theme.WidgetSettingHandler
import app.widget.dao.CircleFolderWidgetDao
import app.widget.data.CircleFolderWidgetData
import app.widget.data.MyLocalWidget
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData
import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Setting page of the circle folder widget (4x4): app shortcuts placed on rings around a center
 * image, in one of three layouts ([circleFolderPreviewContainer]: 0 = center, inner ring of 8 and
 * outer ring of 16; 1 = one ring of 16; 2 = 27 places), with an optional folder name and a switch
 * for the turning animation. Saved as a [CircleFolderWidgetData] row.
 */
class CircleFolderSettingHandler(scope: CoroutineScope) :
    WidgetSettingHandler("circle-folder", "large", scope) {

    val widgetDao: CircleFolderWidgetDao = WidgetRepository.getInstance().db.circleFolderWidgetDao()

    /** The layout style of the rings. */
    val circleFolderPreviewContainer: MutableIntState = mutableIntStateOf(0)

    /** Whether the folder turns on the home screen (the row's animatable). */
    val circleIcon: MutableState<Boolean> = mutableStateOf(true)

    /** Path of the center image; empty for the default one. */
    val folderNameEditor: MutableState<String> = mutableStateOf("")

    val folderNameFlow: MutableStateFlow<String> = MutableStateFlow("")

    /** True while the installed apps are being loaded. */
    val insertWidget: MutableState<Boolean> = mutableStateOf(false)

    /** The loading dialog shown while [insertWidget] is true. */
    @JvmField
    var dialog: AppCompatDialog? = null

    /** The shortcuts in place order. */
    val preview: MutableStateFlow<List<ShortcutData>> = MutableStateFlow(emptyList())

    /** The place being edited. */
    val selectedIndex: MutableState<Int> = mutableStateOf(0)

    /** Size factor of the preview against its 1:1 layout. */
    var scale: Float = 1f

    // The same state under the names other callers use.
    val stepKey: CircleFolderWidgetDao get() = widgetDao

    val selectionTypeState: MutableIntState get() = circleFolderPreviewContainer

    val folderSelectActionSetting: Float get() = scale

    var backgroundValue: String
        get() = folderNameEditor.value
        set(value) {
            folderNameEditor.value = value
        }

    val folderTitle: String get() = folderNameEditor.value

    var folderNameValue: String
        get() = folderNameFlow.value
        set(value) {
            folderNameFlow.value = value
        }

    fun setStepIndex(index: Int) {
        selectedIndex.value = index
    }

    /** Replaces the shortcut at the edited place with what [transform] makes of it. */
    suspend fun applyShortcutUpdate(transform: (ShortcutData, Continuation<ShortcutData>) -> Any?) {
        val list = preview.value.toMutableList()
        val index = selectedIndex.value
        if (index !in list.indices) return
        val current = list[index]
        // The mappers are compiled suspend lambdas, handed the continuation themselves.
        list[index] = suspendCoroutineUninterceptedOrReturn { transform(current, it) } as ShortcutData
        preview.value = list
    }

    suspend fun buildShortcuts(): List<FolderWidgetShortcutData> =
        preview.value.map {
            val file = FolderIconLoader.loadIcon(it.icon)
            FolderWidgetShortcutData(it.appPackage, it.name, file.path, null, it.icon.isLoaded)
        }

    private suspend fun buildData(id: Int) = CircleFolderWidgetData(
        id,
        circleFolderPreviewContainer.intValue,
        buildShortcuts(),
        circleIcon.value,
        folderNameEditor.value,
        folderNameFlow.value,
    )

    override suspend fun save(): Any? {
        // The new row's id links the widget config to it.
        val id = insert(buildData(0)).toInt()
        WidgetRepository.getInstance().db.myLocalWidgetDao().insert(
            MyLocalWidget().apply {
                widgetDataId = id
                family = widgetFamily
                type = widgetType
            },
        )
        return id
    }

    override suspend fun update(widgetId: Int): Any? {
        if (query(widgetId) != null) {
            updateRow(buildData(widgetId))
        }
        return widgetId
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        scope.launch { loadAppShortcuts(widgetId, widgetData) }
    }

    override fun getSummary(): String = circleFolderPreviewContainer.intValue.toString()

    @Composable
    override fun setting() {
        val context = LocalContext.current
        val loading = insertWidget.value
        LaunchedEffect(loading) {
            if (loading) {
                dialog = DialogFactory.showLoadingDialog(context, 7, null)
            } else {
                dialog?.dismiss()
            }
        }
        NucleicAcidViewModel(context, this, rememberCoroutineScope())()
    }

    @Composable
    override fun preview() {
        val shortcuts = preview.collectAsState().value
        val style = circleFolderPreviewContainer.intValue
        Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
            ConstraintLayout(Modifier.fillMaxWidth().aspectRatio(1f)) {
                ShortcutFolderContent(this, {}, shortcuts, selectedIndex.value, this@CircleFolderSettingHandler, ::setStepIndex, style)()
            }
        }
    }

    /** One place of the preview: the shortcut's icon cut round, ringed when it is the edited place. */
    @Composable
    fun circleIcon(modifier: Modifier, shortcut: ShortcutData?, selected: Boolean) {
        val bitmap = remember(shortcut) {
            when (val icon = shortcut?.icon) {
                is DrawableIcon -> icon.drawable.toBitmap()
                is CacheFile -> BitmapFactory.decodeFile(icon.file.path)
                is LocalPath -> BitmapFactory.decodeFile(icon.path)
                null -> null
            }
        }
        val ring = if (selected) Modifier.border(2.dp, Color.White, CircleShape) else Modifier
        Box(modifier.clip(CircleShape).then(ring)) {
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
    }

    private suspend fun insert(data: CircleFolderWidgetData): Long = widgetDao.insert(data) as Long

    private suspend fun updateRow(data: CircleFolderWidgetData): Any? = widgetDao.update(data)

    private suspend fun query(id: Int): CircleFolderWidgetData? = widgetDao.query(id) as CircleFolderWidgetData?
}
