/*
 * Holds a verification reply: a return code, a message and a nested DataInfo with the challenge,
 * gt, new_captcha and success values.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class CreateVerificationResponse(val data: DataInfo, val message: String, val retcode: Int) {

    @Keep
    data class DataInfo(
        val challenge: String,
        val gt: String,
        val new_captcha: Int,
        val success: Int
    ) {
    }
}
