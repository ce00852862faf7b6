/*
 * Holds one mood entry; both fields default to null, so it can be built without arguments.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import java.util.Date

@Keep
data class DailyMoodData(
    val mood: String? = null,
    val dt: Date? = null
)
