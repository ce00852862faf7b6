/*
 * Login payload that groups token data, a vehicle string and user data.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwLoginData(
    val tokenInfo: FawvwLoginTokenData = FawvwLoginTokenData(),
    val vehicle: String = "",
    val userInfo: FawvwUserData = FawvwUserData()
)
