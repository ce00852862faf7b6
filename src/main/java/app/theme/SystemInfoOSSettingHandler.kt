/*
 * Keeps a widget's chosen OS label and its DARK/LIGHT pattern in two state flows that the setting
 * and preview screens read and change, then writes them to the database. setting() maps a
 * style-row index into oSNames, and preview() maps a page index to a pattern. save() inserts a new
 * widget row and then a linked config row carrying the same pattern, while update() rewrites an
 * existing row with the current flow values. refresh() seeds both flows from a saved row, or, when
 * none exists, from the item's pattern and the ROM display name.
 */
package app.theme

import app.db.migration.WidgetRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.ColorValue
import app.compose.components.WidgetPagerPreview
import app.compose.components.SelectorStyle
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetStyleSelector
import app.explore3.AppPrefs
import app.explore3.getRomDisplayName
import app.sentry.AppContextHolder
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.dao.SystemInfoOSWidgetDao
import app.widget.dao.SystemInfoOSWidgetDaoImpl
import app.widget.data.ImageWidgetSettings
import app.widget.data.SystemInfoOSWidgetDbData
import app.widget3.WidgetViewModel
import broadcast.CoroutineUtils.sendBroadcast
import app.language.ui.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import helpers.ResourceHelper
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import kotlinx.coroutines.CoroutineScope

