/*
 * Keeps a small battery widget's editable settings as Compose state and stores them through the
 * battery widget DAO. refresh loads a saved row into batteryThreshold and displayMode; for a new
 * widget (-1) it picks a preset from the entry pattern instead. setting and preview read and
 * change that state. save inserts a new battery row plus a MyLocalWidget config that points to it,
 * while update rewrites an existing row in place.
 */
package app.birth.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.WidgetPagerPreview
import app.compose.components.SelectorStyle
import app.compose.components.widgetStyleSelector
import app.language.ui.LocaleUtils
import app.db.migration.WidgetRepository
import app.theme.WidgetSettingHandler
import app.ui.helpers2.DialogHelper
import app.widget.dao.BatteryWidgetDao
import app.widget.data.BatteryWidgetDbData
import app.widget.data.MyLocalWidget
import app.language.ui.UiHelpers
import app.widget3.WidgetViewModel as AppearanceViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.CoroutineScope

class BatterySettingHandler(scope: CoroutineScope) : WidgetSettingHandler("battery", "small", scope) {
    val widgetDao: BatteryWidgetDao = WidgetRepository.getInstance().db.batteryWidgetDao()
    /**
     * Round-trips through the row's selectedTheme field; the presets set it only to 0 or 1.
     */
    val batteryThreshold: MutableIntState = mutableIntStateOf(0)
    /**
     * Holds the index of the chosen style in setting's list, and round-trips through the row's
     * style field.
     */
    val displayMode: MutableIntState = mutableIntStateOf(0)
    val items: MutableState<List<Any>> = mutableStateOf<List<Any>>(emptyList())

    override suspend fun save(): Any {
        val db: AppDb = WidgetRepository.getInstance().db
        // The new row is built with id 0, and the value insert returns is then used as its id.
        val batteryWidgetDbData = BatteryWidgetDbData(0, batteryThreshold.intValue, displayMode.intValue)
        val batteryId = widgetDao.insert(batteryWidgetDbData)
        val configDao = db.myLocalWidgetDao()
        val settings = MyLocalWidget()
        val id = batteryId.toInt()
        // The battery row id is stored in the settings' widgetDataId field, which is how the config
        // points back to this row.
        settings.widgetDataId = id
        settings.type = widgetType
        settings.family = widgetFamily
        return UiHelpers.insertAndReturnColor(configDao, settings, id)
    }

    /**
     * Mode 0 includes the threshold, so threshold 1 gives "0-1", matching the preset pattern
     * format. Other modes give only the mode, for example "4".
     */
    override fun getSummary() = if (displayMode.intValue == 0) {
        "${displayMode.intValue}-${batteryThreshold.intValue}"
    } else {
        displayMode.intValue.toString()
    }

    /**
     * Only display mode 2 requires VIP; widgetData is not consulted.
     */
    override fun needsVip(widgetData: ExploreItemData<*>): Boolean {
        return displayMode.intValue == 2
    }

    @Composable
    override fun preview() {
        val viewModel: AppearanceViewModel = viewModel()
        val appearance = viewModel.combinedState.collectAsState()
        // remember(this) keeps one loader per handler. Because LaunchedEffect is keyed on
        // displayMode, a mode change cancels the running load and starts it again.
        val effect = remember(this) {
            PageListLoader(this@BatterySettingHandler, null) as suspend CoroutineScope.() -> Unit
        }
        LaunchedEffect(displayMode.intValue, block = effect)
        val appearanceValue = appearance.value
        val itemList = items.value
        val intValue = batteryThreshold.intValue
        val remember = remember(this) {
            PagerSyncCallback(this@BatterySettingHandler, 0)
        }
        WidgetPagerPreview(widgetType, widgetFamily, appearanceValue, itemList, intValue) { remember(it) }
    }

    override fun refresh(i: Int, widgetData: ExploreItemData<*>) {
        // A stored row overrides the current state, while a missing row leaves it unchanged.
        val batteryWidgetDbData = widgetDao.getWidget(i)
        if (batteryWidgetDbData != null) {
            batteryThreshold.intValue = batteryWidgetDbData.selectedTheme
            setMode(batteryWidgetDbData.style)
        }
        if (i == -1) {
            // A new widget takes its preset style from the entry pattern; "0-x" also sets the threshold.
            (widgetData.entry as ExploreItemDefaultEntry?)?.let { entry ->
                entry.pattern?.let { pattern ->
                    when (pattern) {
                        "2" -> setMode(2)
                        "1" -> setMode(1)
                        "7" -> setMode(7)
                        "3" -> setMode(3)
                        "0-0" -> {
                            batteryThreshold.intValue = 0
                            setMode(0)
                        }
                        "4" -> setMode(4)
                        "5" -> setMode(5)
                        "0-1" -> {
                            batteryThreshold.intValue = 1
                            setMode(0)
                        }
                        "6" -> setMode(6)
                    }
                }
            }
            // An unmatched pattern keeps the current mode. owner, if set, is told whether the
            // resulting mode is 2 or 4.
            owner?.invoke(displayMode.intValue == 2 || displayMode.intValue == 4)
        }
    }

    @Composable
    override fun setting() {
        widgetStyleSelector(
            null,
            listOf(
                SelectorStyle(if (LocaleUtils.isChineseLocale()) 2131232003 else 2131232004, false),
                SelectorStyle(2131232005, false),
                SelectorStyle(2131232011, true),
                SelectorStyle(2131232017, false),
                SelectorStyle(2131232023, true),
                SelectorStyle(2131232029, false),
                SelectorStyle(2131232035, false),
                SelectorStyle(2131232041, true)
            ),
            displayMode.intValue,
            // The chosen style's index is the display mode.
            remember(this) { { i: Int -> setMode(i) } }
        )
    }

    fun setMode(i: Int) {
        displayMode.intValue = i
    }

    /**
     * Only an existing row is rewritten, and it keeps its id. If there is no row, nothing is
     * stored, but widgetId is still returned.
     */
    override suspend fun update(widgetId: Int): Any? {
        val widget = widgetDao.getWidget(widgetId)
        if (widget != null) {
            widgetDao.update(BatteryWidgetDbData(widget.id, batteryThreshold.intValue, displayMode.intValue))
        }
        return widgetId
    }
}
