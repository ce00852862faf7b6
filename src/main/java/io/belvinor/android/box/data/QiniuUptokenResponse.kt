/*
 * Success response that carries an upload token string, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class QiniuUptokenResponse(
    val token: String = ""
) : SuccessResponse()
