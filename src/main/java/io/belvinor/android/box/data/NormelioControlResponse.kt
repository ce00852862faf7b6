/*
 * Reports the outcome of a control command; isSuccess stays false unless a caller passes true.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioControlResponse(
    val isSuccess: Boolean = false,
)
