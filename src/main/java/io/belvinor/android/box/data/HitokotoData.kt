/*
 * Holds one quote entry and its metadata. Every field defaults to an empty string or an empty
 * array, so the class can be built with no arguments.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class HitokotoData(
    val title: String = "",
    val author: String = "",
    val content: String = "",
    val translate: String = "",
    val tags: Array<String> = emptyArray(),
    val notes: Array<String> = emptyArray(),
    val appreciation: String = "",
    val quotes: String = "",
    val dynasty: String = "",
    val background: String = ""
)
