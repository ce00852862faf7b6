package shopfinder

import android.view.accessibility.AccessibilityNodeInfo
import app.callback2.ProductInfo
import app.callback2.ShopPlatform
import watching.AppWatcher

/**
 * Reads the product shown in one shop app (CallbackDispatcher mode 0 keeps them by package name):
 * while the watcher ([fallback]) still watches that app and the app shows the [platform]'s product
 * page, the page's texts go through the [rules] in order and the first product one of them reads
 * is the answer.
 */
class ShopFinder(
    val platform: ShopPlatform,
    val rules: List<ShopFinderRule>,
    val fallback: AppWatcher,
) {
    fun find(root: AccessibilityNodeInfo, className: String?): ProductInfo? {
        val packageName = root.packageName?.toString() ?: return null
        if (fallback.apps[packageName] == null) return null
        if (packageName != platform.page.packageName || className != platform.page.className) return null
        val texts = ShopFinderRules.collectTexts(root)
        for (rule in rules) {
            val product = rule.read(texts)
            if (product != null) return product
        }
        return null
    }
}
