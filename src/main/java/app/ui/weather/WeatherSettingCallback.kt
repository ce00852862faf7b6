package app.ui.weather

/**
 * The weather setting page's answer to an add dialog that did not add the widget ([kind] 4: the
 * launcher could not pin it, 5: the dialog was left). WeatherSaveAction cleared showForecast so
 * the save could not run twice; it is set back so the page can save again.
 */
class WeatherSettingCallback(
    @JvmField val viewState: WeatherSettingViewModel,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewState.showForecast.value = true
    }
}
