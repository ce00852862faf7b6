/*
 * Describes an importable charging animation and derives its UI window type from the type string.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class ChargingAnimationImportData(
    val id: String = "",
    val title: String = "",
    val key: String = "",
    val type: String = "",
    val createdAt: String = "",
    val photoUrl: String? = null,
    val video: BluetoothVideoImportData? = null
) : SuccessResponse() {

    /**
     * STATIC or DYNAMIC gives window_type_gif; any other value, including the empty default, gives
     * window_type_video.
     */
    fun transformToUiWindowType(): String {
        return when (type) {
            "STATIC", "DYNAMIC" -> "window_type_gif"
            else -> "window_type_video"
        }
    }
}
