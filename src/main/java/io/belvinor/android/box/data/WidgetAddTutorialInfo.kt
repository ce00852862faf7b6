/*
 * Holds one tutorial string per device key, and any key left out defaults to an empty string.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class WidgetAddTutorialInfo(
    val miui13: String = "",
    val miui: String = "",
    val huawei: String = "",
    val oppo: String = "",
    val vivo: String = "",
    val common: String = "",
)
