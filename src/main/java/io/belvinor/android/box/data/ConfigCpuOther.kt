/*
 * Holds one CPU entry; every property has a default, and phoneNames defaults to an empty list.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ConfigCpuOther(
    val onlyPhoneNames: Boolean = true,
    val cpuName: String = "",
    val phoneNames: List<String> = listOf(),
    val newCpuName: String = "",
)
