/*
 * Response subtype carrying an error text and a toast text.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ErrorResponse(
    val error: String = "",
    val toast: String = "",
) : Response()
