/*
 * Wraps one Kotlin function so it can be handed to RxJava as either a Consumer or a Function. On
 * each call, the integer id picks the concrete callback type that the delegate is cast to before
 * it is invoked. A delegate whose class does not match its id fails with a ClassCastException on
 * the first event, not at construction. accept drops the delegate's return value, while apply
 * needs an Observable back.
 */
package app.car

import io.reactivex.Observable
import app.ui.callbacks.UiLambda
import app.rx.ActionConsumer
import app.home.MapFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import handlers.VerificationResource

// Forwards to the wrapped callback, cast to the type selected by the id
class CallbackAdapter(val delegate: Function1<Any?, Any?>, val `$id`: Int) :
    Function<Any, Observable<*>>, Consumer<Any?> {
    /**
     * Ids 0 through 26 each name a cast, and any other id falls to the ActionLambda cast,
     * including 27, which apply uses.
     */
    override fun accept(p1: Any?) {
        // Several ids share a type; 2, 4, 6, 14, 16, 22 and 24 all cast to CountAction. So the id
        // here only chooses the cast, and what runs is decided by the delegate's own state.
        when (this.`$id`) {
            0 -> (delegate as CarPositionUpdater).invoke(p1)
            1 -> (delegate as CarControlHandler).invoke(p1)
            2 -> (delegate as CountAction).invoke(p1)
            3 -> (delegate as ControlResponseHandler).invoke(p1)
            4 -> (delegate as CountAction).invoke(p1)
            5 -> (delegate as ControlResponseHandler).invoke(p1)
            6 -> (delegate as CountAction).invoke(p1)
            7 -> (delegate as CarPositionUpdater).invoke(p1)
            8 -> (delegate as VehicleInfoHandler).invoke(p1)
            9 -> (delegate as VehicleInfoHandler).invoke(p1)
            10 -> (delegate as UiLambda).invoke(p1)
            11 -> (delegate as ActionConsumer).invoke(p1)
            12 -> (delegate as UiLambda).invoke(p1)
            13 -> (delegate as LoginResultCallback).invoke(p1)
            14 -> (delegate as CountAction).invoke(p1)
            15 -> (delegate as LoginResultCallback).invoke(p1)
            16 -> (delegate as CountAction).invoke(p1)
            17 -> (delegate as ActionConsumer).invoke(p1)
            18 -> (delegate as ActionLambda).invoke(p1)
            19 -> (delegate as LoginResultCallback).invoke(p1)
            20 -> (delegate as VerificationResource).invoke(p1)
            21 -> (delegate as VerificationResource).invoke(p1)
            22 -> (delegate as CountAction).invoke(p1)
            23 -> (delegate as ActionConsumer).invoke(p1)
            24 -> (delegate as CountAction).invoke(p1)
            // No caller builds id 25 and its delegate's class stands nowhere; the call is the same.
            25 -> delegate.invoke(p1)
            26 -> (delegate as ActionLambda).invoke(p1)
            else -> (delegate as ActionLambda).invoke(p1)
        }
    }

    /**
     * Both branches run the same map, and the result must be an Observable or the cast throws.
     */
    override fun apply(p1: Any): Observable<*> {
        // Id 27 and every other id give the same result, so the id never changes how apply
        // behaves.
        return when (this.`$id`) {
            27 -> (delegate as MapFunction).invoke(p1) as Observable<*>
            else -> (delegate as MapFunction).invoke(p1) as Observable<*>
        }
    }
}
