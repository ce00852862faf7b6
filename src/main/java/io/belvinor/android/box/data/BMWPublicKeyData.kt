/*
 * Holds one string value, which defaults to empty when no argument is given.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
class BMWPublicKeyData(
    val value: String = ""
)
