/*
 * Groups four strings (title, subtitle, audioUrl and photoUrl) into one import record, and each
 * defaults to empty when omitted.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class VelroZaImportData(
    val title: String = "",
    val subtitle: String = "",
    val audioUrl: String = "",
    val photoUrl: String = ""
)
