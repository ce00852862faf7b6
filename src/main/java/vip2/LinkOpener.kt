package vip2

import android.content.Context
import app.explore3.startTargetActivity
import io.belvinor.android.box.ui.vip.PurchaseVipActivity

class LinkOpener {
    /**
     * Starts PurchaseVipActivity from the given context.
     */
    fun openPurchaseVip(
        context: Context
    ) {
        startTargetActivity(
            context = context,
            cls = PurchaseVipActivity::class
        )
    }
}
