package api

import auth.HttpFacade
import bundle.BundleEntry
import io.belvinor.android.box.data.DeliveryResponse
import kotlinx.coroutines.rx2.awaitFirst

/**
 * The delivery widget's package query (CommonDelivery4x2Widget.queryWidgetData), answered as a
 * DeliveryResponse. The tree states no address for it: the URL is read from the setting
 * `delivery.query.url` (default this machine). The call passes the default client's credentials
 * (sent as their header) and a number, sent as `type`.
 */
object DeliveryRequests {
    @JvmStatic
    suspend fun queryDelivery(credentials: BundleEntry, type: Int): DeliveryResponse? {
        val request = HttpFacade.getRequest(System.getProperty("delivery.query.url", "http://localhost/"), DeliveryResponse::class)
        if (credentials.first.isNotEmpty()) request.addHeader(credentials.first, credentials.second)
        return request.addParam(type, "type").dataObservable().awaitFirst() as DeliveryResponse?
    }
}
