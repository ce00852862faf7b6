package pay

import android.content.Context

/** The pay step of BillingUtils kind 1: runs the billing call with the context it pays from. */
class PayAction(private val context: Context, private val billingClient: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = billingClient(context)
}
