/*
 * Pairs an integer versionCode with an appUpdateType string, and neither has a default, so both
 * must be supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class AppUpdate(
    val versionCode: Int,
    val appUpdateType: String
)
