/*
 * Login result holding access and refresh tokens, expires_in, user id and a result message.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioLoginResponse(
    val accessToken: String = "",
    val refreshToken: String = "",
    val expires_in: Int = 0,
    val userId: String = "",
    val resultMessage: String = "",
) {

    /**
     * Case-sensitive exact match, so any other message counts as failure.
     */
    fun isSuccess(): Boolean = resultMessage == "Success"
}
