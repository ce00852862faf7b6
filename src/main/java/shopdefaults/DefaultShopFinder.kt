package shopdefaults

import android.view.accessibility.AccessibilityNodeInfo
import app.callback2.ProductInfo

/**
 * The product finder for every app that has no shop finder of its own (CallbackDispatcher mode 0's
 * target): such an app shows no product the price monitor knows how to read, so it finds none.
 */
object DefaultShopFinder {
    /** The instance, as the dispatcher names it. */
    val INSTANCE: DefaultShopFinder
        get() = this

    fun find(root: AccessibilityNodeInfo, className: String?): ProductInfo? = null
}
