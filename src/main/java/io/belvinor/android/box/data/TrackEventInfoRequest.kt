/*
 * Carries event, action and page_name strings, each empty unless supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class TrackEventInfoRequest(
    val event: String = "",
    val action: String = "",
    val page_name: String = ""
)
