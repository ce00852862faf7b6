/*
 * Wraps one sentence reply together with its status, token, address and warning fields.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class JinrishiciSentenceResponse(
    val status: String = "",
    val data: JinrishiciSentenceData = JinrishiciSentenceData(),
    val token: String = "",
    val ipAddress: String = "",
    val warning: String = ""
) {
    /**
     * The match is exact and case-sensitive, so the empty default status counts as failure.
     */
    val isSuccess: Boolean
        get() = status == "success"
}
