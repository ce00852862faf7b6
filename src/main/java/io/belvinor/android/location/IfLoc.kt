package io.belvinor.android.location

import android.content.Context
import android.location.LocationManager

/**
 * The app's location module: holds the context the location SDK was set up with and answers
 * whether the device's location providers are on.
 */
object IfLoc {
    lateinit var context: Context

    val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isGpsEnabled(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
