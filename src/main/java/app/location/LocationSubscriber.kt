/*
 * Serves a one-shot location request as an Observable source. Each subscriber's emitter is queued
 * in IfLoc.listeners and a location option is chosen. If GPS or the network provider is enabled
 * and isSDKInitialed() is true, a shared AMapLocationClient is started. LocationResultListener
 * then hands the result to every queued emitter.
 */
package app.location

import com.amap.api.location.AMapLocationClient
import io.belvinor.android.location.IfLoc
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LocationSubscriber : ObservableOnSubscribe<Any?> {
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val cacheStore = emitter as ObservableEmitter<Any?>
        val listener = LocationRequestHolder(cacheStore)
        with(IfLoc) {
            listeners += listener
            locationOption = if (isGpsEnabled()) gpsOption else defaultOption
        }
        // With neither provider enabled, nothing starts, and the emitter waits until it is
        // disposed or another request's result arrives.
        if (IfLoc.isGpsEnabled() || IfLoc.locationManager.isProviderEnabled("network")) {
            val client: AMapLocationClient? = if (IfLoc.isSDKInitialed()) {
                // Unless getMonitoringLocation() is true, the option chosen above is replaced by
                // defaultOption.
                if (!IfLoc.getMonitoringLocation()) {
                    IfLoc.locationOption = IfLoc.defaultOption
                }
                with(IfLoc) {
                    // The client is created on first use and then reused. Its listener stops it
                    // after each result.
                    locationClient = locationClient ?: AMapLocationClient(context).apply {
                        setLocationListener(LocationResultListener(this))
                    }
                    locationClient?.setLocationOption(locationOption)
                    (locationClient)
                }
            } else null
            client?.startLocation()
        }
        // Runs whenever the emitter is disposed, including after onComplete, so the holder never
        // stays queued.
        cacheStore.setCancellable {
            IfLoc.listeners -= listener
            LocationCanceller.INSTANCE.cancel()
        }
    }
}
