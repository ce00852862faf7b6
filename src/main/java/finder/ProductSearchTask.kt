package finder

import app.callback2.ShopPlatform

/**
 * A product search on one shop's screen: its finders read the screen (HomeActionLambda 15); a
 * finder that fails is logged, reported as a "product_search" event and told to [listener].
 */
class ProductSearchTask(
    val platform: ShopPlatform,
    val listener: Listener,
) {
    /** Hears that the search failed. */
    fun interface Listener {
        fun onFailure()
    }
}
