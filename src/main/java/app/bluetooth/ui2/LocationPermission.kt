/*
 * Runs a callback once location permission is settled, with the steps chosen by Android version.
 * Up to API 28 the callback runs at once. On API 29–30 only ACCESS_FINE_LOCATION is checked. From
 * 31 on, both coarse and fine are checked, and missing ones go through DialogHelper's
 * background-permission dialog, using ConfirmClickForwarder or LocationPermissionRequest callbacks
 * that wrap onGranted.
 */
package app.bluetooth.ui2

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.ui.helpers2.DialogHelper

class LocationPermission(
    val fragmentActivity: FragmentActivity
) {

    fun requestLocationPermission(onGranted: () -> Unit) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt <= 28) {
            onGranted()
        } else if (sdkInt <= 30) {
            val hasFineLocation = DialogHelper.hasPermission(
                fragmentActivity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (hasFineLocation) {
                onGranted()
            } else {
                DialogHelper.showBackgroundPermissionWithBlock(fragmentActivity, ConfirmClickForwarder(this, onGranted, 0))
            }
        } else {
            // checkFine wraps onGranted in mode 1. It is called directly when both permissions are
            // held; otherwise it goes to a LocationPermissionRequest whose mode is 0 if coarse is
            // already granted and 1 if neither is.
            val checkFine = ConfirmClickForwarder(this, onGranted, 1)
            if (DialogHelper.hasPermission(fragmentActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                && DialogHelper.hasPermission(fragmentActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                checkFine()
            } else {
                val hasCoarse2 = DialogHelper.hasPermission(fragmentActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                if (hasCoarse2) {
                    val coarseRequest = LocationPermissionRequest(
                        this, checkFine, 0)
                    DialogHelper.showBackgroundPermissionWithBlock(fragmentActivity, coarseRequest)
                } else {
                    val fineRequest = LocationPermissionRequest(
                        this, checkFine, 1)
                    DialogHelper.showBackgroundPermissionWithBlock(fragmentActivity, fineRequest)
                }
            }
        }
    }
}
