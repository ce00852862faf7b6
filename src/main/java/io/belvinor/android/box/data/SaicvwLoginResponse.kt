/*
 * Login reply carrying token data; success is judged only by an exact description match, not by
 * code.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class SaicvwLoginResponse(val code: String = "", val data: FawvwLoginTokenData = FawvwLoginTokenData(), val description: String = "") {
    val isSuccess
        get() = description == "success"
}
