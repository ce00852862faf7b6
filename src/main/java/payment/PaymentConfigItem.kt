package payment

import android.content.Context
import io.belvinor.android.box.ui.vip.widget.RechargeWaySelectorView

/**
 * One payment way offered by PurchasePaymentsView: [info] builds its selector view and names the
 * pay method the selector is tagged with in the selector group.
 */
class PaymentConfigItem(val info: Info) {
    interface Info {
        fun label(context: Context): RechargeWaySelectorView

        fun payMethod(): String
    }
}
