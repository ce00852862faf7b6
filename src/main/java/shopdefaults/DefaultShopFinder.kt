package shopdefaults

import android.view.accessibility.AccessibilityNodeInfo
import app.callback2.AppPage
import app.callback2.ProductInfo
import shopfinder.ShopFinderRules

/**
 * The product finder for the apps that have no shop finder of their own (CallbackDispatcher mode
 * 0's target): on a shop's product page the accessibility screens know (an AppPage with a
 * platform, such as Pinduoduo's) the product is read the way the shop finders read it; any other
 * screen shows no product.
 */
object DefaultShopFinder {
    /** The instance, as the dispatcher names it. */
    val INSTANCE: DefaultShopFinder
        get() = this

    fun find(root: AccessibilityNodeInfo, className: String?): ProductInfo? {
        val packageName = root.packageName?.toString() ?: return null
        AppPage.values().firstOrNull {
            it.platform.isNotEmpty() && it.packageName == packageName && it.className == className
        } ?: return null
        return ShopFinderRules.priceAndTitle.read(ShopFinderRules.collectTexts(root))
    }
}
