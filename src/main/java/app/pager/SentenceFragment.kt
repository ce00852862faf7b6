package app.pager

import app.ui.binding.BaseBindingFragment
import app.viewbinding.ComposeBinding
import app.zentenix.ComposeBindingInflaterFunction
import io.belvinor.android.box.ui.base.VipPurchaseMaskView

/**
 * The sentence page: a compose page (SentenceFragmentAction 0 sets its content, home ComposeLambda
 * 16 / SentenceFragmentContent) whose arguments are read by SentenceFragmentAction 1; the VIP mask
 * view that SentenceFragmentAction 2 builds is kept here.
 */
class SentenceFragment : BaseBindingFragment<ComposeBinding>() {

    var vipPurchaseMaskView: VipPurchaseMaskView? = null

    override fun getBindingInflater(): Function3<android.view.LayoutInflater, android.view.ViewGroup?, Boolean, ComposeBinding> =
        ComposeBindingInflaterFunction.INSTANCE

    override fun createBindingCallback(): (ComposeBinding) -> Any? = SentenceFragmentAction(this, 0)

    override fun createAltTrackingParams(): (android.os.Bundle) -> Any? = SentenceFragmentAction(this, 1)
}
