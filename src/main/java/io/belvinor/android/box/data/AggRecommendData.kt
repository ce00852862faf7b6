/*
 * Parcelable recommendation block with title, description, banner, background color, widgets and
 * materials; every field has a default, so absent values become empty text or lists, and entries
 * of materials can be null.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AggRecommendData(
  val title: String = "",
  val description: String = "",
  val banner: Image? = null,
  val backgroundColor: String = "",
  val widgets: List<ExploreItemData<ExploreItemDefaultEntry>> = emptyList(),
  val materials: List<MaterialItem?> = emptyList()
) : Parcelable
