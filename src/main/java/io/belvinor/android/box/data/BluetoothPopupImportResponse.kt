/*
 * Wraps an optional popup record; data stays null when none is supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class BluetoothPopupImportResponse(
    val data: BluetoothPopupImportData? = null,
)
