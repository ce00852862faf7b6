/*
 * Parcelable theme detail holding the summary fields plus a wallpaper and a list of icons. Each
 * icon is parceled through DesktopThemeDetailIconData's own generated Parcelable code.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DesktopThemeDetailData(
    val id: String,
    val title: String,
    val previewImg: String,
    val wallpaper: String,
    val description: String,
    val user: User,
    val icons: List<DesktopThemeDetailIconData>
) : Parcelable
