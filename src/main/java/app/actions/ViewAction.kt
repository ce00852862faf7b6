package app.actions

import android.view.View
import app.explore3.ActivityLauncher

/**
 * A view's click, chosen by [kind]. Kind 20 is the explore page's count-down purchase offer
 * (CountDownPurchaseView): the click opens the membership purchase page.
 */
class ViewAction(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityLauncher.openVip(view.context, null)
    }
}
