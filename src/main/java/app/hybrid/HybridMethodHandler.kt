/*
 * Dispatches hybrid web actions by a kind fixed at construction: kind 0 decodes a product request
 * and runs a product lookup, kind 1 decodes pay info and runs WidgetPayTask, and any other kind
 * forwards to a delegate when the page URL passes enableCallback. Kinds 0 and 1 launch their work
 * on a main-thread scope owned by the handler, which onDetach cancels, so results stop once the
 * page detaches. Outcomes reach the page through callbacks that dispatch resolved actions back to
 * the host.
 */
package app.hybrid

import android.util.Log
import handlers.VerificationResource as SwitchCallback
import androidx.appcompat.app.AppCompatActivity
import app.explore3.DeviceUtils
import app.explore3.JsonConverter
import app.hybrid.bridge.HybridActionHolder
import app.hybrid.bridge.HybridPageHost
import app.theme2.ValueFactory
import io.belvinor.android.box.data.WidgetPayInfo
import io.belvinor.android.box.util.widget.hybrid.HybridGetProductRequest
import io.belvinor.android.webview.hybrid.method.HybridAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HybridMethodHandler(
    host: HybridPageHost,
    private val kind: Int,
    private val delegate: HybridActionHolder? = null,
    private val enableCallback: ((String) -> Boolean)? = null
) : HybridActionHolder(host) {
    // forwards actions to the delegate only for pages that enableCallback allows
    constructor(
        delegate: HybridActionHolder,
        host: HybridPageHost,
        enableCallback: (String) -> Boolean
    ) : this(host, 2, delegate, enableCallback)

    private val scope = MainScope()
    /**
     * WidgetPayTask reads this and expects the value to be a BillingManager; the argument differs
     * only between kind 1 and the other kinds.
     */
    val factory = lazy(ValueFactory(if (kind == 1) 19 else 18))
    override fun handle(action: HybridAction) {
        when (kind) {
            0 -> {
                val request = JsonConverter.convert(action.payload, HybridGetProductRequest::class.java)
                scope.launch { ProductCategoryCoroutine(this@HybridMethodHandler, request, SwitchCallback(0, this@HybridMethodHandler, action)).run() }
            }
            1 -> {
                val info = JsonConverter.convert(action.payload, WidgetPayInfo::class.java)
                val activity = DeviceUtils.getActivity(host.context) as AppCompatActivity?
                val onSuccess = PayloadResultCallback(this@HybridMethodHandler, action, 0)
                val onError = PayloadResultCallback(this@HybridMethodHandler, action, 1)
                if (info != null && activity != null) {
                    scope.launch { WidgetPayTask(this@HybridMethodHandler, activity, info, onSuccess, onError).execute() }
                } else {
                    // Missing pay info, or no AppCompatActivity behind the host context, fails the
                    // action at once without launching anything.
                    onError("IllegalStateException")
                }
            }
            else -> {
                // A null enableCallback counts as not allowed, so the action is only logged.
                if (enableCallback?.invoke(host.url()) == true) {
                    delegate?.handle(action)
                } else {
                    Log.i("IfWeb", "Disable handle this action: [${action.type}] because  ${host.url()} is not allowed to enable Hybrid")
                }
            }
        }
    }
    override fun onAttach() {
        if (kind == 2) {
            delegate?.onAttach()
        }
    }
    override fun onDetach() {
        when (kind) {
            0, 1 -> scope.cancel()
            else -> delegate?.onDetach()
        }
    }
}
