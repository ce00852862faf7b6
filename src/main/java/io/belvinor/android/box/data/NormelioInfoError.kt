/*
 * Holds an error code and message as strings, both defaulting to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioInfoError(
    val code: String = "",
    val message: String = "",
)
