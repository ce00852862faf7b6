package state

import app.ui.material.ActivityInfo2
import io.belvinor.android.box.data.CatWeatherEntry

/**
 * The weather entry a weather widget falls back to when neither the passed nor the stored data has
 * one: the sample entry ActivityInfo2 builds in its last case, created once on first use.
 */
object CatWeatherState {
    val value: CatWeatherEntry by lazy { ActivityInfo2(29).invoke() as CatWeatherEntry }
}
