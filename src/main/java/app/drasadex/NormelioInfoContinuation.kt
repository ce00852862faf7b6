@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.drasadex

import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.widget.car.CarInfoWidget
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of a suspended normelioOrGeelyGetInfo call so it can resume from suspendLabel;
 * the fields carry state between suspension points.
 */
internal class NormelioInfoContinuation(val widget: CarInfoWidget, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {

    var loginResponse: NormelioLoginResponse? = null
    var infoWidget: CarInfoWidget? = null
    var pendingResult: Any? = null
    var savedResponse: NormelioLoginResponse? = null
    var firstFlow: Ref.ObjectRef<Any?>? = null
    var secondFlow: Ref.ObjectRef<Any?>? = null
    var suspendResult: Any? = null
    var suspendLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        // Setting the sign bit marks this frame as resuming, so normelioOrGeelyGetInfo reuses it
        // instead of wrapping it in a new continuation.
        this.suspendLabel = this.suspendLabel or Int.MIN_VALUE
        return (widget::normelioOrGeelyGetInfo).startCoroutineUninterceptedOrReturn(this)
    }
}
