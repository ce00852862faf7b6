/*
 * Holds a client ID and redirect URI as an immutable pair.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class TaobaoInfo(
    val clientId: String,
    val redirectUri: String
)
