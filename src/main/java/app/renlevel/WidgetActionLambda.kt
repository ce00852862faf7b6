/*
 * Runs one of many unrelated callbacks on a single argument, chosen by switchId, and casts the
 * argument to the type that case expects, so a mismatched id and argument throws
 * ClassCastException. Some cases configure builders by setting a nested WidgetActionLambda or a
 * URL key. Others update the user, preferences or the cached location, and a range of ids forwards
 * car-login steps. Cases with no product return Unit, and the rest return a built object, a field
 * or a callee's result. Any id above 28, or any negative id, falls into the client-id branch at
 * the end.
 */
package app.renlevel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.actions.lambda.LocationMessageSupplier
import app.birthday.ErrorMessageProvider
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.coroutine4.MediaDownloader
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.explore3.DateFormats
import app.location.LocationResult2 as LocationResult
import app.normelio.request.DeviceApiRequests
import app.theme2.ThemeInstallIconItem
import app.user.UserLiveData
import app.user.UserSession
import app.widget.content.AudioBuilder
import com.iwdael.loading.LoadingView
import com.yalantis.ucrop.UCrop
import files.FileUtils
import analytics.events.EventReporter as ListHolder
import io.belvinor.android.box.data.Configs
import io.belvinor.android.box.data.FawvwGetClientIdResponse
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.util.constants.Location
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import json.JsonUtils
import logging.ResourceHelper
import app.appicon.AppIconUtils
import app.eventhub.EditParams

class WidgetActionLambda(val switchId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (switchId) {
            // Chains builders: the page builder becomes case 1, which tags the audio builder with
            // the drift-bottle key.
            0 -> {
                (value as ListHolder).pageBuilder = WidgetActionLambda(1)
                Unit
            }
            1 -> {
                (value as AudioBuilder).setUrl("drift-bottle")
                Unit
            }
            2 -> {
                val resp = value as Configs
                // Falls back to 1 day when the configs carry no interval map or the map has no
                // interval entry.
                val intervalDays = resp.data.to_life_purchase_interval?.get("interval") ?: 1
                AppPrefs.putPref("key_to_life_purchase_interval_days", intervalDays)
                Unit
            }
            3 -> {
                val user = value as User
                // Creates and publishes the shared UserLiveData on first use, so later callers see
                // the same instance the user was pushed into.
                val userLiveData = UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it }
                userLiveData.update(user)
                UserSession.sessionMutex.userStore().save(user)
                Unit
            }
            // Performs the same steps as case 3.
            4 -> {
                val user = value as User
                val userLiveData = UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it }
                userLiveData.update(user)
                UserSession.sessionMutex.userStore().save(user)
                Unit
            }
            5 -> {
                value as View
                Unit
            }
            6 -> {
                value as String
                Unit
            }
            7 -> {
                (value as AudioBuilder).setUrl("weather")
                Unit
            }
            // Returns a new loading view on the given context that uses the ball pulse indicator.
            8 -> LoadingView(value as Context).apply { setIndicator("BallPulseIndicator") }
            9 -> {
                (value as UCrop.Options).apply {
                    withAspectRatio(1f, 1f)
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                }
                Unit
            }
            10 -> {
                // Loads the scaled bitmap from the URI's path and saves it at quality 100 as a
                // JPEG in the persistent picture directory, named with the current epoch millis,
                // e.g. PIC_1700000000000.jpeg; the save result is returned.
                ImageHelper.saveBitmap(
                    ImageUtils.loadScaledBitmap(path = (value as Uri).path.toString()),
                    FileUtils.resolvePath(DateFormats.getPersistentPicDirectory(), "PIC_${System.currentTimeMillis()}.jpeg"),
                    100
                )
            }
            // Works like case 0, except that it sets the content builder to case 12.
            11 -> {
                (value as ListHolder).contentBuilder = WidgetActionLambda(12)
                Unit
            }
            12 -> {
                (value as AudioBuilder).apply {
                    // With no current theme, the URL is left unset.
                    AppIconUtils.currentTheme?.let { setUrl(it.id) }
                }
                Unit
            }
            // Cases 13 and 14 return the theme icon item's name and id.
            13 -> (value as ThemeInstallIconItem).name
            14 -> (value as ThemeInstallIconItem).id
            // Works like case 11, routing the content builder to case 16.
            15 -> {
                (value as ListHolder).contentBuilder = WidgetActionLambda(16)
                Unit
            }
            16 -> {
                (value as AudioBuilder).apply {
                    AppIconUtils.currentTheme?.let { setUrl(it.id) }
                }
                Unit
            }
            17 -> {
                // Saves the user without touching UserLiveData, unlike cases 3 and 4.
                UserSession.sessionMutex.userStore().save(value as User)
                Unit
            }
            18 -> {
                val locationResult = value as LocationResult
                Location(
                    coordType = if (locationResult.location.coordType == "WGS84") "WGS84" else "GCJ02",
                    lat = locationResult.location.latitude,
                    lng = locationResult.location.longitude,
                    country = locationResult.location.country,
                    province = locationResult.location.province,
                    city = locationResult.location.city,
                    district = locationResult.location.district
                )
            }
            19 -> {
                val location = value as Location
                ResourceHelper.logDebug(LocationMessageSupplier(location, 4))
                AppPrefs.putPref("key_last_locate_time", System.currentTimeMillis())
                // An exact 0,0 fix is treated as unusable, so it is logged at level 3 and not
                // cached, though the locate time above is still recorded.
                if (location.lat == 0.0 && location.lng == 0.0) {
                    ResourceHelper.logAtLevel(3, null, LocationMessageSupplier(location, 5))
                } else {
                    // Otherwise the location becomes the app-wide current one and is cached as
                    // JSON for later use.
                    AppState.location = location
                    AppPrefs.putPref("key_location_cache", JsonUtils.toJson(location))
                }
                Unit
            }
            20 -> {
                ResourceHelper.logDebug(ErrorMessageProvider(value as Throwable, 4))
                // On failure this returns a Location flagged with error instead of rethrowing, so
                // callers always get a value.
                Location(error = true)
            }
            21 -> {
                value as Int
                MediaDownloader
                Unit
            }
            22 -> {
                value as EditParams
                Unit
            }
            // 23-28: the car login steps, as UiActionFunction 5-10 hand them to the same companion
            23 -> CommonCarInfoWidget.onCarInfoError(value as Throwable)
            24 -> CommonCarInfoWidget.onDrasaDexError(value as Throwable)
            25 -> CommonCarInfoWidget.onFawvwLoginSaved(value as FawvwLoginData)
            26 -> CommonCarInfoWidget.onClientIdReceived(value as String)
            27 -> CommonCarInfoWidget.onFawvwLoginReady(value as FawvwLoginData)
            28 -> CommonCarInfoWidget.onNormelioLogin(value as NormelioLoginResponse)
            else -> {
                // Stores the client id, or deletes the stored one when it is null, and then logs
                // in with the stored phone and password.
                val clientResp = value as FawvwGetClientIdResponse
                val clientId = clientResp.client_id
                AppState.locale = clientId
                if (clientId != null) {
                    AppSettings.carVwClientId.set(clientId)
                } else {
                    AppSettings.carVwClientId.delete()
                }
                // Whatever the login call returns becomes this case's result.
                DeviceApiRequests.login(
                    AppSettings.drasaDexPhone.get() as String?,
                    AppSettings.drasaDexPwd.get() as String?
                )
            }
        }
    }
}
