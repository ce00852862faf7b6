package app.drasadex

import OoooOo0.o000O0_2
import OoooOo0.o00O0_2
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginResponse
import io.belvinor.android.box.data.FawvwLoginTokenData
import app.normelio.request.FawApiRequests
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.charging.ActionLambda
import o0Ooooo0.oO00OO0O
import app.observable.MappedObservable as o00000O_2
import io.reactivex.internal.functions.Functions
/**
 * branch 0 handles a token refresh success and branch 1 (any non-zero value) handles its failure;
 * value1 must match the branch's expected type or the cast throws.
 */
class FawvwLoginHandler(val response: FawvwLoginResponse, val onLoginFailed: Function0<Any?>, val branch: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value1: Any?): Any? {
        when (branch) {
            0 -> {
                val loginTokenData = value1 as FawvwLoginTokenData
                val vehiclesObservable = FawApiRequests.fetchUserVehicles(loginTokenData.access_token)
                // Code 25 and kind 4 must agree with the ActionLambda and DispatchConsumer
                // branches that run the vehicle-list result.
                val actionLambda = ActionLambda(loginTokenData, response, 25, onLoginFailed)
                val nextConsumer = DispatchConsumer(actionLambda, 4)
                val mappedObservable: oO00OO0O =
                    o00000O_2(vehiclesObservable, nextConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                val errorHandler = UiActionFunction(2)
                // The error handler is attached before OooO0oo starts the request, so failures
                // reach UiActionFunction(2) instead of going unhandled.
                mappedObservable.OooO0Oo(DispatchConsumer(errorHandler, 5)).OooO0oo()
            }

            else -> {
                val throwable = value1 as Throwable
                // On a 400 response, fall back to the tokens of the original login response
                if (throwable.message?.contains("400", false) == true) {
                    val access = response.data.tokenInfo.accessToken
                    val refresh = response.data.tokenInfo.refreshToken
                    val newTokenData = FawvwLoginTokenData(refresh_token = refresh, access_token = access)
                    // The empty string is stored in the second field of FawvwLoginData; userInfo
                    // is kept from the original response.
                    val newResponse = FawvwLoginData(newTokenData, "", response.data.userInfo)
                    AppState.fawvwLogin = newResponse
                    val json = o000O0_2.OooO0Oo(newResponse)
                    // The serialized login is saved before onLoginFailed runs, so the callback
                    // sees the restored tokens in both AppState and the store.
                    AppSettings.loginStore.save(json)
                    onLoginFailed.invoke()
                } else {
                    o00O0_2.OooO0Oo("登录失败，请重试")
                }
            }
        }
        return Unit
    }
}
