/*
 * Open generic base that pairs a nullable entry of type T, null by default, with an update config
 * built from its own defaults.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
open class BaseWidgetResponse<T>(
    val entry: T? = null,
    val updateConfig: WidgetUpdateConfigData = WidgetUpdateConfigData()
)
