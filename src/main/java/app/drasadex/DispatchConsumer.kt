package app.drasadex

import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import io.belvinor.android.box.widget.mao.BaseMaoxuanWidget
import app.widget.preview.HomeDialogHandler
import app.renlevel.WidgetActionLambda
import app.charging.ActionLambda
import handlers.VerificationResource as SwitchCallback
import app.island.ClickActionHandler
import app.widget10.RenleVelListener
import app.loading.color.ColorCallback
import app.folder.preview.FolderPreviewCallback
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
    override fun apply(value1: Any?): Any? {
        return when (kind) {
            1 -> (delegate as WidgetActionLambda).invoke(value1) as Observable<*>
            else -> (delegate as UiActionFunction).invoke(value1) as Observable<*>
        }
    }

    /**
     * kind 8 has no case and falls to else, so it needs a ColorCallback; kinds 10 to 23 forward to
     * static CommonCarInfoWidget handlers with the delegate passed along.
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
            10 -> CommonCarInfoWidget.handleSuccessCarInfo(delegate as FawvwTokenMapper, value1)
            11 -> CommonCarInfoWidget.handleEmptyResponse(delegate as UiActionFunction, value1)
            12 -> CommonCarInfoWidget.handleOtherSystem(delegate as CommonErrorHandler, value1)
            13 -> CommonCarInfoWidget.handleBaseDeviceExpired(delegate as CommonErrorHandler, value1)
            14 -> CommonCarInfoWidget.handleAuthExpired(delegate as CommonCarInfoErrorHandler, value1)
            15 -> CommonCarInfoWidget.handleLoginRequest(delegate as HomeDialogHandler, value1)
            16 -> CommonCarInfoWidget.handleSuccessLockedState(delegate as ActionLambda, value1)
            17 -> CommonCarInfoWidget.handleSuccessBaseInfo(delegate as ClickActionHandler, value1)
            18 -> CommonCarInfoWidget.processLastFlow(delegate as ActionLambda, value1)
            19 -> CommonCarInfoWidget.handleSuccessGpsAddress(delegate as UiActionFunction, value1)
            20 -> CommonCarInfoWidget.handleGlobalLoginResponse(delegate as LambdaDispatcher, value1)
            21 -> CommonCarInfoWidget.injectRemoteControlHeader(delegate as SwitchCallback, value1)
            22 -> CommonCarInfoWidget.bindControlByRequest(delegate as FawvwTokenMapper, value1)
            23 -> CommonCarInfoWidget.handleLoginLoading(delegate as UiActionFunction, value1)
            24 -> (delegate as UiActionFunction).invoke(value1)
            25 -> (delegate as UiActionFunction).invoke(value1)
            26 -> (delegate as RenleVelListener).invoke(value1)
            27 -> (delegate as FolderPreviewCallback).invoke(value1)
            28 -> (delegate as FolderPreviewCallback).invoke(value1)
            else -> BaseMaoxuanWidget.invokeCallback(delegate as ColorCallback, value1)
        }
    }
}
