package app.widget3

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.components.ComposeModifier
import app.compose.components.CountDownPageState
import app.compose.components.DefaultItem
import app.compose.components.DefaultWidget
import app.explore3.DeviceUtils
import app.widget.dao.WidgetAppearanceDao
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for widget settings.
 */
class WidgetViewModel(
    val dao: WidgetAppearanceDao,
    widgetData: ExploreItemData<*>,
    widgetId: Int,
) : ViewModel() {

    /** The page's view model over the app database's widget appearances (the delivery page's factory builds it so). */
    constructor(widgetData: ExploreItemData<*>, widgetId: Int) :
        this(app.db.migration.WidgetRepository.getInstance().database.widgetAppearanceDao(), widgetData, widgetId)

    val backgroundFlow = MutableStateFlow<ComposeModifier>(DefaultWidget.DEFAULT)
    val foregroundFlow = MutableStateFlow<CountDownPageState>(DefaultItem.NONE)
    val textFlow = MutableStateFlow<String?>(null)

    // State flows derived from the widget data and the widget id
    val widgetDataFlow = MutableStateFlow(widgetData)
    val widgetIdFlow = MutableStateFlow(widgetId)

    val titleState = DeviceUtils.mapFlow(widgetDataFlow) { it.widgetFamily }
    val subtitleState = DeviceUtils.mapFlow(widgetDataFlow) { it.widgetType }
    // The shortcut-tool page's "collapsed" state: a small (2x2) widget has no scan/pay/ride entries.
    val colorState = DeviceUtils.mapFlow(widgetDataFlow) { it.isSmallWidget() }

    /**
     * True for a stored widget's id; -1 (the pages' "id" default) is a new widget, which
     * WidgetPersistTask does not load.
     */
    val sizeState = DeviceUtils.mapFlow(widgetIdFlow) { it != -1 }

    val backgroundStateFlow = backgroundFlow.asStateFlow()

    /**
     * The style pages' preview images the setting page pages through (the shortcut-tool page's
     * ShortcutListLoader renders them again whenever the appearance changes).
     */
    @JvmField
    val widgetListFlow = MutableStateFlow<List<ImageBitmap?>>(emptyList())
    val foregroundStateFlow = foregroundFlow.asStateFlow()
    
    /**
     * The transform keeps the constructor id, so combinedState carries that id even after
     * updateWidget; persistSize overrides it with copy.
     */
    private val transform = WidgetStateTransform(this@WidgetViewModel, widgetId)

    /**
     * Eager sharing keeps combinedState.value current without any collector, which persistSize
     * depends on.
     */
    val combinedState =
        combine(
            backgroundStateFlow,
            foregroundStateFlow,
            textFlow,
            widgetDataFlow,
        ) { bg, fg, text, _ ->
            transform(bg, fg, text)
        }.stateIn(
            scope = viewModelScope,
            initialValue = transform(
                backgroundStateFlow.value,
                foregroundStateFlow.value,
                textFlow.value,
            ),
            started = SharingStarted.Eagerly
        )

    // True while the chosen appearance needs VIP: the setting pages read it as their need-VIP flag
    // (BirthKt, WidgetUtils, RenleVelSettingPage); of the two options only a background carries
    // that flag (filled: NoneOption and a picked image).
    val widgetStateFlow = DeviceUtils.combineState(viewModelScope, backgroundStateFlow, foregroundStateFlow) { bg, _ ->
        bg.filled
    }

    private var loadJob: Job? = null

    /**
     * Loading starts at construction, so the flows show defaults until the query finishes.
     */
    init {
        loadJob = viewModelScope.launch {
            WidgetPersistTask(this@WidgetViewModel).invoke()
        }
    }

    /**
     * The holder of the appearance state the setting pages read ([combinedState]) under the name the
     * fish setting page's preview uses (TeldeMexSettingActivity.renderPreview): this view model.
     */
    val stateHolder: WidgetViewModel
        get() = this

    fun updateWidget(widgetId: Int, widgetData: ExploreItemData<*>) {
        // The id is updated before the data, but the reload that follows reads both only after
        // this method returns.
        widgetIdFlow.update { widgetId }
        widgetDataFlow.update { widgetData }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            WidgetPersistTask(this@WidgetViewModel).invoke()
        }
    }

    /** Takes the chosen background; it is stored with the rest of the appearance by persistSize. */
    fun persistBackground(background: ComposeModifier) {
        backgroundFlow.value = background
    }

    /** Takes the chosen foreground; it is stored with the rest of the appearance by persistSize. */
    fun persistForeground(foreground: CountDownPageState) {
        foregroundFlow.value = foreground
    }

    suspend fun persistSize(widgetId: Int) {
        // When no edit or load has happened yet, the default appearance is what gets inserted.
        val appearance = combinedState.value.copy(widgetDataId = widgetId)
        dao.insert(appearance)
    }
}
