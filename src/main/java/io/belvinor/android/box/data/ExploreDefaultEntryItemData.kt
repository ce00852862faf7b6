/*
 * Holds one explore item's fields as a Parcelable data class, kept from shrinking by @Keep, and
 * turns them into the generic ExploreItemData typed to ExploreItemDefaultEntry.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ExploreDefaultEntryItemData(
  var id: String = "",
  var type: String = "",
  var name: String = "",
  var widgetType: String = "",
  var widgetFamily: String = "",
  var config: ExploreItemConfig? = null,

  val entry: ExploreItemDefaultEntry? = null,
) : Parcelable {

  /**
   * Each of the seven properties is passed across by name, so a property added to this class is
   * left out of the result until it is added to this call.
   */
  fun toExploreItemData(): ExploreItemData<ExploreItemDefaultEntry> = ExploreItemData(
    id = id,
    type = type,
    name = name,
    widgetType = widgetType,
    widgetFamily = widgetFamily,
    config = config,
    entry = entry,
  )
}
