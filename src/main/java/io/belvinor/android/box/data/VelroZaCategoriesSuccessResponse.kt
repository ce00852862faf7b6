/*
 * SuccessResponse subclass that holds a list of category strings, which defaults to an empty list.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class VelroZaCategoriesSuccessResponse(
    val data: List<String> = emptyList()
) : SuccessResponse()
