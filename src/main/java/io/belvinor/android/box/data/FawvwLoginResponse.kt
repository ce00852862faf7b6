/*
 * Login reply; isSuccess matches returnStatus against the exact, case-sensitive text "SUCCEED".
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwLoginResponse(
    val returnStatus: String = "",
    val data: FawvwLoginData = FawvwLoginData(),
    val errorMessage: String = ""
) {
    fun isSuccess(): Boolean{
        return returnStatus == "SUCCEED"
    }
}
