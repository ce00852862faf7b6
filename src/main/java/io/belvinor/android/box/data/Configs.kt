/*
 * Pairs a code string, empty by default, with a ConfigData built from its own defaults.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class Configs(
    val code: String = "",
    val data: ConfigData = ConfigData()
)
