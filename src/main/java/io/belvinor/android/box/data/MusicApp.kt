/*
 * Music app entry with icon, name and package name, each empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class MusicApp(
    val icon: String = "",
    val name: String = "",
    val packageName: String = ""
)
