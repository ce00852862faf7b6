/*
 * Acts on a car-control screen binding by kind: it clears the cached car image and query state,
 * shows a reverse-geocoded address, looks up where the car is, or shows the advanced controls per
 * config. Kind 2 starts a chain: it parses the car's coordinates from a JSON reply, requests an
 * address from the regeo service, and subscribes with a kind 3 instance that writes the returned
 * address into tvAddress. Kinds 1 and 3 behave the same.
 */
package app.car

import android.view.View
import databinding.FragmentCarControlBinding
import io.reactivex.internal.functions.Functions
import auth.HttpFacade
import io.belvinor.android.box.data.AmapLocationResponse
import io.belvinor.android.box.data.ConfigBasicInfo
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.observable.MappedObservable as RequestSubscriber
import app.bluetooth.ui2.RxMapper as CallbackConsumer
import toast.ToastUtils
import json.parseJsonObject

import app.widget9.WidgetManager

class CarPositionUpdater(
    val binding: FragmentCarControlBinding,
    val kind: Int,
) : Function1<Any?, Any?> {

    // The panel argument is not kept; this constructor always uses kind 0.
    constructor(panel: CarControlFragment, binding: FragmentCarControlBinding) : this(binding, 0)

    override fun invoke(o: Any?): Any {
        return when (kind) {
            0 -> {
                clearCache()
            }

            1 -> {
                showAddress(o as AmapLocationResponse)
            }

            2 -> {
                locateCar(o as String)
            }

            3 -> {
                showAddress(o as AmapLocationResponse)
            }

            else -> {
                updateVisibility(o as ConfigBasicInfo?)
            }
        }
    }

    private fun locateCar(o: String): Unit {
        // The coordinate sits three levels deep, under findCarResponse, then Position, then
        // carCoordinate, and each level is read as a string and parsed again.
        val coordinate = parseJsonObject(
            parseJsonObject(
                parseJsonObject(
                    parseJsonObject(o).optString("findCarResponse"),
                ).optString("Position"),
            ).optString("carCoordinate"),
        )
        // For example, longitude 121473700 and latitude 31230400 give roughly 121.4737 and
        // 31.2304; a non-numeric field makes toFloat throw.
        val longitude = coordinate.optString("longitude").toFloat()
        // Coordinates arrive scaled by 1,000,000
        val scale = 1000000f
        val latitude = coordinate.optString("latitude").toFloat() / scale
        val lon = (longitude / scale).toString()
        val lat = latitude.toString()
        val request = HttpFacade.getRequest(
            // The host as in CarControlHandler: the setting amap.regeo.url (default: AMap's).
            System.getProperty("amap.regeo.url", "https://restapi.amap.com/v3/geocode/regeo") + "?key=YOUR_AMAP_API_KEY",
            AmapLocationResponse::class,
        )
        // The location value puts longitude first, then latitude, e.g. "121.4737,31.2304".
        request.addParam("$lon,$lat", "location")
        val apiRequest = request.build()
        val consumer = CallbackConsumer(CarPositionUpdater(binding, 3), 7)
        RequestSubscriber(apiRequest, consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).subscribe()
        return Unit
    }

    private fun clearCache(): Unit {
        AppState.lastQuery = null
        AppSettings.carLocalImagePath.delete()
        AppState.lastKeyword = null
        AppSettings.carImage.delete()
        // This runs after the deletions, so the image is rebound from the cleared settings before
        // the toast and widget refresh.
        CarControlFragment.bindCarImage(binding)
        ToastUtils.show("清除成功，刷新组件中，请查看")
        WidgetManager.refreshCarWidgets()
        return Unit
    }

    private fun showAddress(o: AmapLocationResponse): Unit {
        // An empty address keeps whatever text tvAddress already shows.
        if (o.regeocode.formatted_address.length > 0) {
            binding.tvAddress.setText(o.regeocode.formatted_address)
        }
        return Unit
    }

    private fun updateVisibility(o: ConfigBasicInfo?): Unit {
        var enabled = false
        // A null config counts as disabled, which hides all three layouts.
        if (o != null) {
            enabled = o.carAdvancedFeatureEnable
        }
        binding.layStart.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.layLock.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.layLook.visibility = if (enabled) View.VISIBLE else View.GONE
        return Unit
    }
}
