/*
 * Handles the result of a vehicle login and chains the next request, chosen by kind. Kind 0 takes
 * a FAW login response and, on success, logs in with its id token; kind 1 takes a SAIC response
 * and does the same through the device API; kind 2 takes token data and fetches the user's
 * vehicles. Kind 1 feeds its success into a new kind 2 instance made by the second constructor, so
 * a SAIC login runs two requests in order. Every request is wrapped with the host's root context,
 * and a non-success response in kinds 0 and 1 only shows a toast.
 */
package app.car

import toast.ToastUtils
import app.explore3.DeviceUtils
import app.rx.ActionConsumer
import app.language.ui.ActionDispatcher
import app.normelio.request.DeviceApiRequests
import app.normelio.request.FawApiRequests
import app.viewbinding.LoginFormBinding
import io.belvinor.android.box.data.FawvwLoginResponse
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.SaicvwLoginResponse
import defaults.DefaultCropSettings
import app.observable.MappedObservable
// The token-login steps are cases of the merged callback VerificationResource: 5 the SAIC id-token
// login's error (a 400 keeps the response's own tokens), 6 the vehicle list after a token login.
import handlers.VerificationResource as TokenLoginCallback

class LoginResultCallback : (Any?) -> Unit {
    /**
     * The first constructor sets this to 0 or 1, and the second fixes it at 2; any value other
     * than 0 or 1 takes the token data branch.
     */
    val kind: Int
    val host: DrasaDexFragment
    val loginTarget: ActionDispatcher

    constructor(host: DrasaDexFragment, binding: LoginFormBinding, loginTarget: ActionDispatcher, kind: Int) {
        this.kind = kind
        this.host = host
        this.loginTarget = loginTarget
    }

    constructor(host: DrasaDexFragment, loginTarget: ActionDispatcher) {
        this.kind = 2
        this.host = host
        this.loginTarget = loginTarget
    }

    override fun invoke(o: Any?) {
        when (this.kind)
        {
            0 -> {
                val response = o as FawvwLoginResponse
                if (response.isSuccess()) {
                    val data = response.data
                    host.viewModel
                    val idToken = data.tokenInfo.idToken
                    val o1 = DeviceUtils.composeWithContext(
                        FawApiRequests.loginWithIdToken(idToken),
                        host.rootContext
                    )
                    // On success, the login data and dispatcher go to ActionConsumer; errors go to
                    // ActionLambda with the same data.
                    val consumer = ActionConsumer(host, data, 26, loginTarget)
                    val callback = CallbackAdapter(consumer, 17)
                    val o2 = MappedObservable(
                        o1,
                        callback,
                        DefaultCropSettings.EMPTY_CONSUMER,
                        DefaultCropSettings.EMPTY_ACTION
                    )
                    val ooo = ActionLambda(0, data, loginTarget)
                    o2.doOnError(CallbackAdapter(ooo, 18)).subscribe()
                } else {
                    // An empty errorMessage falls back to the fixed message that kind 1 shows on
                    // every failure.
                    val msg = if (response.errorMessage.length == 0)
                        "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
                    else
                        response.errorMessage
                    ToastUtils.showToast(msg)
                }
            }
            1 -> {
                val response = o as SaicvwLoginResponse
                if (response.isSuccess) {
                    val data = response.data
                    host.viewModel
                    val idToken = data.idToken
                    val o1 = DeviceUtils.composeWithContext(
                        DeviceApiRequests.loginWithIdToken(idToken),
                        host.rootContext
                    )
                    // Success of this login is handled by a kind 2 instance, which runs the branch
                    // below.
                    val loginCallback = LoginResultCallback(host, loginTarget)
                    val callback = CallbackAdapter(loginCallback, 19)
                    val o2 = MappedObservable(
                        o1,
                        callback,
                        DefaultCropSettings.EMPTY_CONSUMER,
                        DefaultCropSettings.EMPTY_ACTION
                    )
                    val tokenCallback = TokenLoginCallback(5, response, loginTarget)
                    o2.doOnError(CallbackAdapter(tokenCallback, 20)).subscribe()
                } else {
                    ToastUtils.showToast("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                }
            }
            else -> {
                // Reached by kind 2 instances, such as those the kind 1 branch builds; the value
                // is cast to token data, and its access token drives the vehicle request.
                val data = o as FawvwLoginTokenData
                host.viewModel
                val accessToken = data.access_token
                val o1 = DeviceUtils.composeWithContext(
                    DeviceApiRequests.fetchUserVehicles(accessToken),
                    host.rootContext
                )
                val tokenCallback = TokenLoginCallback(6, data, loginTarget)
                val o2 = MappedObservable(
                    o1,
                    CallbackAdapter(tokenCallback, 21),
                    DefaultCropSettings.EMPTY_CONSUMER,
                    DefaultCropSettings.EMPTY_ACTION
                )
                // Errors from the vehicle request go to CountAction.
                val handler = CountAction(10)
                o2.doOnError(CallbackAdapter(handler, 22)).subscribe()
            }
        }
    }
}
