/*
 * Holds token fields in both camelCase and snake_case forms, all defaulting to empty strings. Only
 * access_token is a var, so it can be reassigned after construction.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwLoginTokenData(
    val tokenType: String = "",
    val accessToken: String = "",
    val expiresIn: String = "",
    val idToken: String = "",
    val refreshToken: String = "",
    val oldToken: String = "",
    val refresh_token: String = "",
    val token_type: String = "",
    var access_token: String = "",
    val expires_in: String = "",
)
