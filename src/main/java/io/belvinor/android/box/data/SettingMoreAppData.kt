/*
 * Describes an app entry; every field defaults to an empty string, allowing a no-argument
 * constructor.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class SettingMoreAppData(
        val title: String = "",
        val content: String = "",
        val icon: String = "",
        val link: String = "",
        val xiaomiLink: String = ""
)
