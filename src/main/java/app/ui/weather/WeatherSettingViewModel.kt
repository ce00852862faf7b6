package app.ui.weather

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreItemData
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.widget.data.WeatherWidgetData
import app.ui.helpers2.DialogHelper

/**
 * Holds the toggles for one widget as Compose state; the defaults are off, on, "forecast" and on.
 */
class WeatherSettingViewModel : ViewModel() {

	@JvmField
	val autoRefresh: MutableState<Boolean>

	@JvmField
	val showDetails: MutableState<Boolean>

	@JvmField
	val layoutStyle: MutableState<String>

	@JvmField
	val showForecast: MutableState<Boolean>

	// set when the settings page closes (ComposeCallback 24)
	@JvmField
	val closeRequested: MutableState<Boolean>

	init {
		autoRefresh = mutableStateOf(false)
		showDetails = mutableStateOf(true)
		layoutStyle = mutableStateOf("forecast")
		showForecast = mutableStateOf(true)
		closeRequested = mutableStateOf(false)
	}

	fun insertWidget(widgetData: ExploreItemData<*>): Int {
		val instanceLazy = WidgetRepository.instanceLazy
		val db = instanceLazy.db
		val weatherWidgetDao = db.weatherWidgetDao()

		val weatherWidgetData = WeatherWidgetData()
		weatherWidgetData.name = widgetData.name
		weatherWidgetData.type = widgetData.widgetType
		weatherWidgetData.family = widgetData.widgetFamily
		// showDetails is stored as isCentigrade and autoRefresh as isDarkTheme; replaceWidget and
		// updateWidget map them the same way.
		weatherWidgetData.isCentigrade = getShowDetails()
		weatherWidgetData.isDarkTheme = getAutoRefresh()
		weatherWidgetData.pattern = getLayoutStyle()

		// The new row id is narrowed to Int and also stored as the settings row's count, linking
		// the two rows.
		val insert = weatherWidgetDao.insert(weatherWidgetData).toInt()

		val playlistDao = db.myLocalWidgetDao()
		val imageWidgetSettings = MyLocalWidget()
		imageWidgetSettings.widgetDataId = insert
		imageWidgetSettings.type = widgetData.widgetType
		imageWidgetSettings.family = widgetData.widgetFamily
		playlistDao.insert(imageWidgetSettings)

		return insert
	}

	/**
	 * Always inserts a fresh row rather than editing the old one, then records the new id at the
	 * given index.
	 */
	fun replaceWidget(index: Int, widgetData: ExploreItemData<*>) {
		val instanceLazy = WidgetRepository.instanceLazy
		val diaRepo = instanceLazy
		val db = diaRepo.db
		val weatherWidgetDao = db.weatherWidgetDao()

		val weatherWidgetData = WeatherWidgetData()
		weatherWidgetData.name = widgetData.name
		weatherWidgetData.type = widgetData.widgetType
		weatherWidgetData.family = widgetData.widgetFamily
		weatherWidgetData.isCentigrade = getShowDetails()
		weatherWidgetData.isDarkTheme = getAutoRefresh()
		weatherWidgetData.pattern = getLayoutStyle()

		val insert = weatherWidgetDao.insert(weatherWidgetData).toInt()

		val playlistDao = diaRepo.db.myLocalWidgetDao()
		val imageWidgetSettings = MyLocalWidget()
		imageWidgetSettings.widgetDataId = insert
		imageWidgetSettings.type = widgetData.widgetType
		imageWidgetSettings.family = widgetData.widgetFamily
		playlistDao.insert(imageWidgetSettings)

		diaRepo.recordWidget(
			widgetData.widgetType,
			widgetData.widgetFamily,
			index,
			insert,
			true
		)
	}

	/**
	 * Does nothing when no row has this id, yet still returns the id it was given.
	 */
	fun updateWidget(index: Int): Int {
		val instanceLazy = WidgetRepository.instanceLazy
		val db = instanceLazy.db
		val weatherWidgetDao = db.weatherWidgetDao()

		val widget = weatherWidgetDao.findById(index)
		if (widget != null) {
			widget.isCentigrade = getShowDetails()
			widget.isDarkTheme = getAutoRefresh()
			widget.pattern = getLayoutStyle()

			db.weatherWidgetDao().update(widget)
		}

		return index
	}

	fun getAutoRefresh(): Boolean {
		return autoRefresh.value
	}

	fun getShowDetails(): Boolean {
		return showDetails.value
	}

	fun getLayoutStyle(): String {
		return layoutStyle.value
	}

	/*
	 * The weather setting screen (CatWeatherKt) reads the same three states under their meaning:
	 * autoRefresh holds the dark style (stored as isDarkTheme), showDetails the Celsius unit
	 * (stored as isCentigrade) and layoutStyle the card type, "forecast" or "live".
	 */

	/** The dark-style state; the pager writes it as it turns to page 1. */
	val darkMode: MutableState<Boolean>
		get() = autoRefresh

	fun isDarkMode(): Boolean {
		return autoRefresh.value
	}

	fun isCelsius(): Boolean {
		return showDetails.value
	}

	/** The chosen card type, "forecast" or "live". */
	fun type(): String {
		return layoutStyle.value
	}

	/** Picks the card type by the tapped preview: 0 is the forecast card, any other the live one. */
	fun showDetails(index: Int) {
		layoutStyle.value = if (index == 0) "forecast" else "live"
	}

	/** Switches the temperature unit between Celsius and Fahrenheit. */
	fun toggleUnit() {
		showDetails.value = !showDetails.value
	}
}
