/*
 * One id/value pair; values stay strings and are compared as text.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwDetailSecondData(
    val id: String = "",
    val value: String = ""
)
