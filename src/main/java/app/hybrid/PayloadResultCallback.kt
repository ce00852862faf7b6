/*
 * Turns a single-argument callback into hybrid responses for one action: kind 0 treats the value
 * as a Boolean and dispatches it as a success payload, and any other kind treats it as a String
 * and dispatches it as an error description.
 */
package app.hybrid

import io.belvinor.android.box.util.widget.hybrid.HybridPayloadResult
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridError

class PayloadResultCallback(
    private val handler: HybridMethodHandler,
    private val action: HybridAction,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind){
            0 -> {
                val p = value as Boolean
                val priceInfo = HybridPayloadResult(p)
                handler.host.dispatchAction(action.resolveSuccessPayload(priceInfo))
            }
            else -> {
                val p = value as String
                val error = HybridError()
                error.description = p
                handler.host.dispatchAction(action.resolveError(error))
            }
        }
    }
}
