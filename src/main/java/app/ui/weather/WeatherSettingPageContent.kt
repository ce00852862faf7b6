/*
 * Draws the weather widget settings screen: a status-bar spacer, an untitled toolbar, then
 * CatWeatherSettingStyle fed from the activity's widget fields. Its save, detail, style and
 * forecast callbacks are each built around the activity and the settings view model. Each callback
 * sits in remember keyed on the objects it captures, so it is rebuilt only when one of those
 * changes. The activity's widgetConfig must already be set before composition.
 */
package app.ui.weather

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import io.belvinor.android.box.ui.weather.WeatherActivity
import app.compose.host.Toolbar
import app.ui.theme.boxTheme
import app.ui.common.IndexedCallback

class WeatherSettingPageContent(val activity: WeatherActivity) {

	@Composable
	operator fun invoke() {
		// Scoped to the current ViewModelStoreOwner, so recomposition reuses the same instance
		// that the callbacks below capture.
		val vm: WeatherSettingViewModel = viewModel<WeatherSettingViewModel>()

		Column(
			modifier = Modifier.background(boxTheme().background),
		) {
			val context: Context = LocalContext.current

			// Pushes the rest of the column below the status bar by that inset's height.
			Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))

			val titleBarColor = boxTheme().background

			Toolbar(
				title = "",
				backgroundColor = titleBarColor,
				onClick = remember(activity) { WeatherActivityAction(activity, 1) as () -> Unit }
			)

			// lateinit: throws if the activity has not loaded the widget yet
			val weatherWidgetData = activity.widgetConfig!!

			val todayWeatherDay = activity.widgetDataId

			val widgetData = activity.widgetData

			// Ends up null when either widgetData or its config is missing, which leads to the
			// string-resource fallback below.
			var description = widgetData?.let { widgetData ->
				widgetData.config?.let { config ->
					config.description
				} ?: null
			}

			// The fallback is read here, during composition, because stringResource is a
			// composable call.
			if (description == null) {
				description = stringResource(2131886703)
			}

			CatWeatherSettingStyle(
				modifier = null,
				mark = weatherWidgetData,
				weather = todayWeatherDay,
				widgetData = widgetData,
				buttonText = description,
				onSave = remember(activity, vm, context) { WeatherSaveAction(activity, vm, context) },
				showDetail = remember(activity, vm) { IndexedCallback(24, activity, vm) },
				showStyle = remember(activity, vm) { ShowStyleHandler(activity, vm, null) },
				showForecast = remember(vm, activity) { ShowForecastHandler(activity, vm, null) },
			)
		}
	}
}
