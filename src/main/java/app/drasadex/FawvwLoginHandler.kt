/*
 * Handles both outcomes of a Fawvw token request, chosen by branch. Branch 0 takes the token data
 * and starts the user-vehicle fetch. Any other branch takes the error and falls back to the
 * original response's tokens. invoke always returns Unit, so the handler works only through side
 * effects.
 */
package app.drasadex

import OoooOo0.JsonText
import OoooOo0.ShortToast
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginResponse
import io.belvinor.android.box.data.FawvwLoginTokenData
import app.normelio.request.FawApiRequests
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.charging.ActionLambda
import io.reactivex.Observable
class FawvwLoginHandler(val response: FawvwLoginResponse, val onLoginFailed: Function0<Any?>, val branch: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value1: Any?): Any? {
        when (branch) {
            0 -> {
                val loginTokenData = value1 as FawvwLoginTokenData
                val vehiclesObservable = FawApiRequests.fetchUserVehicles(loginTokenData.access_token)
                // ActionLambda kind 25 carries the new tokens, the original response and the
                // failure callback. DispatchConsumer kind 4 invokes it for each vehicles result.
                val actionLambda = ActionLambda(loginTokenData, response, 25, onLoginFailed)
                val nextConsumer = DispatchConsumer(actionLambda, 4)
                val mappedObservable: Observable<*> = vehiclesObservable.doOnNext(nextConsumer)
                val errorHandler = UiActionFunction(2)
                // The error handler is attached before subscribe starts the request, so failures
                // reach UiActionFunction(2) instead of going unhandled.
                mappedObservable.doOnError(DispatchConsumer(errorHandler, 5)).subscribe()
            }

            else -> {
                val throwable = value1 as Throwable
                // On a 400 response, fall back to the tokens of the original login response
                if (throwable.message?.contains("400", false) == true) {
                    val access = response.data.tokenInfo.accessToken
                    val refresh = response.data.tokenInfo.refreshToken
                    val newTokenData = FawvwLoginTokenData(refresh_token = refresh, access_token = access)
                    val newResponse = FawvwLoginData(newTokenData, "", response.data.userInfo)
                    // The rebuilt login is saved in memory and as JSON before onLoginFailed runs,
                    // so the callback sees the fallback tokens.
                    AppState.fawvwLogin = newResponse
                    val json = JsonText.toJson(newResponse)
                    AppSettings.carDataFawvwLogin.set(json)
                    onLoginFailed.invoke()
                } else {
                    ShortToast.show("登录失败，请重试")
                }
            }
        }
        return Unit
    }
}
