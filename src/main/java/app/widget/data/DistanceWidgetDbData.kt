/*
 * Holds a saved distance widget's position, theme, user, nickname and distance in meters, and
 * derives display values from that distance. It also decides whether the distance should count as
 * still unknown.
 */
package app.widget.data

import android.location.LocationManager
import io.belvinor.android.box.data.User
import io.belvinor.android.location.IfLoc

data class DistanceWidgetDbData(
    val id: Int,
    val lng: Double?,
    val lat: Double?,
    val theme: Int,
    val distance: Double?,
    val user: User,
    val customNickname: String
) {
    /**
     * Truncates meters to whole kilometres and caps the result at 999, so 1,500,000 becomes 1500
     * and then 999; a null distance stays null.
     */
    fun getDistanceKm(): Int? = distance?.div(1000)?.toInt()?.let { if (it > 999) 999 else it }

    fun getDistanceMeters(): Int? = distance?.toInt()

    fun isDistanceUnknown(): Boolean {
        // With a known non-zero position, a disabled location service means the distance is not pending
        if (lng != null && lat != null && (lat != 0.0 || lng != 0.0)) {
            // An exception while querying the providers gives null rather than false, so the check
            // below falls through.
            val locationEnabled = runCatching {
                IfLoc.isGpsEnabled() ||
                    IfLoc.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }.getOrNull()
            // Only an explicit false skips the null-distance check; true or null still reports
            // unknown when distance is null.
            if (locationEnabled == false) {
                return false
            }
        }
        return distance == null
    }
}
