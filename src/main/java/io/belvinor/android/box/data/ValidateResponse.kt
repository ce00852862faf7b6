/*
 * Models a response with a status string and nested result, score and validate strings.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class ValidateResponse(
    val data: DataInfo,
    val status: String
) {
    @Keep
    data class DataInfo(
        val result: String,
        val score: String,
        val validate: String
    )
}
