/*
 * Envelope that pairs one withdrawal result with a success flag, error and message text.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PyramidWithdrawalDataResponse(
    val data: PyramidWithdrawalData,
    val error: String,
    val msg: String,
    val success: Boolean
)
