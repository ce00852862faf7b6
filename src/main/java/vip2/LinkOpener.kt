package vip2

import android.content.Context
import androidx.core.os.bundleOf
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

    /**
     * The VIP page opened from a link (handlers.VerificationResource 10): [ref] is passed on as the
     * page's "ref" extra, the only text PurchaseVipActivity reads.
     */
    fun open(context: Context, ref: String) {
        startTargetActivity(context, PurchaseVipActivity::class, bundleOf("ref" to ref))
    }

    companion object {
        /** Opens the VIP purchase page with [opener] (the app-wide one from LazyServices). */
        @JvmStatic
        fun open(opener: LinkOpener, context: Context) = opener.openPurchaseVip(context)
    }
}
