package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of layout_purchase_payments (PurchasePaymentsView inflates it into itself), in the order
 * of their ids: [first] and [second] the two pay buttons, [v] the row the payment-way selectors are
 * added to. The other children are only required to be present.
 */
class PurchasePaymentsBinding(
    private val rootView: View,
    @JvmField val first: View,
    @JvmField val second: View,
    fpsText: TextView,
    view4: View,
    text5: TextView,
    view6: View,
    view7: View,
    view8: View,
    @JvmField val v: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView
}
