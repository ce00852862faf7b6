package app.normelio.request

import app.rallanex.AppState
import auth.HttpFacade
import io.belvinor.android.box.data.FawvwDetailData
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.FawvwVehiclesData
import io.belvinor.android.box.data.SaicvwLoginResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Requests to the SAIC-VW account and vehicle service: account login, id-token exchange, token
 * refresh, the account's vehicles and a vehicle's stored data. Its tokens and vehicle data have
 * the FAW-VW shapes (the two logins share their storage).
 * The service's addresses are not in the callers: set them in the constants below.
 */
object DeviceApiRequests {

    private const val LOGIN_URL = "https://YOUR_SAICVW_LOGIN_URL"
    private const val TOKEN_URL = "https://YOUR_SAICVW_TOKEN_URL"
    private const val VEHICLES_URL = "https://YOUR_SAICVW_VEHICLES_URL"
    private const val VEHICLE_DETAIL_URL = "https://YOUR_SAICVW_VEHICLE_DETAIL_URL"

    private fun bearer(accessToken: String) = "Bearer $accessToken"

    // Logs in with the saved account and password; the client id fetched before is sent with them.
    @JvmStatic
    fun login(account: String?, password: String?): Observable<SaicvwLoginResponse> {
        val req = HttpFacade.getTyped(LOGIN_URL, SaicvwLoginResponse::class)
        req.addParam(account, "account")
        req.addParam(password, "password")
        req.addParam(AppState.locale, "client_id")
        return req.dataObservable().cast(SaicvwLoginResponse::class.java)
    }

    @JvmStatic
    fun loginWithIdToken(idToken: String): Observable<FawvwLoginTokenData> {
        val req = HttpFacade.getTyped(TOKEN_URL, FawvwLoginTokenData::class)
        req.addParam("id_token", "grant_type")
        req.addParam(idToken, "id_token")
        req.addParam(AppState.locale, "client_id")
        return req.dataObservable().cast(FawvwLoginTokenData::class.java)
    }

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

    @JvmStatic
    fun getVehicleDetail(vehicle: String, accessToken: String): Single<FawvwDetailData> {
        val req = HttpFacade.getRequest("$VEHICLE_DETAIL_URL/$vehicle", FawvwDetailData::class)
        req.addHeader("Authorization", bearer(accessToken))
        return req.dataObservable().cast(FawvwDetailData::class.java).firstOrError()
    }
}
