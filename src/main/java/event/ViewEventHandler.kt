package event

import app.explore3.BillingContext
import app.picker.SelectionListener
import io.belvinor.android.box.pay.ui.PurchasePaymentsView
import io.belvinor.android.box.util.widget.Selector

/**
 * The onSelected listener of a SelectorGroup: told which selector became the chosen one.
 * Kind 19 (PurchasePaymentsView): the chosen payment way becomes the view's currentIndex.
 * Kind 22 (HitokotoDetailFragment): the chosen tab's text is shown, through the tab routine the
 * selector group BillingContext (kind 19) runs for its listener's owner.
 */
class ViewEventHandler(private val target: Any?, val kind: Int) : (Selector) -> Unit, SelectionListener {
    override fun getOwner(): Any? = target

    override fun invoke(selector: Selector) {
        when (kind) {
            19 -> {
                val view = target as PurchasePaymentsView
                view.currentIndex = view.labels.indexOfFirst { it === selector }
            }
            else -> BillingContext(19, null, this, HashMap<Any?, Any?>(), false).onSelectChanged(true, selector)
        }
    }
}
