/*
 * Pairs a weather code with its weather text, both required and mutable.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadCatWeather(var weatherCode: String, var weather: String)
