/*
 * Keeps a suspended CommonCarInfoWidget.normelioOrGeelyGetInfo call alive between suspension
 * points: the fields hold that call's locals, and invokeSuspend re-enters the function with this
 * object as its continuation. The file-level suppressions let the class extend the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.drasadex

import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume frame for CommonCarInfoWidget.normelioOrGeelyGetInfo; same layout and resume rules as the
 * Normelio variant.
 */
internal class CommonInfoContinuation(val widget: CommonCarInfoWidget, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {

    var loginResponse: NormelioLoginResponse? = null
    var infoWidget: CommonCarInfoWidget? = null
    var pendingResult: Any? = null
    var savedResponse: NormelioLoginResponse? = null
    var firstFlow: Ref.ObjectRef<Any?>? = null
    var secondFlow: Ref.ObjectRef<Any?>? = null
    var suspendResult: Any? = null
    var suspendLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        this.suspendLabel = this.suspendLabel or Int.MIN_VALUE
        // Calling the function reference with this frame lets the resumed call continue from
        // suspendLabel. The return value is either the final result or the suspension marker,
        // which is handed back to ContinuationImpl.
        return (widget::normelioOrGeelyGetInfo).startCoroutineUninterceptedOrReturn(this)
    }
}
