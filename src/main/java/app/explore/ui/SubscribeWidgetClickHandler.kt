/*
 * Routes a click on a subscribe widget item to one of three actions chosen by kind: open the
 * explore item, start a trial purchase and then open the item, or pass the item to
 * ImageLoader.open. The data and context captured at construction are reused on every click, and
 * the clicked view is ignored.
 */
package app.explore.ui

import android.content.Context
import android.view.View
import app.explore3.ActivityLauncher
import app.island.LyricSupplier
import app.loader.ImageLoader
import app.settings.WidgetActionLambda
import app.billing.DimenUtils
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.setting.domain.MySubscribeLargeWidgetAdapter
import io.belvinor.android.box.setting.domain.MySubscribeMediumWidgetAdapter
import io.belvinor.android.box.setting.domain.MySubscribeSmallWidgetAdapter

class SubscribeWidgetClickHandler(
  val data: ExploreItemData<*>,
  val context: Context,
  val kind: Int
) : Function1<View, Unit> {

  /**
   * Takes context first and only reorders the arguments into the primary constructor.
   */
  constructor(context: Context, data: ExploreItemData<*>, kind: Int) : this(data, context, kind)

  // Kinds 0-2 belong to the large adapter, 3-5 to the medium one and the rest to the small one.
  override fun invoke(view: View) {
    // In each group of three, the first kind opens the item, the second purchases and then opens
    // it, and the third calls ImageLoader.open; 8 and above, and negatives, fall to the last
    // branch.
    when (kind) {
      0 -> {
        MySubscribeLargeWidgetAdapter.VIEW_TYPE
        ActivityLauncher.openExploreItem(context, data, "")
      }
      1 -> {
        MySubscribeLargeWidgetAdapter.VIEW_TYPE
        // A null config or null trial product ID becomes an empty string; the WidgetActionLambda
        // and LyricSupplier numbers differ by size group (1/5 large, 2/6 medium, 3/7 small).
        DimenUtils.purchase(
          data.config?.trialProductId ?: "",
          WidgetActionLambda(1, data),
          LyricSupplier(5)
        )
        // openExploreItem is called as soon as purchase returns, independent of the callbacks
        // passed to purchase.
        ActivityLauncher.openExploreItem(context, data, "")
      }
      2 -> {
        MySubscribeLargeWidgetAdapter.VIEW_TYPE
        ImageLoader.open(context, data)
      }
      3 -> {
        MySubscribeMediumWidgetAdapter.VIEW_TYPE
        ActivityLauncher.openExploreItem(context, data, "")
      }
      4 -> {
        MySubscribeMediumWidgetAdapter.VIEW_TYPE
        DimenUtils.purchase(
          data.config?.trialProductId ?: "",
          WidgetActionLambda(2, data),
          LyricSupplier(6)
        )
        ActivityLauncher.openExploreItem(context, data, "")
      }
      5 -> {
        MySubscribeMediumWidgetAdapter.VIEW_TYPE
        ImageLoader.open(context, data)
      }
      6 -> {
        MySubscribeSmallWidgetAdapter.VIEW_TYPE
        ActivityLauncher.openExploreItem(context, data, "")
      }
      7 -> {
        MySubscribeSmallWidgetAdapter.VIEW_TYPE
        DimenUtils.purchase(
          data.config?.trialProductId ?: "",
          WidgetActionLambda(3, data),
          LyricSupplier(7)
        )
        ActivityLauncher.openExploreItem(context, data, "")
      }
      else -> {
        MySubscribeSmallWidgetAdapter.VIEW_TYPE
        ImageLoader.open(context, data)
      }
    }
  }
}
