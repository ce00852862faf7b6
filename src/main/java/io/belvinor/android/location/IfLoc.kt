package io.belvinor.android.location

import android.content.Context
import android.location.LocationManager
import app.location.LocationRequestHolder
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * The app's location module: holds the context the location SDK was set up with and answers
 * whether the device's location providers are on.
 */
object IfLoc {
    lateinit var context: Context

    val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isGpsEnabled(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /** Subscribers waiting for the next fix; LocationResultListener answers each once and drops it. */
    val listeners = mutableListOf<LocationRequestHolder>()

    /** A single fix from GPS and network, used while GPS is on. */
    val gpsOption: AMapLocationClientOption = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        isOnceLocation = true
    }

    /** A single fix from the network providers alone. */
    val defaultOption: AMapLocationClientOption = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        isOnceLocation = true
    }

    /** The option the next request runs with. */
    var locationOption: AMapLocationClientOption = defaultOption

    /** The one client every request reuses; created on the first request. */
    @JvmField
    var locationClient: AMapLocationClient? = null

    private var monitoringLocation = false

    /** Whether the location module was set up (its context given). */
    fun isSDKInitialed(): Boolean = ::context.isInitialized

    /** Whether continuous location monitoring is on; requests otherwise use [defaultOption]. */
    fun getMonitoringLocation(): Boolean = monitoringLocation
}
