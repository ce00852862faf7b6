/*
 * Bundles an import's title, subtitle, audio path and photo path, each defaulting to an empty
 * string.
 */
package io.belvinor.android.box.ui.photo.domain

import androidx.annotation.Keep

@Keep
data class VelroZaImportFinalData(
    val title: String = "",
    val subtitle: String = "",
    val audioPath: String = "",
    val photoPath: String = ""
)
