package app.normelio.request

import app.rallanex.AppState
import auth.HttpFacade
import io.belvinor.android.box.data.FawvwDetailData
import io.belvinor.android.box.data.FawvwLoginResponse
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.FawvwVehiclesData
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Requests to the FAW-VW account and vehicle service: password login, id-token exchange, token
 * refresh, the account's vehicles, a vehicle's stored data and its position.
 * The service's addresses are not in the callers: set them in the constants below.
 */
object FawApiRequests {

    private const val LOGIN_URL = "https://YOUR_FAWVW_LOGIN_URL"
    private const val TOKEN_URL = "https://YOUR_FAWVW_TOKEN_URL"
    private const val VEHICLES_URL = "https://YOUR_FAWVW_VEHICLES_URL"
    private const val VEHICLE_DETAIL_URL = "https://YOUR_FAWVW_VEHICLE_DETAIL_URL"
    private const val VEHICLE_POSITION_URL = "https://YOUR_FAWVW_VEHICLE_POSITION_URL"

    // The account's access token goes in as a bearer token.
    private fun bearer(accessToken: String) = "Bearer $accessToken"

    // Logs in with the saved phone and password; the client id fetched before is sent with them.
    @JvmStatic
    fun loginWithPassword(phone: String, password: String): Observable<FawvwLoginResponse> {
        val req = HttpFacade.getTyped(LOGIN_URL, FawvwLoginResponse::class)
        req.addParam(phone, "phone")
        req.addParam(password, "password")
        req.addParam(AppState.locale, "client_id")
        return req.dataObservable().cast(FawvwLoginResponse::class.java)
    }

    // Exchanges the login's id token for the access and refresh tokens.
    @JvmStatic
    fun loginWithIdToken(idToken: String): Observable<FawvwLoginTokenData> {
        val req = HttpFacade.getTyped(TOKEN_URL, FawvwLoginTokenData::class)
        req.addParam("id_token", "grant_type")
        req.addParam(idToken, "id_token")
        req.addParam(AppState.locale, "client_id")
        return req.dataObservable().cast(FawvwLoginTokenData::class.java)
    }

    // A new access token for the refresh token; the refresh token itself stays the same.
    @JvmStatic
    fun refreshToken(refreshToken: String): Observable<FawvwLoginTokenData> {
        val req = HttpFacade.getTyped(TOKEN_URL, FawvwLoginTokenData::class)
        req.addParam("refresh_token", "grant_type")
        req.addParam(refreshToken, "refresh_token")
        req.addParam(AppState.locale, "client_id")
        return req.dataObservable().cast(FawvwLoginTokenData::class.java)
    }

    @JvmStatic
    fun fetchUserVehicles(accessToken: String): Observable<FawvwVehiclesData> {
        val req = HttpFacade.getRequest(VEHICLES_URL, FawvwVehiclesData::class)
        req.addHeader("Authorization", bearer(accessToken))
        return req.dataObservable().cast(FawvwVehiclesData::class.java)
    }

    // The vehicle's stored data (fuel, range, doors, windows), as one result.
    @JvmStatic
    fun getVehicleDetail(vehicle: String, accessToken: String): Single<FawvwDetailData> {
        val req = HttpFacade.getRequest("$VEHICLE_DETAIL_URL/$vehicle", FawvwDetailData::class)
        req.addHeader("Authorization", bearer(accessToken))
        return req.dataObservable().cast(FawvwDetailData::class.java).firstOrError()
    }

    // The position answer is read as raw json text (findCarResponse / Position / carCoordinate).
    @JvmStatic
    fun fetchVehiclePosition(vehicle: String, accessToken: String): Observable<String> {
        val req = HttpFacade.getRequest("$VEHICLE_POSITION_URL/$vehicle", String::class)
        req.addHeader("Authorization", bearer(accessToken))
        return req.dataObservable().cast(String::class.java)
    }
}
