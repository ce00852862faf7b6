package app.membership

import android.content.Context
import app.purchase.PurchaseProduct
import app.widget.content.ConfigSetter
import tracking.EventTracker
import util.DimenUtils

/**
 * The purchase sheet's "membership_plan_view" events (the bodies of MembershipViewTracker and
 * PlanViewTrackerList): sent for the page of [context] only when it has a trackable page.
 */

/** The lifetime sheet finished loading: the plan shown selected ([product], none yet = empty id). */
internal fun trackLifeVipShown(context: Context, product: PurchaseProduct?) {
    val page = DimenUtils.getTrackable(context) ?: return
    EventTracker.track("membership_plan_view", page) { reporter ->
        reporter.contentBuilder = { (it as ConfigSetter).setProductId(product?.backend?.productId ?: "") }
    }
}

/** The plan list was shown: the product ids of all [plans], comma-joined in list order. */
internal fun trackPlansShown(context: Context, plans: List<PurchaseProduct>) {
    val page = DimenUtils.getTrackable(context) ?: return
    EventTracker.track("membership_plan_view", page) { reporter ->
        reporter.contentBuilder = { (it as ConfigSetter).setProductId(plans.joinToString(",") { p -> p.backend.productId }) }
    }
}
