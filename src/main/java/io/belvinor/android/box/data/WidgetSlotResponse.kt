package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WidgetSlotResponse(
    val data: List<WidgetSlot> = emptyList()
) : Parcelable
