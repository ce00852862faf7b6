/*
 * Hands out the activity's default ViewModel factory as a no-argument function, read fresh on each
 * call.
 */
package app.ui.weather

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.weather.WeatherActivity

class ViewModelFactoryProvider(val activity: WeatherActivity) :
	Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
