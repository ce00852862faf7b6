/*
 * A zero-argument callback whose fixed actionIndex chooses which WeatherSettingViewModel state
 * value invoke writes.
 */
package app.ui.weather

class TabSelectAction(
    val weatherState: WeatherSettingViewModel,
    val actionIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {
            0 -> weatherState.layoutStyle.value = "forecast"
            1 -> weatherState.layoutStyle.value = "live"
            2 -> weatherState.showDetails.value = true
            3 -> weatherState.showDetails.value = false
            // Index 4 and every other index, including negative ones, set showForecast to true, so
            // no index sets it to false.
            4 -> weatherState.showForecast.value = true
            else -> weatherState.showForecast.value = true
        }
    }
}
