package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * When a widget slot may show: lists of installed apps and saved widgets that show or block it.
 */
@Keep
@Parcelize
data class WidgetSlotFilter(
    val showIfInstalledApps: List<String>? = null,
    val showIfVip: Boolean? = null,
    val showIfNewUser: Boolean? = null,
    val blockIfInstalledApps: List<String>? = null,
    val showIfSavedSpecificWidgets: List<String>? = null,
    val blockIfSavedSpecificWidgets: List<String>? = null
) : Parcelable
