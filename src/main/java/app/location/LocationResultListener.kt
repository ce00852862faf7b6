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
        val account = AccountCenter(location)
        val set = hashSetOf<AdOwner>()
        with(IfLoc) {
            // Each pending subscriber receives one result and is then dropped
            for (owner in listeners) {
                owner.emitter.onNext(account)
                owner.emitter.onComplete()
                // Removal is collected into a set so the list is not modified while being
                // iterated.
                set += owner
            }
            listeners.removeAll(set)
        }
    }
}
