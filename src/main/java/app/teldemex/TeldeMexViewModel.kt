package app.teldemex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.folder.compose.CountDownUIState
import app.sentry.AppContextHolder
import app.widget.data.CountDownEventDbData
import countdownday.CountDownDayUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ConfigCountDownEvent
import widget.countdown.CountDownItemRenderer

/**
 * The fish-work (TeldeMex) page's display state. WorkStatePresenter writes the work-state title,
 * the weekday/hour/minute digit icons, the state icon, the refresh interval and the enabled flag;
 * CurrencyPresenter writes the subtitle and the earnings text; the page (TeldeMexDetailLambda)
 * shows them. The presenters started for the page (TeldeMexConfigFetcher) are kept here and
 * stopped with it.
 */
class TeldeMexViewModel : ViewModel() {
    val title: MutableState<String> = mutableStateOf("")
    val subtitle: MutableState<String> = mutableStateOf("")

    private val _moneyText = mutableStateOf("")
    val moneyText: State<String> = _moneyText

    // The digit icons start at 0, as WorkStatePresenter.resetDisplay sets them.
    val mapIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_taxi_00)
    val taxiIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_taxi_00)
    val walkIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_taxi_00)
    val bikeIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_taxi_00)
    val trainIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_taxi_00)
    val busIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_taxi_00)
    val moneyIconRes: MutableState<Int> = mutableStateOf(R.drawable.ic_teldemex_idle_day)
    val updateIntervalHours: MutableState<Int> = mutableStateOf(12)
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    var workStatePresenter: WorkStatePresenter? = null
    var currencyPresenter: CurrencyPresenter? = null

    fun setMoneyText(text: String) {
        _moneyText.value = text
    }

    /**
     * The page's day rows (TeldeMexDetailLambda's event list, above the add button): the remote
     * configuration's countdown events (ConfigData.count_down_event, whose title and icon the rows
     * show) with the day count, set by [showCountDownEvents].
     */
    val widgetList: SnapshotStateList<CountDownUIState> = mutableStateListOf()

    /**
     * Shows [events] as the page's day rows. A repeating event is first moved on to its next date
     * and the count is the one the countdown widgets show (CountDownItemRenderer.rollForward,
     * CountDownDayUtils.dateFormat).
     */
    fun showCountDownEvents(events: List<ConfigCountDownEvent>) {
        val renderer = CountDownItemRenderer(AppContextHolder.getContext())
        val rows = events.map { event ->
            val dbData = CountDownEventDbData(
                eventName = event.title,
                eventDate = event.eventDate,
                repeatMode = event.repeatMode,
                countMode = event.countMode,
            )
            CountDownUIState(event.title, event.iconRes, CountDownDayUtils.dateFormat(renderer.rollForward(dbData)))
        }
        widgetList.clear()
        widgetList.addAll(rows)
    }

    override fun onCleared() {
        workStatePresenter?.cancelCountdown()
        currencyPresenter?.stopTimers()
    }
}
