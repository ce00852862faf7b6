/*
 * Sends a push token's regId and vendor to the device-token endpoint, discarding any emitted items
 * and subscribing only to start the request.
 */
package app.user

import app.sentry.PushToken
import auth.HttpFacade
import io.belvinor.android.box.data.Response

val DeviceTokenUpdater: suspend (PushToken) -> Unit = { token ->
    val request = HttpFacade.createRequest(Response::class.java, "/v1/users/updateDeviceToken")
    request.addParam(token.regId, "token")
    request.addParam(token.vendor, "vendor")
    request.dataObservable().ignoreElements().subscribe()
}
