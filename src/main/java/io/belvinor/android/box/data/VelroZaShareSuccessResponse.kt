/*
 * SuccessResponse that carries a text string and a key string, both empty unless passed in.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class VelroZaShareSuccessResponse(
    val text: String = "",
    val key: String = ""
) : SuccessResponse()
