package app.widget.painting

import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import app.widget9.WidgetManager
import auth.HttpFacade
import io.belvinor.android.box.data.PaintingResponse
import loader.ImageLoader
import json.JsonUtils
import kotlin.coroutines.cancellation.CancellationException

object PaintingWidgetUpdater {
    // Stores a newly fetched painting and refreshes the widgets; returns true only when it changed.
    suspend operator fun invoke(): Boolean {
        // Any failure of the request or the cast, except cancellation, yields null, so a failed
        // fetch reports false instead of throwing.
        val response = try {
            DialogHelper.awaitResult(
                HttpFacade.getRequest(
                    "/v1/widgets/painting/get",
                    PaintingResponse::class
                ).build(), 1
            ) as PaintingResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // The painting is stored only when its entry id differs from the one currently held.
        if (response != null && ImageLoader.getCurrentAccount().entry.id != response.entry.id) {
            // Saved before the refresh so the widgets read the new painting.
            AppPrefs.putPref("key_widget_painting_data", JsonUtils.toJson(response))
            WidgetManager.refreshWidgetsOfType("painting")
            return true
        }
        return false
    }
}
