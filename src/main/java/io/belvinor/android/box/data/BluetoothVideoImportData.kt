/*
 * Holds a video's URL and preview URL, both empty strings by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class BluetoothVideoImportData(
    val url: String = "",
    val previewUrl: String = "",
)
