/*
 * Holds the state of the widget settings screen and sends each operation to the setting handler of
 * the current widget. The init block creates a CallbackDispatcher and registers the handlers in
 * it. loadFromIntent must run before anything else: it fills selectedId and widgetDataState from
 * the Intent, and the handler lookup depends on both. findHandler searches the dispatcher's map
 * using the current item's type and family, so every later call, including update and the activity
 * actions, follows whatever item is loaded. Until loading, the item is an empty placeholder, and
 * findHandler throws if no handler matches it.
 */
package app.setting.compose

import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.birth.viewmodel.BatterySettingHandler
import app.callback2.CallbackDispatcher
import app.explore.actions.ExploreDataHolder
import app.folder.preview.CircleFolderSettingHandler
import app.moon.MoonSettingHandler
import app.pager.SentenceSettingHandler
import app.painting.PaintingSettingHandler
import app.status.CalendarClockSettingHandler
import app.theme.SystemInfoOSSettingHandler
import app.theme.WidgetSettingHandler
import app.ui.callbacks.AliveSettingHandler
import app.ui.callbacks.UiLambda
import app.ui.word.WordSettingHandler
import app.util.dispatch.SizedSettingHandler
import app.widget.helper.AppIconUtils
import app.widget3.WidgetViewModel
import app.widget7.ChristmasClockWidgetHandler
import app.widget7.DigitalClockWidgetHandler
import app.widget7.SkylineClockWidgetHandler
import englishsentence.EnglishSentenceSettingHandler
import io.belvinor.android.box.data.ExploreItemData
import standby2.StandbySettingHandler
import sysinfo.widget.ChristmasSystemInfoSettingHandler
import mbti.MBTISettingHandler
import trend.TrendSettingHandler

class WidgetSettingViewModel : ViewModel() {
    /**
     * Holds every handler registered in init. findHandler reads its extra map, and its
     * onForVipChanged callback is a UiLambda bound to this view model.
     */
    val handlers: CallbackDispatcher

    /**
     * Holds the id of the widget being edited, or -1 when the Intent carries none.
     */
    val selectedId: MutableIntState
    /**
     * Starts as an empty ExploreItemData placeholder and is replaced by loadFromIntent.
     */
    val widgetDataState: MutableState<ExploreItemData<*>>
    val hasSelection: MutableState<Boolean>

    /**
     * Holds the result of the handler's needsVip check for the loaded item and stays false until
     * loadFromIntent runs.
     */
    val isAvailable: MutableState<Boolean>

    /**
     * Reads the current value of widgetDataState, so a read during composition also observes later
     * replacements.
     */
    val widgetData: ExploreItemData<*>
        get() = widgetDataState.value

