/*
 * Turns a callback payload into events on an RxJava emitter. Depending on mode, it passes a String
 * through, raises a String as an error, checks a Location, or reports a fixed error. The mode 3
 * branch logs the Location and, when it is flagged or sits at 0,0, substitutes the location stored
 * in AppPrefs under key_location_cache. It also records that stored location in AppState.location.
 */
package app.cache2

import app.actions.lambda.LocationMessageSupplier
import app.rallanex.AppState
import app.explore3.AppPrefs
import helpers.ResourceHelper
import io.belvinor.android.box.util.constants.Location
import json.JsonUtils
import app.ui.material.ActivityInfo2
import io.reactivex.ObservableEmitter
/**
 * Adapts a callback payload to an ObservableEmitter. Every branch ends with onComplete, even after
 * onError, and the payload type expected depends on mode; a wrong type fails the cast.
 */
class ResultHandler(val emitter: ObservableEmitter<Any?>, val mode: Int) : Function1<Any?, Any?> {

    /**
     * Always returns Unit; modes 0 and 2 behave identically.
     */
    override fun invoke(payload: Any?): Any {
        when (mode) {
            0 -> {
                emitter.onNext(payload as String)
                emitter.onComplete()
            }
            1 -> {
                val context = payload as String
                val label = Throwable(context)
                emitter.onError(label)
                emitter.onComplete()
            }
            2 -> {
                emitter.onNext(payload as String)
                emitter.onComplete()
            }
            3 -> {
                val current = payload as Location
                val builder = LocationMessageSupplier(current, 3)
                ResourceHelper.log(builder)
                val errorFlag = current.error
                val latitude = current.lat
                val longitude = current.lng
                // For example, error false with lat 0.0 and lng 12.5 is accepted, while lat 0.0
                // and lng 0.0, or any location with error set, is rejected.
                val isValid = !errorFlag && (latitude != 0.0 || longitude != 0.0)
                if (isValid) {
                    emitter.onNext(current)
                } else {
                    // Fall back to the cached location, or an empty one
                    val prefs = AppPrefs.get("", "key_location_cache") as String?
                    val parser = JsonUtils.getInstance()
                    // AppState.location is set to the parse result, null included, and only on
                    // this invalid path.
                    val resolved = parser.parse(Location::class.java, prefs) as Location?
                    AppState.location = resolved
                    if (resolved != null) {
                        emitter.onNext(resolved)
                    } else {
                        // Both branches emit exactly one Location, so a mode 3 subscriber always
                        // gets one value before completion.
                        val fallback = Location()
                        emitter.onNext(fallback)
                    }
                }
                emitter.onComplete()
            }
            else -> {
                // The payload is only cast, never read, so any value that is not an ActivityInfo2
                // throws before the error is emitted.
                payload as ActivityInfo2
                val error = Throwable("下载失败")
                emitter.onError(error)
                emitter.onComplete()
            }
        }
        return Unit
    }
}
