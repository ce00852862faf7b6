/*
 * Holds one regeocode object, which defaults to an empty AmapRegeocode when no argument is passed.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
class AmapLocationResponse(
    val regeocode: AmapRegeocode = AmapRegeocode()
)
