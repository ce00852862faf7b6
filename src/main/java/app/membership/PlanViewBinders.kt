package app.membership

import analytics.events.EventReporter
import androidx.compose.runtime.State
import app.purchase.PurchaseProduct
import app.widget.content.ConfigSetter

/**
 * The "membership_plan_view" event builders of MembershipViewTracker and PlanViewTrackerList (kind
 * 0, the only one they use), filling the event as PlanViewTracking.kt does: the selected plan's
 * product id, none selected = empty.
 */
class ProductOfferBinder(private val planState: State<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(reporter: Any?): Any? {
        val product = planState.value as PurchaseProduct?
        (reporter as EventReporter).contentBuilder = {
            (it as ConfigSetter).setProductId(product?.backend?.productId ?: "")
        }
        return Unit
    }
}

/** The same event for a shown plan list: the product ids of all [plans], comma-joined in list order. */
class JoinedListBinder(private val plans: List<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(reporter: Any?): Any? {
        (reporter as EventReporter).contentBuilder = {
            (it as ConfigSetter).setProductId(plans.joinToString(",") { p -> (p as PurchaseProduct).backend.productId })
        }
        return Unit
    }
}
