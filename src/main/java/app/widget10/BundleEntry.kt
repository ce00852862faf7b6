/*
 * Fetches the widget slot list and caches it as JSON in AppPrefs, returning false without touching
 * the cache if the request, await or cast fails.
 */
package app.widget10

import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import json.JsonUtils
import io.belvinor.android.box.data.WidgetSlotResponse

suspend fun BundleEntry(): Boolean {
    val slot = runCatching {
        DialogHelper.awaitResult(
            HttpFacade.getRequest(
                "/v1/widget-slot/list",
                WidgetSlotResponse::class
            ).execute(),
            1
        ) as WidgetSlotResponse
    }.getOrNull() ?: return false

    AppPrefs.put("key_widget_slot_data", JsonUtils.toJson(slot))
    return true
}
