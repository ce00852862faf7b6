/*
 * Carries a single formatted_address string, which is empty when the constructor gets no argument.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
class AmapRegeocode(
    val formatted_address: String = ""
)
