/*
 * Adapts a no-argument callback into a one-argument function whose behaviour depends on an integer
 * type, so one class can handle clicks, permissions, errors, subscriptions and login results.
 * Types 6 and 10 hand a Normelio login result to the car info widgets. Types 7, 8 and 9 chain
 * vehicle or token requests through MappedObservable and pass onClick on to the next callbacks;
 * type 8 builds a type-7 handler, so its chain leads into the type-7 branch. Types 0 to 5 check
 * the argument type and then call onClick, and any other type treats the argument as a submit
 * function.
 */
package app.island

import android.view.View
import app.actions.ItemClickDispatcher
import app.drasadex.DispatchConsumer
import app.drasadex.FawvwLoginHandler
import app.drasadex.UiActionFunction
import handlers.VerificationResource as SwitchCallback
import app.normelio.request.DeviceApiRequests
import app.normelio.request.FawApiRequests
import app.permission2.Permission
import io.belvinor.android.box.data.FawvwLoginResponse
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.SaicvwLoginResponse
import io.belvinor.android.box.util.constants.Location
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import toast.ToastUtils
import defaults.DefaultCropSettings
import app.observable.MappedObservable
import io.reactivex.disposables.Disposable

class ClickActionHandler(
    private val onClick: () -> Any?,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(context: Any?): Any? {
        return when (type) {
            6 -> CarInfoWidget.handleNormelioLogin(onClick, context as NormelioLoginResponse)
            7 -> {
                // The access token from this login data drives the vehicle fetch, and
                // SwitchCallback 6 receives both config and onClick.
                val config = context as FawvwLoginTokenData
                MappedObservable(
                    DeviceApiRequests.fetchUserVehicles(config.access_token),
                    DispatchConsumer(SwitchCallback(6, config, onClick), 2),
                    DefaultCropSettings.EMPTY_CONSUMER,
                    DefaultCropSettings.EMPTY_ACTION
                )
                    .subscribe(DispatchConsumer(UiActionFunction(1), 3))
                // Unit is the branch's value, so invoke returns Unit rather than the subscription.
                Unit
            }
            8 -> {
                val result = context as SaicvwLoginResponse
                // On success the id token is exchanged, and a new handler of type 7 with the same
                // onClick is passed along, so the type-7 branch must receive a
                // FawvwLoginTokenData.
                if (result.isSuccess) {
                    MappedObservable(
                        DeviceApiRequests.loginWithIdToken(result.data.idToken),
                        ItemClickDispatcher(ClickActionHandler(onClick, 7), 27),
                        DefaultCropSettings.EMPTY_CONSUMER,
                        DefaultCropSettings.EMPTY_ACTION
                    )
                        .subscribe(ItemClickDispatcher(SwitchCallback(5, result, onClick), 28))
                } else {
                    // A failed result shows its description, or a fixed fallback message when the
                    // description is empty.
                    ToastUtils.showToast(result.description.ifEmpty { "登录失败，请重试" })
                }
                Unit
            }
            9 -> {
                val result = context as FawvwLoginResponse
                // Same shape as type 8 but for the FAW response; FawvwLoginHandler variants 0 and
                // 1 both get the result and onClick.
                if (result.isSuccess()) {
                    MappedObservable(
                        FawApiRequests.loginWithIdToken(result.data.tokenInfo.idToken),
                        ItemClickDispatcher(FawvwLoginHandler(result, onClick, 0), 29),
                        DefaultCropSettings.EMPTY_CONSUMER,
                        DefaultCropSettings.EMPTY_ACTION
                    )
                        .subscribe(DispatchConsumer(FawvwLoginHandler(result, onClick, 1), 0))
                } else {
                    // The fixed fallback message is used only when errorMessage is empty.
                    ToastUtils.showToast(result.errorMessage.ifEmpty { "登录失败，请重试" })
                }
                Unit
            }
            10 -> CommonCarInfoWidget.handleNormelioLoginCommon(onClick, context as NormelioLoginResponse)
            else -> {
                // This nested when covers types 0 to 5 and the submit case; types 6 to 10 never
                // reach it.
                when (type) {
                    0 -> {
                        // Types 0 and 1 behave alike: the cast only checks that the argument is a
                        // View before onClick runs.
                        val view = context as View
                        onClick()
                        Unit
                    }
                    1 -> {
                        val view = context as View
                        onClick()
                        Unit
                    }
                    2 -> {
                        // onClick runs only for a granted permission, and a denied one is ignored
                        // without any message.
                        if ((context as Permission).granted) onClick()
                        Unit
                    }
                    3 -> {
                        // The bare cast acts as a type check; the throwable is not used, so any
                        // error simply triggers onClick.
                        context as Throwable
                        onClick()
                        Unit
                    }
                    4 -> {
                        val target = context as Disposable
                        onClick()
                        Unit
                    }
                    5 -> {
                        context as Location
                        onClick()
                        Unit
                    }
                    else -> {
                        // The submit bar's check: the submit (context) goes on only when onClick
                        // answers true.
                        if (onClick() as Boolean) (context as () -> Any?)()
                        Unit
                    }
                }
            }
        }
    }
}
