package app.bluetooth.popup

import app.billing.DimenUtils
import io.belvinor.android.box.data.ExploreItemData

/** The widget item calls of the Bluetooth headset page. */
object ExploreItemApi {
    /**
     * Starts [item]'s free trial: its trial product is bought through Play (as the charging
     * animation page's trial does); once Play reports it purchased, the item counts as paid. A
     * trial that does not go through leaves the item unpaid.
     */
    @JvmStatic
    fun startFreeTrial(item: ExploreItemData<*>) {
        DimenUtils.purchase(
            item.config?.trialProductId ?: "",
            { item.config?.paymentInfo?.isPaid = true },
            { Unit },
        )
    }
}
