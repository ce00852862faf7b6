/*
 * Open base class for responses that carry an error, with a check for an invalid token.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
open class NormelioResponse(
    val error: NormelioInfoError = NormelioInfoError(),
) {

    /**
     * True only when the code string is exactly 1402.
     */
    fun tokenIsInvalid(): Boolean = error.code == "1402"
}
