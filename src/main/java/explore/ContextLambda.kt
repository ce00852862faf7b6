package explore

import android.content.Context

/** The protocol box's change listener (BillingUtils kind 1): the box's state is read where it is confirmed, so a change needs nothing here. */
class ContextLambda(val context: Context, private val kind: Int) : (Boolean) -> Any? {
    override fun invoke(checked: Boolean): Any? = Unit
}
