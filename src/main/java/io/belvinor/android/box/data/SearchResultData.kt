/*
 * One group of search results, labelled by a type string and a display name.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class SearchResultData(var type: String = "", var name: String = "", val items: List<SearchResultDataItem> = emptyList()) {
    /**
     * Known type values; type is a plain String, so other values are not rejected.
     */
    companion object {
        const val TYPE_AUDIO_PHOTO = "audio-photo"
        const val TYPE_BLUETOOTH_POPUP = "bluetooth-popup"
        const val TYPE_CHARGING_ANIM = "charging-animation"
    }
}
