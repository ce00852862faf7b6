package app.teldemex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.R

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

    override fun onCleared() {
        workStatePresenter?.cancelCountdown()
        currencyPresenter?.stopTimers()
    }
}