class SystemInfoOSSettingHandler(
    scope: CoroutineScope
) : WidgetSettingHandler(
    widgetType = "systemInfoOS",
    widgetFamily = "medium",
    scope = scope
) {
    /**
     * Fetched once when the handler is built. save, update and refresh cast it to
     * SystemInfoOSWidgetDaoImpl, so the repository has to return that class.
     */
    val widgetDao: SystemInfoOSWidgetDao = WidgetRepository.getInstance().database.systemInfoOSWidgetDao()

    /**
     * The default is the first entry of oSNames, so the style row starts at index 0.
     */
    val _osName = MutableStateFlow("Xiaomi HyperOS (ZH)")
    val osNameHolder = _osName.asStateFlow()

    /**
     * Holds only "DARK" or "LIGHT". preview() maps page 1 to LIGHT and every other index to DARK.
     */
    val _pattern = MutableStateFlow("DARK")
    val patternHolder = _pattern.asStateFlow()

    /**
     * Positions must line up with osTitles in setting(): both lists have 13 entries, and index i
     * in one means index i in the other.
     */
    val oSNames = listOf("Xiaomi HyperOS (ZH)", "Xiaomi HyperOS", "MIUI", "HarmonyOS", "OriginOS", "OneUI", "PixelOS", "RealmeOS", "ColorOS", "EMUI", "MagicOS", "FLYME", "Android")

    @Composable
    override fun setting() {
        val viewModel: WidgetViewModel = viewModel()
        var paletteList = listOf<ColorValue>(ColorValue(-725541), ColorValue(-1386282), ColorValue(-2236963), ColorValue(-3286818), ColorValue(-2893112), ColorValue(-3624285), ColorValue(-3035263), ColorValue(-4747913), ColorValue(-7039852), ColorValue(-7234689), ColorValue(-8480379), ColorValue(-8679277), ColorValue(-10066589), ColorValue(-11509398), ColorValue(-10393008), ColorValue(-9809838))
        WidgetBackgroundSelector(
            viewModel = viewModel,
            selectableList = paletteList
        )
        val osNameValue by osNameHolder.collectAsState()
        // Style previews, one per entry of oSNames
        val osTitles = listOf<SelectorStyle>(SelectorStyle(2131232878, false), SelectorStyle(2131232875, false), SelectorStyle(2131232860, false), SelectorStyle(2131232853, false), SelectorStyle(2131232866, false), SelectorStyle(2131232863, false), SelectorStyle(2131232868, false), SelectorStyle(2131232872, false), SelectorStyle(2131232845, false), SelectorStyle(2131232848, false), SelectorStyle(2131232857, false), SelectorStyle(2131232851, false), SelectorStyle(2131232842, false))
        // Yields -1 when the current label is not in the list, for example a ROM name set by
        // refresh().
        val selectedOsIndex = oSNames.indexOf(osNameValue)
        // remember(this) keeps one lambda per handler across recompositions. The compareAndSet
        // loop retries until the new label replaces whatever value it read, and an index outside
        // 0..12 throws from oSNames[index].
        val onSelected = remember(this) {
            { index: Int ->
                val osName = oSNames[index]
                do {
                    val current = _osName.value
                } while (!_osName.compareAndSet(current, osName))
            }
        }
        WidgetStyleSelector(
            styleRes = osTitles.map { it.resId },
            selectedStyle = selectedOsIndex,
            onChanged = onSelected
        )
    }

    @Composable
    override fun preview() {
        val viewModel: WidgetViewModel = viewModel()
        val combinedState = viewModel.combinedState.collectAsState()
        val osName by osNameHolder.collectAsState()
        val pattern by patternHolder.collectAsState()
        // The list is rebuilt only when osName changes. Both pages carry the same OS and differ
        // only in pattern, in DARK then LIGHT order, which matches page indexes 0 and 1.
        val dbData = remember(osName) {
            listOf<SystemInfoOSWidgetDbData>(SystemInfoOSWidgetDbData(pattern = "DARK", selectedOS = osName), SystemInfoOSWidgetDbData(pattern = "LIGHT", selectedOS = osName))
        }
        val selectedIndex = if (pattern == "LIGHT") 1 else 0
        val onSelected = remember(this) {
            { index: Int ->
                val newPattern = if (index == 1) "LIGHT" else "DARK"
                do {
                    val current = _pattern.value
                } while (!_pattern.compareAndSet(current, newPattern))
            }
        }
        WidgetPagerPreview(
            widgetType,
            widgetFamily,
            combinedState.value,
            dbData,
            selectedIndex,
            onSelected
        )
    }

    /**
     * The summary is the raw pattern string, such as "DARK".
     */
    override fun getSummary(): String = patternHolder.value

    override suspend fun save(): Any? {
        val dbData = SystemInfoOSWidgetDbData()
        dbData.type = widgetType
        dbData.family = widgetFamily
        dbData.pattern = patternHolder.value
        dbData.selectedOS = osNameHolder.value
        // insert returns the new row id as a Long. It is narrowed to Int and becomes the
        // widgetDataId that links the config row to this row.
        val count = (this.widgetDao as SystemInfoOSWidgetDaoImpl).insert(dbData).toInt()
        val configDao = WidgetRepository.getInstance().database.myLocalWidgetDao()
        val settingsData = MyLocalWidget()
        settingsData.widgetDataId = count
        settingsData.type = widgetType
        settingsData.family = widgetFamily
        settingsData.pattern = patternHolder.value
        // Whatever the helper returns for the colours is passed back as save()'s result.
        val colorsId = UiHelpers.insertAndReturnColor(
            configDao as LocalWidgetDaoImpl,
            settingsData,
            count
        )
        return colorsId
    }

    override suspend fun update(widgetId: Int): Any? {
        // When no row matches, nothing is written and widgetId is still returned.
        val existingData = (this.widgetDao as SystemInfoOSWidgetDaoImpl).findById(widgetId)
        if (existingData != null) {
            // A copy of the stored row is built, and only its pattern and OS label are replaced
            // with the flow values.
            val dbData = SystemInfoOSWidgetDbData(
                id = existingData.id,
                type = existingData.type,
                family = existingData.family,
                pattern = existingData.pattern,
                selectedOS = existingData.selectedOS
            )
            dbData.pattern = patternHolder.value
            dbData.selectedOS = osNameHolder.value
            (this.widgetDao as SystemInfoOSWidgetDaoImpl).update(dbData)
        }
        return widgetId
    }

    override fun refresh(widgetId: Int, widgetData: ExploreItemData<*>) {
        // This flag is stored before both update broadcasts are sent.
        AppPrefs.putPref("key_system_widget_new_update_tips_is_shown_with_oswidget", true)
        sendBroadcast(
            AppContextHolder.getContext(),
            "miui.appwidget.action.APPWIDGET_UPDATE"
        )
        sendBroadcast(
            AppContextHolder.getContext(),
            "io.belvinor.android.box.widget.UPDATE"
        )
        // Falls back to "DARK" when the entry or its pattern is null. This value is overwritten
        // below whenever a saved row exists.
        val newPattern = (widgetData.entry as ExploreItemDefaultEntry?)?.pattern ?: "DARK"
        do {
            val current = _pattern.value
        } while (!_pattern.compareAndSet(current, newPattern))
        ResourceHelper.launch(null) { "load widgetId=$widgetId" }
        // A stored row takes precedence: its pattern and OS label replace the values taken from
        // the item.
        val savedData = (this.widgetDao as SystemInfoOSWidgetDaoImpl).findById(widgetId)
        if (savedData != null) {
            do {
                val current = _pattern.value
            } while (!_pattern.compareAndSet(current, savedData.pattern))
            do {
                val current = _osName.value
            } while (!_osName.compareAndSet(current, savedData.selectedOS))
        } else {
            // With no stored row, the label becomes getRomDisplayName(). If that name is not in
            // oSNames, setting() gets index -1.
            do {
                val current = _osName.value
            } while (!_osName.compareAndSet(current, getRomDisplayName()))
        }
    }
}
