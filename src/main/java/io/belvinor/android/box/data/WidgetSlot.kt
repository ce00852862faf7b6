package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A recommendation shown in a placed widget of the given size, when its filter allows.
 */
@Keep
@Parcelize
data class WidgetSlot(
    val id: String = "",
    val link: String = "",
    val imageLink: String = "",
    val priority: Int = 0,
    val size: String = "",
    val filter: WidgetSlotFilter? = null,
    val name: String = "",
    val recommendWidgets: List<ExploreDefaultEntryItemData>? = null
) : Parcelable
