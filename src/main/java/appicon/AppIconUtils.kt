package appicon

import app.explore3.AppPrefs
import app.location.LocationSubscriber
import app.renlevel.WidgetActionLambda
import io.belvinor.android.box.util.constants.Location
import io.reactivex.Observable
import json.JsonUtils

/**
 * The app's location requests: one fix from the location module (app.location.LocationSubscriber),
 * and the fix the weather refresh stores (WidgetActionLambda 19: key_location_cache /
 * key_last_locate_time).
 */
object AppIconUtils {

    /** The stored fix, or null when none was stored (or it no longer parses). */
    @JvmStatic
    fun getCachedLocation(): Location? = runCatching {
        JsonUtils.fromJson(Location::class.java, AppPrefs.getPref("", "key_location_cache"))
    }.getOrNull()

    /**
     * One fix as a Location (WidgetActionLambda 18 maps the module's result; a failure answers
     * WidgetActionLambda 20's Location(error = true)). Reading of [maxAgeMs]: a stored fix taken
     * less than that long ago is answered without a new request.
     */
    @JvmStatic
    fun requestLocation(maxAgeMs: Long): Observable<Location> {
        val cached = getCachedLocation()
        if (cached != null && System.currentTimeMillis() - AppPrefs.getPref(0L, "key_last_locate_time") < maxAgeMs) {
            return Observable.just(cached)
        }
        return Observable.create(LocationSubscriber())
            .map { WidgetActionLambda(18).invoke(it) as Location }
            .onErrorReturn { WidgetActionLambda(20).invoke(it) as Location }
    }
}
