/*
 * Fetches the category list for the view model's type from an endpoint chosen by that type and
 * stores it in the category flow. Each branch builds a GET request with a Referer header, suspends
 * in DialogHelper.awaitResult until the response arrives, casts it to the expected response type
 * and takes its data.
 */
package app.ui.material

import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.VelroZaCategoriesSuccessResponse
import io.belvinor.android.box.data.BluetoothCategoriesSuccessResponse
import io.belvinor.android.box.data.WallpaperCategoriesSuccessResponse
import kotlinx.coroutines.flow.update

suspend fun MaterialViewModel.loadCategories() {
    // Failures are ignored; the categories keep their previous value.
    runCatching {
        val result = when (type) {
            "audio-photo" -> {
                val request = HttpFacade.getRequest<VelroZaCategoriesSuccessResponse>("/v1/widgets/audio-photo/categories")
                request.addHeader("Referer", "square")
                // The cast is unchecked until runtime, so a response of another type throws and
                // ends the load without an update.
                val response = DialogHelper.awaitResult(observable = request.dataObservable(), phase = 1) as VelroZaCategoriesSuccessResponse
                response.data
            }
            "charging-animation" -> {
                // Charging-animation categories are read with the Bluetooth response type, the
                // same as bluetooth-popup.
                val request = HttpFacade.getRequest<BluetoothCategoriesSuccessResponse>("/v1/widgets/charging-animation/categories")
                request.addHeader("Referer", "square")
                val response = DialogHelper.awaitResult(observable = request.dataObservable(), phase = 1) as BluetoothCategoriesSuccessResponse
                response.data
            }
            "bluetooth-popup" -> {
                val request = HttpFacade.getRequest<BluetoothCategoriesSuccessResponse>("/v1/widgets/bluetooth-popup/categories")
                request.addHeader("Referer", "square")
                val response = DialogHelper.awaitResult(observable = request.dataObservable(), phase = 1) as BluetoothCategoriesSuccessResponse
                response.data
            }
            "wallpaper" -> {
                // The list holds Any so a plain string entry can sit beside the category objects.
                val list = ArrayList<Any>()
                val request = HttpFacade.getRequest<WallpaperCategoriesSuccessResponse>("/v1/wallpaper/categories")
                request.addHeader("Referer", "square")
                val response = DialogHelper.awaitResult(observable = request.dataObservable(), phase = 1) as WallpaperCategoriesSuccessResponse
                list.addAll(response.data)
                // The wallpaper categories start with a DIY entry.
                list.add(0, "DIY")
                list
            }
            else -> {
                val request = HttpFacade.getRequest<WallpaperCategoriesSuccessResponse>("/v1/wallpaper/categories")
                request.addHeader("Referer", "square")
                val response = DialogHelper.awaitResult(observable = request.dataObservable(), phase = 1) as WallpaperCategoriesSuccessResponse
                response.data
            }
        }
        // Replaces the whole list at once; this line is reached only when the request and cast
        // succeeded.
        category.update { result }
    }
}
