/*
 * Holds a Bluetooth device's address and name. @Keep stops code shrinking from removing or
 * renaming it.
 */
package io.belvinor.android.box.ui.bluetooth.compose

import androidx.annotation.Keep

@Keep
data class Bluetooth(
    val address: String,
    val name: String
)
