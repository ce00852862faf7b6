package app.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import io.belvinor.android.location.IfLoc

internal class LocationResultListener(
    private val client: AMapLocationClient
) : AMapLocationListener {
    /**
     * Stops after the first fix, so each location request delivers a single result.
     */
    override fun onLocationChanged(location: AMapLocation) {
        client.stopLocation()
        val account = LocationResult2(location)
        val set = hashSetOf<LocationRequestHolder>()
        with(IfLoc) {
            // Each pending subscriber receives one result and is then dropped. A copy is walked,
            // as completing an emitter removes its holder from the list (LocationSubscriber).
            for (owner in listeners.toList()) {
                owner.request.onNext(account)
                owner.request.onComplete()
                // Removal is collected into a set so the list is not modified while being
                // iterated.
                set += owner
            }
            listeners.removeAll(set)
        }
    }
}
