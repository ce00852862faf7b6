/*
 * Carries one key and value string pair, both defaulting to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioServiceParametersRequest(
    val key: String = "",
    val value: String = "",
)
