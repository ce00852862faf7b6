/*
 * Describes where a sentence comes from (title, dynasty and author), with preset defaults.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class JinrishiciSentenceOrigin(
    val title: String = "《雨霖铃·寒蝉凄切》",
    val dynasty: String = "北宋",
    val author: String = "柳永"
)
