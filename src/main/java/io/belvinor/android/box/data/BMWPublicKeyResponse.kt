/*
 * Wraps the key-data object in a data field, defaulting to one whose value is empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
class BMWPublicKeyResponse(
    val data: BMWPublicKeyData = BMWPublicKeyData()
)
