/*
 * Parcelable icon entry for one package, with label and id. Each property defaults to an empty
 * string when it is not supplied.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DesktopThemeDetailIconData(
    val packageName: String = "",
    val icon: String = "",
    val label: String = "",
    val id: String = "",
) : Parcelable
