package protocol

import android.view.View
import app.viewbinding.DialogViewBinding
import io.belvinor.android.box.ui.vip.ui.SubscriptionContinuousProtocolDialogView

/** The continuous-protocol dialog's confirm button: runs the view's OK listener. */
class ProtocolLambda(private val kind: Int, val binding: DialogViewBinding, private val view: SubscriptionContinuousProtocolDialogView) : (View) -> Any? {
    override fun invoke(v: View): Any? = view.onOkClickListener()
}
