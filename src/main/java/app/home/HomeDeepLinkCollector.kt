/*
 * Feeds deep link results from EventMaps to a handler for the activity; the call never returns
 * normally.
 */
package app.home

import io.belvinor.android.box.main.HomeActivity

internal class HomeDeepLinkCollector(private val activity: HomeActivity) {
    suspend fun collectDeepLinks() {
        EventMaps.deepLinkSource.collect(DeepLinkResultHandler(activity))
    }
}
