/*
 * Builds requests for a remote vehicle-service API through HttpFacade and returns them as reactive
 * streams. Each builder takes the base URL from the car.api.url system property, falling back to a
 * fixed default. It then adds operator and application-id headers. Brand-dependent headers use
 * AppState.userState, or AppSettings.carType when that is null. updateProfile instead goes through
 * HttpFacade's default client with a relative path.
 */
package app.normelio.request

import auth.HttpFacade
import io.belvinor.android.box.data.GleeyOperationSchedulingRequest
import io.belvinor.android.box.data.NormelioControlResponse
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.NormelioServiceParametersRequest
import io.belvinor.android.box.data.NormelioVehicleInfoResponse
import io.belvinor.android.box.data.User
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.Brand
import io.reactivex.Observable
import reactive.ApiSingleCall

/** The car service's sign-in with a user name and the MD5 of the password. */
fun passwordLogin(username: String, passwordMd5: String): Observable<Any> {
    // The response is typed as NormelioLoginResponse, and the same type is used for the token
    // refresh below.
    val req = HttpFacade.post(System.getProperty("car.api.url", "https://api.xchanger.cn") + "/api/v1/user/login", NormelioLoginResponse::class)
    req.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
    req.addHeader("X-OPERATOR-CODE", "NORMELIO")
    req.addHeader("X-APP-ID", "YOUR_NORMELIO_APP_ID")
    // addParam takes the value first and the field name second throughout this file.
    req.addParam(username, "username")
    req.addParam(passwordMd5, "password")
    return req.dataObservable()
}

/**
 * The current access token goes in the Authorization header, and the refresh token is sent as a
 * body parameter.
 */
fun refreshAccessToken(refreshToken: String, accessToken: String): Observable<*> {
    val req = HttpFacade.getStreamTyped(System.getProperty("car.api.url", "https://api.xchanger.cn") + "/auth/account/token", NormelioLoginResponse::class)
    req.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
    req.addHeader("X-OPERATOR-CODE", "NORMELIO")
    val brand = AppState.userState ?: AppSettings.carType.get()
    // Geely accounts send their own app id; every other brand sends the Normelio one.
    req.addHeader("X-APP-ID", if (brand == Brand.GEELY) "YOUR_GEELY_APP_ID" else "YOUR_NORMELIO_APP_ID")
    req.addHeader("Authorization", accessToken)
    req.addParam(refreshToken, "refreshToken")
    return req.dataObservable()
}

/**
 * Sends a remote command for one vehicle, identified by its VIN in the path. Defaults: no
 * parameter list, no parameter object, and an empty timestamp string.
 */
fun sendControlCommand(
    vin: String,
    userId: String,
    accessToken: String,
    command: String,
    serviceId: String,
    query: List<*>? = null,
    durationObj: NormelioServiceParametersRequest? = null,
    nowTime: String = ""
): Observable<*> {
    val req = HttpFacade.getStreamTyped(System.getProperty("car.api.url", "https://api.xchanger.cn") + "/geelyTCAccess/tcservices/vehicle/telematics/$vin", NormelioControlResponse::class)
    req.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
    val brand = AppState.userState ?: AppSettings.carType.get()
    // The platform header is "csp" for Brand.GEELY and "tsp" for any other brand.
    req.addHeader("Ecarx-Net-Platform", if (brand == Brand.GEELY) "csp" else "tsp")
    req.addHeader("Authorization", accessToken)
    req.addHeader("Authorization", accessToken)
    req.addHeader("X-OPERATOR-CODE", "NORMELIO")
    req.addHeader("X-Device-Type", "mobile")
    val brand2 = AppState.userState ?: AppSettings.carType.get()
    req.addHeader("X-APP-ID", if (brand2 == Brand.GEELY) "YOUR_GEELY_APP_ID" else "YOUR_NORMELIO_APP_ID")
    // creator and latest are fixed at "tc" and false for every command. timestamp is whatever
    // nowTime holds, which is empty unless the caller passes one.
    req.addParam(command, "command")
    req.addParam("tc", "creator")
    req.addParam(false, "latest")
    req.addParam(serviceId, "serviceId")
    req.addParam(nowTime, "timestamp")
    req.addParam(userId, "userId")
    // A given list takes precedence over the request object
    if (query == null) {
        req.addParam(durationObj, "serviceParameters")
    } else {
        req.addParam(query, "serviceParameters")
    }
    // A fresh, default-constructed scheduling object is attached to every command.
    req.addParam(GleeyOperationSchedulingRequest(), "operationScheduling")
    return req.dataObservable()
}

fun getVehicleStatus(vin: String, userId: String, accessToken: String): ApiSingleCall<Any> {
    // userId and the VIN are put straight into the URL, and the target list asks for the basic,
    // more and all sections.
    val req = HttpFacade.getRequest(System.getProperty("car.api.url", "https://api.xchanger.cn") + "/geelyTCAccess/tcservices/vehicle/status/$vin?userId=$userId&latest=Local&target=basic,more,all", NormelioVehicleInfoResponse::class)
    req.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
    req.addHeader("Authorization", accessToken)
    req.addHeader("Accept", "application/json;responseformat=3")
    req.addHeader("X-OPERATOR-CODE", "NORMELIO")
    val brand = AppState.userState ?: AppSettings.carType.get()
    req.addHeader("X-APP-ID", if (brand == Brand.GEELY) "YOUR_GEELY_APP_ID" else "YOUR_NORMELIO_APP_ID")
    // Wraps the stream in ApiSingleCall rather than returning the bare Observable like the other
    // builders.
    return ApiSingleCall<Any>(req.dataObservable())
}

fun updateProfile(nickname: String? = null, gender: String? = null): Observable<*> {
    val req = HttpFacade.defaultClient.createRequest(User::class.java, "/v1/users/updateProfile")
    // Only non-null fields are sent. With both arguments null, the request goes out with no
    // parameters.
    if (nickname != null) {
        req.addParam(nickname, "nickname")
    }
    if (gender != null) {
        req.addParam(gender, "gender")
    }
    return req.dataObservable()
}
