package matchers

import android.view.View
import io.belvinor.android.box.data.ExploreItemConfig

/**
 * A view predicate tied to an explore item's config, as [app.widget.WidgetUtils.findView] takes it
 * (the view is kept only when the predicate holds). Kind 2 (VipPurchaseMaskView's trial banner):
 * the renew button is kept when the item's payment info offers a product to buy.
 */
class ConfigMatcher(private val config: ExploreItemConfig, private val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = when (kind) {
        2 -> !config.paymentInfo?.products.isNullOrEmpty()
        else -> false
    }
}
