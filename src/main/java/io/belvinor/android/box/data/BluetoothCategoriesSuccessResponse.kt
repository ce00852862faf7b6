/*
 * SuccessResponse subclass that carries a list of category strings, which is empty when none is
 * given.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class BluetoothCategoriesSuccessResponse(
    val data: List<String> = emptyList()
) : SuccessResponse()
