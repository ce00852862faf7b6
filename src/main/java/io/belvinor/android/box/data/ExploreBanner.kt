/*
 * Parcelable banner entry whose fields all have defaults; widgetFamily drives three size flags
 * that trackWidgetSizeType turns into a WidgetSizeType.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.ralrero.widgetbox.proto.WidgetSizeType

@Keep
@Parcelize
data class ExploreBanner(
  var imgUrl: String = "",
  var name: String = "",
  var content: String = "",
  var widgetType: String = "",
  var widgetFamily: String = "",
  var pinned: Boolean = false,
  var link: String = "",
  var button: String = "",
  var shadowColor: String = "1FFFFFFF",
) : Parcelable {

  /**
   * Matching is exact and case-sensitive, so "Small" sets no flag.
   */
  val isSmallWidget: Boolean get() = widgetFamily == "small"

  val isMediumWidget: Boolean get() = widgetFamily == "medium"

  val isLargeWidget: Boolean get() = widgetFamily == "large"

  /**
   * Small is checked before medium; "large" and any unknown family both fall through to
   * SIZE_TYPE_UNSPECIFIED.
   */
  fun trackWidgetSizeType(): WidgetSizeType {
    return when {
      isSmallWidget -> WidgetSizeType.SMALL
      isMediumWidget -> WidgetSizeType.MIDDLE
      else -> WidgetSizeType.SIZE_TYPE_UNSPECIFIED
    }
  }
}
