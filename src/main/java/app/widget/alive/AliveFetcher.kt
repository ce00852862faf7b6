/*
 * Fetches alive-widget data for a location and caches it in preferences. The location comes from
 * awaiting one source, and the HTTP response from awaiting a second one. Any exception along the
 * way makes fetch return false and leaves the stored value alone.
 */
package app.widget.alive

import app.explore3.AppPrefs
import app.explore3.JsonConverter
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.AliveResponse
import io.belvinor.android.box.util.constants.Location
import app.alvadex.PictureCallbacks
import listeners.ArrayObservableSource

object AliveFetcher {
    suspend fun fetch(): Boolean {
        val result = runCatching {
            val awaitResult = DialogHelper.awaitResult(
                ArrayObservableSource(PictureCallbacks(11), 3),
                1
            ) as Location
            // The location is sent as "lng,lat"; for example, lng 116.4 and lat 39.9 give
            // "116.4,39.9".
            val requestAliveApi =
                HttpFacade.getRequest("/v1/widgets/alive/get", AliveResponse::class)
            mapOf(Pair("location", "${awaitResult.lng},${awaitResult.lat}")).forEach { (k, v) ->
                requestAliveApi.addParam(v, k)
            }
            val observable = requestAliveApi.dataObservable()
            DialogHelper.awaitResult(observable, 1) as AliveResponse?
        }
        // Failures include a first result that is not a Location, because that cast throws inside
        // runCatching.
        if (result.isFailure) {
            return false
        }
        // On success this stores the entry's JSON; a null response or a null entry passes null to
        // toJson.
        AppPrefs.putPref("key_alive_data", JsonConverter.toJson(result.getOrNull()?.entry))
        return true
    }
}
