package app.ui.common

import app.ui.weather.WeatherSettingViewModel
import io.belvinor.android.box.ui.weather.WeatherActivity

/**
 * R8 merged lambdas of the weather setting page; kind picks the body. Kind 24 is the page's
 * showDetail switch: it stores the new value in the view model's showDetails state (reading from
 * its name beside showStyle/showForecast, which the same view model holds).
 */
class IndexedCallback(
    val kind: Int,
    val activity: WeatherActivity,
    val vm: WeatherSettingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        when (kind) {
            24 -> vm.showDetails.value = checked
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
    }
}
