/*
 * Parcelable titled group of explore items; items stays null until set, which differs from an
 * empty list.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExploreClassify(
  var title: String = "",
  var items: List<ExploreItemData<ExploreItemDefaultEntry>>? = null,
) : Parcelable
