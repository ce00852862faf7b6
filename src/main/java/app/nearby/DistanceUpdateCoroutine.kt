/*
 * Refreshes one distance widget. It reads the device location and reports it to the server, or
 * clears it when the permission flag is false or the fix has an error. It then fetches the
 * distance to the widget's user and writes it into the stored rows before asking the widget to
 * redraw. Each server call is awaited in turn through DialogHelper.awaitResult, so the distance
 * fetch runs only after the location update or clear has finished.
 */
package app.nearby

import android.Manifest
import app.actions.lambda.LocationMessageSupplier
import app.callback2.ActionThunk
import app.drasadex.WidgetMessageSupplier
import app.explore3.AppPrefs
import app.alvadex.PictureCallbacks
import app.permission2.PermissionRequester
import app.sentry.AppContextHolder
import app.ui.helpers2.DialogHelper
import app.widget.dao.DistanceWidgetDao
import app.widget.data.DistanceWidgetDbData
import app.widget9.WidgetManager
import ads.reward.BoolLogSupplier
import appicon.AppIconUtils
import auth.HttpFacade
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import common.ResourceHelper
import io.belvinor.android.box.data.DistanceResponse
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.util.constants.Location
import listeners.ArrayObservableSource

class DistanceUpdateCoroutine(
    private val sync: DistanceSync,
    private val entry: DistanceWidgetDbData,
    private val store: DistanceWidgetDao
) {
    suspend fun invoke(): DistanceWidgetDbData {
        val user = this.entry.user

        // Flag from hasAllPermissions for fine and coarse location; it selects between the update
        // and clear branches below.
        val permissionsToRequest = DialogHelper.hasAllPermissions(
            AppContextHolder.getContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        val tag = PermissionRequester.TAG
        ResourceHelper.logDebug(BoolLogSupplier(permissionsToRequest, 9))

        // Any exception or a null result from this first source falls through to the second source
        // below.
        val location = try {
            DialogHelper.awaitResult(AppIconUtils.requestLocation(60000), 1) as Location?
        } catch (e: Throwable) {
            null
        }

        // The cast to a non-null Location throws if this source also yields null, and that
        // exception is not caught here.
        val location2 = location ?: DialogHelper.awaitResult(
            ArrayObservableSource(PictureCallbacks(11), 3),
            1
        ) as Location

        ResourceHelper.logDebug(LocationMessageSupplier(location2, 6))

        // When the flag is set but the fix is 0,0, nothing is sent to the server. The stored
        // timestamp is backdated by 60 s so the next refreshDistance call passes its one-minute
        // check, and the entry is returned unchanged.
        if (permissionsToRequest && location2.lat == 0.0 && location2.lng == 0.0) {
            AppPrefs.putPref(
                "key_update_distance_time_with_userid_" + user.id,
                System.currentTimeMillis() - 60000
            )
            WidgetManager.requestWidgetUpdate("distance", null)
            return this.entry
        }

        if (!permissionsToRequest || location2.error) {
            ResourceHelper.logDebug(ActionThunk(permissionsToRequest, location2, 8))
            val requestBuilder = HttpFacade
                .getTyped("/v1/users/clearLocation", SuccessResponse::class)
                .dataObservable()
            DialogHelper.awaitResult(requestBuilder, 1)
            ResourceHelper.logDebug(WidgetMessageSupplier(25))
        } else {
            // The fix is converted from GOOGLE coordinates with the AMap converter, and the
            // request sends the converted point's longitude and latitude.
            val coordinateConverter = CoordinateConverter(AppContextHolder.getContext())
            coordinateConverter.from(CoordinateConverter.CoordType.GOOGLE)
            coordinateConverter.coord(DPoint(location2.lat, location2.lng))
            val convertedPoint = coordinateConverter.convert()
            ResourceHelper.logDebug(WidgetMessageSupplier(26))

            val request = HttpFacade
                .getTyped("/v1/users/updateLocation", SuccessResponse::class)
            request.addParam(convertedPoint.longitude, "lng")
            request.addParam(convertedPoint.latitude, "lat")

            DialogHelper.awaitResult(request.dataObservable(), 1)
            ResourceHelper.logDebug(WidgetMessageSupplier(27))
        }

        ResourceHelper.logDebug(WidgetMessageSupplier(28))

        val distanceRequest = HttpFacade
            .getRequest("/v1/widgets/distance/get", DistanceResponse::class)
        distanceRequest.addParam(user.id, "targetUserId")

        val distanceResponse = DialogHelper.awaitResult(distanceRequest.dataObservable(), 1) as DistanceResponse

        ResourceHelper.logDebug(WidgetMessageSupplier(29))

        // A response without success stores null, which clears any previous distance for this
        // user.
        val distance = if (distanceResponse.entry.success) distanceResponse.entry.distance else null

        // Every row whose user equals this entry's user is updated, so several widgets tracking
        // the same person stay in step.
        val existingEntries = this.store.getAll().filter { it.user == user }
        val updatedEntries = existingEntries.map { it.copy(distance = distance) }.toTypedArray()
        this.store.update(*updatedEntries)

        WidgetManager.requestWidgetUpdate("distance", null)

        // Returns a copy of the entry passed in, not a row read back from the store.
        val result = this.entry.copy(distance = distance)
        ResourceHelper.logDebug(DistanceDebugSupplier(result, 0))
        return result
    }
}
