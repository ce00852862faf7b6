/*
 * Carries a token reply as a status string and a plain string payload.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class JinrishiciTokenResponse(
    val status: String = "",
    val data: String = ""
)