    init {
        // The dispatcher is assigned first because every registration below goes through it.
        handlers = CallbackDispatcher(onForVipChanged = UiLambda(this, 29))
        this.selectedId = mutableIntStateOf(-1)
        this.widgetDataState = mutableStateOf(ExploreItemData<Nothing>())
        this.hasSelection = mutableStateOf(false)

        this.isAvailable = mutableStateOf(false)
        
        // Each handler receives viewModelScope, so any coroutine it starts there is cancelled when
        // this ViewModel is cleared. Widgets that come in several sizes get one handler per size
        // string, and findHandler can only return handlers registered here.
        handlers.registerHandler(MBTISettingHandler("small", viewModelScope))
        handlers.registerHandler(MBTISettingHandler("medium", viewModelScope))
        handlers.registerHandler(AliveSettingHandler("small", viewModelScope))
        handlers.registerHandler(AliveSettingHandler("medium", viewModelScope))
        handlers.registerHandler(MoonSettingHandler("small", viewModelScope))
        handlers.registerHandler(MoonSettingHandler("medium", viewModelScope))
        handlers.registerHandler(SentenceSettingHandler(viewModelScope))
        handlers.registerHandler(SizedSettingHandler("small", viewModelScope))
        handlers.registerHandler(SizedSettingHandler("medium", viewModelScope))
        handlers.registerHandler(EnglishSentenceSettingHandler(viewModelScope))

        handlers.registerHandler(WordSettingHandler("small", viewModelScope))
        handlers.registerHandler(WordSettingHandler("medium", viewModelScope))
        // These standby handlers differ only in the name string passed in, so a new standby style
        // needs its own line here.
        handlers.registerHandler(StandbySettingHandler("standByRainbowCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standBySakuragi", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByBrownCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByDoge", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByWavingBear", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByHeart", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standby_rainbow", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByKabi", viewModelScope))

        handlers.registerHandler(StandbySettingHandler("standByKeyBoardCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByRain", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByMountains", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByWave", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByWhiteCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByShadowCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByDog", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByCapybara", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standby_building", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standby_cutegirl", viewModelScope))

        handlers.registerHandler(StandbySettingHandler("standByJin", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByBeatels", viewModelScope))
        handlers.registerHandler(CircleFolderSettingHandler(viewModelScope))
        handlers.registerHandler(BatterySettingHandler(viewModelScope))
        handlers.registerHandler(SystemInfoOSSettingHandler(viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByChristmasCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByChristmasTree", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByDinosaur", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByGhost", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByPenguin", viewModelScope))

        handlers.registerHandler(StandbySettingHandler("standByUmbrella", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByUnicorn", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByWitchCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByYoda", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByWhale", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByPurpleCat", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByBeansBattery", viewModelScope))
        handlers.registerHandler(StandbySettingHandler("standByBatteryEmoji", viewModelScope))
        handlers.registerHandler(DigitalClockWidgetHandler("medium", viewModelScope))
        handlers.registerHandler(DigitalClockWidgetHandler("small", viewModelScope))

        handlers.registerHandler(SkylineClockWidgetHandler("medium", viewModelScope))
        handlers.registerHandler(SkylineClockWidgetHandler("small", viewModelScope))
        handlers.registerHandler(ChristmasClockWidgetHandler("small", viewModelScope))
        handlers.registerHandler(ChristmasClockWidgetHandler("medium", viewModelScope))
        handlers.registerHandler(ChristmasSystemInfoSettingHandler("small", viewModelScope))
        handlers.registerHandler(ChristmasSystemInfoSettingHandler("medium", viewModelScope))
        // Painting is the only handler here that is also registered for "large".
        handlers.registerHandler(PaintingSettingHandler("small", viewModelScope))
        handlers.registerHandler(PaintingSettingHandler("medium", viewModelScope))
        handlers.registerHandler(PaintingSettingHandler("large", viewModelScope))
        handlers.registerHandler(TrendSettingHandler(viewModelScope))

        handlers.registerHandler(CalendarClockSettingHandler("small", viewModelScope))
        handlers.registerHandler(CalendarClockSettingHandler("medium", viewModelScope))
    }

    /**
     * Builds the key with AppIconUtils.widgetKey from the current widget type and family and looks
     * it up in the dispatcher's extra map. A missing or null entry throws IllegalStateException
     * that names both values. The lookup runs again on every call, so it always matches the item
     * in widgetDataState at that moment.
     */
    fun findHandler(): WidgetSettingHandler {
        val key = AppIconUtils.widgetKey(widgetData.widgetType, widgetData.widgetFamily)
        return (handlers.extra as LinkedHashMap<*, *>)[key] as WidgetSettingHandler? ?: throw IllegalStateException("WidgetSettingHandler(${widgetData.widgetType},${widgetData.widgetFamily}) is not implemented")
    }

    fun loadFromIntent(intent: Intent, appearanceViewModel: WidgetViewModel) {
        // Missing string extras become empty strings, and a missing id becomes -1.
        val widgetFamily = intent.getStringExtra("widget_family") ?: ""
        val widgetType = intent.getStringExtra("widget_type") ?: ""
        val id = intent.getIntExtra("id", -1)
        selectedId.intValue = id
        // The item is taken from the Intent's parcelable first, then from ExploreDataHolder by
        // type and family with an empty third argument, and finally built from "widget", the type
        // and the family.
        var data = intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
        if (data == null) {
            data = ExploreDataHolder.getInstance().findItem(widgetType, widgetFamily, "")
        }
        if (data == null) {
            data = ExploreItemData<Nothing>("widget", widgetType = widgetType, widgetFamily = widgetFamily)
        }
        // The last fallback always assigns a value, so data is non-null here.
        widgetDataState.value = data!!
        // An Intent without "id" leaves -1, which makes this false, while an id of 7 makes it
        // true.
        hasSelection.value = selectedId.intValue != -1
        // The appearance view model receives the id and the item that was just stored in state.
        appearanceViewModel.updateWidget(selectedId.intValue, widgetData)
        // widgetDataState must be set before these calls, because findHandler chooses the handler
        // from it; refresh then receives the same id and item.
        isAvailable.value = findHandler().needsVip(widgetData)
        findHandler().refresh(selectedId.intValue, widgetData)
    }

    /**
     * Passes the selected id to the current handler's update and returns its result as an Int,
     * which ActivityActionC persists as the size.
     */
    suspend fun update(): Int {
        return findHandler().update(selectedId.intValue) as Int
    }
}
