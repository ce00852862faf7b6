package app.drasadex

import app.socket.ConnectionState
import app.widget.preview.HomeDialogHandler
import app.renlevel.WidgetActionLambda
import app.charging.ActionLambda
import handlers.VerificationResource as SwitchCallback
import app.island.ClickActionHandler
import app.widget10.RenleVelListener
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Routes one RxJava callback to a handler chosen by kind; the delegate's class must match what
 * that kind casts to, otherwise a ClassCastException is thrown at call time.
 */
class DispatchConsumer(val delegate: Function1<Any?, Any?>, val kind: Int) :
    Consumer<Any?>, Function<Any?, Any?> {

    /**
     * apply is used only as a mapping function: kind 1 expects a WidgetActionLambda, every other
     * kind a UiActionFunction, and the result must be an Observable.
     */
    override fun apply(value1: Any): Any? {
        return when (kind) {
            1 -> (delegate as WidgetActionLambda).invoke(value1) as Observable<*>
            else -> (delegate as UiActionFunction).invoke(value1) as Observable<*>
        }
    }

    /**
     * kind 8 has no case and falls to else, which invokes the delegate; kinds 10 to 23 hand the value to
     * their delegate, as the others do.
     */
    override fun accept(value1: Any?) {
        when (kind) {
            0 -> (delegate as FawvwLoginHandler).invoke(value1)
            2 -> (delegate as SwitchCallback).invoke(value1)
            3 -> (delegate as UiActionFunction).invoke(value1)
            4 -> (delegate as ActionLambda).invoke(value1)
            5 -> (delegate as UiActionFunction).invoke(value1)
            6 -> (delegate as ClickActionHandler).invoke(value1)
            7 -> (delegate as UiActionFunction).invoke(value1)
            9 -> (delegate as ClickActionHandler).invoke(value1)
            10 -> (delegate as FawvwTokenMapper).invoke(value1)
            11 -> (delegate as UiActionFunction).invoke(value1)
            12 -> (delegate as CommonErrorHandler).invoke(value1)
            13 -> (delegate as CommonErrorHandler).invoke(value1)
            14 -> (delegate as CommonCarInfoErrorHandler).invoke(value1)
            15 -> (delegate as HomeDialogHandler).invoke(value1)
            16 -> (delegate as ActionLambda).invoke(value1)
            17 -> (delegate as ClickActionHandler).invoke(value1)
            18 -> (delegate as ActionLambda).invoke(value1)
            19 -> (delegate as UiActionFunction).invoke(value1)
            20 -> (delegate as LambdaDispatcher).invoke(value1)
            21 -> (delegate as SwitchCallback).invoke(value1)
            22 -> (delegate as FawvwTokenMapper).invoke(value1)
            23 -> (delegate as UiActionFunction).invoke(value1)
            24 -> (delegate as UiActionFunction).invoke(value1)
            25 -> (delegate as UiActionFunction).invoke(value1)
            26 -> (delegate as RenleVelListener).invoke(value1 as ConnectionState)
            // 27: CropResultListener's CropDoneAction, 28: FolderImagePickListener's CropResultHandler
            // (app.folder.preview); no caller passes a higher kind.
            else -> delegate.invoke(value1)
        }
    }
}
