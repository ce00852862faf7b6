/*
 * Holds the editable state of a folder widget (a shortcut list, a selected index, column and row
 * counts, and a title) as state flows, and turns that state into stored widget records. Derived
 * flows recompute the selected shortcut and the size table whenever their inputs change. A load
 * starts as soon as the view model is created. buildShortcutData takes a snapshot of the current
 * values, resolves and scales the icons, and both saveWidget (new row) and update (existing
 * widgetId row) store its result.
 */
package app.folder.coroutine

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sentry.AppContextHolder
import app.db.migration.WidgetRepository
import app.explore3.DeviceUtils.combineState
import app.cache.ImageSizeTable
import app.explore.actions.CallbackDispatcher
import app.language.ui.UiHelpers
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData
import io.belvinor.android.box.ui.folder.model.ShortcutData
import java.io.File
import kotlin.time.TimeSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.widget.data.FolderWidgetData
import app.widget.data.MyLocalWidget

/**
 * 文件夹小组件ViewModel
 * 管理小组件的数据加载、图标处理和状态管理
 */
class FolderWidgetViewModel(
    val widgetId: Int,
    val widgetData: ExploreItemData<*>
) : ViewModel() {

    // StateFlow 内存状态缓存
    val shortcuts: MutableStateFlow<List<ShortcutData>> =
        MutableStateFlow(emptyList())

    val updateIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * getOrNull gives null while the list is empty or the index is past its end, for example index
     * 0 before anything has filled shortcuts.
     */
    val combinedShortcuts: StateFlow<ShortcutData?> = combineState(
        viewModelScope,
        shortcuts,
        updateIndex
    ) { list, index ->
        list.getOrNull(index)
    }

    /**
     * The starting value depends on isSmallWidget, and later changes flow into sizeFlow together
     * with rows.
     */
    val columns: MutableStateFlow<Int> = MutableStateFlow(
        if (widgetData.isSmallWidget()) {
            ImageSizeTable.defaultQuality
        } else {
            ImageSizeTable.defaultScale
        }
    )

    /**
     * The starting row count is the first element of whichever preset isSmallWidget selects.
     */
    val rows: MutableStateFlow<Int> = MutableStateFlow(
        if (widgetData.isSmallWidget()) {
            ImageSizeTable.presetMedium
        } else {
            ImageSizeTable.presetDefault
        }.first
    )

    val sizeFlow: StateFlow<ImageSizeTable> = combineState(
        viewModelScope,
        columns,
        rows
    ) { columnValue, rowValue ->
        // The grid geometry for this count and radius level (explore CallbackDispatcher kind 6).
        CallbackDispatcher(this, 6).invoke(columnValue, rowValue) as ImageSizeTable
    }

    val widgetTitle: MutableStateFlow<String?> = MutableStateFlow(null)

    init {
        // This runs in viewModelScope, so it finishes after construction returns and is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            ShortcutLoader(this@FolderWidgetViewModel).load()
        }
    }

    /**
     * 获取应用上下文
     */
    private fun getContext(): Context = AppContextHolder.getContext()

    /**
     * 构建快捷方式数据
     */
    suspend fun buildShortcutData(): FolderWidgetData {
        val startTime = TimeSource.Monotonic.markNow()
        // The flow values are read once up front, so edits made while this function suspends do
        // not change its result.
        val width = columns.value
        val rowCount = rows.value
        val imageSizeTable = sizeFlow.value
        // The corner radius as a part of the icon side (RoundedCorners2 takes a fraction): the
        // table's radius over its icon size, so the highest level rounds to a circle (29 / 58).
        val scaleFactor: Float = (imageSizeTable.cornerRadius.toFloat() / imageSizeTable.paddingX)
        // 只取网格能容纳的快捷方式 (baseWidth rows of baseHeight icons, as ListContent lays them out)
        val checkedShortcuts = shortcuts.value.take(imageSizeTable.baseHeight * imageSizeTable.baseWidth)
        // Each kept shortcut's icon is resolved to a file before scaling, and this list stays
        // index-aligned with checkedShortcuts.
        val iconFiles = checkedShortcuts.map { it.icon }.map { icon ->
            FolderIconLoader.loadIcon(icon)
        }
        val combinedData = checkedShortcuts.zip(iconFiles)
        // 并发生成按比例缩放的图标
        val scaledIcons: List<File?> = coroutineScope {
            // Because scaling runs inside coroutineScope, this call returns only after every child
            // coroutine started in that scope finishes, and a failure in one child cancels the
            // others.
            ShortcutBatchLoader(ArrayList(combinedData), scaleFactor).load(this)
        }
        // Pairing by index up to the shortest list keeps the loop from reading past the end of any
        // list, and a null scaled icon is stored as a null path.
        val count = minOf(minOf(checkedShortcuts.size, iconFiles.size), scaledIcons.size)
        val shortcutDatas = ArrayList<FolderWidgetShortcutData>(count)
        for (index in 0 until count) {
            val data = checkedShortcuts[index]
            val iconFile = iconFiles[index]
            val scaledIcon = scaledIcons[index]
            shortcutDatas.add(
                FolderWidgetShortcutData(
                    data.appPackage,
                    data.name,
                    iconFile.path,
                    scaledIcon?.path,
                    data.icon.isAppIcon()
                )
            )
        }
        // The 0 in the id position marks a record that has not been stored yet; update replaces it
        // with widgetId.
        val widgetData = FolderWidgetData(shortcutDatas, 0, width, rowCount)
        val duration = startTime.elapsedNow()
        Logger.debug(null) { "buildShortcutData: $duration" }
        return widgetData
    }

    /**
     * 保存小组件
     */
    suspend fun saveWidget(): Any {
        val folderWidgetData = buildShortcutData()
        val db = WidgetRepository.getInstance().db
        // The folder record is inserted first because its generated Long key, narrowed to Int, is
        // what links the MyLocalWidget entry to it.
        val id = (db.folderWidgetDao().insert(folderWidgetData) as Long).toInt()
        val newWidget = MyLocalWidget()
        newWidget.widgetDataId = id
        newWidget.type = widgetData.widgetType
        newWidget.family = widgetData.widgetFamily
        newWidget.name = widgetTitle.value
        return UiHelpers.insertAndReturnColor(db.myLocalWidgetDao(), newWidget, id)
    }

    /**
     * 用给定的变换替换当前索引处的快捷方式
     */
    suspend fun updateShortcut(transform: suspend (ShortcutData) -> ShortcutData) {
        // updateIndex must point inside the list, or the read throws IndexOutOfBoundsException.
        // The transform works on a copy, and the whole copy then replaces the flow value.
        val mutableList = shortcuts.value.toMutableList()
        val index = updateIndex.value
        mutableList[index] = transform(mutableList[index])
        shortcuts.update { mutableList }
    }

    /**
     * 刷新小组件
     */
    suspend fun update() {
        val db = WidgetRepository.getInstance().db
        val id = widgetId
        val folderWidgetData = buildShortcutData()
        // The record is rebuilt with widgetId in the id position so that the DAO update targets
        // the existing row, and the other fields are carried over.
        val oldWidgetData = FolderWidgetData(
            folderWidgetData.shortcuts,
            id,
            folderWidgetData.countLevel,
            folderWidgetData.radiusLevel
        )
        db.folderWidgetDao().update(oldWidgetData)
        // The title is written separately, keyed by the same widgetId and the widget type.
        db.myLocalWidgetDao().updateName(id, widgetData.widgetType, widgetTitle.value)
    }
}
