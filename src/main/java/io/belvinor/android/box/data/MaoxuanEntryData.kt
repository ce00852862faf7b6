/*
 * Holds one text entry whose constructor default is a fixed, non-empty string.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class MaoxuanEntryData(
    val content: String = "离开实际调查就要产生唯心的阶级估量和唯心的工作指导，那么，它的结果，不是机会主义，便是盲动主义。",
)
