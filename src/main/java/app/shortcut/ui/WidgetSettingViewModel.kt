package app.shortcut.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.migration.WidgetRepository
import app.rallanex.RallaNexManager
import app.widget.dao.ShortcutToolDao
import app.widget.data.MyLocalWidget
import app.widget.data.ShortcutToolDbData
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings of the shortcut-tool widget (ShortcutToolSettingActivity): the edited item, the
 * selected style page, the apps the scan / pay / riding rows open, and the shortcutToolDao row
 * they are saved to.
 */
class WidgetSettingViewModel : ViewModel() {

    /** Which of the scan (0), pay (1) and riding (2) rows the app picker sheet edits. */
    class ShortcutPicker {
        val currentIndex = MutableStateFlow(0)
    }

    @JvmField
    val widgetDao: ShortcutToolDao = WidgetRepository.getInstance().database.shortcutToolDao()

    val exploreItem = MutableStateFlow<ExploreItemData<*>>(
        ExploreItemData<Nothing>(type = "widget", widgetType = "shortcut-tool", widgetFamily = "small")
    )
    val widgetDataState: StateFlow<ExploreItemData<*>> = exploreItem.asStateFlow()

    /** The shortcutToolDao row being edited, -1 for a new widget. */
    @JvmField
    val appWidgetIdState = MutableStateFlow(-1)

    /** The launcher's app widget id the new row is bound to, as text. */
    val widgetId = MutableStateFlow("-1")

    private val styleIdState = MutableStateFlow(-1)
    val widgetStyleState: StateFlow<Int> = styleIdState.asStateFlow()

    @JvmField
    val selectedIndexState = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = selectedIndexState.asStateFlow()

    val shortcutPicker = ShortcutPicker()

    /** Non-null while the app picker sheet is open (the row it edits). */
    val showDialogState = MutableStateFlow<Int?>(null)

    val platform = MutableStateFlow(RallaNexManager.getScanOption().label)
    val accountChannel = MutableStateFlow(appLabel(RallaNexManager.isCachedFlagOne()))
    val payChannel = MutableStateFlow(appLabel(RallaNexManager.isCachedFlagTwo()))

    /** The app (0 Alipay, 1 WeChat) the picked row opens now. */
    val selectedApp = MutableStateFlow(selectedAppOf(0))

    /** Widgets started from the MIUI launcher keep the MIUI appearance, so no style choice. */
    val hideStyleOptions = MutableStateFlow(false)

    val loading: MutableState<Boolean> = mutableStateOf(false)

    /** The same saving flag as a flow (the setting page restarts its preview loader on it). */
    @JvmField
    val loadingFlow = MutableStateFlow(false)

    @JvmField
    val enabledFlow = MutableStateFlow(true)

    @JvmField
    val appFlow = MutableStateFlow<ShortcutAction?>(null)

    private fun appLabel(useAlipay: Boolean?): String = if (useAlipay == false) "微信" else "支付宝"

    private fun selectedAppOf(index: Int): Int = when (index) {
        0 -> RallaNexManager.getScanOption().type
        1 -> if (RallaNexManager.isCachedFlagOne() == false) 1 else 0
        else -> if (RallaNexManager.isCachedFlagTwo() == false) 1 else 0
    }

    /**
     * [widgetId] is the stored row ("id" extra, -1 for new), [styleId] the launcher's app widget
     * id ("widget_id" extra). An existing row brings back its selected style.
     */
    fun updateWidget(widgetData: ExploreItemData<*>, widgetId: Int, styleId: Int, isFromMiuiWidgetStart: Boolean) {
        exploreItem.value = widgetData
        appWidgetIdState.value = widgetId
        styleIdState.value = styleId
        this.widgetId.value = styleId.toString()
        hideStyleOptions.value = isFromMiuiWidgetStart
        viewModelScope.launch {
            val row = withContext(Dispatchers.IO) { widgetDao.findById(widgetId) }
            if (row != null) {
                selectedIndexState.value = row.selectedStyle
            }
        }
    }

    /** Opens the app picker for the scan (0), pay (1) or riding (2) row. */
    fun updateSelectedShortcutIndex(index: Int) {
        shortcutPicker.currentIndex.value = index
        selectedApp.value = selectedAppOf(index)
        showDialogState.value = index
    }

    fun setCloseShortcutPicker(close: Boolean) {
        if (close) {
            showDialogState.value = null
        }
    }

    fun setEnabled(enabled: Boolean) {
        enabledFlow.value = enabled
    }

    fun setApp(action: ShortcutAction) {
        appFlow.value = action
    }

    /**
     * Writes the selected style to the edited row, or inserts a new row with its settings row,
     * and returns the row id.
     */
    suspend fun saveWidget(): Int {
        loading.value = true
        loadingFlow.value = true
        try {
            return withContext(Dispatchers.IO) {
                val item = exploreItem.value
                val rowId = appWidgetIdState.value
                val existing = if (rowId != -1) widgetDao.findById(rowId) else null
                if (existing != null) {
                    widgetDao.update(existing.copy(selectedStyle = selectedIndexState.value))
                    rowId
                } else {
                    val id = widgetDao.insert(
                        ShortcutToolDbData(
                            family = item.widgetFamily,
                            type = item.widgetType,
                            name = item.name,
                            selectedStyle = selectedIndexState.value
                        )
                    ).toInt()
                    WidgetRepository.getInstance().database.myLocalWidgetDao().insert(MyLocalWidget().also {
                        it.widgetDataId = id
                        it.family = item.widgetFamily
                        it.type = item.widgetType
                    })
                    id
                }
            }
        } finally {
            loading.value = false
            loadingFlow.value = false
        }
    }
}
