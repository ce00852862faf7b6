/*
 * SuccessResponse whose data import record is nullable and null by default, so readers must check
 * it first.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class VelroZaImportSuccessResponse(
    val data: VelroZaImportData? = null
) : SuccessResponse()
