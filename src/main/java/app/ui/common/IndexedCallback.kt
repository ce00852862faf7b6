package app.ui.common

import app.ui.weather.WeatherSettingViewModel
import io.belvinor.android.box.ui.weather.WeatherActivity

/**
 * R8 merged lambdas of the weather setting page; kind picks the body. Kind 24 is the add button's
 * gate (SubmitWidget's onCheck, as DistanceCheckAction is the distance page's): the weather widget
 * needs the location, so the add goes on ([next]) once WeatherActivity's location permission check
 * has them granted, after its dialog if it has to ask.
 */
class IndexedCallback(
    val kind: Int,
    val activity: WeatherActivity,
    val vm: WeatherSettingViewModel
) : (() -> Unit) -> Unit {
    override fun invoke(next: () -> Unit) {
        when (kind) {
            24 -> WeatherActivity.checkLocationPermission(activity, next)
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
    }
}
