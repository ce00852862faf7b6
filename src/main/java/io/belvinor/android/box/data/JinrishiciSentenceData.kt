/*
 * Holds one sentence and its origin; constructing it without arguments yields a preset verse.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class JinrishiciSentenceData(
    val id: String = "",
    val content: String = "念去去，千里烟波，暮霭沉沉楚天阔。",
    val origin: JinrishiciSentenceOrigin = JinrishiciSentenceOrigin()
)
