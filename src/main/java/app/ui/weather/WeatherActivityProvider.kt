/*
 * Lazily returns one of two activity-owned ViewModel inputs, chosen by the stored index.
 */
package app.ui.weather

import io.belvinor.android.box.ui.weather.WeatherActivity

class WeatherActivityProvider(val activity: WeatherActivity, val index: Int) :
	Function0<Any> {

	override fun invoke(): Any {
		// Index 0 yields the ViewModelStore; every other value, negatives included, yields the
		// default creation extras.
		return when (index) {
			0    -> activity.viewModelStore
			else -> activity.defaultViewModelCreationExtras
		}
	}
}
